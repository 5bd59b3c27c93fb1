/*
 * Controller for a MySIGE interface attached through a main MyNet module. Activation looks up the
 * configured master module's controller and requires it to be connected. It then listens for that
 * module's EModMyNetEvent notifications; any failed check adds an error status and ends the step
 * with no listener registered. A disconnect or lost connection raises a critical alarm and drops
 * the message processor, the listener and the module controller. Deactivation closes the processor
 * and drops the same state, so the two steps share canController, canControllerEventListener,
 * messageProcessor and isReady.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.mynet;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.cube.mysige.controller.interfaze.MySIGEInterfaceController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.MySIGEInterfaceURLBootloader;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.MySIGEInterfaceURLController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.mynet.EModMyNetController;
import org.d2002.mytrain.cube.mysige.controller.modules.mynet.EModMyNetEvent;
import org.d2002.mytrain.cube.mysige.model.mysige.EModMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.eclipse.emf.common.notify.Notification;

public class MySIGEInterfaceMyNetController extends MySIGEInterfaceController<MySIGEInterfaceMyNet> {

	
	public static final String ACTION_RESETHARDWARE = ActionProvider.createId(MySIGEInterfaceURLController.class, "ACTION_RESETHARDWARE");
	public static final String ACTION_FACTORYRESET = ActionProvider.createId(MySIGEInterfaceURLController.class, "ACTION_FACTORYRESET");
	public static final String ACTION_ADDMODULE = ActionProvider.createId(MySIGEInterfaceURLController.class, "addModule");

	/**
	 * Sub-domain of the core alarm domain, registered once when the class loads, holding the two
	 * critical alarm classes below.
	 */
	public static final AlarmDomain3 AD = Activator.ALARM_DOMAIN.registerAlarmSubDomain("MYSIG-ITF-MYNET");
	public static final AlarmClass3 AC_RESET = AD.registerAlarmClass(AlarmLevel.CRITICAL, "RST",
			"Redémarrage anormal du module maître");
	/**
	 * %1 takes the MyNet module's label and %2 the command station's label, in the order
	 * raiseAlarm receives them.
	 */
	public static final AlarmClass3 AC_COM_DISCONNECTED = AD.registerAlarmClass(AlarmLevel.CRITICAL, "COM",
			"Module MyNet principal (%1) de %2 déconnecté");

	
	private SBusMessageProcessor messageProcessor;
	private MySIGEInterfaceURLBootloader bootloader;

	/**
	 * Cleared at the start of deactivation and when the MyNet module disconnects.
	 */
	private boolean isReady = false;


	/**
	 * Set during activation; nulled on disconnect and on deactivation.
	 */
	private EModMyNetController<EModMyNet> canController;
	/**
	 * Handle returned on registration, kept so the same listener can be removed later.
	 */
	private INotificationListener canControllerEventListener;

	public MySIGEInterfaceMyNetController(MySIGEInterfaceMyNet model) {
		super(model);
	}

	@Override
	public void sendCBUSMessage(CBUSMessageCommand msg) throws MessageException {
		throw new RuntimeException("Non implémenté");
	}

	@Override
	public void loadActivationSteps(MonitoredFunctionSequencer sequencer) {

		
		// Step of weight 1.0 in which each failed check adds an ERROR status to res and returns
		// early.
		sequencer.addSecondaryStep(1.0, "Initialisation interface MyNET", (res, subMonitor) -> {

			subMonitor.subTask("Recherche équipement MyNET");
			// With no master module configured there is nothing to attach to.
			if (getModel().getCanMaster() == null) {
				res.add(Activator.logger.createERRORStatus("Module principale MyNet non définie"));
				return;
			}

			try {
				// Exceptions from the factory lookup or from the cast are caught and reported as a
				// status rather than thrown.
				canController = (EModMyNetController<EModMyNet>) FactoryManager.getInstance()
						.getController(getModel().getCanMaster(), true);
			} catch (Exception e) {
				res.add(Activator.logger.createERRORStatus(
						"Impossible de trouver le controleur du module principale MyNet", e));
				return;
			}

			// Any device status other than CONNECTED stops activation, naming the module in the
			// message.
			if (!canController.getMyNetDeviceHandler().getDeviceStatus().equals(MyNetDeviceStatus.CONNECTED)) {
				res.add(Activator.logger.createERRORStatus("Module principale MyNet (%s) non connecté",
						EMFHelper.getText(canController.getModel())));
				return;
			}

			// On écoute les changements d'états du module MyNet
			canControllerEventListener = addNotificationListener(new INotificationListener() {
				@Override
				public void notifyChanged(Notification change) {

					// The listener is registered for EModMyNetEvent, which is why the new value
					// can be cast to that type.
					EModMyNetEvent event = (EModMyNetEvent) change.getNewValue();
					switch (event.getEventType()) {
					// disconnect and connectionLost share the same handling; all other event types
					// are ignored.
					case disconnect:
					case connectionLost:
						// Module MyNET détaché
						getAlarmController().raiseAlarm(AC_COM_DISCONNECTED, false, false,
								EMFHelper.getText(canController.getModel()),
								EMFHelper.getText(getCommandStationController().getModel()));
						// TODO arrêt de tous les modules

						isReady = false;
						messageProcessor = null;
						// The alarm is raised before canController is nulled because the module
						// label is read from it. The listener then removes itself, so later events
						// no longer reach this handler.
						removeNotificationListener((AbstractController.IChangeListener) canControllerEventListener);
						canController = null;
						break;
					default:
						// Rien faire
					}
				}
			}, EModMyNetEvent.class);

		});

	}

	@Override
	public void loadDesactivationSteps(MonitoredFunctionSequencer sequencer) {


		sequencer.addSecondaryStep(1.0, "Désactivation interface MyNET", (res, subMonitor) -> {
			// Cleared before any teardown step.
			isReady = false;

			subMonitor.subTask("Arrêt du matériel");

			// TODO arrêt des modules
			
			subMonitor.subTask("Coupure des communications");
			// The processor may already be null after a disconnect.
			if (messageProcessor != null) {
				messageProcessor.close();
			}
			messageProcessor = null;
			
			// On arrête l'écoute des changements d'états
			removeNotificationListener((AbstractController.IChangeListener) canControllerEventListener);
			// Dropped so the next activation looks the module controller up again.
			canController = null;
		});
	}
	
	
	@Override
	public void _simulateMessageRx(int[] message) throws Exception {
	}

	@Override
	public void sendSBUSMessage(SBusCommand<?>... messages) throws MessageException {
	}

	@Override
	public void processSBUSMessage(AbstractMessageIncoming message) {
	}

}
