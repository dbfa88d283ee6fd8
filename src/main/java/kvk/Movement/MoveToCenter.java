/*
 * The bot circles the field centre. Each turn it aims at a point rotated lateralAngle radians
 * around the centre from its own position. That point sits at the current radius times
 * distanceFactor, so the bot spirals inward at 0.9 or outward at 1.1.
 */
package kvk.Movement;

import kvk.ExtendedRobot;
import kvk.Utils.BattleField;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Manager;
import kvk.Utils.Point;

import robocode.util.Utils;

/**
 * Tourne autour du centre du champ.
 */
public class MoveToCenter extends Manager
{
	private double lateralAngle = 0.2; 			// Angle latéral autour du centre
	private double distanceFactor = 0.9;
	private double minDistance = 50.0;
	private double maxDistance = BattleField.getDiagonale() / 2 - 100;

	/*********************************************************************************************
	 * Constructeur.
	 */
	public MoveToCenter (ExtendedRobot er)
	{
		super (er);
	}

	/*********************************************************************************************
	 * Réinitialisation.
	 */
	public void reinitialise () {}

	/*********************************************************************************************
	 * Ensemble des actions de déplacements vers le centre.
	 */
	public void action () {
		Point myPosition = myBot.getCoord ();
		Point cCoord = new Point (BattleField.getCentreX (), BattleField.getCentreY ());
		double distance = cCoord.distance (myPosition);
		double tries = 0;
		Point nextPosition = null;

		// Switching only at the two limits gives hysteresis. The bot spirals in until it is within
		// 50 of the centre, then out until it passes maxDistance.
		if (distanceFactor < 1.0 && distance < minDistance) {
			distanceFactor = 1.1;
		}
		else if (distanceFactor > 1.0 && distance > maxDistance) {
			distanceFactor = 0.9;
		}

		// With radius 300 and factor 0.9, the first try lands at 270. Each retry cuts 1% of 300,
		// down to at most 100 tries, and the last point is used even if it is still off the field.
		do
		{
			nextPosition = Fct.calcXY (cCoord,
					Fct.bearing (cCoord, myPosition) + lateralAngle, // angle
					distance * (distanceFactor - tries/100)); // distance
			tries++;
		}
		while (tries < 100.0 && ! nextPosition.isOnSmallRoundedField ());

		double moveAngle = Utils.normalRelativeAngle (Fct.bearing (myPosition, nextPosition) - myBot.getHeadingRadians ());
		// The atan of tan folds the turn into (-π/2, π/2). When the fold shifts the angle by π,
		// ahead goes negative and the bot reverses instead.
		double turnAngle	= Math.atan (Math.tan (moveAngle));
		myBot.setTurnRightRadians (turnAngle);
		myBot.setAhead (myPosition.distance (nextPosition) * (Math.abs (moveAngle - turnAngle) < C._PI2 ? 1 : -1));
		myBot.setMaxVelocity (8.0);
	}
}
