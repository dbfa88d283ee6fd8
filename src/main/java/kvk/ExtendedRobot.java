/*
 * Base robot whose run loop drives the shared managers each tick in a fixed order: radar, bots,
 * target choice, movement, then execute. The managers, the target and the configuration flags are
 * static, so they are built once in round 0 and only reinitialised in later rounds, keeping their
 * data between rounds. Scan and death events go straight to the bot manager. Settings come from a
 * key = value data file; if it cannot be read, the defaults stay in force and a default file is
 * written.
 */
package kvk;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.IOException;

import kvk.Bots.Bot;
import kvk.Bots.BotManager;
import kvk.Bots.TargetManager;
import kvk.Movement.MoveManager;
import kvk.Radar.RadarManager;
import kvk.Utils.BattleField;
import kvk.Utils.C;
import kvk.Utils.Fct;
import kvk.Utils.Point;

import robocode.AdvancedRobot;
import robocode.RobocodeFileWriter;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;

public abstract class ExtendedRobot extends AdvancedRobot
{
	public static BattleField battleField;
	public static RadarManager radarManager;
	public static BotManager botManager;
	public static TargetManager targetManager;
	public static MoveManager moveManager;
	
	/**
	 * Current target shared by all managers; TargetManager sets it each turn and every round start
	 * clears it.
	 */
	private static Bot target;
	public static boolean canMove, canFire;
	/**
	 * Bullet power bounds, either both at their defaults or both fixed to one value by the
	 * FirePower key.
	 */
	public static double minFirePowerLimit, maxFirePowerLimit;
	public static boolean canDraw;
	
	public void run()
	{
		initialisation();
		while (true)
		{
			radarManager.action();
			botManager.action();
			targetManager.action();
			moveManager.action();
			// execute ends the turn, sending everything the managers queued, and blocks until the
			// next tick.
			execute();
		}
	}
	
	void initialisation()
	{
		// Statics persist between rounds, so objects are created and the configuration file is
		// read only in the first round.
		if (getRoundNum() == 0)
		{
			print("*************************************");
			print("*            HebusLeTroll           *");
			print("* MégaBot crée par Anon.Robot.Maker *");
			print("*    Version 0.35 du 18/02/2004     *");
			print("*        Complet sans OpenGL        *");
			print("*************************************");
			battleField = new BattleField(this);
			radarManager = new RadarManager(this);
			botManager = new BotManager(this);
			targetManager = new TargetManager(this);
			moveManager = new MoveManager(this);
			target = null;
			configuration();
		}
		else
		{
			radarManager.reinitialise();
			botManager.reinitialise();
			targetManager.reinitialise();
			moveManager.reinitialise();
			target = null;
		}
		// Lets the gun turn independently of the body and the radar independently of the gun, so
		// one manager's turns do not disturb another's.
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		setColors(new Color(99, 59, 49), new Color(85, 55, 45), new Color(124, 79, 60));
	}

	public RadarManager getRadarManager() {return radarManager;}
	public BotManager getBotManager()     {return botManager;}
	public TargetManager getTargetManager()       {return targetManager;}
	public MoveManager getMoveManager()   {return moveManager;}
	/**
	 * Builds a new Point on each call, so a caller can keep it while the robot moves.
	 */
	public Point getCoord()
		{return new Point(getX(), getY());}
	public Bot getTarget() {return target;}
	public void setTarget(Bot newtarget) {target = newtarget;}
	
	/**
	 * True when exactly one opponent remains.
	 */
	public boolean isOvO() {return getOthers() == 1;}

	public void onScannedRobot(ScannedRobotEvent e) {botManager.onScannedRobot(e);}
	public void onRobotDeath(RobotDeathEvent e) {botManager.onRobotDeath(e);}
	
