/*
 * Keeps one instance of each radar mode in an array indexed by the C radar constants and forwards
 * each action call to the selected one, starting and resetting in scan-all mode.
 */
package kvk.Radar;

import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Manager;

public class RadarManager extends Manager
{
    /**
     * The length comes from C.RADAR_MODES, so each radar index constant must stay below it.
     */
    private Manager[] radarList = new Manager[C.RADAR_MODES];
    private int currentRadar;
    
    public RadarManager(ExtendedRobot er)
    {
        super(er);
        
        radarList[C.RADAR_FULL_ROTATION] = new RadarFullRotation(myBot);
        radarList[C.RADAR_SCAN_ALL] = new RadarScanAll(myBot);

        currentRadar = C.RADAR_SCAN_ALL;
    }
    
    
    
    public void action()
    {
        radarList[currentRadar].action();
    }
    
    public void reinitialise()
    {
        currentRadar = C.RADAR_SCAN_ALL;
        radarList[currentRadar].reinitialise();
    }
}
