package org.d2002.messagemanager.messages;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.ExtendedThread;

/**
 * Transmits the messages found in the request queue.
 */
public class MessageTransmitter extends ExtendedThread {

	private static int _cTimeout=2000;
	/**
	 * Held weakly, so this thread does not keep the processor reachable. getMessageProcessor()
	 * returns null once the processor has been collected.
	 */
	private WeakReference<AbstractMessageProcessor> messageProcessorWR = null;// thread only

	private LinkedList<AbstractMessageOutgoing> requestQueue = new LinkedList<AbstractMessageOutgoing>();
	private LinkedList<AbstractMessageSequence> sequenceQueue = new LinkedList<AbstractMessageSequence>();

	private Semaphore processRequestSemaphore = new Semaphore(0, false);; // wake up the sending thread

	
	private int rxByteCount=0;

	/**
	 *   
	 * @param messageProcessor : carries the Message protocol API
	 */
	public MessageTransmitter(AbstractMessageProcessor messageProcessor) {
		super("MessageTransmitter", _cTimeout);
		messageProcessorWR = new WeakReference<AbstractMessageProcessor>(messageProcessor);
		
	}
	
	/*
	 * Final methods to be used from the transmitter thread, they shall not be associated to the mode (async/sync)
	 * as they can perform the data transmission
	 */
	final AbstractMessageProcessor getMessageProcessor(){ 
		return messageProcessorWR.get();
	}
	
	
	/*
	 * Must be called by the Application thread.
	 *  
	 */
	public synchronized void addSequenceInQueue(AbstractMessageSequence sequence, boolean runFirst) {
		// runFirst puts the sequence ahead of those already queued. The head is then started
		// straight away, so each call takes one sequence off the queue.
		if (runFirst) sequenceQueue.addFirst(sequence);
		else sequenceQueue.addLast(sequence);
		startNextSequenceInQueue();
	}
	public synchronized void addFirstSequenceInQueue(AbstractMessageSequence sequence) {
		sequenceQueue.addFirst(sequence);
		startNextSequenceInQueue();
	}
	
	public synchronized void startNextSequenceInQueue() {
		if (sequenceQueue.size()>0) {
			AbstractMessageSequence sequence = sequenceQueue.removeFirst();
			// The head sequence is always removed, but its semaphore is released only if it is
			// waiting to run.
			if (sequence.getState().equals(AbstractMessageSequence.eMessageSequencerState.eWaitingToRun)) sequence.getProcessingSemaphore().release();
		}
	}
	
	/**
	 * Add a request to the send queue.
	 * Status of the other requests are not changed.
	 * @param req
	 */
	final void addRequestInQueue(AbstractMessageOutgoing req) {		
		Activator.logger.debug(1,String.format("    -Adding request: "+req.toString()));
		requestQueue.add(req);
		displayThreadInfo();
	}
	
	/**
	 * Request removal is triggered from the requesting thread (timeout terminating the request or reception of the response)
	 * Only the first request of the queue can be removed.
	 * @param req
	 */
	final void removeRequestFromQueue(AbstractMessageOutgoing req) {
		Activator.logger.debug(2,String.format("    -Removing request from queue: "+req.toString()+" ("+req.getState()+")"));
		// Only the head may be removed. An empty queue or a different head is logged as an error
		// and leaves the queue unchanged.
		if (requestQueue.size() == 0) {
			displayThreadInfo();
			Activator.logger.error(new Exception("No pending request"));
		}
		else if (!requestQueue.peek().equals(req)){
			displayThreadInfo();
			Activator.logger.error(new Exception("Only the first request of the queue can be removed"));
		}
		else { 
			requestQueue.poll();
			displayThreadInfo();
		}
	}


	
	/*
	 * Must be called by the MessageReceiver thread.
	 * Wake up from a waitForResponse and allow transmission of new request.
	 */
	final void wakeupProcessingLoop(){ // wake up the sending thread
		processRequestSemaphore.release();		
	}	

	/**
	 * Must be called by the MessageReceiver thread.
	 * @return null if no more request needs to be validated in this queue.
	 */
	final AbstractMessageOutgoing getCurrentRequest() {
		// Returns null when no request is queued.
		return requestQueue.peek();
	}
	
	@Override
	protected final void run() {
		Activator.logger.debug(2,String.format("MessageTransmitter launched:"));
		AbstractMessageOutgoing pendingRequest=null;
		while (true) {
			try {
				Activator.logger.debug(2,String.format("MessageTransmitter waiting .....\n"));
				// Each release from wakeupProcessingLoop() lets the loop examine the head of
				// requestQueue once.
				processRequestSemaphore.acquire();
				
				// The queue scan holds this object's lock, the same lock that guards the sequence
				// methods.
				synchronized(this) {
					Activator.logger.debug(2,String.format("MessageTransmitter processing:"));
					displayThreadInfo();
					
					// Only the head request is ever handled. A head that is loaded, pending
					// reception or completed ends this pass. A head pending transmission is sent,
					// and that also ends the pass. Any other state terminates the head, and the
					// new head is then examined.
					pendingRequest=requestQueue.peek();
					while (pendingRequest != null) {
						
						if (pendingRequest.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.loaded)) {
							// happen in case of sequentrequest, the request is on top of the queue however not ready.
							Activator.logger.debug(2,String.format("    -Waiting for request to be ready: "+pendingRequest.toString()));
							pendingRequest=null; // force end of loop
						}
						else if (pendingRequest.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.pendingTransmission)) {
							Activator.logger.debug(1,String.format("    -Transmiting request: "+pendingRequest.toString()));
							try {
								pendingRequest.transmit(); // wake up upon set tx in progress flag / Transmission of data to TPHY
								pendingRequest=null; // force end of loop
							} catch (Exception txe) {
								pendingRequest.terminateOnException(new MessageException(txe));
								pendingRequest = requestQueue.peek(); // normally this one has been removed, otherwise we are not advancing.
							}
						}
						else if (pendingRequest.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.pendingReception)) {
							pendingRequest=null; // force the end of the loop
						}				
						else if (pendingRequest.getState().equals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.completed)) {
							pendingRequest=null; // force the end of the loop
						}				
						else {
							pendingRequest.terminateOnException(new MessageException("Abnormal state: "+pendingRequest.getState()+" for request "+pendingRequest));
							pendingRequest = requestQueue.peek(); // normally this one has been removed, otherwise we are not advancing.
						}
					}
				}
			}catch (InterruptedException ie) {
				// An interruption ends the thread only while it is stopping. Otherwise it is
				// logged and the loop goes back to waiting.
				if (getState()==eState.stopping) return;
				else  Activator.logger.error("Not supported interruption of thread ",ie);
			} catch (Exception e) {
				Activator.logger.error("MessageTransmitter exception",e);
			}
		}	
	}

	void displayThreadInfo() {  //called from the 2 thread at the same time --> race condition -->protect access to the queue
		// Logs from a copy of the queue rather than iterating the live list while other threads
		// change it.
		List<AbstractMessageOutgoing> tab = new ArrayList<AbstractMessageOutgoing>(requestQueue);
		Activator.logger.debug(2,String.format("    -Request queue size : "+tab.size()));
		for (int i=0;i<tab.size();i++) Activator.logger.debug(2,String.format("        -"+i+" "+tab.get(i).toString()+" - "+tab.get(i).getState()));
	}
}
