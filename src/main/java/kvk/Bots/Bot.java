/*
 * Tracks one opposing robot from scan data. update turns each scan into an absolute position and
 * per-scan heading and speed changes, and records a Wave no more than once every 7 ticks, keeping
 * at most 3000. testWave lets recent waves check the enemy's stored position. getShootTurnAngle
 * matches the newest run of waves against older runs to pick an aiming offset. Each Bot owns its
 * GunManager and GunStats, and reinitialise resets per-round state but keeps the wave history;
 * botEcriture and botLecture handle a versioned data file named after the robot.
 */
package kvk.Bots;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import kvk.ExtendedRobot;
import kvk.Gun.GunManager;
import kvk.Gun.GunStats;
import kvk.Utils.BattleField;
import kvk.Utils.Fct;
import kvk.Utils.Point;
import kvk.Utils.Wave;

import robocode.RobocodeFileOutputStream;
import robocode.util.Utils;

public class Bot
{
	/**
	 * Written as the first int of the data file and compared with the first int read back.
	 */
	private static final int VERSION_FICHIER = 1;
	
	protected ExtendedRobot myBot;
	private String name;
	private double energy;
	private double absBearing;
	private Point bCoord;
	private Point bCoordOld;
	private double distance;
	private double speed;
	private double prevSpeed;
	private double chgSpeed;
	private double heading;
	private double prevHeading;
	private double chgHeading;
	/**
	 * Number of consecutive scans reporting zero speed; any nonzero speed resets it to 0.
	 */
	private int speed0Count;
	/**
	 * Wave history in time order with the oldest at index 0, trimmed to 3000 entries.
	 */
	private Vector waves;
	private GunManager gunManager;
	private GunStats gunStats;
	/**
	 * Game time of the last scan and of the last recorded wave; reinitialise sets both to -1000 so
	 * the first scan of a round counts as fresh.
	 */
	private long lastUpdate;
	private long lastAddedWave;
	
	//--------------------------------------------------
	public Bot(ExtendedRobot er, String name)
	{
		myBot = er;
		this.name = name;
		bCoord = new Point();
		bCoordOld = new Point();
		chgHeading = 0;
		heading = 0;
		prevHeading = 0;
		chgSpeed = 0;
		speed = 0;
		prevSpeed = 0;
		speed0Count = 0;
		gunStats = new GunStats();
		gunManager = new GunManager(myBot, this);
		waves = new Vector();
	}
	
	//--------------------------------------------------
	public void setEnergy(double nrj)     {energy = nrj;}
	public double getAbsBearing() {return absBearing;}
	public double getSpeed()       {return speed;}
	public double getPrevSpeed()   {return prevSpeed;}
	public double getChgSpeed()    {return chgSpeed;}
	public double getHeading()     {return heading;}
	public double getPrevHeading() {return prevHeading;}
	public double getChgHeading()  {return chgHeading;}
	public Point getCoord()        {return bCoord;}
	public double getDistance()    {return distance;}
	public double getEnergy()      {return energy;}
	public GunManager getGunManager() {return gunManager;}
	public long getLastUpdate()          {return lastUpdate;}
	public long getLastAddedWave() {return lastAddedWave;}
	public ExtendedRobot getMyBot()      {return myBot;}
	public String getName()     {return name;}
	/**
	 * Energy -1 is the death marker set by updateDead, and exactly 0 marks a disabled robot.
	 */
	public boolean isDead()     {return (energy == -1);}
	public boolean isDisabled() {return (energy == 0);}
	/**
	 * Reports stopped only after 20 consecutive zero-speed scans, so a brief stop while reversing
	 * still counts as moving.
	 */
	public boolean isMoving()   {return (speed0Count < 20);}
	/**
	 * Stale after 10 ticks without a scan; since lastUpdate is -1000 after reinitialise, a bot is
	 * not updated until it is scanned.
	 */
	public boolean isUpdated() {return myBot.getTime() - lastUpdate < 10;}
	
