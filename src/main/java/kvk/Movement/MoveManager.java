/*
 * Each turn, the move manager picks one of three movement strategies and runs its action. It
 * circles the field centre when there is no target, moves randomly for one-on-one play when isOvO,
 * and otherwise follows the force-driven style.
 */
package kvk.Movement;

import kvk.ExtendedRobot;
import kvk.Utils.C;
import kvk.Utils.Manager;

/**
 * Gestionnaire de mouvement.
 */
public class MoveManager extends Manager
{
	private Manager	moveList[];								// Liste des méthodes de déplacements
	private int		currentMove;							// Méthode de déplacement actuelle

	/*********************************************************************************************
	 * Constructeur.
	 *
	 * @param bot Le robot hôte.
	 */
	public MoveManager (ExtendedRobot bot)
	{
		super (bot);

		// Slots are indexed by the C.MOVE_* constants, so C.MOVE_MODES must exceed each of them.
		moveList = new Manager[C.MOVE_MODES];
		moveList [C.MOVE_NIMROD_STYLE] = new MoveNimrodStyle (myBot);
		moveList [C.MOVE_RANDOM_OvO_STYLE] = new MoveRandomOvOStyle (myBot);
		moveList [C.MOVE_TO_CENTER] = new MoveToCenter (myBot);

		currentMove = C.MOVE_NIMROD_STYLE;
	}

	/*********************************************************************************************
	 * Sélection du type de mouvement du bot.
	 */
	public void action ()
	{
		// Returning here leaves currentMove unchanged from the last turn.
		if ( ! ExtendedRobot.canMove )	return;
		if ( myBot.getTarget () == null )                currentMove = C.MOVE_TO_CENTER;
		else if ( myBot.isOvO () )        currentMove = C.MOVE_RANDOM_OvO_STYLE;
		else         currentMove = C.MOVE_NIMROD_STYLE;

		moveList [currentMove].action ();
	}

	/*********************************************************************************************
	 * Réinitialisation.
	 */
	public void reinitialise ()
	{
		// Only the force-driven strategy is reset. The other two keep their state.
		currentMove = C.MOVE_NIMROD_STYLE;

		moveList [currentMove].reinitialise ();
	}

}
