/*
 * Runs whole Robocode battles for the integration tests. engine() builds one shared engine the
 * first time it is needed, over a new Robocode home whose robots folder gets the compiled classes
 * and the sample robots' jar. run() registers a fresh Battle as listener, so it collects each
 * turn's snapshot and the final results, then unregisters it. dataDir() and clearData() work in
 * that same home, so they call engine() first.
 */
package kvk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;

/**
 * One battle of kvk.HebusLeTroll against sample robots, 800 x 600, in the real Robocode engine,
 * with a Robocode home laid out in a new folder under target/: robots/ holds the compiled robot and the
 * sample robots' jar.
 */
public class Battle extends BattleAdaptor
{
	static final String ROBOT = "kvk.HebusLeTroll";
	private static RobocodeEngine engine;
	private static Path home;

	public final List<ITurnSnapshot> turns = new ArrayList<>();
	public BattleResults[] results;

	public void onTurnEnded(TurnEndedEvent e) {turns.add(e.getTurnSnapshot());}
	public void onBattleCompleted(BattleCompletedEvent e) {results = e.getIndexedResults();}

	public static Battle run(int rounds, String opponents)
	{
		Battle battle = new Battle();
		RobocodeEngine engine = engine();
		engine.addBattleListener(battle);
		// The true argument makes the call block until the battle is over, so turns and results
		// are complete when run returns.
		engine.runBattle(new BattleSpecification(rounds, new BattlefieldSpecification(800, 600),
				engine.getLocalRepository(ROBOT + "*," + opponents)), true);
		engine.removeBattleListener(battle);
		return battle;
	}

	/** The robot's data folder, which the tests may fill or empty between battles. */
	public static Path dataDir() throws IOException
	{
		// Called only so that home is set; it stays null until the engine exists.
		engine();
		return Files.createDirectories(home.resolve("robots/kvk/HebusLeTroll.data"));
	}

	public static void clearData() throws IOException
	{
		try (Stream<Path> files = Files.list(dataDir()))
		{
			for (Path f : (Iterable<Path>)files::iterator) Files.delete(f);
		}
	}

	public BattleResults ours()
	{
		// Matched by prefix so that anything the engine appends to the class name still matches.
		for (BattleResults r : results) if (r.getTeamLeaderName().startsWith(ROBOT)) return r;
		throw new AssertionError("no results for " + ROBOT);
	}

	public static IRobotSnapshot ours(ITurnSnapshot turn)
	{
		for (IRobotSnapshot r : turn.getRobots()) if (r.getName().startsWith(ROBOT)) return r;
		throw new AssertionError("no snapshot for " + ROBOT);
	}

	private static synchronized RobocodeEngine engine()
	{
		if (engine == null)
		{
			try
			{
				// A new temporary folder per JVM, so data files from earlier runs are not seen.
				home = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "robocode");
				Path robots = Files.createDirectories(home.resolve("robots"));
				Path classes = Path.of(HebusLeTroll.class.getProtectionDomain().getCodeSource().getLocation().toURI());
				try (Stream<Path> files = Files.walk(classes))
				{
					for (Path f : (Iterable<Path>)files::iterator)
					{
						// Each file under the class output is copied to the same relative path
						// under robots/, so the robot's package tree appears there.
						Path to = robots.resolve(classes.relativize(f).toString());
						if (Files.isDirectory(f)) Files.createDirectories(to);
						else Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
					}
				}
				for (String jar : System.getProperty("java.class.path").split(File.pathSeparator))
				{
					// Only class path entries whose path contains robocode.samples are copied,
					// under their own file name.
					if (jar.contains("robocode.samples")) Files.copy(Path.of(jar), robots.resolve(Path.of(jar).getFileName()));
				}
			}
			catch (Exception e)
			{
				// Wrapped unchecked; engine stays null, so a later call tries again.
				throw new IllegalStateException(e);
			}
			RobocodeEngine.setLogMessagesEnabled(false);
			engine = new RobocodeEngine(home.toFile());
		}
		return engine;
	}
}
