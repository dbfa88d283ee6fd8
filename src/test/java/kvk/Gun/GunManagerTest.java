package kvk.Gun;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;
import kvk.TestRobot;

public class GunManagerTest
{
	private TestRobot robot;

	/** The target, scanned at 1 rad right of north, count times, one tick apart. */
	private Bot target(double energy, double distance, double velocity, int count)
	{
		for (int i = 0; i < count; i++, robot.time++) robot.scan("target", energy, 1, distance, 0, velocity);
		robot.setTarget(robot.getBotManager().getBot(0));
		return robot.getTarget();
	}

	/** One gun step, count ticks after the last wave the target's scans added. */
	private void shootAt(Bot target, long ticksAfterWave)
	{
		robot.time = target.getLastAddedWave() + ticksAfterWave;
		robot.fired = 0;
		robot.gunTurnLeft = 0;
		target.getGunManager().action();
	}

	@Before
	public void setUp()
	{
		robot = new TestRobot();
		robot.time = 100;
		ExtendedRobot.canFire = true;
		ExtendedRobot.minFirePowerLimit = 0;
		ExtendedRobot.maxFirePowerLimit = 10;
	}

	@Test
	public void powerFollowsDistanceStillnessAndTargetEnergy()
	{
		// Under 50 away: power 3, capped to (10 + 2) / 6 for a target with 10 energy.
		shootAt(target(10, 40, 8, 1), 2);
		assertEquals(2, robot.fired, 1e-9);
		assertEquals(-1, robot.gunTurnLeft, 1e-9);
		// After 20 scans at speed 0, the least power, aimed straight.
		setUp();
		shootAt(target(50, 300, 0, 20), 2);
		assertEquals(0.1, robot.fired, 1e-9);
		assertEquals(-1, robot.gunTurnLeft, 1e-9);
	}

	@Test
	public void firesOnlyWhenTheGunIsCoolAndTheScanIsFreshAndFireIsOn()
	{
		Bot target = target(10, 40, 8, 1);
		shootAt(target, 6);
		assertEquals(0, robot.fired, 1e-9);
		robot.gunHeat = 0.5;
		shootAt(target, 2);
		assertEquals(0, robot.fired, 1e-9);
		assertEquals(-1, robot.gunTurnLeft, 1e-9);
		robot.gunHeat = 0;
		ExtendedRobot.canFire = false;
		shootAt(target, 2);
		assertEquals(0, robot.fired, 1e-9);
		assertEquals(0, robot.gunTurnLeft, 1e-9);
	}
}
