package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "récupérer la version" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message</h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           ?
 * </pre>
 *
 * <br></br><br></br><h1>Réponses</h1><br></br><br></br>
 * <br></br>Si la SPROG s'exécute en mode commande :
 * <br></br><br></br><h2>Réponse positive</h2><br></br>La réponse à ce type de message est de type alpha numérique et contient :
 * <br></br>   La version                16digits			Version 0.2.0 <br></br>
 * <br></br>
 * <br></br>   Par exemple :
 * <br></br>
 * <br></br>   Version 0.2.0
 * <br></br><br></br><h2>Réponse négative</h2><br></br>Il n'y a pas de réponse négative à prévoir
 *
 */
public class MessageGetVersion extends MessageDefault<AnswerGetVersion> {

	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageGetVersion(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// The single character "?" asks for the version; the answer is free text such as "Version
		// 0.2.0", not a number.
		return AbstractMessageOutgoing.marshallAString("?");
	}

	@Override
	public String toString() {
		// Plain label for logs; nothing is formatted in.
		return String.format("(SPROG) Lecture Version");
	}
}
