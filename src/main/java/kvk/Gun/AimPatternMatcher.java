package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;
import kvk.Utils.C;

/**
 * Visée par reconnaissance de patterns.
 */
public class AimPatternMatcher extends Aim
{
	public AimPatternMatcher (ExtendedRobot er, String _name, int _ID)
	{
		super (er, _name, _ID);
	}

	/*********************************************************************************************
	 * Calcule une solution de tir.
	 *
	 * @param target L'ennemi.
	 * @param firePower La puissance du tir.
	 * @return Une solution de tir (gunOffsetAngle, firePower).
	 */
	public FireSolution calcFireSolution (Bot target, double firePower)
	{
		// Stays null when there is no target or when firePower is zero or negative.
		FireSolution FS	= null;
		if ( target != null )
		{
			if ( firePower > 0 )
			{
				double shootAngle	= 0;
				// Only an angle smaller in magnitude than one full turn yields a solution.
				if ( Math.abs (shootAngle) < C._2PI )
					FS	= new FireSolution (shootAngle, firePower);
			}
		}

		return FS;
	}

	/*********************************************************************************************
	 * Indique s'il faut tirer ou non.
	 *
	 * @param FS La solution de tir calculée par la méthode de tir.
	 * @return Vrai s'il faut tirer.
	 */
	public boolean canShoot (FireSolution FS)
	{
		if ( FS == null )
			return false;

		double myEnergy	= myBot.getEnergy ();
		Bot target	= myBot.getTarget ();
		double firePower	= FS.getFirePower ();

		// Fire when energy is above 3.1 or still beats the target's after paying the power. Also
		// require getTime() − getLastAddedWave() strictly between 0.1 and 4.9.
		return	(
				( myEnergy > 3.1 ) || ( myEnergy - firePower > target.getEnergy () )
				)
				&&
				(
				Math.abs (myBot.getTime () - target.getLastAddedWave () - 2.5) < 2.4
				)
			;
	}  
}
