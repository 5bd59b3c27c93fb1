/*
 * Adapts a SocketController to the AbstractConnector contract so a message processor can send and
 * receive bytes over a socket. It works either as a client that builds its own controller from
 * host and port, or as a server wrapping a controller it is given. The listener registered in the
 * constructor logs every event and passes received bytes to processRxData. It reports host or
 * error closes and socket exceptions to the message processor. While flushRxBytePriorToTx is set,
 * received data is logged and dropped until the first write clears the flag.
 */
package org.d2002.messagemanager.connector;

import java.net.SocketException;

import org.d2002.messagemanager.Activator;
import org.d2002.messagemanager.messages.AbstractConnector;
import org.d2002.messagemanager.messages.AbstractMessageProcessor;
import org.d2002.util.misc.ECloseRaison;
import org.d2002.util.misc.ISocketControllerListener;
import org.d2002.util.misc.SocketController;

public class SocketConnector extends AbstractConnector {

	private SocketController socketController;
	private boolean flushRxBytePriorToTx;
	private boolean server;

	// Constructors
	public SocketConnector(AbstractMessageProcessor messageProcessor, String host, int port, boolean flushRxBytePriorToTx) {
		this(messageProcessor, new SocketController(host, port, false, 0), flushRxBytePriorToTx);
		// server is assigned after the delegated constructor has registered the listener; the
		// listener reads the field only when an event fires.
		server = false;
	}

	public SocketConnector(AbstractMessageProcessor messageProcessor, SocketController socketController) {
		this(messageProcessor, socketController, false);
		// Server-side connectors never drop received bytes, since this path always passes false
		// for the flush flag.
		server = true;
	}

	private SocketConnector(AbstractMessageProcessor messageProcessor, SocketController socketController, boolean flushRxBytePriorToTx) {
		super(messageProcessor);
		this.flushRxBytePriorToTx = flushRxBytePriorToTx;
		this.socketController = socketController;

		this.socketController.addListener(new ISocketControllerListener() {

			public void onOpen(SocketController socket, boolean reopening) {
				Activator.logger.debug(0, String.format((server ? "Server" : "Client") + " %s open done reopening=%s", socket, Boolean.toString(reopening)));
			}

			public void onClose(SocketController socket, ECloseRaison raison) {
				Activator.logger.debug(0, String.format((server ? "Server" : "Client") + " %s closed by %s", socket, raison));
				// Only host and error closes are turned into a SocketException for the processor;
				// user and timeout closes are only logged.
				switch (raison) {
					case host:
					case error:
						try {
							// closeOnException may itself throw, so the exception is caught here
							// to keep it out of the socket controller's callback.
							getMessageProcessor().closeOnException(new SocketException("Connection closed by " + raison));
						} catch (Exception e) {
							Activator.logger.error(e);
						}
						break;
					case user:
					case timeout:
						break;
					default:
						break;
				}
			}

			public void onDataAvailable(SocketController socket, byte[] data) {
				if (SocketConnector.this.flushRxBytePriorToTx) {
					Activator.logger.debug(0, String.format("rx > " + (server ? "Server" : "Client") + " %s %s (byte a ignored as no tx)", socket, getMessageProcessor().toString(data)));
				} else {
					Activator.logger.debug(0, String.format("rx > " + (server ? "Server" : "Client") + " %s %s", socket, getMessageProcessor().toString(data)));
					SocketConnector.this.processRxData(data);
				}
			}

			public void onException(SocketController socket, Exception e) {
				Activator.logger.error("Exception on socket " + socket, e);
				getMessageProcessor().notifyOnInternalException(new Exception("Exception on socket " + socket, e));
			}
		});
	}

	@Override
	public void write(byte[] data) throws Exception {
		// Once anything has been written, later received bytes are processed instead of being
		// dropped.
		this.flushRxBytePriorToTx = false;
		Activator.logger.debug(0, String.format("tx > " + (server ? "Server" : "Client") + " %s %s", socketController, getMessageProcessor().toString(data)));
		socketController.write(data);
	}

	@Override
	public void open(boolean force) throws Exception {
		socketController.open(force);
	}

	@Override
	public void close() {
		socketController.close();
	}

	public SocketController getSocketController() {
		return socketController;
	}

	@Override
	public String toString() {
		return (server ? "Server" : "Client") + " " + socketController.getHostName() + ":" + socketController.getPort();
	}
}
