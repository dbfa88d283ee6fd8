/*
 * Derives the arena geometry from the robot given to the constructor and keeps it in static
 * fields. Every static getter and distanceToWall reads whatever the latest constructor call
 * computed, and sees zeros or nulls before the first one. The min and max bounds mark where a
 * robot centre can sit, and the small rectangles inset the field by a further margin.
 * distanceToWall measures to those centre bounds, not to the outer edges.
 */
package kvk.Utils;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import kvk.ExtendedRobot;

public final class BattleField
{
    private static ExtendedRobot myBot;
    private static double width = 0.0,
                          height = 0.0,
                          centreX = 0.0,
                          centreY = 0.0,
                          robotSize = 0.0,
                          diagonale = 0.0,
                          minX = 0.0,
                          minY = 0.0,
                          maxX = 0.0,
                          maxY = 0.0;
    private static Rectangle2D.Double battlefield, smallBattleField;
    private static RoundRectangle2D.Double smallRoundedBattleField;
    private static Point[] fields;
    private static int posField = 0, countField = 0;
    private static long countNoTarget = 0;
    private static boolean OvO;
    

    public BattleField(ExtendedRobot er)
    {
        myBot = er;
        // Half the smaller robot dimension less 2; a 36 by 36 robot gives 16.
        robotSize = Math.min(myBot.getWidth() / 2.0 - 2.0, myBot.getHeight() / 2.0 - 2.0);
        width = myBot.getBattleFieldWidth();
        height = myBot.getBattleFieldHeight();
        diagonale =  Point2D.distance(0, 0, width, height);
        centreX = width / 2.0;
        centreY = height / 2.0;
        // Bounds for the robot centre: an 800 by 600 field with robotSize 16 gives x from 16 to
        // 784 and y from 16 to 584.
        minX = robotSize;
        minY = robotSize;
        maxX = width - robotSize;
        maxY = height - robotSize;

        // Inset margin for the small rectangles, 20 for robotSize 16, so an 800 by 600 field gives
        // a 760 by 560 rectangle starting at (20, 20).
        double minDistanceToWall = robotSize + 4.0;

        battlefield = new Rectangle2D.Double(0.0, 0.0, width, height);
        smallBattleField = new Rectangle2D.Double(minDistanceToWall,
                                               	  minDistanceToWall,
                                               	  width - 2.0 * minDistanceToWall,
                                                  height - 2.0 * minDistanceToWall);
        smallRoundedBattleField = new RoundRectangle2D.Double(minDistanceToWall,
                                                             minDistanceToWall,
                                                             width - 2.0 * minDistanceToWall,
                                                             height - 2.0 * minDistanceToWall,
                                                             100.0, 100.0);
        
        //** VARS DE STATS
        countField = 0;
        countNoTarget = 0;
        
        // OvO
        fields = new Point[4];
        // In an 800 by 600 field the four points are (133.3, 300), (400, 500), (666.7, 300) and
        // (400, 100), a sixth of the way in from each side.
        fields[0] = new Point(width / 6.0, height / 2.0);
        fields[1] = new Point(width / 2.0, height / 6.0 * 5.0); // Y inversé sous robocode
        fields[2] = new Point(width / 6.0 * 5.0, height / 2.0);
        fields[3] = new Point(width / 2.0, height / 6.0);
        
        posField = 0;
	}

    public static double getWidth()
	{
        return width;
    }

    public static double getHeight()
	{
        return height;
    }

    public static double getDiagonale()
	{
        return diagonale;
    }

    public static double getCentreX()
	{
        return centreX;
    }

    public static double getCentreY()
	{
        return centreY;
    }

    public static double getMinX()
	{
        return minX;
    }

    public static double getMinY()
	{
        return minY;
    }

    public static double getMaxX()
	{
        return maxX;
    }

    public static double getMaxY()
	{
        return maxY;
    }

    public static double getRobotSize()
	{
        return robotSize;
    }

    public static Rectangle2D.Double getBattleField()
	{
        return battlefield;
    }

    public static Rectangle2D.Double getSmallBattleField()
	{
        return smallBattleField;
    }

    public static RoundRectangle2D.Double getSmallRoundedBattleField()
	{
        return smallRoundedBattleField;
    }

    /**
     * Heading is measured clockwise from +y, so 0 points toward maxY and PI/2 toward maxX. Exact
     * axis headings are handled first, which avoids dividing by a zero sine or cosine below;
     * otherwise the ray's lengths to one x bound and one y bound are compared and the shorter is
     * returned.
     */
    public static double distanceToWall(double x, double y, double heading)
    {
        // heading supposé entre 0 et 2 PI
        if (heading == 0.0 || heading == C._2PI)
            return maxY - y;
        else
            if (heading == C._PI2)
                return maxX - x;
            else
                if (heading == C._PI)
                    return y - minY;
                else
                    if (heading == C._3PI2)
                        return x - minX;
                    else
                    {
                        double dX, dY;
                        
                        // A heading in (0, PI) has a positive sine and moves east, so the x bound
                        // reached is maxX; otherwise it is minX.
                        if (heading > 0.0 && heading < C._PI)
							dX = maxX - x;
                        else
                            dX = minX - x;
                            
						// A heading in (PI/2, 3PI/2) has a negative cosine and moves south, toward
						// minY.
						if (heading > C._PI2 && heading < C._3PI2)
							dY = minY - y;
                        else
                            dY = maxY - y;
						
                        // Dividing each axis gap by the matching sine or cosine turns it into a
                        // length along the ray. Example: (100, 100) at PI/4 with bounds 16 to 784
                        // and 16 to 584 gives 684 / 0.707 = 967.3 and 484 / 0.707 = 684.5, so
                        // 684.5.
                        dX = dX / Math.sin(heading);
						dY = dY / Math.cos(heading);

                        return Math.min(dX, dY);
                    }
    }

	public static double distanceToWall(Point p, double heading)
    {
    	return distanceToWall(p.getX(), p.getY(), heading);
    }
    
    /**
     * Distance to the nearest centre bound in any direction; negative when the point lies outside
     * the bounds.
     */
    public static double distanceToWall(double x, double y)
    {
    	return Math.min(x - minX,
                     	Math.min(maxX - x,
			             Math.min(y - minY, maxY - y)));
    }
    
    public static double distanceToWall(Point p)
    {
    	return distanceToWall(p.getX(), p.getY());
    }
}
