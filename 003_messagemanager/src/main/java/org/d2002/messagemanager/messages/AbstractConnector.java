/*
 * Base of the byte links under a message processor. Subclasses supply open, close and the
 * byte-array write. The int-array write converts its values to bytes first, and received bytes are
 * turned back into ints before they reach the receiver.
 */
package org.d2002.messagemanager.messages;

import org.d2002.util.misc.Misc;

/**
 * Byte link under a message processor: subclasses open, close and write the link and hand the
 * received bytes to {@link #processRxData(byte[])}.
 */
public abstract class AbstractConnector {

	private AbstractMessageProcessor messageProcessor;

	protected AbstractConnector(AbstractMessageProcessor messageProcessor) {
		this.messageProcessor = messageProcessor;
	}

	public AbstractMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}

	public abstract void open(boolean flush) throws Exception;

	public abstract void close();

	public abstract void write(byte[] bytes) throws Exception;

	public void write(int[] bytes) throws Exception {
		write(Misc.int2Byte(bytes));
	}

	/**
	 * Received bytes go to the receiver thread of the processor; bytes arriving while no receiver
	 * runs (processor closing) are dropped.
	 */
	protected void processRxData(byte[] bytes) {
		MessageReceiver receiver = messageProcessor.getMessageReceiver();
		// The receiver is fetched again on every call, so bytes always go to the receiver the
		// processor holds at that moment.
		if (receiver != null) receiver.processReceivedBytes(Misc.byte2Int(bytes));
	}
}
