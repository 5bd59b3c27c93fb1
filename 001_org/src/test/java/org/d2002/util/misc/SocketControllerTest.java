/*
 * Runs a server on the loopback address and clients against it, collecting each listener's events
 * in blocking queues that the test polls with a time limit. The tests cover a two-way exchange and
 * the close reason each side reports, a close on read timeout, and a client closing its own
 * connection from inside its data callback.
 */
package org.d2002.util.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class SocketControllerTest {

	/** Records the events of one controller. */
	static class Recorder implements ISocketControllerListener {
		/**
		 * Socket events arrive on other threads. poll with a timeout lets the test wait for them
		 * and get null rather than hang when an event never comes.
		 */
		final BlockingQueue<String> data = new LinkedBlockingQueue<>();
		final BlockingQueue<ECloseRaison> closes = new LinkedBlockingQueue<>();

		public void onOpen(SocketController controller, boolean reopening) {
		}

		public void onClose(SocketController controller, ECloseRaison raison) {
			closes.add(raison);
		}

		public void onDataAvailable(SocketController controller, byte[] bytes) {
			data.add(new String(bytes, StandardCharsets.US_ASCII));
		}

		public void onException(SocketController controller, Exception e) {
		}
	}

	@Test
	void clientAndServerExchangeDataAndReportWhoClosed() throws Exception {
		// The port is read back from getSocket().getLocalPort() after open, so no fixed port is
		// needed.
		SocketControllerServer server = new SocketControllerServer(0, 0);
		BlockingQueue<SocketController> accepted = new LinkedBlockingQueue<>();
		BlockingQueue<ECloseRaison> serverCloses = new LinkedBlockingQueue<>();
		Recorder serverSide = new Recorder();
		server.addListener(new ISocketControllerServerListener() {
			public void onOpen(SocketControllerServer s) {
			}

			public void onClose(SocketControllerServer s, ECloseRaison raison) {
				serverCloses.add(raison);
			}

			public void onException(SocketControllerServer s, Exception e) {
			}

			// The listener is attached in the binding callback, before the peer can receive data,
			// so the first message is not missed.
			public void onSocketBinding(SocketControllerServer s, SocketController controller) {
				controller.addListener(serverSide);
				accepted.add(controller);
			}
		});
		server.open();
		assertTrue(server.isOpen());

		SocketController client = new SocketController("127.0.0.1", server.getSocket().getLocalPort(), false, 0);
		Recorder clientSide = new Recorder();
		client.addListener(clientSide);
		client.open(false);
		// If nothing is accepted in 5 seconds, poll returns null and the next assertion fails.
		SocketController peer = accepted.poll(5, TimeUnit.SECONDS);
		assertTrue(client.isOpen() && peer.isServerSide());

		client.write("ping".getBytes(StandardCharsets.US_ASCII));
		assertEquals("ping", serverSide.data.poll(5, TimeUnit.SECONDS));
		peer.write("pong".getBytes(StandardCharsets.US_ASCII));
		assertEquals("pong", clientSide.data.poll(5, TimeUnit.SECONDS));

		// The side that calls close reports user, and the other side reports host.
		client.close();
		assertEquals(ECloseRaison.user, clientSide.closes.poll(5, TimeUnit.SECONDS));
		assertEquals(ECloseRaison.host, serverSide.closes.poll(5, TimeUnit.SECONDS));
		assertFalse(client.isOpen());

		server.close();
		assertEquals(ECloseRaison.user, serverCloses.poll(5, TimeUnit.SECONDS));
	}

	@Test
	void silentPeerClosesOnReadTimeout() throws Exception {
		SocketControllerServer server = new SocketControllerServer(0, 0);
		server.open();
		try {
			// The last argument is 200 here, and the server never writes, so the expected close
			// reason is timeout.
			SocketController client = new SocketController("127.0.0.1", server.getSocket().getLocalPort(), false, 200);
			Recorder recorder = new Recorder();
			client.addListener(recorder);
			client.open(false);
			assertEquals(ECloseRaison.timeout, recorder.closes.poll(5, TimeUnit.SECONDS));
		} finally {
			server.close();
		}
	}

	@Test
	void listenerOfTheListeningThreadCanCloseTheConnection() throws Exception {
		SocketControllerServer server = new SocketControllerServer(0, 0);
		BlockingQueue<SocketController> accepted = new LinkedBlockingQueue<>();
		server.addListener(new ISocketControllerServerListener() {
			public void onOpen(SocketControllerServer s) {
			}

			public void onClose(SocketControllerServer s, ECloseRaison raison) {
			}

			public void onException(SocketControllerServer s, Exception e) {
			}

			public void onSocketBinding(SocketControllerServer s, SocketController controller) {
				accepted.add(controller);
			}
		});
		server.open();
		try {
			SocketController client = new SocketController("127.0.0.1", server.getSocket().getLocalPort(), false, 0);
			// Closing from inside onDataAvailable exercises close called on the thread that
			// delivers data. It must still report user.
			Recorder recorder = new Recorder() {
				@Override
				public void onDataAvailable(SocketController controller, byte[] bytes) {
					super.onDataAvailable(controller, bytes);
					controller.close();
				}
			};
			client.addListener(recorder);
			client.open(false);
			// Only the server end writes, which triggers the client's callback.
			accepted.poll(5, TimeUnit.SECONDS).write("bye".getBytes(StandardCharsets.US_ASCII));
			assertEquals("bye", recorder.data.poll(5, TimeUnit.SECONDS));
			assertEquals(ECloseRaison.user, recorder.closes.poll(5, TimeUnit.SECONDS));
		} finally {
			server.close();
		}
	}
}
