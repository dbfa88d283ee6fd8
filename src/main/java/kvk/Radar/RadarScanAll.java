package kvk.Radar;

import kvk.Bots.Bot;
import kvk.Bots.BotManager;
import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Manager;

public class RadarScanAll extends Manager
{
    private int direction = 1;
    
    public RadarScanAll(ExtendedRobot er)
    {
        super(er);
    }
    
    
    
    public void action()
    {
		// getRadarTurnRemaining is in degrees, so a new sweep starts once under one degree is
		// left; the turn set below is in radians.
		if (Math.abs(myBot.getRadarTurnRemaining()) < 1.0)
        {
            BotManager botMap = myBot.getBotManager();
            double maxBearing = 0;
            double maxBearingAbs = 0;
            int nbBot = 0;

            // on cherche le robot qui se situe au bord de notre champ de radar
            for (int i = 0; i < botMap.getSize(); i++)
            {
                Bot tmpBot = botMap.getBot(i);
                
                // Only bots that are updated and not dead count toward nbBot and the edge bearing.
                if (tmpBot != null && tmpBot.isUpdated() && !tmpBot.isDead())
                {
                    double bearing = Fct.relAngle(Fct.heading(myBot.getCoord(), tmpBot.getCoord()) - myBot.getRadarHeadingRadians());

                    if (Math.abs(bearing) > maxBearingAbs)
                    {
                        maxBearingAbs = Math.abs(bearing);
                        maxBearing = bearing;
                    }
                    
                    nbBot++;
                }
            }
            
            // si on a trouvé tous les robots, on avance le radar jusqu'au bord du groupe
            // sinon, situation normale, on va chercher les autres robots
            double turnAngle = C._PI * direction;
            // With every opponent located, turn just past the farthest one by PI/8 so the next
            // sweep reverses over the group; otherwise keep sweeping half-turns in the current
            // direction. With no opponents this gives +PI/8.
            if (nbBot == myBot.getOthers())
				turnAngle = maxBearing + Fct.signe(maxBearing) * C._PI4 / 2.0;
            
            
            myBot.setTurnRadarRightRadians(turnAngle);
            // signe treats zero as positive, so a zero turn sweeps right next time.
            direction = (int)Fct.signe(turnAngle);
        }
    }
    
    public void reinitialise()
    {
    }
    
}
