/*
 * Checks that bytes written through a URLController come back through its listener, using a URL
 * whose handler opens an in-memory echo connection instead of a network one. The connection joins
 * its output stream to its input stream through a pipe. A write can return through onDataAvailable
 * only if the controller gets the output stream, which the connection gives only when doOutput is
 * set, and reads the input stream. The listener passes each received chunk to a blocking queue,
 * which the test thread polls.
 */
package org.d2002.messagemanager.urlconnector;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

/**
 * The separate-thread timeout makes a blocked pipe or a hung controller thread fail the test after
 * 20 seconds instead of hanging the run.
 */
@Timeout(value = 20, threadMode = ThreadMode.SEPARATE_THREAD)
class URLControllerTest {

	/** An echo line that, like the JDK's connections, gives its output stream only to a connection set for output. */
	static class EchoConnection extends URLConnection {
		/**
		 * in and out form one pipe: bytes written to out become readable from in, which is what
		 * makes the connection echo.
		 */
		final PipedInputStream in = new PipedInputStream();
		final PipedOutputStream out;

		EchoConnection(URL url) throws IOException {
			super(url);
			// The pipe has to be joined here; the PipedOutputStream constructor throws IOException
			// if in is already connected to another output.
			out = new PipedOutputStream(in);
		}

		@Override
		public void connect() {
			connected = true;
		}

		@Override
		public InputStream getInputStream() {
			return in;
		}

		@Override
		public OutputStream getOutputStream() throws IOException {
			// Like the JDK connections, the write path gets a ProtocolException rather than the
			// stream unless setDoOutput(true) came first.
			if (!getDoOutput()) throw new ProtocolException("cannot write to a URLConnection if doOutput=false");
			return out;
		}
	}

	@Test
	void writeReachesTheConnection() throws Exception {
		URL url = new URL(null, "echo://line", new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL u) throws IOException {
				return new EchoConnection(u);
			}
		});
		// add throws IllegalStateException once all four slots are full; one three-byte write
		// needs only one.
		BlockingQueue<byte[]> received = new ArrayBlockingQueue<>(4);
		URLController controller = new URLController(url, false, 0);
		controller.addListener(new IURLControllerListener() {
			public void onOpen(URLController tuc, boolean reopening) {}
			public void onClose(URLController tuc, ECloseRaison raison) {}
			public void onDataAvailable(URLController tuc, byte[] data) { received.add(data); }
			public void onException(URLController tuc, Exception e) {}
		});
		controller.open(false);
		controller.write(new byte[] { 1, 2, 3 });
		// poll waits up to 10 seconds and returns null if nothing arrived, so a missing echo fails
		// the comparison instead of blocking. The three bytes must arrive as one chunk for the
		// arrays to match.
		assertArrayEquals(new byte[] { 1, 2, 3 }, received.poll(10, TimeUnit.SECONDS));
	}
}
