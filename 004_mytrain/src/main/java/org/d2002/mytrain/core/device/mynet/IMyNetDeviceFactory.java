/*
 * Factory that recognises a device type reply, builds its model from a handler and supplies its
 * update provider.
 */
package org.d2002.mytrain.core.device.mynet;

import org.d2002.mytrain.core.manager.factory.IFactory;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;

public interface IMyNetDeviceFactory<M extends MyNetDevice> extends IFactory {

	public boolean supports(String deviceTypeReply);

	public M createModel(MyNetDeviceHandler handler);
	
	public MyNetUpdateProvider getUpdateProvider() ;
}
