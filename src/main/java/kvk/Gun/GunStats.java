package kvk.Gun;

import kvk.Utils.C;
import kvk.Utils.Fct;

/**
 * Classe gérant les statistiques d'un canon.
 */
public class GunStats
{
	private int		shotCount	= 0; 				// Nombre de balles tirées
	private int		hitCount	= 0; 				// Nombre de tirs réussis
	/**
	 * Recomputed on every shot and every hit: 3 hits over 12 shots gives 25.
	 */
	private double	hitPct		= 0;				// Pourcentage de tir réussi
	/**
	 * Starts at 50. Fct.rollingAvg is fed 100 on a hit and 0 on a miss, together with
	 * C.HIT_RATE_LIST_SIZE and the bullet power.
	 */
	private double	hitRate		= 50;				// Précision

	/*********************************************************************************************
	 * Accesseurs.
	 */
	public int	getShotCount() {return shotCount;}

	public int	getHitCount() {return hitCount;}

	public double getHitPct() {return hitPct;}

	public double getHitRate() {return hitRate;}

	/*********************************************************************************************
	 * Met à jour les statistiques de tir lorsqu'on tire.
	 */
	public void addShot ()
	{
		shotCount++;
		hitPct = ( double )hitCount / shotCount * 100;
	}

	/*********************************************************************************************
	 * Met à jour les statistiques lorsqu'on touche l'ennemi.
	 *
	 */
	public void addHit (double power)
	{
		hitCount++;
		hitPct = ( double )hitCount / shotCount * 100;
		hitRate        = Fct.rollingAvg (hitRate, 100, C.HIT_RATE_LIST_SIZE, power);
	}

	/*********************************************************************************************
	 * Met à jour la précision du tir lorsqu'on rate une cible.
	 */
	public void addMiss (double power)
	{
		// A miss changes neither count, since addShot already counted the bullet.
		hitRate        = Fct.rollingAvg (hitRate, 0, C.HIT_RATE_LIST_SIZE, power);
	}

	/*********************************************************************************************
	 * Affichage de l'objet.
	 *
	 * @return La chaine formatée.
	 */
	public String toString ()
	{
		return hitCount + "/" + shotCount + "=" + Fct.round2(hitPct) + "% / " + Fct.round2 (hitRate);
	}
}
