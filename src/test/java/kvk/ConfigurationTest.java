/*
 * Integration tests that write a HebusLeTroll.cfg into the robot's emptied data folder before a
 * one-round battle and check the effect in the turn snapshots. With Move and Fire off, the robot's
 * position never changes, yet its radar turns. A FirePower value that is not a number leaves every
 * bullet at power 3.
 */
package kvk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

import robocode.control.snapshot.IBulletSnapshot;
import robocode.control.snapshot.IRobotSnapshot;
import robocode.control.snapshot.ITurnSnapshot;

public class ConfigurationTest
{
	private static Battle fight(String configuration, String opponent) throws IOException
	{
		Battle.clearData();
		// Written after clearData, so this is the only configuration the robot finds.
		Files.writeString(Battle.dataDir().resolve("HebusLeTroll.cfg"), configuration);
		return Battle.run(1, opponent);
	}

	@Test
	public void withMoveAndFireOffTheRobotStaysWhereItStartedAndDealsNoBulletDamage() throws IOException
	{
		Battle battle = fight("Move = false\nFire = false\n", "sample.Fire");
		assertEquals(0, battle.ours().getBulletDamage(), 0);
		IRobotSnapshot start = Battle.ours(battle.turns.get(0));
		boolean radarTurned = false;
		for (ITurnSnapshot turn : battle.turns)
		{
			IRobotSnapshot me = Battle.ours(turn);
			assertEquals(start.getX(), me.getX(), 0);
			assertEquals(start.getY(), me.getY(), 0);
			radarTurned |= me.getRadarHeading() != start.getRadarHeading();
		}
		// The robot still runs: its radar looks for the opponent.
		assertTrue(radarTurned);
	}

	@Test
	public void aFirePowerThatIsNoNumberGivesPower3() throws IOException
	{
		Battle battle = fight("Fire = true\nFirePower = lots\n", "sample.Crazy");
		int shots = 0;
		for (ITurnSnapshot turn : battle.turns)
		{
			for (IBulletSnapshot b : turn.getBullets())
			{
				// Explosion snapshots are left out of both the power check and the count.
				if (b.getOwnerIndex() == Battle.ours(turn).getRobotIndex() && !b.isExplosion())
				{
					assertEquals(3, b.getPower(), 1e-9);
					shots++;
				}
			}
		}
		assertTrue(shots > 0);
	}
}
