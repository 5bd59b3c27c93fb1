package org.d2002.messagemanager.messages;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.Classes;
import org.d2002.util.misc.Misc;

/**
 * <b>Abstract outgoing command allowing (un)marshalling.</b>
 * <p>
 * To describe an outgoing message you have to create a class deriving from this {@link AbstractMessageOutgoing}. Then you have to create the marshall function in which you specify which payload should be sent.
 * </p>
 * 
 * @param ANSWER an {@link AbstractMessageIncoming} object expected (the unmarshall function receiving this message)
 * @see AbstractMessageOutgoing
 * @see AbstractMessageProcessor
 * @see AbstractMessageSequence
 */
public abstract class AbstractMessageOutgoing<ANSWER extends AbstractMessageIncoming> extends AbstractMessage {

	/**
	 * Shared by all requests and changed without synchronisation, so with several sending threads
	 * the count is only approximate.
	 */
	static int pendingMessage = 0;
	private int tryCounter = 1;
	private WeakReference<AbstractMessageSequence> sequencerWR = null;
	private eAbstractMessageOutgoingState state;
	private Class<? extends AbstractMessageIncoming> answerClass;
	/**
	 * transmittedSemaphore gives the caller one permit when transmission ends, even if it failed;
	 * processedSemaphore gives one permit when the request terminates. Both start at zero and are
	 * drained on each load.
	 */
	private Semaphore transmittedSemaphore = new Semaphore(0, false);
	private Semaphore processedSemaphore = new Semaphore(0, false);
	private MessageException thrownException = null;
	private long sendTS;
	private long terminateTS;
	private AbstractMessageIncoming answer;
	private long timeout;

	/**
	 * Following enum state are sequentially updated with the message exchange :
	 * <ol>
	 * <li><b>created</b></li>
	 * <li><b>loaded</b> : The message is loaded in the transmitter queue</li>
	 * <li><b>pendingTransmission</b> : The command is waiting to be transmitted</li>
	 * <li><b>pendingReception</b> : The command has been sent</li>
	 * <li><b>completed</b> : The message has been processed (with its answer if one is expected)</li>
	 * <li><b>exception</b> : An exception occur</li>
	 * </ol>
	 */
	public static enum eAbstractMessageOutgoingState {
		created, loaded, pendingTransmission, pendingReception, completed, exception;
	}


	/**
	 * Convert regular String to an array of 32bits to be used by {@link #marshall()}.
	 * 
	 * @param msg
	 * @return
	 */
	public static int[] marshallAString(String msg) {
		return Misc.byte2Int(msg.getBytes());
	}

	/**
	 * Convert formated string (normally more pretty) to an array of 32bits to be used by {@link #marshall()}. (Note: Use String.format method see Strings info).
	 * 
	 * @param msg
	 * @param args
	 * @return
	 */
	public static int[] marshallAString(String msg, Object... args) {
		return Misc.byte2Int(String.format(msg, args).getBytes());

	}

	/**
	 * Return the number of pending message(s).<br>
	 * (0) no pending message (1) one pending message ...
	 * 
	 * @return
	 */
	public static int getPendingMessage() {
		return pendingMessage;
	}

	/**
	 * The timeout is the time that is allowed for the answer message to be received after the message has been well transmitted.
	 * 
	 * @param timeout
	 */
	public AbstractMessageOutgoing(long timeout) {
		// Zero would make the answer wait give up at once, so it is replaced by 5000 ms. Negative
		// values are not changed.
		if (timeout == 0) {
			Activator.logger.error("null timeout not allowed forced, to 5000. " + getClass());
			timeout = 5000;
		}
		this.timeout = timeout;
		// Read from the ANSWER type argument of the concrete subclass. A null answerClass means no
		// reply is expected: the request completes as soon as it is sent.
		answerClass = Classes.getParameterType(this, AbstractMessageOutgoing.class, "ANSWER");
		state = eAbstractMessageOutgoingState.created;
	}

	public AbstractMessageOutgoing(long timeout, Class<? extends AbstractMessageIncoming> answerClass) {
		if (timeout == 0) {
			Activator.logger.error("null timeout not allowed forced, to 5000. " + getClass());
			timeout = 5000;
		}
		this.timeout = timeout;
		this.answerClass = answerClass;
		state = eAbstractMessageOutgoingState.created;
	}

