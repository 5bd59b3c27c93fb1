/*
 * Adapts a MyNet device to the URLConnection stream API. connect resolves the device named by the
 * URL host to its handler and registers this object as a listener. Written bytes go through
 * encodeMsg to the handler. Incoming events are decoded by the subclass into the shared stack
 * under its lock, and readers block on that stack until bytes arrive or close marks the end. A
 * device disconnect or a lost connection calls close.
 */
package org.d2002.mytrain.core.device.mynet.urlprotocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceHandlerListener;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.device.mynet.MyNetManager;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.util.misc.Stack;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.json.JsonValue;

/**
 * Byte stream through a connected MyNet device "<scheme>://<deviceID>": written bytes leave as one
 * application message (encodeMsg), device events are decoded by decodeMsg into the receive stack
 * read by getInputStream. The stream ends when the device disconnects or the connection closes.
 */
public abstract class AbstractMyNetURLConnection extends URLConnection implements IMyNetDeviceHandlerListener {

	/**
	 * Shared receive buffer. Every access to it, including decodeMsg filling it, happens while
	 * holding its monitor, which is also the wait/notify channel for blocked readers.
	 */
	protected final Stack		stack	= new Stack(2048, 256);
	/**
	 * Set by connect and used by the output stream and by close; it stays null until connect finds
	 * a matching device.
	 */
	private MyNetDeviceHandler	handler;
	/**
	 * Volatile so that a close from another thread is seen by readers; once it is true, reads
	 * drain what remains and then return -1.
	 */
	private volatile boolean	closed;

	public AbstractMyNetURLConnection(URL url) {
		super(url);
	}

	/**
	 * Must turn len bytes of b, starting at off, into the application message text sent for one
	 * write call.
	 */
	protected abstract String encodeMsg(byte[] b, int off, int len);

	/**
	 * Called with the stack monitor held; implementations push decoded bytes into stack, and the
	 * caller wakes readers afterwards.
	 */
	protected abstract boolean decodeMsg(MyNetDeviceHandler handler, String cmd, JsonValue data) throws IOException;

	@Override
	public void connect() throws IOException {
		// The inherited connected flag makes repeated calls from getInputStream and
		// getOutputStream no-ops.
		if (connected) return;
		String deviceID = url.getHost();
		// Scans every known device without stopping, so if several share the ID the last match
		// wins.
		for (MyNetDevice device : MyNetManager.getInstance().getModelList()) {
			if (deviceID.equals(device.getDeviceID())) handler = MyNetManager.getInstance().getHandler(device);
		}
		if (handler == null) throw new IOException("Equipement MyNet inconnu [" + deviceID + "]");
		// A known but offline device is rejected before the listener is registered.
		if (!handler.isConnected()) throw new IOException("Equipement MyNet non connecté " + handler);
		handler.addListener(this);
		connected = true;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		connect();
		return new InputStream() {
			@Override
			public int read() throws IOException {
				byte[] b = new byte[1];
				// Masks the byte to 0..255 so that a 0xFF byte is not mistaken for the -1 end of
				// stream.
				return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
			}

			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				synchronized (stack) {
					// Loops rather than waiting once, because notifyAll also fires for events that
					// add no bytes.
					while (stack.getContentSize() == 0 && !closed) {
						try {
							stack.wait();
						} catch (InterruptedException e) {
							throw new IOException(e);
						}
					}
					// Reached with an empty stack only when closed is true, which gives end of
					// stream.
					if (stack.getContentSize() == 0) return -1;
					int[] content = stack.getContent();
					// Copies at most len bytes; for example, with 5 entries in the content array
					// and len 3, three are returned and two remain for the next read.
					int n = Math.min(len, content.length);
					for (int i = 0; i < n; i++) b[off + i] = (byte) content[i];
					stack.pop(n);
					return n;
				}
			}

			@Override
			public int available() {
				synchronized (stack) {
					return stack.getContentSize();
				}
			}
		};
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		connect();
		return new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// Each write call becomes exactly one application message, and a failed send
				// status surfaces as an IOException carrying the status message.
				IStatus status = handler.sendApplicationMessage(encodeMsg(b, off, len));
				if (!status.isOK()) throw new IOException(status.getMessage());
			}
		};
	}

	public void close() throws IOException {
		// The flag is set before readers are woken, so they see it when they re-check the loop
		// condition.
		closed = true;
		if (handler != null) handler.removeListener(this);
		synchronized (stack) {
			stack.notifyAll();
		}
	}

	@Override
	public boolean notifyServerEvent(MyNetDeviceHandler handler, String cmd, JsonValue tree) {
		synchronized (stack) {
			try {
				// Decoding under the stack lock keeps readers from seeing a half-filled buffer.
				return decodeMsg(handler, cmd, tree);
			} catch (IOException e) {
				Activator.logger.error(e);
				// A decode failure is logged and answered with true instead of being passed to the
				// handler.
				return true;
			} finally {
				// Wakes readers on every event, whether or not bytes were added.
				stack.notifyAll();
			}
		}
	}

	@Override
	public IStatus connectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler, String[] data) {
		// Nothing to do here; registration with the handler happens in connect().
		return Status.OK_STATUS;
	}

	@Override
	public IStatus disconnectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		try {
			// A device disconnect ends the stream for readers.
			close();
		} catch (IOException e) {
			return Activator.logger.createERRORStatus(e);
		}
		return Status.OK_STATUS;
	}

	@Override
	public IStatus lostConnectionDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		// A lost connection ends the stream the same way as a disconnect.
		return disconnectDevice(monitor, handler);
	}
}
