/*
 * Reads a speed sensor over a TCP socket through SocketController: incoming bytes are collected in
 * a buffer and split into frames ending with ';', and each valid frame adds a speed sample to
 * speedSum and speedCount. A separate thread wakes about once a second, averages the samples
 * collected since its last tick and passes the result to processMessage with the firmware string
 * of the last parsed frame. Both sides touch the sums only while holding the connector's monitor.
 * Socket exceptions, closes not requested by the user and failures in open go through
 * lostConnection, which closes the connector and reports a ConnectionLostException.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.speedometer;

import java.net.URI;

import org.d2002.mytrain.core.device.iprelay.IPRelayManager;
import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.controller.connector.AbstractSDMUConnectorExtended;
import org.d2002.mytrain.cube.sdmu.controller.exception.ConnectionLostException;
import org.d2002.mytrain.cube.sdmu.controller.exception.ResetDistanceException;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.misc.ECloseRaison;
import org.d2002.util.misc.ISocketControllerListener;
import org.d2002.util.misc.Misc;
import org.d2002.util.misc.SocketController;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;

public class SpeedOMeterConnector extends AbstractSDMUConnectorExtended
	implements Runnable {
    public static final String URL_SCHEME = "som";
    private static final int BUFFER_SIZE = 1024;

    private Thread poolingThread = null;

    private SocketController socketController;
    private URI uri = null;
    private byte buffer[];
    private int bufferOffset;

    private double speedSum;
    private int speedCount;
    private String firmware = "?";
    private boolean firstMessage = true;

    public SpeedOMeterConnector(ISdmuController sdmu, URI uri) {
	super(sdmu);
	Assert.isTrue(uri.getScheme().equals(URL_SCHEME),
		"Invalid URL scheme : " + uri);
	this.uri = uri;
    }

    @Override
    public void open(IProgressMonitor monitor) throws Exception {
	super.open(monitor);
	// Verify the local IP relay is active
	if (uri.getHost().equals("localhost")
		|| uri.getHost().equals("127.0.0.1")) {
	    monitor.setTaskName("Detection périphérique SpeedOMeter Bachrus");
	    if (!IPRelayManager.getInstance().isIPRelayActif(
		    "SpeedOMeter Bachrus", uri.getPort())) {
		throw new Exception("Aucun SpeedOMeter connecté");
	    }
	}
	try {
	    buffer = new byte[BUFFER_SIZE];
	    bufferOffset = 0;
	    firstMessage = true;
	    socketController = new SocketController(uri.getHost(), uri.getPort(), false,
		    0);
	    socketController.addListener(new ISocketControllerListener() {

		@Override
		public void onOpen(SocketController socket, boolean reopening) {
		    ((Sdmu) getSDMUController().getModel()).setConnected(true);
		    speedSum = 0;
		    speedCount = 0;
		    firstMessage = true;
		}

		@Override
		public void onException(SocketController socket, Exception e) {
		    Activator.logger.openErrorBox(
			    "Erreur de connexion avec le SpeedOMeter", e);
		    lostConnection(e);
		}

		@Override
		public void onDataAvailable(SocketController socket, byte[] data) {
		    if (data.length == 0)
			return;

		    // Keeps at most 1023 bytes: on the first chunk since opening, a chunk that would reach
		    // 1024 bytes discards what is buffered; on later chunks it raises an overflow error.
		    if ((bufferOffset + data.length) >= BUFFER_SIZE
			    && firstMessage)
			bufferOffset = 0;
		    if ((bufferOffset + data.length) >= BUFFER_SIZE)
			throw new RuntimeException("Buffer overflow");
		    firstMessage = false;
		    System.arraycopy(data, 0, buffer, bufferOffset,
			    data.length);
		    bufferOffset += data.length;
		    boolean stop = false;
		    while (!stop) {
			stop = true;
			// Scans for ';'; after a frame is removed the scan restarts from the start of the
			// buffer, and bytes after the last ';' wait for the next chunk.
			for (int i = 0; i < bufferOffset; i++) {
			    if (buffer[i] == ';') {
				// Bytes up to ';' that do not start with ':' are dropped unparsed.
				if (buffer[0] == ':') {
				    String frame = new String(buffer, 0, i);
				    // Frame layout is ':' then one decimal series digit then six hex digits of
				    // count, e.g. ':4000400;' gives series 4 and count 0x000400 = 1024.
				    int count = Integer.valueOf(frame
					    .substring(2, 8), 16);
				    int serie = Integer.valueOf(frame.substring(
					    1, 2));
				    double circ = 0;
				    switch (serie) {
				    case 4:
					circ = 12.5664f;
					firmware = "S40";
					break;
				    case 5:
					circ = 18.8496f;
					firmware = "S50";
					break;
				    case 6:
					circ = 50.2655f;
					firmware = "S60";
					break;
				    // An unknown series marks the model firmware as '???' and throws an Error out
				    // of the data callback.
				    default:
					((Sdmu) getSDMUController().getModel())
						.setFirmware("???");
					throw new Error(
						"Invalid serie identifier ["
							+ serie
							+ "]");
				    }
				    // A zero count adds no sample, which also avoids dividing by zero.
				    if (count != 0) {
					// Speed from wheel frequency, circumference and scale
					double freq = 1500000 / count;
					double scale = ((Sdmu) getSDMUController()
						.getModel()).getScale()
						.getValue() / 10;
					double sampleSpeed = ((freq / 24.0) * circ)
						* scale / 1000.0D;
					synchronized (SpeedOMeterConnector.this) {
					    speedSum += sampleSpeed;
					    speedCount++;
					}
				    }
				}
				// Drop the processed frame including its ';'
				System.arraycopy(buffer, i + 1, buffer, 0,
					bufferOffset - (i + 1));
				bufferOffset -= (i + 1);
				stop = false;
				break;
			    }
			}
		    }
		}

		@Override
		public void onClose(SocketController socket,
			ECloseRaison raison) {
		    if (!raison.equals(ECloseRaison.user))
			lostConnection(new Exception("Connection fermée par "
				+ raison));
		}

	    });
	    poolingThread = new Thread(this);
	    poolingThread.start();
	    // The averaging thread is already running when the socket opens; onOpen then clears the
	    // sums and marks the model connected.
	    socketController.open(true);

	} catch (Exception e) {
	    LongProcessingHelper.openError(monitor, "MyCube",
		    "Erreur durant l'activation de la connection au SpeedOMeter");
	    Activator.logger.error(e);
	    lostConnection(e);
	    throw e;
	}
    }

    @Override
    public void close(IProgressMonitor monitor) {
	super.close(monitor);
	if (poolingThread != null) {
	    poolingThread.interrupt();
	    // run's loop stops once poolingThread is null, and the interrupt wakes its pending wait.
	    poolingThread = null;
	    while (poolingThread != null) {
		Misc.waitTimeout(50);
	    }
	}

	if (socketController != null && socketController.isOpen()) {
	    socketController.close();
	}
	// A null socketController is what makes isOpen return false.
	socketController = null;
	((Sdmu) getSDMUController().getModel()).setConnected(false);

    }

    private void lostConnection(Exception e) {
	System.out.flush();
	System.err.println("<<<<<< SpeedOMeter CLOSING on ERROR>>>>>>");
	e.printStackTrace();
	System.err.flush();
	// The connector is closed before the controller hears of the loss.
	close(null);
	getSDMUController().processException(new ConnectionLostException(e));
	System.err.println("<<<<<< SpeedOMeter CLOSING on ERROR completed >>>>>>");
    }

    @Override
    public boolean isOpen() {
	if (socketController != null)
	    return true;
	else
	    return false;
    }

    @Override
    public void resetDistance() {
	// This device offers no distance reset, so the request is reported to the controller as a
	// failure rather than thrown.
	getSDMUController().processException(
		new ResetDistanceException(new Exception("Non disponible")));
    }

    @Override
    public void resetError() {
	// Reports the same 'Non disponible' failure as resetDistance.
	getSDMUController().processException(
		new ResetDistanceException(new Exception("Non disponible")));
    }

    @Override
    public void run() {
	try {
	    while (poolingThread != null) {
		try {
		    synchronized (this) {
			this.wait(998);
		    }
		    double speed = 0;
		    synchronized (this) {
			int speedCount = this.speedCount;
			// Averages and clears the samples gathered since the last tick, e.g. 1.2 and 1.4 give
			// 1.3; with no samples, 0 is reported.
			if (this.speedCount > 0) {
			    speed = speedSum / this.speedCount;
			    speedSum = 0;
			    this.speedCount = 0;
			}
		    }
		    // Sent with error code 0 and the firmware of the last parsed frame, or '?' before any
		    // frame.
		    processMessage(speed, 0, firmware);
		    System.out.println(Thread.currentThread());
		} catch (InterruptedException e) {
		    System.out.println("INTERRUPTED");
		    // An interrupt from close ends the loop by clearing poolingThread.
		    poolingThread = null;
		    // Stopped
		} catch (Exception ex) {
		    ex.printStackTrace();
		    poolingThread = null;
		    return;
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
}
