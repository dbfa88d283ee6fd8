package kvk.Movement;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Manager;
import kvk.Utils.Point;

import robocode.util.Utils;

/**
 * Mouvement aléatoire guidé par la force calculée par le gestionnaire des bots.
 */
public class MoveRandomStyle extends Manager
{
	/*********************************************************************************************
	 * Constructeur.
	 *
	 * @param er Le robot hôte.
	 */
	public MoveRandomStyle (ExtendedRobot er)
	{
		super (er);
	}

	/*********************************************************************************************
	 * Calcul d'un mouvement du bot à chaque passage du gestinnaire, indiquant un mouvement
	 * suffisant.
	 */
	public void action ()
	{
		Point myPosition        = myBot.getCoord ();
		Bot target        = myBot.getTarget ();
		if ( target != null && target.isUpdated () )
		{
			// Redraws only when under a random 0 to 8 units remain, and never before tick 8.
			if ( Math.abs (myBot.getDistanceRemaining ()) < ( Math.random () * 8 ) && myBot.getTime () > 8 )
			{
				Point force        = myBot.getBotManager ().getNimrodForce ();

				double	disAngle		= C._PI4;
				double	moveDistance	= target.getDistance () * 0.4;
				// Clearance around target.getAbsBearing() + π: π/3 at distance 100 or less, π/6
				// from 200 on. Distance 0 gives infinity, which is clamped to π/3.
				double minDisAngle	= Math.max (C._PI6, Math.min (C._PI3, C._PI6 * (80.0 / moveDistance)));
				boolean doWhile	= true;
				double moveAngle;
				Point nextPosition;
				int	itCount	= 0; // Itérations de la boucle do while.
				do
				{
					// atan2(x, y) yields a heading measured from the y axis.
					moveAngle	= Math.atan2 (force.getX (), force.getY ()) + (Math.random () * disAngle * 2) - disAngle;
					nextPosition	= Fct.calcXY (
							myPosition,
							moveAngle,
							60 + moveDistance * Math.random ()
							);

					// Environ 5 degrés par itération
					disAngle	+= 0.087266;
					// The clearance drops about 5° per try, so it soon reaches zero and only the
					// field test keeps the loop going.
					minDisAngle	-= 0.087266;
					itCount++;

					doWhile	= Math.abs (Utils.normalRelativeAngle (moveAngle - target.getAbsBearing () - C._PI)) < minDisAngle ||
							! nextPosition.isOnSmallRoundedField ()
					;

					// Le bot est au coins, impossible de tourner facilement ? Dès 50 itérations, on force les conditions
					if (itCount > 50)
						doWhile	= false;
				}
				while (doWhile);

				double moveAngleBetweenPoints        = Utils.normalRelativeAngle (Fct.bearing (myPosition, nextPosition) - myBot.getHeadingRadians ());
				// Folding into (-π/2, π/2) means a turn of more than 90° becomes a reverse drive
				// with a smaller turn.
				double turnAngle	= Math.atan (Math.tan (moveAngleBetweenPoints));
				myBot.setAhead ((Math.abs (moveAngleBetweenPoints - turnAngle) < C._PI2 ? 1 : -1) * myPosition.distance (nextPosition));
				myBot.setTurnRightRadians (turnAngle);
			}
			// Turn remaining is in degrees: 45 gives speed 1, 9 gives 5. Robocode caps the value
			// at 8.
			myBot.setMaxVelocity (45 / myBot.getTurnRemaining ());
		}
	}

	/*********************************************************************************************
	 * Réinitialisation
	 */
	public void reinitialise () {}
}
