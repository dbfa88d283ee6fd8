package kvk.Gun;

/**
 * Class de bases d'informations de tir.
 */
public final class FireSolution
{
	/**
	 * There are no setters, so a solution never changes once built. GunManager uses this value as
	 * an absolute gun heading, subtracting it from the current gun heading.
	 */
	private double	gunOffsetAngle; 					// Angle (radians) indiquant de combien il faut tourner le canon pour tirer.
	private double	firePower;							// Puissance du tir (entre 0.1 et 3)

	/*********************************************************************************************
	 * Constructeur, initialise une solution de tir avec les données fournies.
	 *
	 * @param angle L'angle de décallement du canon.
	 * @param power La puissance du tir
	 */
	public FireSolution (double angle, double power)
	{
		// Values are stored as given; the 0.1 to 3 range is not enforced here. The empty
		// constructor leaves both fields at 0.0.
		gunOffsetAngle	= angle;
		firePower	= power;
	}

	/*********************************************************************************************
	 * Constructeur sans aucune initialisation de données.
	 */
	public FireSolution ()
	{
	}

	/*********************************************************************************************
	 * Accesseurs.
	 */
	public double getGunOffsetAngle ()
	{
		return gunOffsetAngle;
	}

	public double getFirePower ()
	{
		return firePower;
	}

	/*********************************************************************************************
	 * Affichage de l'objet.
	 *
	 * @return La chaine formatée.
	 */
	public String toString ()
	{
		String	s	= "Solution de tir :\n";
		s	+= "\tOffsetAngle : " + gunOffsetAngle + "\n";
		s	+= "\tPuissance : " + firePower + "\n";

		return s;
	}
}
