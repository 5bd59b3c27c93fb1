package org.d2002.mytrain.core.urlprotocols.tcp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.jupiter.api.Test;

class TCPURLConnectionTest {

	@Test
	void tcpUrlCarriesBytesBothWays() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// the handler the URL protocol manager publishes for "tcp" builds the connection the same way
			URL url = new URL(null, "tcp://127.0.0.1:" + server.getLocalPort(), new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) {
					return new TCPURLConnection(u);
				}
			});
			TCPURLConnection connection = (TCPURLConnection) url.openConnection();
			connection.connect();
			try (Socket peer = server.accept()) {
				connection.getOutputStream().write(new byte[] { 1, 2, (byte) 0xFE });
				assertArrayEquals(new byte[] { 1, 2, (byte) 0xFE }, peer.getInputStream().readNBytes(3));
				peer.getOutputStream().write(new byte[] { 0x17, 0x00 });
				InputStream in = connection.getInputStream();
				assertArrayEquals(new byte[] { 0x17, 0x00 }, in.readNBytes(2));
			} finally {
				connection.close();
			}
		}
	}
}
