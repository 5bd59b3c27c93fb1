package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;

/**
 * classe représentant un message "récupérer l'adresse active" sur le réseau SPROG
 *
 * <br></br><br></br><h1>Format du message</h1><br></br><br></br>
 * <br></br>Le corps du message est alpha numérique et contient :
 * <pre>
 *           CHAINE
 *           ======
 *           A
 * </pre>
 *
 * <br></br><br></br><h1>Réponses</h1><br></br><br></br>
 * <br></br>Si la SPROG s'exécute en mode commande :
 * <br></br><br></br><h2>Réponse positive</h2><br></br>La réponse à ce type de message est de type numérique et contient :
 * <br></br>   Adresse                3 chiffres          0034 <br></br>
 * <br></br>
 * <br></br>   Par exemple :
 * <br></br>
 * <br></br>   0034
 * <br></br><br></br><h2>Réponse négative</h2><br></br>Il n'y a pas de réponse négative à prévoir
 *
 */
public class MessageGetAddress extends MessageDefault<AnswerGetAddress> {

	/**
	 * @see MessageDefault#MessageDefault(int timeout)
	 * @param timeout
	 */
	public MessageGetAddress(int timeout) {
		super(timeout);
	}

	@Override
	public int[] marshall() throws MessageException {
		// The whole request is the single character "A" with no argument; the same letter followed
		// by a space and a number sets the address instead, so the bare form must stay
		// argument-free.
		return AbstractMessageOutgoing.marshallAString("A");
	}

	@Override
	public String toString() {
		// Plain label for logs; nothing is formatted in.
		return String.format("(SPROG) Lecture adresse");
	}
}
