package kvk;

import java.io.File;

import kvk.Bots.BotManager;
import kvk.Utils.BattleField;

import robocode.ScannedRobotEvent;

/**
 * kvk.HebusLeTroll outside the engine, on an 800 x 600 field: it answers from its fields and
 * records the gun, radar, fire and move orders it is given.
 */
public class TestRobot extends HebusLeTroll
{
	public double x = 400, y = 300, heading, energy = 100, gunHeat, gunHeading, radarHeading;
	public long time;
	public int others = 1;
	public double fired, gunTurnLeft, radarTurnRight, ahead, turnRight;

	public TestRobot()
	{
		new BattleField(this);
		botManager = new BotManager(this);
	}

	/**
	 * Hands the robot's bot manager a scan made at this tick; bearing in radians from this robot's
	 * heading, north.
	 */
	public void scan(String name, double energy, double bearing, double distance, double heading, double velocity)
	{
		ScannedRobotEvent e = new ScannedRobotEvent(name, energy, bearing, distance, heading, velocity, false);
		e.setTime(time);
		botManager.onScannedRobot(e);
	}

	public double getX() {return x;}
	public double getY() {return y;}
	public long getTime() {return time;}
	public double getHeadingRadians() {return heading;}
	public double getEnergy() {return energy;}
	public double getGunHeat() {return gunHeat;}
	public double getGunCoolingRate() {return 0.1;}
	public double getGunHeadingRadians() {return gunHeading;}
	public double getRadarHeadingRadians() {return radarHeading;}
	public double getRadarTurnRemaining() {return 0;}
	public int getOthers() {return others;}
	public double getWidth() {return 36;}
	public double getHeight() {return 36;}
	public double getBattleFieldWidth() {return 800;}
	public double getBattleFieldHeight() {return 600;}
	public File getDataFile(String name) {return new File("target/no-data/" + name);}
	public double getVelocity() {return 0;}
	public double getDistanceRemaining() {return 0;}
	public double getTurnRemaining() {return 0;}
	public void setFire(double power) {fired = power;}
	public void setAhead(double distance) {ahead = distance;}
	public void setTurnRightRadians(double angle) {turnRight = angle;}
	public void setMaxVelocity(double velocity) {}
	public void setTurnGunLeftRadians(double angle) {gunTurnLeft = angle;}
	public void setTurnRadarRightRadians(double angle) {radarTurnRight = angle;}
}
