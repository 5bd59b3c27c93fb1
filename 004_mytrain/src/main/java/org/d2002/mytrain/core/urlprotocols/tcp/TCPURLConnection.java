/*
 * Opens a raw TCP socket for tcp URLs. connect runs only once, the stream getters connect on
 * demand, and close releases the socket.
 */
package org.d2002.mytrain.core.urlprotocols.tcp;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;

import org.d2002.mytrain.core.Activator;

/**
 * "tcp://host:port": a plain TCP socket to host:port.
 */
public class TCPURLConnection extends URLConnection implements Closeable {
    private Socket socket;

    public TCPURLConnection(URL url) {
        super(url);
    }

    @Override
    public void connect() throws IOException {
        if (connected) return;
        socket = new Socket();
        // The URL must give a port: without one getPort() returns -1, which InetSocketAddress
        // rejects. A connect timeout of 0, the default, waits without limit.
        socket.connect(new InetSocketAddress(url.getHost(), url.getPort()), getConnectTimeout());
        // Set only after a successful connect, so a failed attempt can be retried by calling
        // connect again with a fresh socket.
        connected = true;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        connect();
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        connect();
        return socket.getOutputStream();
    }

    public Socket getSocket() {
        return socket;
    }

    /**
     * Once connected, the timeout also bounds each read (as for the "irp" scheme).
     */
    @Override
    public void setConnectTimeout(int timeout) {
        super.setConnectTimeout(timeout);
        // Before connect there is no socket, so the value only bounds the connect itself. Reads
        // are bounded only if this is called again after connecting.
        if (socket != null) {
            try {
                socket.setSoTimeout(timeout);
            } catch (Exception e) {
                Activator.logger.error(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the socket also closes the streams obtained from it. Before connect this does
        // nothing.
        if (socket != null) socket.close();
    }
}
