/*
 * Parses the mode word of a SPROG reply as hexadecimal, with or without a leading "h".
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant la réponse à un message "récupérer le mode" : le mot de mode en
 * hexadécimal (par exemple 0414 ou h0414).
 */
public class AnswerGetMode extends AnswerDefault {

	private long mode;

	@Override
	public String unmarshall(MessageDefault<?> command, int[] bytes) throws MessageException {
		String res = super.unmarshall(command, bytes);
		String word = getLastWord();
		// For example "h0414" becomes "0414" and parses to 0x414 = 1044; a word that is not hex
		// throws NumberFormatException.
		mode = Long.parseLong(word.startsWith("h") ? word.substring(1) : word, 16);
		return res;
	}

	public long getMode() {
		return mode;
	}
}
