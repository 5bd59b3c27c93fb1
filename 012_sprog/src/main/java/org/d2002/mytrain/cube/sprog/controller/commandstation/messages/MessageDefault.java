/*
 * Shared base of the SPROG text commands; it only passes the reply timeout to the outgoing message
 * base.
 */
package org.d2002.mytrain.cube.sprog.controller.commandstation.messages;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;

/**
 * classe de base des messages du réseau SPROG : une commande texte (terminée par CR LF par le
 * SprogMessageProcessor) dont la réponse est le texte reçu avant l'invite "P> ".
 *
 * @param <ANSWER> classe de la réponse attendue
 */
public abstract class MessageDefault<ANSWER extends AbstractMessageIncoming> extends AbstractMessageOutgoing<ANSWER> {

	/**
	 * @param timeout
	 *            délai d'attente de la réponse (ms)
	 */
	public MessageDefault(int timeout) {
		// The timeout is in milliseconds, as documented on the parameter.
		super(timeout);
	}
}
