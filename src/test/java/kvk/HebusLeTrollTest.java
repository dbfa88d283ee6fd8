/*
 * Integration tests on one four-round melee against three sample robots, fought once before every
 * test with an empty data folder. They check that the robot scores and deals bullet damage in
 * rounds 1 to 3, and that it writes its default configuration when none exists. They also check
 * that it leaves a .dat file for each opponent that died and can fight again with those files in
 * place, and that it moves and hits both in melee and in a separate two-round duel.
 */
package kvk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import robocode.control.snapshot.BulletState;
import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;
import robocode.control.snapshot.RobotState;

public class HebusLeTrollTest
{
	private static final String MELEE = "sample.Crazy,sample.SpinBot,sample.Walls";
	private static Battle melee;

	@BeforeClass
	public static void fightWithAnEmptyDataFolder() throws IOException
	{
		Battle.clearData();
		// Run once for the class, so each test inspects the same battle and the files it left.
		melee = Battle.run(4, MELEE);
	}

	private static int othersAlive(ITurnSnapshot turn)
	{
		int others = 0;
		for (IRobotSnapshot r : turn.getRobots())
		{
			if (r.getState() != RobotState.DEAD && !r.getName().startsWith(Battle.ROBOT)) others++;
		}
		return others;
	}

	/** Asserts that the robot moves and hits while between min and max opponents are alive. */
	private static void movesAndHits(Battle battle, int min, int max)
	{
		double path = 0;
		int hits = 0;
		ITurnSnapshot previous = null;
		for (ITurnSnapshot turn : battle.turns)
		{
			IRobotSnapshot me = Battle.ours(turn);
			int others = othersAlive(turn);
			// Only turns with min to max opponents alive and this robot alive count toward path
			// and hits.
			if (others >= min && others <= max && me.getState() != RobotState.DEAD)
			{
				// Distance is summed only between consecutive turns of the same round, so the jump
				// to a new start position between rounds is left out.
				if (previous != null && previous.getRound() == turn.getRound())
				{
					IRobotSnapshot before = Battle.ours(previous);
					path += Math.hypot(me.getX() - before.getX(), me.getY() - before.getY());
				}
				for (IBulletSnapshot b : turn.getBullets())
				{
					if (b.getOwnerIndex() == me.getRobotIndex() && b.getState() == BulletState.HIT_VICTIM) hits++;
				}
			}
			previous = turn;
		}
		assertTrue("path " + path, path > 500);
		assertTrue("hits " + hits, hits > 0);
	}

	@Test
	public void scoresAndHitsInTheRoundsAfterTheFirst()
	{
		assertTrue(melee.ours().getScore() > 0);
		double[] damage = new double[4];
		for (ITurnSnapshot turn : melee.turns)
		{
			// The bullet damage score here is per round, so the last value written for each round
			// is that round's total; round 0 is not checked.
			damage[turn.getRound()] = Battle.ours(turn).getScoreSnapshot().getCurrentBulletDamageScore();
		}
		for (int round = 1; round < 4; round++) assertTrue("round " + round, damage[round] > 0);
	}

	@Test
	public void writesTheDefaultConfigurationFileWhenThereIsNone() throws IOException
	{
		List<String> lines = Files.readAllLines(Battle.dataDir().resolve("HebusLeTroll.cfg"));
		assertTrue(lines.containsAll(List.of("Move = true", "Fire = true", "FirePower = all", "OpenGL = false")));
	}

	@Test
	public void savesEachOpponentThatDiedAndReadsThemInTheNextBattle() throws IOException
	{
		Set<String> dead = new TreeSet<>();
		for (ITurnSnapshot turn : melee.turns)
		{
			for (IRobotSnapshot r : turn.getRobots())
			{
				if (r.getState() == RobotState.DEAD && !r.getName().startsWith(Battle.ROBOT)) dead.add(r.getName());
			}
		}
		assertFalse(dead.isEmpty());
		for (String name : dead)
		{
			assertArrayEquals(name, new byte[] {0, 0, 0, 1}, Files.readAllBytes(Battle.dataDir().resolve(name + ".dat")));
		}
		// A second battle with the .dat files in place must still deal damage.
		assertTrue(Battle.run(1, MELEE).ours().getBulletDamage() > 0);
	}

	@Test
	public void movesAndHitsInMeleeAndOneAgainstOne()
	{
		movesAndHits(melee, 2, 3);
		movesAndHits(Battle.run(2, "sample.Crazy"), 1, 1);
	}
}
