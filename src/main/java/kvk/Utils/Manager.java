/*
 * Base for behaviour parts: holds the robot and requires an action step and a reset.
 */
package kvk.Utils;

import kvk.ExtendedRobot;

public abstract class Manager
{
    public ExtendedRobot myBot;
    
    public Manager(ExtendedRobot er)
    {
        myBot = er;
    }
    
    
    public abstract void action();
    
    
    public abstract void reinitialise();
}
