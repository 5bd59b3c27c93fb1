/*
 * Simulates a speed sensor without hardware: open starts a thread that, about once a second, moves
 * an internal speed toward the demo speed held in the Sdmu model and passes a jittered value to
 * processMessage. The model also supplies the per-tick acceleration and a flag that makes the
 * thread report a lost connection and end. close sets stop, interrupts the thread and waits until
 * run clears poolingThread, the field isOpen checks.
 */
package org.d2002.mytrain.cube.sdmu.controller.connector.demo;

import java.net.URI;

import org.d2002.mytrain.cube.sdmu.controller.ISdmuController;
import org.d2002.mytrain.cube.sdmu.controller.connector.AbstractSDMUConnectorExtended;
import org.d2002.mytrain.cube.sdmu.controller.exception.ConnectionLostException;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;

public class DemoConnector extends AbstractSDMUConnectorExtended implements Runnable {
    public static final String URL_SCHEME = "demo";

    private Thread poolingThread = null;
    private int errorCode = 0x73;
    private double speed = 0;
    private boolean stop = false;

    public DemoConnector(ISdmuController sdmu, URI uri) {
	super(sdmu);
	Assert.isTrue(uri.getScheme().equals(URL_SCHEME),
		"Invalid URL scheme : " + uri);

    }

    @Override
    public void open(IProgressMonitor monitor) throws Exception {
	super.open(monitor);
	((Sdmu) getSDMUController().getModel()).setDemoConnectionLost(false);
	((Sdmu) getSDMUController().getModel()).setDemoSpeed(0);
	// An acceleration of zero would keep the ramp from ever leaving 0, so it is forced to 1.
	if (((Sdmu) getSDMUController().getModel()).getDemoAcceleration() == 0)
	    ((Sdmu) getSDMUController().getModel()).setDemoAcceleration(1);
	stop = false;
	Misc.waitTimeout(1000);
	poolingThread = new Thread(this);
	poolingThread.start();
	((Sdmu) getSDMUController().getModel()).setConnected(true);
    }

    @Override
    public void close(IProgressMonitor monitor) {
	super.close(monitor);
	stop = true;
	if (poolingThread != null) {
	    poolingThread.interrupt();
	    // Spins until run clears poolingThread on its way out; the interrupt makes the pending
	    // wait throw, so the loop tests stop at once.
	    while (poolingThread != null) {
		Misc.waitTimeout(50);
	    }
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
    public void resetError() {
    }

    private boolean simulateSlowlSpeed = false;
    private boolean nullSpeed = false;

    @Override
    public void run() {
	try {
	    while (!stop) {
		try {
		    synchronized (this) {
			this.wait(998);
		    }

		    if (((Sdmu) getSDMUController().getModel())
			    .isDemoConnectionLost()) {
			getSDMUController().processException(
				new ConnectionLostException());
			poolingThread = null;
			return;
		    }

		    if (!stop) {
			final double gamma;
			final double targetSpeed;
			gamma = ((Sdmu) getSDMUController().getModel())
				.getDemoAcceleration();
			// A negative demo speed is reset to 0 in the model, and the ramp jumps straight to 0
			// instead of slowing down step by step.
			if (((Sdmu) getSDMUController().getModel())
				.getDemoSpeed() < 0) {
			    ((Sdmu) getSDMUController().getModel())
				    .setDemoSpeed(0);
			    speed = 0;
			}
			targetSpeed = (((Sdmu) getSDMUController().getModel())
				.getDemoSpeed()) / 3.6d;
			// Moves at most gamma per tick and snaps once within gamma: with speed 0, gamma 1 and
			// demo speed 36 (target 10) it reports 1, 2, … reaching 10 on the tenth tick; with
			// speed 5 and target 4.5 it snaps to 4.5.
			if (speed - gamma > targetSpeed)
			    speed = speed - gamma;
			else if (speed + gamma < targetSpeed)
			    speed = speed + gamma;
			else
			    speed = targetSpeed;
			double jitter = speed * 0.10D;
			// Adds up to ±5% noise: at speed 10 the reported value lies between 9.5 and 10.5.
			double jSpeed = speed + jitter * (Math.random() - 0.5D);
			if (jSpeed < 0)
			    jSpeed = 0;
			// When enabled, every other tick reports 0.
			if (simulateSlowlSpeed) {
			    nullSpeed = !nullSpeed;
			    if (nullSpeed)
				jSpeed = 0;
			}
			processMessage(jSpeed, errorCode, "demo");
		    }
		} catch (InterruptedException e) {
		    // Stopped
		} catch (Exception ex) {
		    ex.printStackTrace();
		    poolingThread = null;
		    return;
		}
	    }
	    poolingThread = null;
	    return;
	} catch (Exception ex) {
	    ex.printStackTrace();
	}
    }
}
