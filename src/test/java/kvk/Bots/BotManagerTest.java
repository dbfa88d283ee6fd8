package kvk.Bots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;

import kvk.ExtendedRobot;
import kvk.TestRobot;
import kvk.Utils.Point;

public class BotManagerTest
{
	private TestRobot robot;
	private BotManager bots;

	/** A scan of name at this tick, bearing in radians from north (the robot heads north). */
	private void scan(String name, double bearing, double distance)
	{
		robot.scan(name, 50, bearing, distance, 0, 8);
	}

	@Before
	public void setUp()
	{
		robot = new TestRobot();
		robot.time = 100;
		bots = robot.getBotManager();
		ExtendedRobot.canFire = false;
	}

	@Test
	public void nimrodForcePointsAwayFromTheNearestOpponentsAlive()
	{
		scan("east", Math.PI / 2, 100);
		scan("west", -Math.PI / 2, 300);
		Point force = bots.getNimrodForce();
		assertEquals(-Math.PI / 2, Math.atan2(force.getX(), force.getY()), 1e-6);
		// Ten ticks on, only the west one is scanned again: the east one no longer counts.
		robot.time += 10;
		scan("west", -Math.PI / 2, 300);
		force = bots.getNimrodForce();
		assertEquals(Math.PI / 2, Math.atan2(force.getX(), force.getY()), 1e-6);
	}

	@Test
	public void targetIsTheNearestUpdatedOpponentAndIsKeptWhileTheGunCools()
	{
		TargetManager targets = new TargetManager(robot);
		robot.setTarget(null);
		scan("far", 0, 400);
		scan("near", 1, 200);
		targets.action();
		assertSame(bots.getBot(1), robot.getTarget());
		// A nearer one appears: the target stays while the gun heat is 0.7 or less.
		scan("nearest", 2, 100);
		targets.action();
		assertSame(bots.getBot(1), robot.getTarget());
		robot.gunHeat = 1;
		targets.action();
		assertSame(bots.getBot(2), robot.getTarget());
		// Once the others are stale, the last one scanned is taken even if farther.
		robot.gunHeat = 0;
		robot.time += 10;
		scan("far", 0, 400);
		targets.action();
		assertSame(bots.getBot(0), robot.getTarget());
		assertEquals(3, bots.getSize());
	}
}
