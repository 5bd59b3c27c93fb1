/*
 * MessageException for a request whose answer did not come in time; it always carries the same
 * fixed text.
 */
package org.d2002.messagemanager.messages;

/**
 * Thrown when no answer arrived within the timeout of the request.
 */
public class MessageTimeoutException extends MessageException {
	private static final long serialVersionUID = 1L;

	public MessageTimeoutException() {
		super("Timeout: no answer received");
	}
}
