package kvk.Utils;

/**
 * A wave sent from this robot at a scan, spreading at the speed of a power-3 bullet. Once it has
 * reached the opponent it records where it found it, relative to the bearing at the scan.
 */
public class Wave
{
    private Point startPoint;
    private long startTime;
    private double absBearing;
    private double lateralVelocity;
    private double centreDistance;
    private boolean reached = false;

    public Wave(Point start, long time, double absBearing, double distance, double lateralVelocity, double centreDistance)
    {
        startPoint = start;
        startTime = time;
        this.absBearing = absBearing;
        this.lateralVelocity = lateralVelocity;
        this.centreDistance = centreDistance;
    }

    /**
     * The start point until the wave reaches the opponent. From then on x is the angle from the
     * start point to the opponent relative to absBearing (radians, so below 10, where a start
     * point's x never is), and y the distance between them.
     */
    public Point getStartPoint()
    {
        return startPoint;
    }

    public void test(Point opponent, long time)
    {
        if (reached) return;
        double opponentDistance = startPoint.distance(opponent);
        if ((time - startTime) * Fct.bulletSpeed(C.MAX_BULLET_POWER) >= opponentDistance)
        {
            reached = true;
            startPoint = new Point(Fct.relAngle(Fct.bearing(startPoint, opponent) - absBearing), opponentDistance);
        }
    }

    /**
     * How unlike the two situations are, 0 when alike. With dir = -1 the other wave is mirrored.
     */
    public double getComVal(Wave other, double dir)
    {
        return Math.abs(lateralVelocity - dir * other.lateralVelocity) + Math.abs(centreDistance - other.centreDistance);
    }
}
