package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;

/**
 * classe représentant un message "Lecture d'une CV" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           C
 *           (un espace)                         " " <br></br>
 *           n° de CV                            CCC <br></br>
 * </pre>
 *
 * <br></br><br></br><h1>Réponses<h1></h1></h1><br></br><br></br>
 * <br></br>Si la SPROG s'exécute en mode commande :
 * <br></br><br></br><h2>Réponse positive<h2></h2></h2><br></br>La réponse à ce type de message est de type ALPHANUMERIC et contient :
 * <br></br>   n° de CV                            CCC <br></br>
 * <br></br>   Valeur de la CV                     NNN <br></br>
 * <br></br>
 * <br></br>   Par exemple :
 * <br></br>
 * <br></br>   001 002
 * <br></br><br></br><h2>Réponse négative<h2></h2></h2><br></br>Il n'y a pas de réponse négative à prévoir
 *
 */
public class MessageReadCV extends MessageDefault<AnswerReadCV> {

	/**
	 * Numero de CV à lire
	 */
	private int cvNumber;

	/**
	 * @param timeout
	 * @param CVNumber
	 *            Numero de la CV à lire
	 */
	public MessageReadCV(int timeout, int CVNumber) {
		super(timeout);
		// Goes through the setter so the CV number is checked by DccHelper before it is stored,
		// even when built through the constructor.
		setCVNumber(CVNumber);
	}

	@Override
	public int[] marshall() throws MessageException {
		// Decimal CV number after "C "; for example CV 1 gives "C 1". Writing uses the same letter
		// with a value added.
		return AbstractMessageOutgoing.marshallAString("C %d", cvNumber);
	}

	/**
	 * @return number de CV
	 */
	public int getCVNumber() {
		return cvNumber;
	}

	/**
	 * @param cvNumber
	 *            number de CV
	 */
	public void setCVNumber(int cvNumber) {
		// Checked before assignment so a rejected number leaves the previous value in place.
		DccHelper.assertCVNumber(cvNumber);
		this.cvNumber = cvNumber;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Lecture CV %d", cvNumber);
	}
}
