package org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.mytrain.cube.mysige.controller.commandstation.exception.ErrorSBUSException;

/**
 * Spontaneous event frame: sequence ID 0 followed by the event code and data.
 */
public class SBusEvent extends AbstractMessageIncoming {
	private int eventCode;
	private int[] data;

	/**
	 * analyse le paquet d'octet recus, commencant par le SequenceID.
	 * <p>
	 * L'eventCode recu doit avoir la meme valeur que eventCode passer en parametre. Utiliser -1 pour schunter ce controle.<br>
	 * Libre a l'applicatif d'intercepter l'event a sa creation et d'en connaitre les donnes.
	 *
	 * @param bytes
	 *            mot binaire commencant par le sequenceID (0)
	 * @param eventCode
	 *            code de l'evenement attendu
	 * @param minSize
	 *            taille minimum attendue des donnees au niveau octet.
	 * @return true si l'evenement attendu est reconnu
	 * @throws ErrorSBUSException
	 *             si les donnees sont trop courtes
	 */
	protected boolean analyseBytes(final int[] bytes, final int eventCode, final int minSize) throws ErrorSBUSException {

		// Index access assumes at least two bytes; a shorter frame throws
		// ArrayIndexOutOfBoundsException.
		if (bytes[0] != 0) {
			// si S_SEQID!=0 c'est une reponse pas un evenement
			return false;
		}

		// A negative eventCode turns off the code check, so any event is accepted.
		if (bytes[1] != eventCode && eventCode >= 0) {
			// si le code d'evenement est different du code attendu alors ce n'est pas le bon evenement.
			return false;
		}

		this.eventCode = bytes[1];

		// minSize counts data bytes only; with minSize 4 the frame needs at least 6 bytes.
		if (bytes.length - 2 >= minSize) {
			// s'assure d'avoir a minima la taille attendu dans les donnees
			data = new int[bytes.length - 2];
			System.arraycopy(bytes, 2, data, 0, data.length);
			return true;
		}

		// trame trop courte

		throw new ErrorSBUSException(this, SBusCode.ERR_MSGTOOSHORT);
	}

	public int getEventCode() {
		return eventCode;
	}

	public int[] getData() {
		return data;
	}

}
