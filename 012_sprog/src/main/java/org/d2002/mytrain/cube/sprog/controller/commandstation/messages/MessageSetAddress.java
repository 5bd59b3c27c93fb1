package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "Positionne l'adresse active" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message<h1></h1></h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           A
 *           (un espace)                         " " <br></br>
 *           Adresse                             NNNN <br></br>
 * </pre>
 *
 * <br></br><br></br><h1>Réponses<h1></h1></h1><br></br>
 *
 */
public class MessageSetAddress extends MessageDefault<AnswerDefault> {

	/**
	 * adresse DCC
	 */
	private long address = 0;


	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageSetAddress(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// The address is sent in decimal, for example 34 gives "A 34", while toString also shows
		// it in hex (h0022).
		return AbstractMessageOutgoing.marshallAString("A %d", address);
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Ecriture adresse : %d (h%04x)", address, address);
	}

	/**
	 * retourne l'adresse DCC
	 * @return Adresse DCC
	 */
	public long getAddress() {
		return address;
	}

	/**
	 * positionne l'adresse DCC
	 * @param address Adresse DCC
	 */
	public void setAddress(long address) {
		// Stored as given: no range check is made here, unlike the CV messages.
		this.address = address;
	}
}
