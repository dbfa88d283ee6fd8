package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;

/**
 * La méthode la plus basique, tirant droit sur l'ennemi.
 */
public class AimDirectShoot extends Aim
{
	public AimDirectShoot (ExtendedRobot er, String _name, int _ID)
	{
		super (er, _name, _ID);
	}

	/*********************************************************************************************
	 * Calcule une solution de tir visant directement l'ennemi.
	 *
	 * @param target L'ennemi.
	 * @param firePower La puissance du tir.
	 * @return Une solution de tir (gunOffsetAngle, firePower).
	 */
	public FireSolution calcFireSolution (Bot target, double firePower)
	{
		// Stays null when there is no target or when firePower is zero or negative. canShoot then
		// returns false.
		FireSolution FS	= null;
		if ( target != null )
		{
			if ( firePower > 0 )
				FS	= new FireSolution (target.getAbsBearing (), firePower);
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

		// Fire only when energy is above 3.1, or when it still beats the target's after paying the
		// power (3.0 − 1 = 2 > 1.5). getTime() − getLastAddedWave() must also lie strictly between
		// 0.1 and 4.9.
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
