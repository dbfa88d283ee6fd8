/*
 * Picks the robot to aim at each turn and then runs that target's gun manager.
 */
package kvk.Bots;

import kvk.ExtendedRobot;
import kvk.Utils.Manager;

public class TargetManager extends Manager
{
	private BotManager botMap;
	
	public TargetManager(ExtendedRobot er)
	{
		super(er);
		botMap = er.getBotManager();
	}

	public void action()
	{
		Bot currentTarget = myBot.getTarget();
		Bot nextTarget = currentTarget;
		Bot currentBot = null;
		double distanceMin = 9999;

		// Keeps the current target unless it is missing, dead or stale, or the gun heat is above
		// 0.7; otherwise the nearest updated living bot wins, and if none qualifies the old target
		// stays.
		if (currentTarget == null || currentTarget.isDead() || !currentTarget.isUpdated() || myBot.getGunHeat() > 0.7)
		{
			for (int i = 0; i < botMap.getSize(); i++)
			{
				currentBot = botMap.getBot(i);
				if (currentBot.isUpdated() &&
						!currentBot.isDead() &&
						currentBot.getDistance() < distanceMin)
				{
					nextTarget = currentBot;
					distanceMin = currentBot.getDistance();
				}
			}
		}
		myBot.setTarget(nextTarget);
		if (nextTarget != null) nextTarget.getGunManager().action();
 	}
	
	public void reinitialise()
	{
		myBot.setTarget(null);
	}
}
