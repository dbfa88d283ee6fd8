package kvk.Bots;

import java.util.Vector;

import kvk.ExtendedRobot;
import kvk.Utils.Manager;
import kvk.Utils.Point;

import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;

/**
 * Keeps one Bot for each opponent, in the order first seen.
 */
public class BotManager extends Manager
{
	private Vector bots;
	
	public BotManager(ExtendedRobot er)
	{
		super(er);
		bots = new Vector();
	}
	
	public int getSize() {return bots.size();}
	public Bot getBot(int i) {return (Bot)bots.elementAt(i);}
	
	private Bot getBot(String name)
	{
		for (int i = 0; i < getSize(); i++)
		{
			if (getBot(i).getName().equals(name)) return getBot(i);
		}
		return null;
	}
	
	public void onScannedRobot(ScannedRobotEvent e)
	{
		Bot bot = getBot(e.getName());
		if (bot == null)
		{
			bot = new Bot(myBot, e.getName());
			bot.botLecture();
			// The constructor leaves lastUpdate and lastAddedWave at 0; this sets them to -1000.
			bot.reinitialise();
			bots.add(bot);
		}
		bot.update(e.getBearingRadians(), e.getHeadingRadians(), e.getVelocity(), e.getDistance(), e.getEnergy(), e.getTime());
	}
	
	public void onRobotDeath(RobotDeathEvent e)
	{
		// An opponent that died before it was ever scanned has no Bot.
		Bot bot = getBot(e.getName());
		if (bot != null)
		{
			bot.updateDead();
			bot.botEcriture();
		}
	}
	
	public void action()
	{
		for (int i = 0; i < getSize(); i++)
		{
			Bot bot = getBot(i);
			if (!bot.isDead())
			{
				bot.updateEachTurn();
				bot.testWave(myBot.getTime());
			}
		}
	}
	
	public void reinitialise()
	{
		for (int i = 0; i < getSize(); i++) {getBot(i).reinitialise();}
	}
	
	/**
	 * Sum of a push away from each opponent alive and updated, the unit vector from it to this
	 * robot over the squared distance, so nearer opponents push harder. x is east, y north.
	 */
	public Point getNimrodForce()
	{
		Point myPosition = myBot.getCoord();
		Point force = new Point();
		for (int i = 0; i < getSize(); i++)
		{
			Bot bot = getBot(i);
			if (!bot.isDead() && bot.isUpdated())
			{
				double d = bot.getCoord().distance(myPosition);
				double push = 1.0 / (d * d * d);
				force.setXY(force.getX() + (myPosition.getX() - bot.getCoord().getX()) * push,
							force.getY() + (myPosition.getY() - bot.getCoord().getY()) * push);
			}
		}
		return force;
	}
}
