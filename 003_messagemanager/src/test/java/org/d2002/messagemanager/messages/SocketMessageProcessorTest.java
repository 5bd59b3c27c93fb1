/*
 * Runs a newline-framed text protocol end to end over a real loopback socket. A LineProcessor
 * opens a SocketConnector to a server thread that accepts one connection. It frames outgoing data
 * by appending a newline and cuts incoming data at the first newline. One test checks that a PONG
 * line becomes the answer of the PING while the EVT line before it reaches the unrequested queue.
 * The other checks that a silent peer makes the send fail with a timeout and leaves the request in
 * the exception state.
 */
package org.d2002.messagemanager.messages;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.d2002.messagemanager.connector.SocketConnector;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.Stack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/** A line protocol over SocketConnector to a peer on 127.0.0.1. */
@Timeout(value = 20, threadMode = ThreadMode.SEPARATE_THREAD)
class SocketMessageProcessorTest {

	public static class Pong extends AbstractMessageIncoming<Ping> {
		int value;
		@Override
		public String unmarshall(Ping command, int[] bytes) {
			// A null result means the line is not a PONG, so the receiver tries other classes;
			// element 1 is the captured number, so "PONG 42" gives value 42.
			List<String> m = unmarshallAString(bytes, "PONG (\\d+)");
			if (m == null) return null;
			value = Integer.parseInt(m.get(1));
			return "pong " + value;
		}
	}

	public static class Event extends AbstractMessageIncoming {
		String text;
		@Override
		public String unmarshall(AbstractMessageOutgoing command, int[] bytes) {
			// Group 1 is the rest of the line, so "EVT hello" gives text "hello".
			List<String> m = unmarshallAString(bytes, "EVT (.*)");
			if (m == null) return null;
			text = m.get(1);
			return "event " + text;
		}
	}

	public static class Ping extends AbstractMessageOutgoing<Pong> {
		Ping(long timeout) { super(timeout); }
		@Override
		public int[] marshall() { return marshallAString("PING"); }
	}

	class LineProcessor extends AbstractMessageProcessor {
		/**
		 * Capacity 10: add throws IllegalStateException once ten unrequested messages wait unread.
		 */
		final BlockingQueue<AbstractMessageIncoming> unrequested = new ArrayBlockingQueue<>(10);
		final SocketConnector connector;

		LineProcessor(int port) {
			super("test");
			connector = new SocketConnector(this, "127.0.0.1", port, false);
		}
		@Override protected void openImpl() throws MessageException { startMessenger(connector, EMessageTransmissionMode.ASCII, 512, 256, false); }
		@Override protected void closeImpl() { }
		@Override
		protected int[] decode(Stack stack) {
			// Scans only up to getContentSize, since the content array can be longer than what the
			// stack holds. For "PONG 42\n" the newline is at i = 7, so 8 ints are popped and the 7
			// before the newline are returned.
			int[] bytes = stack.getContent();
			for (int i = 0; i < stack.getContentSize(); i++) {
				if (bytes[i] == '\n') {
					stack.pop(i + 1);
					return Misc.resizeIntArray(bytes, 0, i);
				}
			}
			// No newline yet: the partial line stays in the stack until more bytes arrive.
			return null;
		}
		@Override
		protected int[] encode(int[] data) {
			// Appends the line terminator, so "PING" is sent as 5 ints.
			int[] res = new int[data.length + 1];
			System.arraycopy(data, 0, res, 0, data.length);
			res[data.length] = '\n';
			return res;
		}
		@Override protected void processUnrequestedMessage(AbstractMessageIncoming message) { unrequested.add(message); }
		@SuppressWarnings("unchecked")
		@Override protected Class<AbstractMessageIncoming>[] getUnrequestedMessageClasses() { return new Class[] { Event.class }; }
	}

	private ServerSocket server;
	private LineProcessor processor;

	@BeforeEach
	void setUp() throws Exception {
		// Port 0 lets the system pick a free port; backlog 1; bound to loopback only.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		processor = new LineProcessor(server.getLocalPort());
	}

	@AfterEach
	void tearDown() throws Exception {
		processor.close();
		server.close();
	}

	/** The peer answers each PING with an event first, then the answer. */
	private void startPeer(boolean silent) {
		new Thread(() -> {
			try (Socket s = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
				OutputStream out = s.getOutputStream();
				// The loop ends on any line other than PING, or when the client closes the socket
				// and readLine returns null.
				while ("PING".equals(in.readLine())) {
					// The event is written before the answer, so one read carries both an
					// unrequested frame and the answer that the receiver has to route.
					if (!silent) out.write("EVT hello\nPONG 42\n".getBytes());
				}
			} catch (Exception e) {
				// connection closed by the test
			}
		}).start();
	}

	@Test
	void requestGetsItsAnswerAndEventGoesToUnrequested() throws Exception {
		startPeer(false);
		processor.open();
		assertEquals(EMessageProcessorState.OPEN, processor.getState());

		Ping ping = new Ping(2000);
		processor.sendMessage(ping);
		assertEquals(42, ping.getAnswer().value);

		// poll waits up to 2 s for the event, since it is handled on the receiver thread.
		AbstractMessageIncoming event = processor.unrequested.poll(2, TimeUnit.SECONDS);
		assertEquals("hello", ((Event) event).text);
	}

	@Test
	void silentPeerTimesOut() throws Exception {
		startPeer(true);
		processor.open();
		Ping ping = new Ping(300);
		// 300 ms is far below the 20 s class timeout; the silent peer keeps the socket open, so
		// only the request timeout can end the wait.
		assertThrows(MessageTimeoutException.class, () -> processor.sendMessage(ping));
		assertEquals(AbstractMessageOutgoing.eAbstractMessageOutgoingState.exception, ping.getState());
	}
}
