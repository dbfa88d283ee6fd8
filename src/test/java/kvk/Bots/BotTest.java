package kvk.Bots;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kvk.TestRobot;

public class BotTest
{
	/**
	 * An opponent circling this robot at the field's centre, 200 away at speed 8 clockwise,
	 * scanned each tick for 300 ticks, as the robot's loop hands it on.
	 */
	private Bot circlingOpponent(TestRobot robot)
	{
		BotManager bots = robot.getBotManager();
		for (robot.time = 0; robot.time < 300; robot.time++)
		{
			double bearing = robot.time * 8 / 200.0;
			robot.scan("sample.Crazy", 50, bearing, 200, bearing + Math.PI / 2, 8);
			bots.action();
		}
		return bots.getBot(0);
	}

	@Test
	public void aimLeadsAMovingOpponentThroughReachedWaves()
	{
		TestRobot robot = new TestRobot();
		Bot bot = circlingOpponent(robot);
		// A power-3 bullet needs about 18 ticks to go 200, while the opponent turns 0.04 rad a tick.
		double lead = bot.getShootTurnAngle(3) - bot.getAbsBearing();
		assertEquals(0.72, lead, 0.08);
	}

	@Test
	public void aimsStraightAtADisabledOpponent()
	{
		TestRobot robot = new TestRobot();
		Bot bot = circlingOpponent(robot);
		bot.setEnergy(0);
		assertEquals(bot.getAbsBearing(), bot.getShootTurnAngle(3), 1e-9);
	}
}
