package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "récupérer le mode" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message</h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           M
 * </pre>
 *
 * <br></br><br></br><h1>Réponses</h1><br></br><br></br>
 * <br></br>Si la SPROG s'exécute en mode commande :
 * <br></br><br></br><h2>Réponse positive</h2><br></br>La réponse à ce type de message est de type numérique et contient :
 * <br></br>   Mode                  5 digits            0414 <br></br>
 * <br></br>
 * <br></br>   Par exemple :
 * <br></br>
 * <br></br>   0414
 * <br></br><br></br><h2>Réponse négative</h2><br></br>Il n'y a pas de réponse négative à prévoir
 *
 */
public class MessageGetMode extends MessageDefault<AnswerGetMode> {

	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageGetMode(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// A bare "M" reads the mode; "M" followed by a space and a hex value writes it, so no
		// argument may be added here.
		return AbstractMessageOutgoing.marshallAString("M");
	}

	@Override
	public String toString() {
		// Plain label for logs; nothing is formatted in.
		return String.format("(SPROG) Lecture Mode");
	}
}
