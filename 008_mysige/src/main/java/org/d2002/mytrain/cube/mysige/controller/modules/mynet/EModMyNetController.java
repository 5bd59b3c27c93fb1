/*
 * Base controller for modules that talk to a MyNet server. It owns a delegate built around itself
 * and exposes that delegate's device handler. It turns each callback from the MyNet layer into an
 * EModMyNetEvent passed to notifyEEvent. Connect, disconnect, lost-connection and server messages
 * each map to their own event type. The three connection callbacks do nothing more and report OK.
 * Subclasses fix the concrete model type.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.mynet;

import org.d2002.mytrain.core.device.mynet.IMyNetDeviceController;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceControllerDelegate;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModController;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rap.json.JsonValue;

/**
 * Module MyNet: ce module va s'interfacer avec un Serveur MyNET pour échanger des messages d'ordres et d'état
 */

public abstract class EModMyNetController<M extends EModMyNet> extends EModController<M> implements IMyNetDeviceController<M>  {
    /**
     * Created once in the constructor and never replaced; getMyNetDeviceHandler reads the handler
     * through it.
     */
    private MyNetDeviceControllerDelegate myNetDelegate;

	// Constructeurs
	
    protected EModMyNetController(M model, EModApplicationTypeCode appType) {
    	super(model, appType);
   		// Built after super(...), so the model and application type are already set when the
   		// delegate receives this controller.
   		myNetDelegate = new MyNetDeviceControllerDelegate(this);
    }


	// Fonctions générales
	
	@Override
	public String toString() {
		return EMFHelper.getText(getModel());
	}

    
	// Implémentation de IMyNetDeviceController

	@Override
	public MyNetDeviceControllerDelegate getMyNetDeviceHandlerDelegate() {
		return myNetDelegate;
	}

	@Override
	public MyNetDeviceHandler getMyNetDeviceHandler() {
		return myNetDelegate.getDeviceHandler();
	}

	/**
	 * Evénement reçu du serveur MyNet
	 */

	@Override
	public boolean notifyServerEvent(MyNetDeviceHandler DeviceHandler, String eventName, JsonValue eventData) {
		// The server's event name and JSON payload are forwarded unchanged; the method returns
		// false in every case.
		notifyEEvent(EModMyNetEvent.buildServerEvent(eventName, eventData));
		return false;
	}
	
	
	@Override
	public IStatus connectDevice(IProgressMonitor monitor, MyNetDeviceHandler myNetDeviceHandler, String[] urls) {
		// The URL array is stored in the event by reference, not copied.
		notifyEEvent(EModMyNetEvent.buildConnectEvent(urls));
		return Status.OK_STATUS;
	}

	@Override
	public IStatus disconnectDevice(IProgressMonitor monitor,
			MyNetDeviceHandler myNetDeviceHandler) {
		notifyEEvent(EModMyNetEvent.buildDisconnectEvent());
		return Status.OK_STATUS;
	}

	@Override
	public IStatus lostConnectionDevice(IProgressMonitor monitor,
			MyNetDeviceHandler myNetDeviceHandler) {
		// Uses its own event type, separate from disconnect, so listeners can tell a dropped link
		// from a requested disconnect.
		notifyEEvent(EModMyNetEvent.buildConnectionLostEvent());
		return Status.OK_STATUS;
	}

}
