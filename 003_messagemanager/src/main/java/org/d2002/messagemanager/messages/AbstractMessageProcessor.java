package org.d2002.messagemanager.messages;

import java.util.ArrayList;
import java.util.List;

import org.d2002.messagemanager.Activator;
import org.d2002.util.misc.ExtendedThread;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.PersistentEventNotifier;
import org.d2002.util.misc.Stack;

/**
 * Base for a message protocol. Subclasses supply encode/decode and open/close. This class owns the
 * receiver thread, the transmitter thread and the connector between startMessenger() and close().
 */
public abstract class AbstractMessageProcessor extends PersistentEventNotifier<IMessageProcessorListener> {
	public static boolean TRACE = false;
	
	
	// dynamic attributes
	// transient as they need to be updated at readobject time (by constructor!)
	transient private MessageReceiver  messageReceiver=null;
	transient private MessageTransmitter  messageTransmitter=null;
	transient private String name = "<no name>";
	transient private AbstractConnector connector=null;
	transient private EMessageTransmissionMode transmissionMode = EMessageTransmissionMode.none;
	transient private EMessageProcessorState state= EMessageProcessorState.CLOSED;
	
	private int txByteCount=0;
	
	private AbstractMessageOutgoing prevError;
	
	/***************************************************************************************************************/
	private static String[] ascii= {"<nul>","<soh>","<stx>","<etx>","<eot>","<enq>","<ack>","<bel>", "<bs>","<tab>","<nl>","<vt>","<ff>","<cr>","<so>","<si>", "<del>","<dc1>","<dc2>","<dc3>","<dc4>","<nak>","<syn>","<etb>", "<can>","<em>","<sub>","<esc>","<fs>","<gs>","<rs>","<us>"};
	/***************************************************************************************************************/
	// implementation methode that should be implemented on the protocol derived class
	protected abstract void openImpl() throws MessageException;
	protected abstract void closeImpl();
	protected abstract int[] decode(Stack stack) throws Exception; 
	protected abstract int[] encode(int[] dataToTx) throws Exception;
	protected void preProcessIncommingMessage(AbstractMessageIncoming in, int[] fullInMessageAsInt, AbstractMessageOutgoing outgoing){};//called when structured message has been decoded

	// CLASS DECLARATIONS
	// processUnrequestedMessage is called by the message receiver to further process the unrequested message.
	// to be implemented by derived class according to the Message classes
	// the implementation shall check that the not triggered message found corresponds to one of the declared messages
	// otherwise throw an exception
	protected abstract void processUnrequestedMessage(AbstractMessageIncoming message); // the implimentation shall check that the uninstatiated message is actually uninstantiated

	// getUnrequestedMessageClasses is used by the message encoder to identify allowed messages
	@SuppressWarnings("unchecked")
	protected abstract Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses();
	
