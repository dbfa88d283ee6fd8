package kvk.Radar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kvk.TestRobot;

public class RadarScanAllTest
{
	@Test
	public void sweepsHalfTurnsUntilAllAreFoundThenJustPastTheFarthest()
	{
		TestRobot robot = new TestRobot();
		robot.time = 100;
		robot.others = 3;
		RadarScanAll radar = new RadarScanAll(robot);
		double[] bearings = {0.5, -1.0, 0.2};
		for (int i = 0; i < 3; i++)
		{
			robot.scan("bot" + i, 50, bearings[i], 300, 0, 8);
			radar.action();
			if (i < 2) assertEquals(Math.PI, robot.radarTurnRight, 1e-9);
		}
		assertEquals(-1.0 - Math.PI / 8, robot.radarTurnRight, 1e-9);
		// One more opponent not yet found: the sweep goes on the way the last turn went.
		robot.others = 4;
		radar.action();
		assertEquals(-Math.PI, robot.radarTurnRight, 1e-9);
	}
}
