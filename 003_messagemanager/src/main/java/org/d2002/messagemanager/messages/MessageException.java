/*
 * Checked exception of the messaging layer; it is built from a text, a format with arguments, a
 * cause, or a cause plus the outgoing message.
 */
package org.d2002.messagemanager.messages;

/**
 * Failure of a message exchange; keeps the outgoing message it happened on when known.
 */
public class MessageException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so serializing the exception drops the message reference.
	 */
	private transient AbstractMessageOutgoing msg;

	public MessageException(String message) {
		super(message);
	}

	/**
	 * A call with a single string picks the plain constructor, so only calls with extra arguments
	 * go through String.format.
	 */
	public MessageException(String format, Object... args) {
		super(String.format(format, args));
	}

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}

	public MessageException(Throwable cause) {
		super(cause);
	}

	public MessageException(Throwable cause, AbstractMessageOutgoing msg) {
		super(cause);
		this.msg = msg;
	}

	public void setMsg(AbstractMessageOutgoing msg) {
		this.msg = msg;
	}
}