	/**
	 * This function MUST be implemented by any objects derived from {@link AbstractMessageOutgoing}.
	 * 
	 * The String output and input are managed though the function :
	 * <ul>
	 * <li>{@link #marshallAString(String, Object...)}</li>
	 * <li>{@link AbstractMessageIncoming#unmarshallAString(int[], String)}</li>
	 * </ul>
	 * 
	 * The function should return a String converted in an int array that is then encoded and transmitted.
	 * 
	 * @return the payload to transmit
	 * @see #marshallAString(String, Object...)
	 * @see AbstractMessageIncoming#unmarshallAString(int[], String)
	 * @see AbstractMessageOutgoing
	 */
	public abstract int[] marshall() throws MessageException; // abstract that must be overrided to describe the command

	// getters
	public final AbstractMessageSequence getSequencer() {
		// Throws NullPointerException before the first send, and returns null once the sequencer
		// has been garbage collected.
		return sequencerWR.get();
	}

	@Override
	public AbstractMessageProcessor getMessageProcessor() {
		return getSequencer().getMessageProcessor();
	}

	public final eAbstractMessageOutgoingState getState() {
		return state;
	}

	public final Class<? extends AbstractMessageIncoming> getAnswerClass() {
		return answerClass;
	}

	public ANSWER getAnswer() {
		return (ANSWER) answer;
	}

	public final long getProcessTime() {
		// Both values come from System.nanoTime, so the result is in nanoseconds, not
		// milliseconds.
		return terminateTS - sendTS;
	}

	public final MessageException getThrownException() {
		return thrownException;
	}

	/**
	 * Send the message and populate the answer.
	 * 
	 * @param sequencer
	 * @see AbstractMessageProcessor
	 * @see AbstractMessageSequence
	 * @throws MessageException this exception is thrown in the calling thread.
	 */
	void send(AbstractMessageSequence sequencer) throws MessageException {
		// The sequencer is held weakly, so the sequencer must stay reachable for the whole
		// exchange.
		sequencerWR = new WeakReference<AbstractMessageSequence>(sequencer);
		// Paired with the decrement in finally. A retry re-enters send recursively, so each retry
		// level counts once while it is open.
		pendingMessage++;

		try {
			preProcessing();
			load();
			waitForAnswer();
		} catch (MessageException e) {
			e.setMsg(this);
			// A true result from the hook causes a retry. The retry is a recursive call with no
			// upper limit, so the hook must eventually return false.
			if (!postProcessingOnException(e)) {
				Activator.logger.warn(String.format("Erreur lors de l'envoie du message %s", this), e);
				throw e;
			}
			tryCounter++;
			// tryCounter is incremented before logging, so the log shows the number of the try
			// about to start. For example, after the first failure it shows 2.
			Activator.logger.warn("cmd> : %s [try %d after exception %s]", this, tryCounter, thrownException);
			// reset the state so that the message can be sent again
			allowRetransmission();
			// resubmit message
			send(sequencer);
		} catch (Throwable t) {
			// wrap any other failure in a MessageException
			if (!postProcessingOnException(t)) {
				Activator.logger.warn(String.format("Erreur lors de l'envoie du message %s", this), t);
				// Any non-MessageException failure, including one from preProcessing, reaches the
				// caller wrapped in a MessageException.
				throw new MessageException(t, this);
			}
			tryCounter++;
			Activator.logger.warn("cmd> : %s [try %d after exception %s]", this, tryCounter, thrownException);
			// reset the state so that the message can be sent again
			if (!state.equals(eAbstractMessageOutgoingState.created)) {
				allowRetransmission();
			}
			// resubmit message
			send(sequencer);
		} finally {
			pendingMessage--;
		}
		// Runs once per successful send. After a retry, it also runs again in each outer call as
		// the recursion unwinds.
		postProcessing();
	}

