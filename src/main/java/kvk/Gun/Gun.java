package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;

/**
 * Classe mère du canon.
 */
public class Gun
{
	public ExtendedRobot	myBot;								// Le robot en cours
	private Bot		bot;									// L'ennemi visé
	private Aim		aimMethod;							// La méthode de visée
	private GunStats	gunStats;							// Propres statistiques.

	/*********************************************************************************************
	 * Constructeur du canon.
	 *
	 * @param er Le robot hôte.
	 * @param target L'ennemi visé.
	 * @param aim Une méthode de visée.
	 */
	public Gun (ExtendedRobot er, Bot target, Aim aim)
	{
		// The target is fixed at construction and handed to the aim method. Aim.canShoot reads
		// myBot.getTarget() instead, so the two can differ.
		myBot	= er;
		bot	= target;
		aimMethod	= aim;
		gunStats	= new GunStats ();
	}

	/*********************************************************************************************
	 * Retourne une solution de tir, calculé en fonciton de la méthode de visée et de la puissance
	 * de tir fournie.
	 *
	 * @param firePower La puissance du tir.
	 * @return Une solution de tir.
	 */
	public FireSolution getFireSolution (double firePower)
	{
		// May return null, for example with no target or a power of zero or less.
		return aimMethod.calcFireSolution (bot, firePower);
	}

	/*********************************************************************************************
	 * Détermine si la solution de tir, en fonction de la méthode, est suffisante pour se décider
	 * de tirer ou non.
	 *
	 * @param fireSoltion Une solution de tir.
	 * @return Vrai si le tir est possible.
	 */
	public boolean canShoot (FireSolution fireSoltion)
	{
		// Every Aim subclass in this package returns false for a null solution.
		return aimMethod.canShoot (fireSoltion);
	}
}
