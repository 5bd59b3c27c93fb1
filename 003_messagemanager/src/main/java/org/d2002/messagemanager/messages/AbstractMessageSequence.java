/*
 * Runs a group of outgoing messages as one exclusive turn on the transmitter of a processor. run()
 * queues the sequence, blocks until a permit is released on its semaphore, then calls
 * runSequence(). Whether that succeeds or fails, it marks the sequence completed and asks the
 * transmitter to start the next queued sequence.
 */
package org.d2002.messagemanager.messages;

import java.util.concurrent.Semaphore;

/**
 * A run of messages sent by one calling thread. The sequence is queued in the transmitter, waits
 * until the transmitter lets it run, then sends its messages one after the other in
 * {@link #runSequence()}.
 */
public abstract class AbstractMessageSequence {

	public static enum eMessageSequencerState {
		eCreated, eWaitingToRun, eRunning, eCompleted;
	}

	private String name;
	private AbstractMessageProcessor messageProcessor;
	private eMessageSequencerState state = eMessageSequencerState.eCreated;
	/**
	 * Starts with zero permits, so the acquire in run blocks until a permit is released through
	 * getProcessingSemaphore.
	 */
	private Semaphore processingSemaphore = new Semaphore(0, false);

	public AbstractMessageSequence(String name) {
		this.name = name;
	}

	protected abstract void runSequence() throws MessageException;

	protected void sendMessage(AbstractMessageOutgoing message) throws MessageException {
		message.send(this);
	}

	public final void run(AbstractMessageProcessor messageProcessor, boolean runFirst) throws MessageException {
		this.messageProcessor = messageProcessor;
		MessageTransmitter transmitter = messageProcessor.getMessageTransmitter();
		// Fails before any state change, so the sequence stays eCreated, although the processor is
		// already stored.
		if (transmitter == null) throw new MessageException("Message processor [" + messageProcessor.getName() + "] not open");

		state = eMessageSequencerState.eWaitingToRun;
		transmitter.addSequenceInQueue(this, runFirst);
		processingSemaphore.acquireUninterruptibly();
		state = eMessageSequencerState.eRunning;
		try {
			runSequence();
		} finally {
			state = eMessageSequencerState.eCompleted;
			// Runs in finally, so a runSequence that throws still hands the transmitter on to the
			// next queued sequence.
			transmitter.startNextSequenceInQueue();
		}
	}

	public AbstractMessageProcessor getMessageProcessor() {
		return messageProcessor;
	}

	public eMessageSequencerState getState() {
		return state;
	}

	public Semaphore getProcessingSemaphore() {
		return processingSemaphore;
	}

	@Override
	public String toString() {
		return name;
	}
}
