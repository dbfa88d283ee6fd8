/*
 * Point2D.Double with one setter for both coordinates and checks of whether the point lies inside
 * the small or small rounded field shape that BattleField returns.
 */
package kvk.Utils;

import java.awt.geom.Point2D;

/**
 * A point in battlefield coordinates.
 */
public class Point extends Point2D.Double
{
    public Point()
    {
        super();
    }

    public Point(double x, double y)
    {
        super(x, y);
    }

    public void setXY(double x, double y)
    {
        setLocation(x, y);
    }

    public boolean isOnSmallField()
    {
        return BattleField.getSmallBattleField().contains(this);
    }

    public boolean isOnSmallRoundedField()
    {
        return BattleField.getSmallRoundedBattleField().contains(this);
    }
}
