/*
 * Reads the CV value from the last word of the reply; a "No Ack" reply has already thrown in the
 * parent class.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant la réponse à un message "Lecture d'une CV" : n° de CV et valeur (par
 * exemple 001 002), ou "No Ack" sans décodeur.
 */
public class AnswerReadCV extends AnswerDefault {

	private int cvValue;

	@Override
	public String unmarshall(MessageDefault<?> command, int[] bytes) throws MessageException {
		String res = super.unmarshall(command, bytes);
		// For example "001 002" gives 2; the leading zeros are dropped by parseInt.
		cvValue = Integer.parseInt(getLastWord());
		return res;
	}

	public int getCVValue() {
		return cvValue;
	}
}
