/*
 * Shared settings as public static, non-final fields: behaviour defaults, common angles in
 * radians, turn and bullet values, the index of each radar, move and gun mode, and pattern sizes.
 */
package kvk.Utils;

// Global constants

public class C
{
	//==========================
	// FILES
	//==========================
	//*************
	//* CONFIGURATION
	//*************
	public static String CONFIGURATION_FILE = "HebusLeTroll.cfg";
	
	//==========================
	// GLOBAL CONSTANTS
	//==========================
	
	//*************
	//* VARIOUS
	//*************
	public static boolean CAN_MOVE_DEFAULT = true; // bot can move
	public static boolean CAN_FIRE_DEFAULT = true; // bot can shoot
	public static double FIRE_POWER_MIN_DEFAULT = 0.0; // firepower
	public static double FIRE_POWER_MAX_DEFAULT = 10.0; // firepower
	public static boolean CAN_DRAW_OPENGL_DEFAULT = false; // draw OpenGL
	
	//*************
	//* ANGLES
	//*************
	public static double _PI6 = Math.PI / 6;
	public static double _PI4 = Math.PI / 4;
	public static double _PI3 = Math.PI / 3;
	public static double _PI2 = Math.PI / 2;
	public static double _3PI4 = 3 * Math.PI / 4;
	public static double _PI = Math.PI;
	public static double _5PI4 = 5 * Math.PI / 4;
	public static double _3PI2 = 3 * Math.PI / 2;
	public static double _7PI4 = 7 * Math.PI / 4;
	public static double _2PI = 2 * Math.PI;
		
	//*************
	//* ROBOT
	//*************
    // constantes de vitesse de rotation du robot
    public static double TURN_CONSTANT_1 = Math.toRadians(10);
    /**
     * Fct.turnRate uses these as 10 degrees minus 0.75 degrees per unit of speed, so speed 8 gives
     * 4 degrees.
     */
    public static double TURN_CONSTANT_2 = Math.toRadians(0.75);
    
    //*************
    //* BULLET
    //*************
    public static double MAX_BULLET_SPEED = 20.0;
    public static double MAX_BULLET_POWER = 3.0;
    public static double MIN_BULLET_POWER = 0.1;
    public static double BULLET_HIT_REWARD = 3.0;
    public static double HIT_DAMAGE = 4.0;
    public static double ADDITIONAL_HIT_DAMAGE = 2.0;
    /**
     * Evaluates to 4 * 3 + 2 * (3 - 1) = 16 at class initialisation from the fields above, so they
     * must stay declared before it.
     */
    public static double MAX_BULLET_DAMAGE = (HIT_DAMAGE * MAX_BULLET_POWER) +
                                              (ADDITIONAL_HIT_DAMAGE * (MAX_BULLET_POWER - 1));
    
    //*************
    //* STATS
    //*************
    public static int HIT_RATE_LIST_SIZE = 50;
    
    //*************
    //* MANAGERS
    //*************
	// RADAR
	public static int RADAR_MODES = 2;
    /**
     * Indices into RadarManager's mode array; each must be below RADAR_MODES.
     */
    public static int RADAR_FULL_ROTATION = 0;
    public static int RADAR_SCAN_ALL = 1;
	// MOVE
	public static int MOVE_MODES = 3;
    public static int MOVE_NIMROD_STYLE = 0;
    public static int MOVE_RANDOM_OvO_STYLE = 1;
    public static int MOVE_TO_CENTER = 2;
	// GUN
	public static int GUN_MODES = 3;
    public static int GUN_DIRECT_SHOOT = 0;
    public static int GUN_NIMROD_STYLE = 1;
    public static int GUN_PATTERN_MATCHER = 2;
    /**
     * Entry order follows the GUN_ index values, so index 0 names the direct shoot gun.
     */
    public static String GUN_NAMES[] = {"Direct shoot gun",
    									"cx.mini.Nimrod 0.50 gun",
    									"Pattern matcher gun"};
	
	//*************
	//* PATTERN
	//*************
    public static int PATTERN_SIZE_MIN = 10;
    public static int PATTERN_MAX_SIZE = 3000;
    public static int PATTERN_STEP = 2;
}
