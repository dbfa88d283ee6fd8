/*
 * Keeps the radar turning: whenever less than a quarter-pi of the queued turn remains, action
 * queues another full clockwise rotation.
 */
package kvk.Radar;

import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Manager;

public class RadarFullRotation extends Manager
{
    
    public RadarFullRotation(ExtendedRobot er)
    {
        super(er);
    }

    
    
    public void action()
    {
        if (myBot.getRadarTurnRemainingRadians() < C._PI4)
            myBot.setTurnRadarRightRadians(C._2PI);
    }

    public void reinitialise()
    {
    }
}