	//--------------------------------------------------
	public void update(double eBearing, double eHeading, double eSpeed, double eDistance, double eEnergy, long time)
	{
		Point myPosition = myBot.getCoord();
		// eBearing is relative to our heading, so adding our heading gives the absolute bearing,
		// normalised to the range -pi to pi.
		absBearing = Utils.normalRelativeAngle(eBearing + myBot.getHeadingRadians());
		distance = eDistance;
		bCoordOld = bCoord;
		// The enemy position is projected from our position along the absolute bearing at the
		// scanned distance.
		bCoord = Fct.calcXY(myPosition, absBearing, distance);
		prevHeading = heading;
		heading = eHeading;
		// Changes are measured per scan, not per tick, so they grow when scans are several ticks
		// apart.
		chgHeading = heading - prevHeading;
		prevSpeed = speed;
		speed = eSpeed;
		chgSpeed = speed - prevSpeed;
		if (speed == 0) speed0Count++;
		else speed0Count = 0;
		energy = eEnergy;
		lastUpdate = time;
		
		// More than 6 ticks must pass, so with a scan every tick waves are added at ticks 0, 7, 14
		// and so on.
		if (time - lastAddedWave > 6)
		{
			lastAddedWave = time;
			// The fifth argument is the enemy velocity across our line of sight: speed 8 at a
			// right angle to the bearing gives 8 or -8, and speed 8 straight along it gives 0.
			waves.add(new Wave(myPosition, time, absBearing, distance,
												 eSpeed * Math.sin(eHeading - absBearing),
												 bCoord.distance(BattleField.getCentreX(), BattleField.getCentreY()) / 60.0));
			// Drops the oldest waves first so the history stays at 3000 entries or fewer.
			while (waves.size() > 3000) {waves.remove(0);}
		}
	}
	
	//--------------------------------------------------
	public void updateEachTurn()
	{
		// Between scans the enemy position stays fixed while ours changes, so only the distance is
		// refreshed each turn.
		distance = bCoord.distance(myBot.getCoord());
	}
	
	//--------------------------------------------------
	public void testWave(long time)
	{
		// Tests at most 28 waves, from the second newest back to index size-29, skipping the
		// newest.
		int wavesSize = waves.size();
		for (int i = wavesSize - 2; i >= 0 && i > wavesSize - 30; i--) {((Wave)waves.elementAt(i)).test(bCoord, time);}
	}
	
	//--------------------------------------------------
	public double getShootTurnAngle(double firePower)
	{
		double comValD = 0;
		Wave wave;
		double minComVal;
		double comVal, dir;
		int j;
		double div;
		double hitAngle;
		Point myPosition = myBot.getCoord();
		
		minComVal = 1000;
		hitAngle = 0;
		// Recomputed from the stored enemy position so the bearing reflects where we are now, not
		// where we were at the last scan.
		absBearing = Fct.bearing(myPosition, bCoord);
		int size = waves.size();
		// Starting at 10 keeps i - j at 0 or above for the 11 comparisons below.
		for (int i = 10; i < size; i++)
		{
			wave = (Wave)waves.elementAt(i);
			// Only waves whose start point X is below 10 are candidates; that X serves as the
			// offset dir added to absBearing, and the start point Y serves as the distance for the
			// on-field check.
			if (wave.getStartPoint().getX() < 10)
			{
				j = 0;
				div = 0;
				comValD = comVal = 0;
				dir = wave.getStartPoint().getX();
				// compare the latest waves with the ones around wave i, weighting older ones less
				do
				{
					// The body runs for j = 0 through 10 with divisors 1, 3, 7, 15 and so on; div
					// is updated here before the next line reuses it, so both sums share the same
					// weight.
					comVal += ((Wave)waves.elementAt(size - j - 1)).getComVal((Wave)waves.elementAt(i - j), 1.0) /
										(div = (div * 2.0) + 1.0);
					comValD += ((Wave)waves.elementAt(size - j - 1)).getComVal((Wave)waves.elementAt(i - j), -1.0) / div;
				} while (j++ < 10);
				// The sum taken with -1.0 matching better selects the mirrored offset -dir.
				if (comValD < comVal)
				{
					comVal = comValD;
					dir = -wave.getStartPoint().getX();
				}
				// The lowest score wins, starting from 1000, but only if projecting from us along
				// absBearing + dir at the wave's start-point Y lands on the small field.
				if (comVal < minComVal)
				{
					if (Fct.calcXY(myPosition, absBearing + dir, wave.getStartPoint().getY()).isOnSmallField())
					{
						hitAngle = dir;
						minComVal = comVal;
					}
				}
			}
		}
		// A disabled target with energy 0 is aimed at directly.
		if (energy == 0) hitAngle = 0;
		// The divisor falls as firePower rises: at 3.0 it is 1.0, so the result adds
		// asin(sin(hitAngle)), which equals hitAngle within plus or minus pi/2; at 1.0 it is about
		// 1.545, which shrinks the offset.
		return absBearing + Math.asin(Math.sin(hitAngle) / (1.818182 - firePower * 0.2727273));
	}
	
