/*
 * Binds a controller's MyNetDevice model to the handler held by MyNetManager and waits until the
 * device is connected. establishConnection wakes the device up and then blocks on changes of the
 * model's status feature. It uses getDeviceHandler, which caches the handler and refreshes it
 * whenever the manager returns a different one.
 */
package org.d2002.mytrain.core.device.mynet;

import cn.selvifen.promise.Promise;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MyNetDeviceControllerDelegate {
	private static final int DEFAUTL_SEMAPHOREDURATION_MS = 60000;
	private IMyNetDeviceController<?> controller;
	private MyNetDeviceHandler device = null;
	
	public MyNetDeviceControllerDelegate(IMyNetDeviceController<?> controller){
		this.controller = controller;
	}
	
	public IMyNetDeviceController<?> getController() {
		return controller;
	}
	
	/**
	 * The first call polls once a second, with no limit, until MyNetManager is initialized. Later
	 * calls look the handler up again and replace the cached one when it no longer equals the
	 * manager's.
	 */
	public MyNetDeviceHandler getDeviceHandler() {
		if(device == null) {
			while(!MyNetManager.getInstance().isInitialized()) {
				System.err.println("WARNING - MyNetManager not initialized, wait for it !!!!");
				Misc.waitTimeout(1000L);
			}
			device = MyNetManager.getInstance().getHandler((MyNetDevice) controller.getModel());	
		}else if(!device.equals(MyNetManager.getInstance().getHandler((MyNetDevice) controller.getModel()))){
			System.err.println("OUPS device has changed");
			device = MyNetManager.getInstance().getHandler((MyNetDevice) controller.getModel());	
		}
		return device;
	}	
	
	/**
	 * A model that is already CONNECTED returns OK at once. Otherwise a wake-up failure returns an
	 * error status. After that, each pass waits for one status change, and any status other than
	 * CONNECTED starts another wait.
	 */
	public IStatus establishConnection(IProgressMonitor monitor) {
		if(!controller.getModel().getDeviceStatus().equals(MyNetDeviceStatus.CONNECTED)) {
			monitor.subTask("Envoie d'un signal de reveil module " + controller.getModel().getDeviceID());
			//Connexion au module
			try {
				getDeviceHandler().wakeUp();
			} catch (Exception e) {
				e.printStackTrace();
				return Activator.logger.createERRORStatus(e);
			}
			//Attente d'une connexion
			while(!controller.getModel().getDeviceStatus().equals(MyNetDeviceStatus.CONNECTED)) {
				TickMonitor tm = new TickMonitor(monitor, "", getDeviceHandler().getUpdateDurationMS(), 100);
				tm.subTask("En attente de connexion " + controller.getModel().getDeviceID() + " (Etat : " + EMFHelper.getText(controller.getModel().getDeviceStatus()) + ")");

				//Il faut mettre un timeout dans l'etat en cas de non connexion
				Promise<Notification> promise = ((AbstractController)controller).promiseForFeatureChange(new EStructuralFeature[] {MyTrainPackage.Literals.MY_NET_DEVICE__DEVICE_STATUS});
				// While UPDATING the wait lasts the handler's update duration; in any other state
				// it lasts 60000 ms and follows the monitor. A timeout or failure ends the loop
				// with an error status.
				if(controller.getModel().getDeviceStatus().equals(MyNetDeviceStatus.UPDATING)){
					promise.timeout(getDeviceHandler().getUpdateDurationMS());
				}else {
					promise.timeout(60000L).progressMonitor(monitor);

				}
				try {
					promise.get();//Permet de bloquer le thread en cours			
					tm.completed();
					System.out.println("Changement de l'état du module MyNET [" + EMFHelper.getText(controller.getModel().getDeviceStatus()) + "]");
				}catch(Throwable e){
					tm.completed();
					return Activator.logger.createERRORStatus("Impossible d'établir la connexion avec " + controller.getModel().getDeviceID() ,e,false);
				}
			}
		}
		return Status.OK_STATUS;
	}


}
