/*
 * Opens a raw TCP socket to an IP relay named by a URL. connect matches the URL path "/name"
 * against the relay definitions held by IPRelayManager, then connects to the URL host on that
 * definition's port. The streams, the timeout and close all act on that one socket, so connect
 * must run before any of them.
 */
package org.d2002.mytrain.core.device.iprelay.urlprotocol;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.device.iprelay.IPRelayDefinition;
import org.d2002.mytrain.core.device.iprelay.IPRelayManager;

public class IPRelayURLConnection extends URLConnection implements Closeable {
	private Socket socket; 

	public IPRelayURLConnection(URL url) {
		super(url);
	}
	
	@Override
	public void connect() throws IOException {
		IPRelayDefinition def = null;
		boolean found = false;
		Iterator<IPRelayDefinition> i = IPRelayManager.getInstance().getIPRelayDefinitions().iterator();
		while(i.hasNext()) {
			def = i.next();
			System.out.println(url.getPath());
			if(("/"+def.getName()).equals(url.getPath())) {
				found = true;
				break;
			}
		}
		if(found==false) throw new IOException("Unsupported relay name ["+url.getPath()+"]");
		socket = new Socket(url.getHost(), def.getPort());
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return socket.getInputStream();
	}
	
	@Override
	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}
	
	public Socket getSocket() {
		return socket;
	}
	
	@Override
	public void setConnectTimeout(int timeout) {
		super.setConnectTimeout(timeout);
		try {
			// The connect timeout is also applied as the socket read timeout, so a read blocks at
			// most that many milliseconds.
			socket.setSoTimeout(timeout); // may fail if not connected
		} 
		catch (Exception e) {
			Activator.logger.error(e);
		}
	}
	@Override
	public void close() throws IOException {
		socket.close(); // may fail if not connected
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		close();
	}

}