	private void configuration()
	{
		canMove = C.CAN_MOVE_DEFAULT;
		canFire = C.CAN_FIRE_DEFAULT;
		minFirePowerLimit = C.FIRE_POWER_MIN_DEFAULT;
		maxFirePowerLimit = C.FIRE_POWER_MAX_DEFAULT;
		canDraw = C.CAN_DRAW_OPENGL_DEFAULT;
		try
		{
			FileReader inputFile = new FileReader(getDataFile(C.CONFIGURATION_FILE));
			BufferedReader in = new BufferedReader(inputFile);
			String s;
			print("Lecture du fichier de configuration ...");
			while ((s = in.readLine()) != null)
			{
				String line = s.trim();
				int egalPos;
				// A line counts only if it is longer than 2 characters, is not a // comment and
				// has '=' after at least one character; for example "Move = false" gives key move
				// and value false.
				if ((line.length() > 2) && !line.startsWith("//") && (egalPos = line.indexOf('=')) > 0)
				{
					line = line.toLowerCase();
					String key = line.substring(0, egalPos).trim();
					String value = line.substring(egalPos + 1, line.length()).trim();
					if (key.equalsIgnoreCase("move"))
					{
						// Any value other than true, such as yes or 1, turns the option off.
						canMove = value.equalsIgnoreCase("true");
						print("* canMove = " + canMove);
					}
					else if (key.equalsIgnoreCase("fire"))
					{
						canFire = value.equalsIgnoreCase("true");
						print("* canFire = " + canFire);
					}
					else if (key.equalsIgnoreCase("opengl"))
					{
						canDraw = value.equalsIgnoreCase("true");
						print("* canDraw = " + canDraw);
					}
					else if (key.equalsIgnoreCase("firepower"))
					{
						// FirePower applies only if canFire is true at that point, so its effect
						// depends on whether a Fire line above it turned firing off.
						if (canFire)
						{
							if (value.equalsIgnoreCase("all"))
							{
								minFirePowerLimit = C.FIRE_POWER_MIN_DEFAULT;
								maxFirePowerLimit = C.FIRE_POWER_MAX_DEFAULT;
							}
							else
							{
								try
								{
									// A number such as 2.5 fixes both bounds to it; an unparsable
									// value fixes both to C.MAX_BULLET_POWER.
									double firePower = Double.parseDouble(value);
									minFirePowerLimit = firePower;
									maxFirePowerLimit = firePower;
								}
								catch (Exception e)
								{
									minFirePowerLimit = C.MAX_BULLET_POWER;
									maxFirePowerLimit = C.MAX_BULLET_POWER;
								}
							}
						}
						print("* minFirePower = " + minFirePowerLimit);
						print("* maxFirePower = " + maxFirePowerLimit);
					}
				}
			}
			in.close();
		}
		catch (IOException e1)
		{
			// Reached when the file cannot be opened or read; the defaults set above stay in force
			// and a default file is written for the next battle to read.
			try
			{
				RobocodeFileWriter outputFile = new RobocodeFileWriter(getDataFile(C.CONFIGURATION_FILE));
				BufferedWriter out = new BufferedWriter(outputFile);
				String line;
				print("Ecriture du fichier de configuration par défaut ...");
				line = "// Configuration file from kvk.HebusLeTroll";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Author : Anon.Robot.Maker";
				out.write(line, 0, line.length());
				out.newLine();
				out.newLine();
				line = "// Move enables moving";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Values = true or false";
				out.write(line, 0, line.length());
				out.newLine();
				// The written values come from the same C defaults, and "all" restores the default
				// bounds, so reading this file back gives the settings already in force.
				line = "Move = " + C.CAN_MOVE_DEFAULT;
				out.write(line, 0, line.length());
				out.newLine();
				out.newLine();
				line = "// Fire enables firing";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Values = true or false";
				out.write(line, 0, line.length());
				out.newLine();
				line = "Fire = " + C.CAN_FIRE_DEFAULT;
				out.write(line, 0, line.length());
				out.newLine();
				out.newLine();
				line = "// FirePower sets the bulletPower";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Values = all, for all bulletPower values";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Values = 0.1 to 3.0 for specific and constant bulletPower value";
				out.write(line, 0, line.length());
				out.newLine();
				line = "FirePower = all";
				out.write(line, 0, line.length());
				out.newLine();
				out.newLine();
				line = "// OpenGL enables RobocodeGL debugging graphs";
				out.write(line, 0, line.length());
				out.newLine();
				line = "// Values = true or false";
				out.write(line, 0, line.length());
				out.newLine();
				line = "OpenGL = " + C.CAN_DRAW_OPENGL_DEFAULT;
				out.write(line, 0, line.length());
				out.newLine();
				out.flush();
				out.close();
			}
			catch (IOException e2)
			{
				print("Problème d'entrée/sortie. Configuratiuon par défaut.");
			}
		}
	}
	
	public void print(String texte)
	{
		out.println(texte);
	}
	
	public void print(boolean withTime, String texte)
	{
		// Prefixes the text with the time string from Fct.strTime.
		if (withTime) {texte = Fct.strTime(this) + texte;}
		print(texte);
	}
}
