/*
 * Controller of a MyNetDevice model that also provides actions and receives handler events; by
 * default it has no connection delegate (null).
 */
package org.d2002.mytrain.core.device.mynet;

import org.d2002.mytrain.core.manager.factory.IController;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.swt.action.IActionProvider;

public interface IMyNetDeviceController<M extends MyNetDevice> extends IController<M>,IActionProvider ,IMyNetDeviceHandlerListener{

	public MyNetDeviceHandler getMyNetDeviceHandler();

	/**
	 * Controllers that leave the connection to a MyNetDeviceControllerDelegate return it.
	 */
	public default MyNetDeviceControllerDelegate getMyNetDeviceHandlerDelegate() {
		return null;
	}
}
