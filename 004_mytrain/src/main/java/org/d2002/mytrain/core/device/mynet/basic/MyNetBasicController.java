/*
 * Controller for MyNet devices that only need a connection. It reports success on connect,
 * disconnect and lost connection and declines every server event. It leaves the device handler to
 * a MyNetDeviceControllerDelegate.
 */
package org.d2002.mytrain.core.device.mynet.basic;

import org.d2002.mytrain.core.device.mynet.IMyNetDeviceController;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceControllerDelegate;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.json.JsonValue;

/**
 * Controller of a MyNet device with no application of its own: it accepts every connection and
 * handles no event.
 */
public class MyNetBasicController<M extends MyNetDevice> extends AbstractController<M> implements IMyNetDeviceController<M> {

	private MyNetDeviceControllerDelegate myNetDelegate;

	public MyNetBasicController(M model) {
		super(model);
		// The delegate gets this controller and supplies the device handler that
		// getMyNetDeviceHandler returns.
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

	/**
	 * Always OK, whatever the handler or the data sent with the connection.
	 */
	@Override
	public IStatus connectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler, String[] data) {
		return Status.OK_STATUS;
	}

	@Override
	public IStatus disconnectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		return Status.OK_STATUS;
	}

	@Override
	public IStatus lostConnectionDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) {
		return Status.OK_STATUS;
	}

	/**
	 * Returns false for every command and tree, so this controller handles no server event.
	 */
	@Override
	public boolean notifyServerEvent(MyNetDeviceHandler handler, String cmd, JsonValue tree) {
		return false;
	}
}
