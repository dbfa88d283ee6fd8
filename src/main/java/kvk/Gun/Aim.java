package kvk.Gun;

import kvk.Bots.Bot;
import kvk.ExtendedRobot;

/**
 * Classe abstraite, base de donnée pour les divers méthodes de visée.
 */
public abstract class Aim
{
	/**
	 * Host robot. The canShoot implementations read energy, time and the current target from here,
	 * not from the Bot passed to calcFireSolution.
	 */
	public ExtendedRobot	myBot;								// Le robot en cours
    protected String        name;                               // Nom de la méthode de visée
	/**
	 * GunManager builds each subclass with a C.GUN_* constant that is also its slot in the gun
	 * array, so ID and slot always match.
	 */
	protected int           ID;									// ID de la méthode de visée

	/*********************************************************************************************
	 * Constructeur.
	 */
    public Aim (ExtendedRobot er, String _name, int _ID)
    {
		myBot = er;
		name = _name;
		ID = _ID;
	}

	/*********************************************************************************************
	 * Accesseurs
	 */
	public String getName ()
	{
		return name;
	}

	public int getID ()
	{
		return ID;
	}

	/*********************************************************************************************
	 * Calcule une solution de tir.
	 *
	 * @param bot L'ennemi.
	 * @param firePower La puissance du tir.
	 * @return Une solution de tir (gunOffsetAngle, firePower).
	 */
	public abstract FireSolution calcFireSolution (Bot bot, double firePower);

	/*********************************************************************************************
	 * Indique s'il faut tirer, ou non, selon la solution de tir.
	 *
	 * @param FS La solution de tir calculée par la méthode de tir.
	 * @return Vrai s'il faut tirer.
	 */
	public abstract boolean canShoot (FireSolution FS);

	/*********************************************************************************************
	 * Affichage de l'objet.
	 *
	 * @return La chaine formatée.
	 */
	public String toString ()
	{
        return           "Méthode de tir " + name + "(" + ID + ")";
	}
}