	//sending thread part: transmits itself
	void transmit() throws Exception {
		// Holds the processor monitor so the state check, the marshalling and the write happen as
		// one step against load and terminate.
		synchronized (getMessageProcessor()) {
			// check before transmission
			if (!state.equals(eAbstractMessageOutgoingState.pendingTransmission)) {
				throw new Exception("Invalid request state: " + state);
			}
			try {
				// update the state before transmission
				state = eAbstractMessageOutgoingState.pendingReception;
				int[] bytes = marshall();
				// A null or empty payload sends nothing but still counts as transmitted.
				if (bytes != null && bytes.length > 0) {
					int[] msg = getSequencer().getMessageProcessor().encode(bytes);
					Activator.logger.debug(2, String.format("    -Transmiting bytes: %s", getMessageProcessor().toString(msg)));
					try {
						getMessageProcessor().preTxData(this, msg);
					} catch (Exception e) {
						Activator.logger.debug(2, "Error while pre processing TX Data");
						e.printStackTrace();
					}
					// Unlike the pre and post hooks, a txData failure is not caught here: it
					// releases the caller in the outer catch and is rethrown to the transmitter.
					getMessageProcessor().txData(msg);
					try {
						getMessageProcessor().postTxData(this, msg);
					} catch (Exception e) {
						Activator.logger.debug(2, "Error while post processing TX Data");
					}
				} else {
					Activator.logger.debug(2, "    -empty request (no byte transmitted).");
				}
				// requester will be marked as pending answer
				transmittedSemaphore.release();
			} catch (Exception e) {
				// The permit is released on failure too, so the calling thread in waitForAnswer
				// never blocks forever.
				transmittedSemaphore.release();
				throw e;
			}
		}
		// Runs outside the lock; terminate takes the lock again itself.
		if (answerClass == null) {
			// if answer if not expected, terminate
			Activator.logger.debug(2, String.format("    -completed without answer."));
			terminate();
		}
	}

	//calling thread AND sending thread part
	void terminateOnException(MessageException e) {
		Activator.logger.debug(2, String.format("    -completed on exception: %s", e.getMessage()));
		thrownException = e;
		state = eAbstractMessageOutgoingState.exception;
		terminate();
	}

	//receiving thread part
	void terminateOnAnswer(AbstractMessageIncoming answer) {
		// Late or duplicate answers, such as those after a timeout, are dropped here.
		if (!state.equals(eAbstractMessageOutgoingState.pendingReception)) {
			Activator.logger.error("Invalid request state: " + state + " for request: " + this + " message " + answer + " discarded.");
			return;
		}

		// A mismatch is only logged; the answer is still used.
		if (!getAnswerClass().equals(answer.getClass())) {
			Activator.logger.error("Invalid answer " + answer.getClass() + " instead of " + getAnswerClass());
		}

		this.answer = answer;
		if (answer.GetException() != null) {
			terminateOnException(answer.GetException());
		} else {
			Activator.logger.debug(2, String.format("    -completed with answer.%s", this.answer));
			terminate();
		}
	}

	private void load() throws MessageException {
		synchronized (getMessageProcessor()) {
			if (!state.equals(eAbstractMessageOutgoingState.created)) {
				thrownException = new MessageException("Invalid state to perform load function: " + state);
				state = eAbstractMessageOutgoingState.exception;
				Activator.logger.error(getThrownException());
				throw getThrownException();
			}
			Activator.logger.debug(2, String.format("Load request : %s", this));
			// Start of the measured span read by getProcessTime.
			sendTS = System.nanoTime();
			thrownException = null;
			answer = null;

			// reset the permits left by a previous exchange
			Activator.logger.debug(2, String.format("    -Draining permits"));
			// Permits left over from an earlier attempt would let the waits below return at once.
			transmittedSemaphore.drainPermits();
			processedSemaphore.drainPermits();
			// update the state
			state = eAbstractMessageOutgoingState.loaded;
			// Queued only in the loaded state; the transmitter accepts it only after waitForAnswer
			// moves it to pendingTransmission.
			getSequencer().getMessageProcessor().getMessageTransmitter().addRequestInQueue(this);
		}
	}

