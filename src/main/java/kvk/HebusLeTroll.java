/*
 * Concrete robot that takes all its behaviour from ExtendedRobot.
 */
package kvk;

public class HebusLeTroll extends ExtendedRobot
{
}
