/*
 * Consumer thread for received bytes. The connector thread pushes ints into a shared stack and
 * releases one permit per batch. For each permit, this thread calls the processor's decode under
 * the stack lock, again and again until it returns null, so every complete frame in the stack is
 * handled. Each frame is offered first to the transmitter's current request, when that request is
 * waiting for an answer. Only if it does not unmarshall to that request's answer class is it
 * matched against the processor's unrequested message classes.
 */
package org.d2002.messagemanager.messages;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.ExtendedThread;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;

/**
 * Receives the bytes of the connector into a stack, cuts them into frames with the processor's
 * decode(Stack), and gives each frame either to the pending request as its answer or to the
 * processor as an unrequested message.
 */
public class MessageReceiver extends ExtendedThread {

	private static int _cTimeout=2000;
	/**
	 * Held weakly, so this thread alone does not keep its processor reachable.
	 */
	private WeakReference<AbstractMessageProcessor> messageProcessorWR = null;

	private Stack stack;
	private Semaphore rxSemaphore = new Semaphore(0, false); // wake up the receiving thread

	private int rxByteCount=0;

	public MessageReceiver(AbstractMessageProcessor messageProcessor, int stacksize, int cleaningThreshold) {
		super("MessageReceiver", _cTimeout);
		messageProcessorWR = new WeakReference<AbstractMessageProcessor>(messageProcessor);
		stack = new Stack(stacksize, cleaningThreshold);
	}

	final AbstractMessageProcessor getMessageProcessor(){
		return messageProcessorWR.get();
	}

	public void clearCounters() {
		rxByteCount=0;
	}

	public int getRxByteCount() {
		return rxByteCount;
	}

	/*
	 * Called by the connector thread: stores the bytes and wakes up the receiving thread.
	 */
	public void processReceivedBytes(int[] bytes) {
		synchronized(stack) {
			for (int b: bytes) stack.push(b);
		}
		rxByteCount+=bytes.length;
		// There is one permit per batch and run drains every complete frame per permit. Several
		// frames arriving in one batch are therefore all decoded, and a leftover permit only leads
		// to one more decode pass.
		rxSemaphore.release();
	}

	@Override
	protected final void run() {
		Activator.logger.debug(2,"MessageReceiver launched:");
		while (true) {
			try {
				rxSemaphore.acquire();
				// every complete frame found in the stack is processed before waiting again
				int[] payload;
				do {
					synchronized(stack) {
						// The lock is held only while a frame is cut out, so the connector cannot
						// push mid-decode; processPayload runs after the lock is released and does
						// not hold up incoming bytes.
						payload = getMessageProcessor().decode(stack);
					}
					if (payload!=null) processPayload(payload);
				} while (payload!=null);
			} catch (InterruptedException ie) {
				// An interrupt ends the thread only when its state is stopping; any other
				// interrupt is logged and the loop goes on waiting.
				if (getState()==eState.stopping) return;
				else Activator.logger.error("Not supported interruption of thread ",ie);
			} catch (Exception e) {
				// Any other failure is logged and passed on to the processor's listeners, and the
				// thread keeps receiving.
				Activator.logger.error("MessageReceiver exception",e);
				getMessageProcessor().notifyOnInternalException(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void processPayload(int[] payload) throws MessageException {
		AbstractMessageProcessor processor = getMessageProcessor();
		Activator.logger.debug(2,"    -Received payload: "+processor.toString(payload));

		// first the answer of the request waiting for one
		AbstractMessageOutgoing request = processor.getMessageTransmitter()==null ? null : processor.getMessageTransmitter().getCurrentRequest();
		// Only a request in pendingReception that has an answer class can claim the payload. If
		// unmarshalling yields no answer, the payload falls through to the unrequested classes
		// below.
		if (request!=null && request.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.pendingReception) && request.getAnswerClass()!=null) {
			AbstractMessageIncoming answer = AbstractMessageIncoming.unmarshall(processor, request, payload, new Class[] {request.getAnswerClass()});
			if (answer!=null) {
				processor.preProcessIncommingMessage(answer, payload, request);
				// The request is completed only after pre-processing of its answer has run.
				request.terminateOnAnswer(answer);
				return;
			}
		}

		// then the messages the peer sends on its own
		AbstractMessageIncoming message = AbstractMessageIncoming.unmarshall(processor, null, payload, processor.getUnrequestedMessageClasses());
		// A message whose unmarshalling recorded an exception is reported to the listeners and not
		// processed.
		if (message!=null && message.GetException()!=null) {
			processor.notifyOnInternalException(message.GetException());
		}
		else if (message!=null) {
			processor.preProcessIncommingMessage(message, payload, null);
			processor.processUnrequestedMessage(message);
		}
		else {
			Activator.logger.warn("Message non reconnu: "+Misc.byteArrayToString(payload));
		}
	}
}
