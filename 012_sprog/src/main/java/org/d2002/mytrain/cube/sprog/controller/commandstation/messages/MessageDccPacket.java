/*
 * Builds the text command that makes the SPROG send one DCC packet: "O" followed by each byte in
 * two-digit hex. The same hex text is reused by toString for logs. The reply is handled by
 * AnswerDefault, so a "No Ack" in it throws.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import java.util.ArrayList;
import java.util.List;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "Emission d'un paquet DCC" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message</h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           O
 *           pour chaque octet du paquet : (un espace) et l'octet en hexadécimal    " HH"
 * </pre>
 * <br></br>L'octet de contrôle est ajouté par le SPROG (bit "Calculate error byte" du mode).
 * <br></br>   Par exemple : O 03 91 (F0 et F1 de la machine 3)
 */
public class MessageDccPacket extends MessageDefault<AnswerDefault> {

	/**
	 * Starts empty, so a message sent without setPacket marshalls to just "O".
	 */
	private List<Integer> packet = new ArrayList<Integer>();

	public MessageDccPacket(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// For the packet [0x03, 0x91] this gives "O 03 91".
		return AbstractMessageOutgoing.marshallAString("O" + toHex());
	}

	private String toHex() {
		StringBuilder hex = new StringBuilder();
		for (int value : packet) {
			// Masking keeps only the low byte, e.g. -1 prints "FF" and 0x191 prints "91", so each
			// value always gives exactly two digits.
			hex.append(String.format(" %02X", value & 0xFF));
		}
		return hex.toString();
	}

	public void setPacket(List<Integer> packet) {
		// The list is kept by reference, so later changes to the caller's list show up in the
		// marshalled text.
		this.packet = packet;
	}

	@Override
	public String toString() {
		return String.format("(SPROG) Paquet DCC :%s", toHex());
	}
}
