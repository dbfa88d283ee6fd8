package kvk.Movement;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;
import kvk.Utils.BattleField;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Manager;
import kvk.Utils.Point;

import robocode.util.Utils;

/**
 * Mouvements aléatoires par rapport à la position de l'ennemi, spécialement conçu pour les
 * OvO.
 */
public class MoveRandomOvOStyle extends Manager
{
	private static double GOOD_DISTANCE; 			// Distance en deçà de la quelle il est jugé trop proche.
	private double lateralAngle		= 0.2; // Angle latéral autour de l'ennemi
	private double timeBeforeChangeDirection		= 0;
	private double distanceBeforeChangeDirection		= 0;

	/*********************************************************************************************
	 * Constructeur.
	 *
	 * @param er Le robot hôte.
	 */
	public MoveRandomOvOStyle (ExtendedRobot er)
	{
		super (er);
		// This field is static, so every new instance overwrites it. An 800×600 field gives
		// min(600, 480) = 480.
		GOOD_DISTANCE = Math.min(600, Math.min (BattleField.getWidth (),  BattleField.getHeight ()) * 0.8);
	}

	/*********************************************************************************************
	 * Calcul d'un mouvement du bot à chaque passage du gestinnaire, indiquant un mouvement
	 * suffisant.
	 */
	public void action ()
	{
		double tries = 0;
		double distanceFactor = 0;
		Point myPosition        = myBot.getCoord ();
		Point nextPosition        = null;
		Bot target = myBot.getTarget ();

		if ( target != null && target.isUpdated () )
		{
			double targetDistance = target.getDistance ();
			// This counts down by the distance driven, so the first reroll happens only once the
			// bot has moved.
			distanceBeforeChangeDirection -= Math.abs(myBot.getVelocity ());
			if (distanceBeforeChangeDirection < 0)
			{
				// Each reroll reverses the orbit direction with probability 0.71.
				lateralAngle *= Math.random () > 0.29 ? -1 : 1;
				// With the target at 400 this gives 232.7 × (0.05 to 0.9), about 12 to 209 units
				// before the next reroll.
				distanceBeforeChangeDirection = Math.max(targetDistance, (GOOD_DISTANCE / 2)) * 0.581717 * (Math.random() * 0.85 + 0.05);
			}

			distanceFactor = 0;
			// Within 25 of GOOD_DISTANCE the radius is kept. Closer pushes it out 15%, and farther
			// pulls it in 10%.
			if (Math.abs(targetDistance - GOOD_DISTANCE) > 25)
			{
				distanceFactor = (targetDistance < GOOD_DISTANCE) ? 0.15 : -0.1;
			}

			do
			{
				// Each failed try shrinks the radius by 1% of the target distance. The 100th point
				// is used even if it is off the field.
				nextPosition = Fct.calcXY(target.getCoord (),
						Fct.bearing(target.getCoord (), myPosition) + lateralAngle, // angle
						targetDistance * (1.0 + distanceFactor - tries/100)); // distance
				tries++;
			}
			while (tries < 100.0 && ! nextPosition.isOnSmallRoundedField ());

			double moveAngle = Utils.normalRelativeAngle (Fct.bearing(myPosition, nextPosition) - myBot.getHeadingRadians());
			double turnAngle	= Math.atan (Math.tan (moveAngle));
			myBot.setTurnRightRadians (turnAngle);
			myBot.setAhead (myPosition.distance (nextPosition) * (Math.abs (moveAngle - turnAngle) < C._PI2 ? 1 : -1));
			// Speed is 6 or 8 at random, minus 5 while more than 45° of turn remains.
			myBot.setMaxVelocity (7.0 + (Math.random () < 0.5 ? -1 : 1) - (Math.abs (myBot.getTurnRemaining()) > 45 ? 5 : 0));
		}
	}

	/*********************************************************************************************
	 * Réinitialisation
	 */
	public void reinitialise () {}
}
