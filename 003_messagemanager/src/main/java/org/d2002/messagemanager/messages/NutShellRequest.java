/*
 * Outgoing request used only to wait for an answer. Its marshall returns null, and the timeout and
 * answer class given to the constructor decide what it waits for.
 */
package org.d2002.messagemanager.messages;

/**
 * Request that transmits nothing: it only waits, up to its timeout, for an unrequested message of
 * the given class, which then becomes its answer.
 */
public class NutShellRequest<A extends AbstractMessageIncoming> extends AbstractMessageOutgoing<A> {

	public NutShellRequest(int timeout, Class<? extends AbstractMessageIncoming> answerClass) {
		super(timeout, answerClass);
	}

	@Override
	public int[] marshall() throws MessageException {
		return null; // nothing to send
	}

	@Override
	public String toString() {
		// getAnswerClass must not be null here, or building the text throws.
		return "NutShell waiting for " + getAnswerClass().getSimpleName();
	}
}
