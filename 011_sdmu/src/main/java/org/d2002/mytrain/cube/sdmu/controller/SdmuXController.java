/*
 * Base controller shared by the SDMU generations: subclasses supply connect and disconnect and
 * feed readings through processWheelSample or processSample. makeActions wraps connect and
 * disconnect in long-running actions that runAction can start by id. Each sample updates the
 * model's speed in km/h, acceleration from the previous sample, mileage, error code and firmware,
 * and then sends an SdmuSSEvent. A connection loss resets the acceleration history and clears the
 * connected flag.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.cube.sdmu.Activator;
import org.d2002.mytrain.cube.sdmu.controller.exception.ConnectionLostException;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Common controller of the SDMU generations: connection actions and readings turned into the
 * speed, acceleration, mileage and sample count of the model.
 */
public abstract class SdmuXController<M extends Sdmu> extends AbstractController<M> implements ISdmuController {
	public static final String	ACTION_CONNECT		= ActionProvider.createId(SdmuXController.class, "connect");
	public static final String	ACTION_DISCONNECT	= ActionProvider.createId(SdmuXController.class, "disconnect");

	/** time (ms) and speed (m/s) of the previous reading, for the acceleration */
	private long				lastSampleTime		= 0;
	private double				lastSpeed			= 0;

	public SdmuXController(M model) {
		super(model);
	}

	protected abstract void connect(IProgressMonitor monitor) throws Exception;

	protected abstract void disconnect(IProgressMonitor monitor) throws Exception;

	public void runAction(String actionId) {
		// actionId must be one registered by makeActions, such as ACTION_CONNECT.
		getAction(actionId).run();
	}

	@Override
	protected void makeActions() {
		super.makeActions();
		LongProcessingAction connect = new LongProcessingAction("Connexion SDMU") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// Exceptions from connect leave through the run method of the long-processing
				// action.
				connect(monitor);
				return Status.OK_STATUS;
			}
		};
		addAction(connect, ACTION_CONNECT);
		LongProcessingAction disconnect = new LongProcessingAction("Déconnexion SDMU") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				disconnect(monitor);
				return Status.OK_STATUS;
			}
		};
		addAction(disconnect, ACTION_DISCONNECT);
	}

	/**
	 * The speed is shown in km/h; a speed of 0 keeps the last speed not zeroed. The sample count is
	 * set last: its change tells the measured items that a whole reading is there.
	 */
	@Override
	public synchronized void processSample(double speedMps, double mileage, int errorCode, String firmware) {
		M sdmu = getModel();
		long now = System.currentTimeMillis();
		// Seconds since the previous reading; a lastSampleTime of 0 means there was no previous
		// reading.
		double elapsed = (now - lastSampleTime) / 1000d;
		// Example: 10 m/s, then 12 m/s half a second later, gives (12 - 10) / 0.5 = 4 m/s². The
		// first reading, or two readings in the same millisecond, gives 0 instead of dividing by
		// 0.
		sdmu.setAcceleration(lastSampleTime == 0 || elapsed <= 0 ? 0 : (speedMps - lastSpeed) / elapsed);
		lastSampleTime = now;
		lastSpeed = speedMps;
		// Multiplying m/s by 3.6 gives km/h.
		sdmu.setSpeed(speedMps * 3.6d);
		if (speedMps != 0) {
			sdmu.setNotZeroedSpeed(speedMps * 3.6d);
		}
		sdmu.setMileage(mileage);
		sdmu.setErrorCode(errorCode);
		sdmu.setFirmware(firmware);
		sdmu.setSampleCount(sdmu.getSampleCount() + 1);
		// Sent only once the model holds the whole reading.
		notifyEEvent(new SdmuSSEvent());
	}

	/**
	 * A reading in wheel turns (total count and turns per second) of a wheel whose diameter at
	 * scale 1 is the wheel diameter of the model (mm). Example: 4 turns per second of a 1000 mm
	 * wheel give 12.57 m/s (45.2 km/h).
	 */
	protected void processWheelSample(long ticks, double frequency, int errorCode, String firmware) {
		// The circumference in metres, e.g. π × 1000 mm / 1000 = 3.14 m.
		double circumference = Math.PI * getModel().getWheelDiameter() / 1000d;
		// The mileage is in km, e.g. 2000 ticks × 3.14 m / 1000 = 6.28 km.
		processSample(frequency * circumference, ticks * circumference / 1000d, errorCode, firmware);
	}

	/**
	 * A lost connection marks the SDMU disconnected; every failure is raised as an alarm.
	 */
	@Override
	public void processException(Exception e) {
		Activator.logger.error(e);
		if (e instanceof ConnectionLostException) {
			// The next reading after reconnecting then gets an acceleration of 0 instead of one
			// computed across the gap.
			lastSampleTime = 0;
			getModel().setConnected(false);
		}
		// The alarm text is the model name, " : " and the exception message.
		AlarmManager3.getInstance().raiseAlarmException(getModel().getName() + " : " + e.getMessage(), e, this);
	}
}
