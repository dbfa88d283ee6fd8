package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;

/**
 * Visée compensant le déplacement de la cible.
 */
public class AimNimrodStyle extends Aim
{
	public AimNimrodStyle (ExtendedRobot er, String _name, int _ID)
	{
		super (er, _name, _ID);
	}

	/*********************************************************************************************
	 * Calcule une solution de tir, compensant l'angle de tir à cause de la vitesse du robot
	 * cible.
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
			// Power is passed on because Robocode bullet speed is 20 − 3 × power: power 3 gives
			// 11, power 0.1 gives 19.7.
			if ( firePower > 0 )
				FS	= new FireSolution (target.getShootTurnAngle(firePower), firePower);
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

		// This is the same rule as AimDirectShoot. Energy must be above 3.1 or stay above the
		// target's after firing, and getTime() − getLastAddedWave() must be strictly between 0.1
		// and 4.9.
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
