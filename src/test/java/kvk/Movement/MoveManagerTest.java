package kvk.Movement;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import kvk.ExtendedRobot;
import kvk.TestRobot;
import kvk.Utils.Manager;
import kvk.Utils.Point;

public class MoveManagerTest
{
	/** Where the last move order takes the robot: ahead along its heading after the turn. */
	private static Point end(TestRobot robot)
	{
		double heading = robot.heading + robot.turnRight;
		return new Point(robot.x + robot.ahead * Math.sin(heading), robot.y + robot.ahead * Math.cos(heading));
	}

	/**
	 * For every heading, a move folded into a turn of 90° or less must still drive to the chosen
	 * point, not backward from it.
	 */
	@Test
	public void drivesToTheChosenPointWhateverTheHeading()
	{
		TestRobot robot = new TestRobot();
		robot.time = 100;
		ExtendedRobot.canMove = true;
		// Melee: one opponent 200 north pushes the robot south, 60 to 140 away and within 75°.
		robot.others = 2;
		robot.scan("north", 50, 0, 200, 0, 0);
		robot.setTarget(robot.getBotManager().getBot(0));
		MoveManager moves = new MoveManager(robot);
		Manager random = new MoveRandomStyle(robot);
		for (int i = 0; i < 6283; i++)
		{
			robot.heading = i / 1000.0;
			moves.action();
			assertTrue("melee, heading " + robot.heading, end(robot).getY() < robot.y - 15);
			random.action();
			assertTrue("random, heading " + robot.heading, end(robot).getY() < robot.y - 15);
		}
		// One on one at 480: the point is taken on that circle around the opponent, or inside it.
		robot.heading = 0;
		robot.x = 100;
		robot.others = 1;
		robot.scan("east", 50, Math.PI / 2, 480, 0, 0);
		robot.setTarget(robot.getBotManager().getBot(1));
		Point opponent = new Point(580, 300);
		for (int i = 0; i < 6283; i++)
		{
			robot.heading = i / 1000.0;
			moves.action();
			assertTrue("one on one, heading " + robot.heading, end(robot).distance(opponent) < 480 + 1e-6);
		}
	}
}