	//--------------------------------------------------
	public void reinitialise()
	{
		// Resets per-round tracking state only; the wave history, gun manager and gun stats are
		// left as they are.
		energy = 100;
		absBearing = 0;
		distance = 0;
		bCoord.setXY(0, 0);
		chgHeading = 0;
		heading = 0;
		prevHeading = 0;
		chgSpeed = 0;
		speed = 0;
		prevSpeed = 0;
		lastUpdate = -1000;
		lastAddedWave = -1000;
		speed0Count = 0;
	}
	
	//--------------------------------------------------
	public void updateDead() {energy = -1;}
	
	//--------------------------------------------------
	public String toString()
	{
		String s = "";
		s += "Robot : " + name + "\n";
		s += "   Energy = " + energy + "\n";
		s += "   Bearing = " + absBearing + "\n";
		s += "   Distance = " + distance + "\n";
		s += "   Coord = " + bCoord.toString() + "\n";
		return s;
	}
	
	//--------------------------------------------------
	// écriture de l'objet
	public void botEcriture()
	{
		try
		{
			// Any IOException is swallowed, so a failed write goes unreported.
			DataOutputStream out = new DataOutputStream(new RobocodeFileOutputStream(myBot.getDataFile(fileName())));
			objetEcriture(out);
			out.close();
		}
		catch (IOException e)
		{
		}
	}

	//--------------------------------------------------
	// lecture de l'objet
	public void botLecture()
	{
		try
		{
			File robotFile = myBot.getDataFile(fileName());
			// A missing file is skipped too, because File.length returns 0 when the file does not
			// exist.
			if (robotFile.length() > 0)
			{
				DataInputStream in = new DataInputStream(new FileInputStream(robotFile));
				objetLecture(in);
				in.close();
			}
		}
		catch (IOException e)
		{
		}
	}

	//--------------------------------------------------
	private String fileName()
	{
		// Only a " (...)" suffix that ends the name is removed: "Foo (2)" gives "Foo.dat", while
		// "Foo (2) x" gives "Foo (2) x.dat".
		String file = name;
		// enlève les (1), (2), ...
		int i = file.lastIndexOf(" (");
		if (i > -1)
		{
			int j = file.indexOf(')', i + 1);
			if (j > i && j == file.length() - 1) file = file.substring(0, i);
		}
		// ajoute .dat
		return file + ".dat";
	}
	
	//--------------------------------------------------
	// écriture de l'objet
	private void objetEcriture(DataOutputStream stream) throws IOException
	{
		// The file holds only this version int, and objetLecture reads the same int first.
		stream.writeInt(VERSION_FICHIER);
	}

	//--------------------------------------------------
	// lecture de l'objet
	private void objetLecture(DataInputStream stream) throws IOException
	{
		int version = stream.readInt();
		if (version == VERSION_FICHIER)
		{
		}
	}
}
