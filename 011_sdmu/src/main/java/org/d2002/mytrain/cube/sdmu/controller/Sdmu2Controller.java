/*
 * Links an SDMU 2 to its MyNet device through a delegate. connect asks the delegate to establish
 * the connection and then sets the connected flag; disconnect and a device disconnection clear it.
 * A connection loss while connected is reported through processException. In notifyServerEvent,
 * wheel readings feed processWheelSample only while connected, but the battery voltage is always
 * stored. Motion data is copied into a lazily created MPUData and then forwarded as an
 * SdmuMPUEvent. Missing numeric keys read as 0.
 */
package org.d2002.mytrain.cube.sdmu.controller;

import org.d2002.mytrain.core.device.mynet.IMyNetDeviceController;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceControllerDelegate;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.cube.sdmu.controller.exception.ConnectionLostException;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.MPUData;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.Sdmu2;
import org.d2002.mytrain.cube.sdmu.model.sdmu.Sdmu.SdmuFactory;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;

/**
 * Controller of an SDMU 2, a MyNet device (type "mysdmu"). Its events:
 * <ul>
 * <li>"sdmu": {"ticks":n, "frequency":f, "errorCode":e, "firmware":"...", "batteryVoltage":v},
 * wheel turns since start-up and per second (see SdmuXController.processWheelSample);</li>
 * <li>"mpu": {"ready", "calibrated", "errorCode", "accelX", "accelY", "accelZ", "yal", "pitch",
 * "roll", "temp"}, the motion processing unit.</li>
 * </ul>
 * Readings are taken while the SDMU is connected (MARCHE).
 */
public class Sdmu2Controller extends SdmuXController<Sdmu2> implements IMyNetDeviceController<Sdmu2> {
	private MyNetDeviceControllerDelegate myNetDelegate;

	public Sdmu2Controller(Sdmu2 model) {
		super(model);
		// The delegate gets this controller at construction, so it is ready before any connect.
		myNetDelegate = new MyNetDeviceControllerDelegate(this);
	}

	@Override
	public MyNetDeviceControllerDelegate getMyNetDeviceHandlerDelegate() {
		return myNetDelegate;
	}

	@Override
	public MyNetDeviceHandler getMyNetDeviceHandler() {
		return myNetDelegate.getDeviceHandler();
	}

	@Override
	protected void connect(IProgressMonitor monitor) throws Exception {
		IStatus status = myNetDelegate.establishConnection(monitor);
		if (!status.isOK()) {
			// A failed status becomes an exception carrying its message and cause, so the
			// connected flag is set only on success.
			throw new Exception(status.getMessage(), status.getException());
		}
		getModel().setConnected(true);
	}

	@Override
	protected void disconnect(IProgressMonitor monitor) {
		// Only the flag is cleared here; the delegate is not called.
		getModel().setConnected(false);
	}

	@Override
	public IStatus connectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler, String[] data) {
		// The connected flag is set by connect, not here.
		return Status.OK_STATUS;
	}

	@Override
	public IStatus disconnectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		getModel().setConnected(false);
		return Status.OK_STATUS;
	}

	@Override
	public IStatus lostConnectionDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		// A loss while already disconnected raises no alarm.
		if (getModel().isConnected()) {
			processException(new ConnectionLostException());
		}
		return Status.OK_STATUS;
	}

	@Override
	public boolean notifyServerEvent(MyNetDeviceHandler handler, String cmd, JsonValue tree) {
		// A payload that is not a JSON object is left unhandled by returning false.
		if (!tree.isObject()) {
			return false;
		}
		JsonObject data = tree.asObject();
		switch (Misc.Nz(cmd)) {
		case "sdmu":
			// The voltage is stored on every "sdmu" event, even while disconnected.
			getModel().setBatteryVoltage(number(data, "batteryVoltage"));
			if (getModel().isConnected()) {
				// ticks and errorCode are truncated from doubles, and an absent firmware keeps the
				// model's current one.
				processWheelSample((long) number(data, "ticks"), number(data, "frequency"), (int) number(data, "errorCode"),
						data.get("firmware") != null ? data.get("firmware").asString() : getModel().getFirmware());
			}
			return true;
		case "mpu":
			// Created on the first "mpu" event and reused afterwards.
			if (getModel().getMpuData() == null) {
				getModel().setMpuData(SdmuFactory.eINSTANCE.createMPUData());
			}
			MPUData mpu = getModel().getMpuData();
			// A missing flag reads as false.
			mpu.setReady(data.get("ready") != null && data.get("ready").asBoolean());
			mpu.setCalibrated(data.get("calibrated") != null && data.get("calibrated").asBoolean());
			mpu.setErrorCode((int) number(data, "errorCode"));
			mpu.setAccelX(number(data, "accelX"));
			mpu.setAccelY(number(data, "accelY"));
			mpu.setAccelZ(number(data, "accelZ"));
			mpu.setYal(number(data, "yal"));
			mpu.setPitch(number(data, "pitch"));
			mpu.setRoll(number(data, "roll"));
			mpu.setTemperature(number(data, "temp"));
			// Sent after every field has been copied, so listeners reading the model see this
			// event's values.
			notifyEEvent(new SdmuMPUEvent(data));
			return true;
		default:
			// Unknown commands return false.
			return false;
		}
	}

	/**
	 * A number of an event, 0 when absent.
	 */
	private static double number(JsonObject data, String name) {
		JsonValue value = data.get(name);
		// A present value must be a JSON number for asDouble.
		return value == null ? 0 : value.asDouble();
	}

	/**
	 * A first generation wagon line has no meaning for an SDMU 2: its readings come as events.
	 */
	@Override
	public void processMessage(String line) {
	}
}