	/***************************************************************************************************************/
	protected AbstractMessageProcessor(String name) {
		super();
		this.name = name;
	}
	/* Name attribute is required to make a difference between multiple IO connector thread
	 * 
	 */
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}

	
	public EMessageProcessorState getState() {
		return state;
	}
	public EMessageTransmissionMode getTransmissionMode() {
		return transmissionMode;
	}
	
	public void clearCounters() {
		txByteCount=0;
		if (getMessageReceiver()!=null) { 
			getMessageReceiver().clearCounters();
		}
	}
	
	public int getTxByteCount() {
		return txByteCount;
	}
	
	public int getRxByteCount() {
		// Reports 0 when no receiver exists, for instance before the messenger starts or after
		// close().
		return getMessageReceiver()==null? 0 : getMessageReceiver().getRxByteCount();
	}
	

	
	public void open() throws MessageException {
		// Any state other than CLOSED is refused, so a second open() fails until close() has
		// completed.
		if (!getState().equals(EMessageProcessorState.CLOSED)) throw new MessageException("Message processor ["+getName()+"] already open");
		// Counters are reset before openImpl(), so the byte counts cover this session only.
		clearCounters();
		openImpl();
	}
	
	protected void startMessenger(AbstractConnector connector, EMessageTransmissionMode transmissionMode,  int stacksize, int cleaningThreshold, boolean flush)  throws MessageException {
		// With mode none, no threads are created and no connector is opened. The state stays
		// CLOSED, so open() can be called again.
		if (transmissionMode.equals(EMessageTransmissionMode.none)) {
			this.transmissionMode = EMessageTransmissionMode.none;
		}	
		else {
			// The state becomes OPEN and transmissionMode is set before anything here can fail.
			// That way the close() calls in the catch blocks below do a full teardown, because
			// close() skips everything while the mode is none.
			state = EMessageProcessorState.OPEN;
			this.connector=connector;
			this.transmissionMode = transmissionMode;
			
			// start messenger related threads
			try {
				messageReceiver=new MessageReceiver(this, stacksize, cleaningThreshold); 
				messageTransmitter=new MessageTransmitter(this);
				
				getMessageTransmitter().start();
				getMessageReceiver().start();
			}
			catch (Exception e) {
				 close();
				 throw new MessageException("Unable to start reception or transmission thread",e);
			}
			
			// open the connector
			try {
				this.connector.open(flush);
			} catch (Exception e) {
				close();
				throw new MessageException("Unable to open connector", e);
			}
			// Listeners are told of OPEN only once both threads run and the connector is open. On
			// failure they get the CLOSED notice from close() instead.
			notifyOnStateChange(state);
		}
	}
	
	public void close() throws MessageException {
		// With mode none, nothing is closed and no event is sent.
		if (! transmissionMode.equals(EMessageTransmissionMode.none)) {

			// 1-stop threads - spawned by start messenger
			try {
				// Threads are stopped first, so nothing sends or receives while the message layer
				// and the connector close. A reference is cleared only when its thread was running
				// and has been stopped.
				if ((messageTransmitter!=null) && (getMessageTransmitter().getState().equals(ExtendedThread.eState.running))) {getMessageTransmitter().stop();messageTransmitter=null;}
				if ((messageReceiver!=null) && (getMessageReceiver().getState().equals(ExtendedThread.eState.running))) {getMessageReceiver().stop();messageReceiver=null;}
			}
			catch (Exception e) {
				throw new MessageException("Unable to stop reception or transmission thread",e);
			}
		
			// 2-close message layer
			closeImpl();
			
			// 3- close i/o resource
			connector.close();
			
			//4-update close flag
			state = EMessageProcessorState.CLOSED;
			// 5-notify close flag

			notifyOnStateChange(state);
		}
	}
	
	/**
	 * The original exception is reported first. A failure while closing is also reported, but
	 * never thrown from here.
	 */
	public void closeOnException(Exception e) {
		notifyOnInternalException(e);
		try {
			close();
		} catch (Exception x) { // close exception shall not be propagated
			notifyOnInternalException(x);
		}
	}

	/***************************************************************************************************************/
	/***************************************************************************************************************/
	// Activity Listener - Adding methods related to AbstractMessageProcessor
	public void addListener(IMessageProcessorListener l) { super.addListener(l);}
	public void addListener(int index, IMessageProcessorListener l) { super.addListener(index, l);}
	public void removeListener(IMessageProcessorListener l) { super.removeListener(l);}

	
	protected void notifyOnStateChange(EMessageProcessorState state) {
		// Must stay equal to the name of the listener method this event is delivered to.
		final String methodName = "onStateChange"; // name of the predefined function from listener
		Object[] args = new Object[1];
		args[0]=state;
		notifyEvent(methodName, args);
	}
	
	public void	notifyOnInternalException(Exception e) {
		// Must stay equal to the name of the listener method this event is delivered to.
		final String methodName = "onInternalException"; // name of the predefined function from listener
		Object[] args = new Object[1];
		args[0]=e;
		notifyEvent(methodName, args);
	}
	
	/***************************************************************************************************************/
	protected final AbstractConnector getConnector() {
		return connector;
	}
	
	protected final MessageReceiver getMessageReceiver() {
		return messageReceiver;
	}
	
	protected final MessageTransmitter getMessageTransmitter() {
		return messageTransmitter;
	}
	
	/*
	 * Transmission API for derived class 
	 */
	protected void preTxData(AbstractMessageOutgoing message, int[] frame) {};
	protected void postTxData(AbstractMessageOutgoing message, int[] frame) {};
	public final void txData(int[] dataToTx) throws Exception {
		txByteCount+= dataToTx.length;
		
		// Only an OPEN processor writes to the connector, on the calling thread; in any other
		// state this throws.
		if (getState().equals(EMessageProcessorState.OPEN)) getConnector().write(dataToTx);
		else throw new Exception("Unable to send data when Message Processor is not open");
	}	

	/*
	 * message sent API
	 */
	public final void sendMessage(final AbstractMessageOutgoing... messages) throws MessageException {
		sendMessagePrivate(false, false,  messages);
	}

	public final void sendMessage(final boolean stopOnException, final AbstractMessageOutgoing... messages) throws MessageException {
		sendMessagePrivate(false, stopOnException,  messages);
	}

	public final void sendImportantMessage(final AbstractMessageOutgoing... messages) throws MessageException {
		sendMessagePrivate(true, false , messages);
	}

	public final void sendImportantMessage(final boolean stopOnException, final AbstractMessageOutgoing... messages) throws MessageException {
		sendMessagePrivate(true, stopOnException , messages);
	}

	
	// called before and after each message send by sendMessage
	protected void preSendMessage(AbstractMessageOutgoing message) {};
	protected void postSendMessage(AbstractMessageOutgoing message) {};
	
	private void sendMessagePrivate(final boolean runFirst, final boolean stopOnException, final AbstractMessageOutgoing... messages) throws MessageException  {
	
		// create a new messageSequence to pass the messages to the transmitter
		AbstractMessageSequence sequencer = new AbstractMessageSequence(getName()+" "+System.nanoTime()) {
			@Override
			protected void runSequence() throws MessageException {
				MessageException exception=null;
				
				for (AbstractMessageOutgoing message: messages) {
					
					try {
						AbstractMessageProcessor.this.preSendMessage(message);
						// A NutShellRequest only waits for an answer, so just the answer is
						// logged, with no "cmd>" line.
						if (message instanceof NutShellRequest) {
							super.sendMessage(message);
							Activator.logger.debug(0,String.format("nut< : %s",message.getAnswer()));
						}
						else {
							Activator.logger.debug(0,String.format("cmd> : %s [try:%d]",message,message.getTryCounter()));
							super.sendMessage(message);
							Activator.logger.debug(0,String.format("ans< : %s",message.getAnswer()));
						}
						AbstractMessageProcessor.this.postSendMessage(message);
					}
					catch (MessageException e) {
						Activator.logger.debug(0,String.format("err< : %s",message.getThrownException()));
						
						if (stopOnException) throw e;
						else exception=e;
					}
				}
				if (exception!=null) throw exception;
			}
		};
		// runFirst is true only for sendImportantMessage(); the sequence is handed to this
		// processor with that flag.
		sequencer.run(this,runFirst);
	}
	
	public <E extends AbstractMessageIncoming> E waitForUntriggeredIncommingMessage(int timeout, Class<E> eventClass) throws MessageException{
		// The request carries the timeout and the expected class. The answer is cast to E without
		// a check, so a mismatch only shows where the caller uses the result.
		NutShellRequest<AbstractMessageIncoming> dummy= new NutShellRequest<AbstractMessageIncoming>(timeout, eventClass);
		sendMessage(dummy);
		return (E) dummy.getAnswer();
	}
	
	/*
	 * Transmission API for derived class
	 * Conversion tool of packets
	 */
	public String toString(byte[] data) {
		return toString(Misc.byte2Int(data));
	}
	
	public String toString(int[] data) {
		String res = "";
		// Modes other than ASCII and binary leave res as initialised.
		switch (transmissionMode) {
		case ASCII:
			StringBuffer buffer = new StringBuffer();
			for (int i=0;i<data.length;i++) {
				// Codes 0 to 31 print as labels from ascii, indexed by the code. Other values
				// print as one character taken from their low byte.
				if (data[i]<32) buffer.append(ascii[data[i]]);
				else buffer.append(new String(new byte[]{(byte)(data[i]&0xff)}));
			}
			res= buffer.toString();
			break;
		case binary:
			res= "(0x)"+ Misc.byteArrayToString(data);
			break;
			
		}
		return res;
	}
	
	/*
	 * Transmission API for derived class
	 * Simulate a data reception
	 */
	private List<int[]> simuatedRxPayloads = new ArrayList<int[]>();
	public final void _simulateMessageRx(int[] data) throws Exception {
		// The data is encoded as for transmission and fed to the receiver, so the decode path runs
		// without the connector. The receiver only exists after startMessenger() with a mode other
		// than none.
		int[] tmp = encode(data);
		getMessageReceiver().processReceivedBytes(tmp);
	}
}