	private void waitForAnswer() throws MessageException {
		if (!state.equals(eAbstractMessageOutgoingState.loaded)) {
			thrownException = new MessageException("Invalid state to perform load function: " + state);
			state = eAbstractMessageOutgoingState.exception;
			Activator.logger.error(getThrownException());
			throw getThrownException();
		}

		Activator.logger.debug(2, String.format("Wait for transmission of  %s", this));
		synchronized (getMessageProcessor()) {
			// update the state
			state = eAbstractMessageOutgoingState.pendingTransmission;
			// request transmitter to send the message in the queue
			getSequencer().getMessageProcessor().getMessageTransmitter().wakeupProcessingLoop();
		}
		try {
			// wait for the message to be transmitted
			transmittedSemaphore.acquire();
		} catch (InterruptedException e) {
			Exception e2 = new Exception("Not supported interruption of thread ", e);
			Activator.logger.error(e2);
			throw new MessageException(e2);
		} catch (Exception e) {
			Exception e2 = new Exception("Calling thread exception", e);
			Activator.logger.error(e2);
			throw new MessageException(e2);
		}

		Activator.logger.debug(2, String.format("Wait for answer during %s for %s", timeout, this));
		try {
			// wait for the message to be terminated within the timeout
			if (!processedSemaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS)) {
				// The exception state makes any later answer be rejected by terminateOnAnswer.
				terminateOnException(new MessageTimeoutException());
			}
		} catch (InterruptedException e) {
			Exception e2 = new Exception("Not supported interruption of thread ", e);
			Activator.logger.error(e2);
			throw new MessageException(e2);
		} catch (Exception e) {
			Exception e2 = new Exception("Calling thread exception", e);
			Activator.logger.error(e2);
			throw new MessageException(e2);
		}

		switch (getState()) {
		case completed: // allow transmitter to process the next message
			getSequencer().getMessageProcessor().getMessageTransmitter().wakeupProcessingLoop();
			break;
		case exception: // allow transmitter to process the next message
			getSequencer().getMessageProcessor().getMessageTransmitter().wakeupProcessingLoop();
			throw getThrownException(); // throw the exception here
		default:
			Exception e = new Exception("Invalid message final state: " + getState());
			Activator.logger.error(e);
			throw new MessageException(e);
		}
		// caller is allowed to (re)send the message
	}

	//terminates from changeState
	private void terminate() {
		// The same monitor as transmit and load, so the state change and the queue removal cannot
		// interleave with another transmission.
		synchronized (getMessageProcessor()) { // ensure that outside of this function no other message can be sent
			terminateTS = System.nanoTime();
			if (thrownException != null) {
				Activator.logger.debug(1, String.format("Terminate %s on exception %s", this, thrownException));
			} else if (answer != null) {
				Activator.logger.debug(1, String.format("Terminate %s on answer %s", this, answer));
			} else {
				Activator.logger.debug(1, String.format("Terminate %s without answer", this));
			}
			Activator.logger.debug(1, String.format("%d pending message(s)\n", (getPendingMessage()) - 1));

			// The exception state is kept; every other state becomes completed.
			if (!state.equals(eAbstractMessageOutgoingState.exception)) {
				state = eAbstractMessageOutgoingState.completed;
			}
			// removes the request from the transmitter queue
			if (getSequencer().getMessageProcessor().getMessageTransmitter() != null) {
				getSequencer().getMessageProcessor().getMessageTransmitter().removeRequestFromQueue(this);
			}
			Activator.logger.debug(2, String.format("    -notify calling thread."));
			// One permit per termination wakes the caller blocked in waitForAnswer.
			processedSemaphore.release();
		}
	}

	/**
	 * The message's state is reset so that the message can be processed again from the {@link #send(AbstractMessageSequence)} function, input parameters can be changed before performing this method and thus changing the message payload.
	 * 
	 * @throws MessageException
	 */
	public void allowRetransmission() throws MessageException {
		// Only a finished request can be reset; a request still in flight cannot be resent.
		if (state.equals(eAbstractMessageOutgoingState.completed) || state.equals(eAbstractMessageOutgoingState.exception)) {
			state = eAbstractMessageOutgoingState.created;
		} else {
			throw new MessageException("Invalid state to allow retransmission: " + state);
		}
	}

	/**
	 * @return the nr of try already executed (starting at 1).
	 */
	public int getTryCounter() {
		return tryCounter;
	}

	/**
	 * Allow to perform a processing prior to performing the execution of the message processing.
	 * 
	 */
	protected void preProcessing() throws Exception {
	}

	/**
	 * Allow to perform a processing after having well be executed.
	 */
	protected void postProcessing() {
	}

	/**
	 * May be overridden to fix an issue and process the message a second time...
	 * Normally difficult to implement as already thrown outside the processing : should be done in {@link #preProcessing()}
	 * 
	 * @param thrown
	 * @return true to send the message again
	 */
	protected boolean postProcessingOnException(Throwable thrown) {
		return false;
	}

}
