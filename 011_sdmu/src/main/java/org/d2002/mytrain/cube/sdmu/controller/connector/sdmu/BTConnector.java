/*
 * Talks to the Bluetooth SDMU device over a stream connection: open checks that Bluetooth is on,
 * opens the connection named by the URI and starts a thread that reads text lines and forwards
 * each one to the controller's processMessage. Reset commands are written to the same connection's
 * output stream. When the reading thread ends, whether on stop, end of stream or failure, it
 * closes the streams and clears poolingThread; close waits for that, and isOpen reports on that
 * field.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.sdmu;

import com.other.Watchdog;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URI;

import javax.microedition.io.StreamConnection;

import org.d2002.bluetooth.BTManager;
import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.controller.connector.AbstractSDMUConnector;
import org.d2002.mytrain.cube.sdmu.controller.exception.ConnectionLostException;
import org.d2002.mytrain.cube.sdmu.controller.exception.InputThreadException;
import org.d2002.mytrain.cube.sdmu.controller.exception.ResetDistanceException;
import org.d2002.mytrain.cube.sdmu.controller.exception.ResetErrorException;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.util.misc.Misc;
import org.d2002.util.rap.Activator;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;

public class BTConnector extends AbstractSDMUConnector implements Runnable {
    public static final String URL_SCHEME = "btspp";

    private URI uri = null;
    private Thread poolingThread = null;
    private boolean stop = false;

    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private BufferedReader inputBuffer = null;
    private StreamConnection streamConnection = null;

    public BTConnector(ISdmuController sdmu, URI uri) {
	super(sdmu);
	Assert.isTrue(uri.getScheme().equals(URL_SCHEME),
		"Invalid URL scheme : " + uri);
	this.uri = uri;
    }

    @Override
    public void open(IProgressMonitor monitor) throws Exception {
	try {
	    Misc.waitTimeout(500);
	    // With Bluetooth off the method shows an error and returns without throwing; no thread is
	    // started, so isOpen stays false.
	    if (!BTManager.getInstance().isBluetoothTurnedOn()) {
		LongProcessingHelper.openError(monitor, "MyCube",
			"Bluetooth non disponible");
		return;
	    }
	    streamConnection = BTManager.getInstance().openConnection(
		    uri.toASCIIString());
	    inputStream = streamConnection.openInputStream();
	    outputStream = streamConnection.openOutputStream();
	    inputBuffer = new BufferedReader(new InputStreamReader(inputStream));
	    stop = false;
	    poolingThread = new Thread(this);
	    poolingThread.start();
	    ((Sdmu) getSDMUController().getModel()).setConnected(true);
	} catch (Exception e) {
	    LongProcessingHelper.openError(monitor, "MyCube",
		    "Erreur durant l'activation de la connection Bluetooth");

	    ((Sdmu) getSDMUController().getModel()).setConnected(false);
	    Activator.logger.error(e);
	    // Rethrown after the dialog and log so the caller also learns that opening failed.
	    throw e;
	}

    }

    @Override
    public void close(IProgressMonitor monitor) {
	System.out.println("Closing " + uri);
	stop = true;
	if (poolingThread != null) {
	    System.out.println("Interrupt thread " + uri);
	    poolingThread.interrupt();
	    // Waits until run has left its loop and cleared poolingThread before the streams are
	    // closed here.
	    while (poolingThread != null) {
		Misc.waitTimeout(50);
	    }
	}
	System.out.println("Thread stopped " + uri);

	try {
	    inputStream.close();
	    outputStream.close();
	    streamConnection.close();
	    System.out.println("Streams closed " + uri);
	} catch (Exception e1) {
	    Activator.logger.error(e1);
	}
	((Sdmu) getSDMUController().getModel()).setConnected(false);

    }

    @Override
    public boolean isOpen() {
	if (poolingThread != null)
	    return true;
	else
	    return false;
    }

    @Override
    public void resetDistance() {
	// Commands are framed by CR LF on both sides; a write failure goes to the controller as a
	// ResetDistanceException instead of being thrown.
	String cmd = "\r\nRSTTCK" + "\r\n";
	try {
	    outputStream.write(cmd.getBytes());
	} catch (Exception e) {
	    getSDMUController().processException(
		    new ResetDistanceException(e));
	}
    }

    @Override
    public void resetError() {
	// Same framing as resetDistance; failures are reported as a ResetErrorException.
	String cmd = "\r\nRSTERR" + "\r\n";
	try {
	    outputStream.write(cmd.getBytes());
	} catch (Exception e) {
	    getSDMUController().processException(new ResetErrorException(e));
	}
    }

    @Override
    public void run() {
	// The override closes the streams and clears poolingThread itself; the loop clears the
	// watchdog after every line it reads.
	Watchdog wdg = new Watchdog(1500) {
	    protected void watchdogException() {
		try {
		    System.out.println("WATCHDOG exception");
		    inputStream.close();
		    outputStream.close();
		    streamConnection.close();
		    poolingThread = null;

		} catch (Exception e) {
		    Activator.logger.error(e);
		}
	    }
	};
	try {
	    while (!stop) {
		try {
		    String lineRead = inputBuffer.readLine();
		    // A null line outside a requested stop raises EOFException, which the generic catch
		    // below turns into a ConnectionLostException.
		    if (lineRead == null && !stop) {
			throw new EOFException();
		    }
		    wdg.clear();
		    // A null line means end of stream; it is reported as a lost connection above.
		    if (!stop && lineRead != null) {
			getSDMUController().processMessage(lineRead);
		    }
		    // Message sent, reset watchdog.
		    wdg.clear();

		} catch (InterruptedIOException e) {
		    // Stopped
		} catch (Exception ex) {
		    // Any other failure closes the connection, reports it lost and ends the thread; an
		    // InterruptedIOException instead just loops back to test stop.
		    wdg.stop();
		    inputStream.close();
		    outputStream.close();
		    streamConnection.close();
		    getSDMUController().processException(
			    new ConnectionLostException(ex));
		    poolingThread = null;
		    return;
		}
	    }

	    wdg.stop();
	    inputStream.close();
	    outputStream.close();
	    streamConnection.close();

	    poolingThread = null;
	    return;
	} catch (Exception ex) {
	    // Catches failures from the cleanup steps above, such as closing the streams, and reports
	    // them as an InputThreadException.
	    getSDMUController().processException(new InputThreadException(ex));
	}
    }
}
