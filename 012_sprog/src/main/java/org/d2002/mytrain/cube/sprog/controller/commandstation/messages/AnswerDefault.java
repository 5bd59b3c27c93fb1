/*
 * Turns the raw bytes of a SPROG reply into trimmed text, and turns a "No Ack" reply into a
 * programming-track exception. The stored text is what subclasses parse: getLastWord takes the
 * value after any echo of the command.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.util.misc.Misc;

/**
 * classe représentant une réponse du SPROG : le texte reçu avant l'invite "P> " (l'invite seule
 * pour les commandes sans résultat). Un "No Ack" signale qu'aucun décodeur n'a acquitté une
 * opération sur la voie de programmation.
 */
public class AnswerDefault extends AbstractMessageIncoming<MessageDefault<?>> {

	public static final String	NO_ACK	= "No Ack";

	/**
	 * texte de la réponse, sans l'invite ni les espaces et fins de ligne qui l'entourent
	 */
	protected String			text;

	@Override
	public String unmarshall(MessageDefault<?> command, int[] bytes) throws MessageException {
		// The bytes are decoded with the platform default charset, and trim drops the surrounding
		// spaces and line ends.
		text = new String(Misc.int2Byte(bytes)).trim();
		// The check matches "No Ack" anywhere in the reply, not only as the whole reply.
		if (text.contains(NO_ACK)) {
			throw new NoDecoderOnProgrammingTrackDCCException();
		}
		return "(SPROG) " + text;
	}

	/**
	 * @return le dernier mot de la réponse (la valeur qui suit l'écho éventuel de la commande)
	 */
	protected String getLastWord() {
		// Splitting on runs of whitespace, e.g. "001 002" gives "002"; an empty text gives one
		// empty word, so the result is "".
		String[] words = text.split("\\s+");
		return words[words.length - 1];
	}
}
