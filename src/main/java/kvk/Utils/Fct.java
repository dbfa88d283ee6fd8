/*
 * Static helpers for angles, positions and bullet values. Headings are measured clockwise from +y,
 * as bearing's atan2(dx, dy) defines them; absAngle and relAngle normalise them, and calcX, calcY
 * and calcXY project a point along one. Two pairs of encoders pack a small coordinate delta into
 * characters.
 */
package kvk.Utils;

import robocode.AdvancedRobot;

// Mes fonctions 'usuelles'

public final class Fct
{

    public static double absAngle(double angle)
    {
        // Java's remainder keeps the sign, so negatives get 2PI added: -PI/2 becomes 3PI/2, while
        // -2PI gives 2PI.
        return (angle < 0.0 ? angle % C._2PI + C._2PI : angle % C._2PI);
    }

    public static double arcTan(double relX, double relY)
    {
        // cas relX = 0
        if (relX == 0.0)
            return (relY > 0 ? 0.0 : C._PI);

		// Same clockwise-from-+y convention: (1, 1) gives PI/2 - PI/4 = PI/4; with relX zero,
		// straight up is 0 and (0, 0) yields PI.
		return (relX > 0 ? C._PI2 : C._3PI2) - Math.atan(relY / relX);
    }

    public static double bearing(double deX, double deY, double aX, double aY)
    {
        // Swapping atan2's arguments gives clockwise-from-+y angles in [-PI, PI]; a target due
        // east gives PI/2.
        return Math.atan2(aX - deX, aY - deY);
    }

    public static double bearing(Point p1, Point p2)
    {
    	return bearing(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }
        
    public static double bulletDamage(double bulletPower)
    {
        double damage = C.HIT_DAMAGE * bulletPower;

        // Power 3 gives 12 + 4 = 16, matching C.MAX_BULLET_DAMAGE; power 0.5 gives 2.
        if (bulletPower > 1.0)
            damage += C.ADDITIONAL_HIT_DAMAGE * (bulletPower - 1.0);
        
        return damage;
    }

    public static double bulletSpeed(double firePower)
    {
		return C.MAX_BULLET_SPEED - 3.0 * firePower;
    }
    
	public static double calcWallDamage(double speed)
    {
		// Speed 8 gives 3, and speeds up to 2 give 0.
		return Math.max(Math.abs(speed) * 0.5 - 1.0, 0.0);
    }
	
	public static double calcX(double x, double heading, double distance)
	{
		return x + Math.sin(heading) * distance;
	}
	
	public static Point calcXY(Point p, double heading, double distance)
    {
        return new Point(calcX(p.getX(), heading, distance), calcY(p.getY(), heading, distance));
    }

    public static double calcY(double y, double heading, double distance)
    {
        return y + Math.cos(heading) * distance;
    }

    public static String codeDeltaCoordToString(double x, double y) 
    { 
        // Each coordinate becomes (int)(v * 16 + 127), floored at 0, so steps are 1/16; x = 1
        // encodes as 143 and decodes as (143 - 127) / 16 = 1.
        int intX = Math.max((int)((x * 16 + 127)),0); 
        int intY = Math.max((int)((y * 16 + 127)),0);
		return "" + (char)(intX) + (char)(intY);
    }

	public static String codeDeltaCoordToString(Point deltaCoord)
    {
    	return codeDeltaCoordToString(deltaCoord.getX(), deltaCoord.getY());
    }
    
	public static Point decodeStringToDeltaCoord(String s)
	{
		// A string shorter than two characters yields a default-constructed Point.
		if (s.length() < 2)
			return new Point();
				
        char cX = s.charAt(0);
        char cY = s.charAt(1);
        
		return new Point(((double)cX - 127) / 16, ((double)cY - 127) / 16);
    }
	
	//old
    public static char codeDeltaCoordToStringOld(double x, double y)
    {
        int intX = (int)(x * 4 + 32);
        int intY = (int)(y * 4 + 32);
        
        // Packs x into the low byte and y into the high byte, each scaled by 4 and offset by 32;
        // decoding divides by 4 and subtracts 8, so 0 maps to 32 and back to 0.
        return (char)(intX | (intY << 8));
    }
    
    //old
	public static Point decodeStringToDeltaCoordOld(char c)
	{
		return new Point(((double)(c & 0xff)) / 4 - 8, ((double)(c >> 8)) / 4 - 8);
    }    
	
    public static double heading(double deX, double deY, double aX, double aY)
    {
        return absAngle(bearing(deX, deY, aX, aY));
    }

    public static double heading(Point p1, Point p2)
    {
    	return heading(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    public static double heading(Point p)
    {
    	return heading(0, 0, p.getX(), p.getY());
    }
	
    public static double limite(double valeur, double mini, double maxi)
	{
        // If mini exceeds maxi, mini is returned.
        return Math.max(Math.min(valeur, maxi), mini);
    }

    public static long limite(long valeur, long mini, long maxi)
	{
        return Math.max(Math.min(valeur, maxi), mini);
    }

    public static int limite(int valeur, int mini, int maxi)
	{
        return Math.max(Math.min(valeur, maxi), mini);
    }
	
    public static double maxEscapeAngle(double speed)
    {
        // Speed 11 gives asin(0.727), about 0.81 radians; a speed of magnitude below 8 puts the
        // argument above 1 and gives NaN.
        return Math.asin(8.0 / speed);
    }

    public static double maxEscapeDistance(double speed)
    {
        return Math.tan(maxEscapeAngle(speed));
    }

    public static double maxEscapeDistance(double speed, double distance)
    {
        return maxEscapeDistance(speed) * distance;
    }
    
    public static String padZeros(String str, int size)
    {
        String ret = str;
        
        while (ret.length() < size)
			ret = "0" + ret;
            
        return ret;
    }

    public static double random(double limite)
    {
        return Math.random() * limite;
    }

    public static int random(int limite)
    {
        return (int)(Math.random() * limite);
    }

    public static double relAngle(double angle)
    {
        // The remainder lies in (-2PI, 2PI) and one shift brings it into [-PI, PI]; 3PI/2 becomes
        // -PI/2.
        double a = angle % C._2PI;

        if (a < -C._PI)
            a += C._2PI;
        else
            if (a > C._PI)
                a -= C._2PI;

        return a;
    }
    
    public static double relAngle(double angle1, double angle2)
    {
        return relAngle(angle2 - angle1);
    }

	
	public static double rollingAvg(double value, double newEntry, double n, double weighting)
	{
		// Weighted mean: value 10 with n 9 and newEntry 20 with weighting 1 gives (90 + 20) / 10 =
		// 11.
		return (value * n + newEntry * weighting) / (n + weighting);
	}

	public static double round2(double a)
    {
        return Math.round(a * 100.0) / 100.0;
    }

    public static double round4(double a)
    {
        return Math.round(a * 10000.0) / 10000.0;
    }

    public static double signe(double valeur)
    {
        // Zero counts as positive.
        return valeur < 0.0 ? -1.0 : 1.0;
    }
    
    public static int signe(int valeur)
    {
        return valeur < 0 ? -1 : 1;
    }
	
    public static String strTime(AdvancedRobot ar)
    {
        return "[" + ar.getTime() + "] ";
    }
	
    // constantes deja en radians
    public static double turnRate(double speed)
    {
        return C.TURN_CONSTANT_1 - C.TURN_CONSTANT_2 * speed;
    }

}
