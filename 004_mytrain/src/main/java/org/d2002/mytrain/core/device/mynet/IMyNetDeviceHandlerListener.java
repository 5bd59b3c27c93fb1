/*
 * Callbacks carrying the MyNetDeviceHandler: connection with its raw data, disconnection, lost
 * connection, and server events given as a command plus JSON tree.
 */
package org.d2002.mytrain.core.device.mynet;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.rap.json.JsonValue;

public interface IMyNetDeviceHandlerListener {

	public IStatus connectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler,String [] data) ;
	
	public IStatus disconnectDevice(IProgressMonitor monitor, MyNetDeviceHandler handler) ;

	public IStatus lostConnectionDevice(IProgressMonitor monitor, MyNetDeviceHandler handler);

	public boolean notifyServerEvent(MyNetDeviceHandler handler, String cmd, JsonValue tree) ;

}
