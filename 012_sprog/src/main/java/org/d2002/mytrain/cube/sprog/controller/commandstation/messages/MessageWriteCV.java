package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;

/**
 * classe représentant un message "Ecriture d'une CV" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           C
 *           (un espace)                         " " <br></br>
 *           n° de CV                            CCC <br></br>
 *           Valeur de la CV                     VVV <br></br>
 * </pre>
 *
 * <br></br><br></br><h1>Réponses<h1></h1></h1><br></br><br></br>
 *
 */
public class MessageWriteCV extends MessageDefault<AnswerDefault> {

	/**
	 * Numero de CV à écrire
	 */
	private int cvNumber;

	/**
	 * Valeur de CV à écrire
	 */
	private int cvValue;

	/**
	 * @param timeout
	 * @param CVNumber
	 *            Numero de la CV à écrire
	 * @param CVValue
	 *            Valeur de la CV
	 */
	public MessageWriteCV(int timeout, int CVNumber, int CVValue) {
		super(timeout);
		// Both values go through their setters so DccHelper checks them before they are stored.
		setCVNumber(CVNumber);
		setCVValue(CVValue);
	}

	@Override
	public int[] marshall() throws MessageException {
		// Both values in decimal, space separated; for example CV 1 set to 3 gives "C 1 3".
		return AbstractMessageOutgoing.marshallAString("C %d %d", cvNumber, cvValue);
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
		DccHelper.assertCVNumber(cvNumber);
		this.cvNumber = cvNumber;
	}

	/**
	 * @return valeur de CV
	 */
	public int getCVValue() {
		return cvValue;
	}

	/**
	 * @param cvValue
	 *            valeur de CV
	 */
	public void setCVValue(int cvValue) {
		// Checked before assignment so a rejected value leaves the previous one in place.
		DccHelper.assertCVValue(cvValue);
		this.cvValue = cvValue;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Ecriture CV %d à %d (0x%02X)", cvNumber, cvValue, cvValue);
	}
}
