/*
 * Each turn, the gun manager picks a bullet power from the target's energy, distance and our own
 * energy, then picks either direct aim or movement-compensating aim. It caps the power by the
 * target's remaining energy, turns the gun, and fires only if the chosen Aim's canShoot accepts.
 * The two-argument constructor builds one Gun per aim mode, each aiming at the Bot it was given.
 */
package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Manager;

import robocode.util.Utils;

/**
 * Gestionnaire du tir.
 */
public class GunManager extends Manager
{
	private Bot			bot;									// L'ennemi
	private Gun[]		gunList;								// Les canons du bot
	private int			currentGun;							// Le canon qu'on va utiliser

	/*********************************************************************************************
	 * Constructeur.
	 *
	 * @param er Le robot hôte.
	 */
	public GunManager (ExtendedRobot er)
	{
		super (er);
	}

	/*********************************************************************************************
	 * Constructeur.
	 *
	 * @param er Le robot hôte.
	 * @param bot L'ennemi.
	 */
	public GunManager (ExtendedRobot er, Bot bot)
	{
		super (er);

		// The array is indexed by the C.GUN_* constants, so C.GUN_MODES must exceed each of them.
		gunList        = new Gun[C.GUN_MODES];
		Aim aim        = new AimDirectShoot (myBot, C.GUN_NAMES [C.GUN_DIRECT_SHOOT], C.GUN_DIRECT_SHOOT);
		gunList [C.GUN_DIRECT_SHOOT]        = new Gun (myBot, bot, aim);

		aim        = new AimNimrodStyle (myBot, C.GUN_NAMES [C.GUN_NIMROD_STYLE], C.GUN_NIMROD_STYLE);
		gunList [C.GUN_NIMROD_STYLE]        = new Gun (myBot, bot, aim);

		aim        = new AimPatternMatcher (myBot, C.GUN_NAMES [C.GUN_PATTERN_MATCHER], C.GUN_PATTERN_MATCHER);
		gunList [C.GUN_PATTERN_MATCHER]        = new Gun (myBot, bot, aim);

		currentGun        = C.GUN_NIMROD_STYLE;
	}

	public void action ()
	{
		Bot target         = myBot.getTarget ();
		double myEnergy        = myBot.getEnergy ();
		FireSolution fireSolution        = null;

		if ( !ExtendedRobot.canFire )
			return;
		if ( target != null )
		{
			double tEnergy        = target.getEnergy ();
			// With our energy 2 at distance 500, the last term is 100/500*2 = 0.4, so power is at
			// most 0.4 whatever the target holds.
			double firePower        = Math.min (tEnergy / 5, Math.min (C.MAX_BULLET_POWER, 100.0 / target.getDistance () * myEnergy));

			currentGun        = C.GUN_NIMROD_STYLE;

			if ( target.getDistance () < 50 )
			{
				firePower        = C.MAX_BULLET_POWER;
				currentGun        = C.GUN_DIRECT_SHOOT;
			}

			// This test runs after the close-range one, so a disabled or stationary target gets
			// minimum power even at under 50 units.
			if ( target.isDisabled () || ! target.isMoving () )
			{
				firePower        = C.MIN_BULLET_POWER;
				currentGun        = C.GUN_DIRECT_SHOOT;
			}

			// The power cap drops with target energy. At 4 energy the cap is 4/4 = 1. At 10 energy
			// it is (10+2)/6 = 2.
			double maxPower        = ExtendedRobot.maxFirePowerLimit;
			if ( tEnergy == 0 )
			{
				maxPower        = C.MIN_BULLET_POWER;
			}
			else if ( tEnergy <= 4 )
			{
				maxPower	= tEnergy / 4;
			}
			else if ( tEnergy <= 16 )
			{
				maxPower	= (tEnergy + 2) / 6;
			}

			firePower	= Fct.limite (
					firePower,
					ExtendedRobot.minFirePowerLimit,
					maxPower
					);

			double offsetAngle	= target.getAbsBearing ();
			// Outside this window fireSolution stays null, so the gun tracks the plain bearing and
			// every shown canShoot returns false.
			if ( myBot.getGunHeat () < 3.0 * myBot.getGunCoolingRate () )
			{
				fireSolution	= gunList [ currentGun ].getFireSolution(firePower);
				if ( fireSolution != null )
				{
					firePower	= fireSolution.getFirePower ();
					offsetAngle	= fireSolution.getGunOffsetAngle();
				}
			}
			// Heading minus the wanted angle, normalised, turns the gun left by the shortest way
			// onto offsetAngle.
			myBot.setTurnGunLeftRadians (Utils.normalRelativeAngle (myBot.getGunHeadingRadians () - offsetAngle));
			if ( gunList [ currentGun ].canShoot (fireSolution) )
			{
				myBot.setFire (firePower);
			}
		}
	}

	public void reinitialise ()
	{
	}
}
