/*
 * Drives a MySIGE interface reached over a URL connection. Activation steps optionally connect a
 * WiFi module, open an SBusMessageProcessor on the model's URL, restart the hardware through a
 * lazily created bootloader, start its firmware, and finally set isReady. Outgoing CBUS and SBUS
 * commands go through the message processor. Incoming messages come back through
 * processSBUSMessage, which passes CBUS events on only while ready and in operation, traces the
 * other kinds, and republishes every message as an event that promiseForMessage and
 * addSBusMessageListener filter by class. The model's PicMcuDeviceState decides which actions are
 * enabled, and resets require IN_OPERATION.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url;

import static org.d2002.mytrain.core.model.MyTrain.AlarmLevel.CRITICAL;
import static org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController.TRACE_ERROR;
import static org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController.TRACE_LOG;
import static org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController.TRACE_MONITOR;
import static org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController.TRACE_MSG;
import static org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState.DISCONNECTED;
import static org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState.IN_OPERATION;

import cn.selvifen.promise.Promise;

import java.net.URL;
import java.util.List;

import org.d2002.messagemanager.messages.AbstractMessageIncoming;
import org.d2002.messagemanager.messages.AbstractMessageOutgoing;
import org.d2002.messagemanager.messages.MessageException;
import org.d2002.messagemanager.urlconnector.URLConnector;
import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmHelper3;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceController;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceControllerDelegate;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.MySIGEInterfaceController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.gui.MySIGEInterfaceURLDashBoardComposite;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusMessageProcessor;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.CBUSMessageEvent;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.DebugEvent;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.TraceEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.energy.EnergyControllerDelegate;
import org.d2002.mytrain.cube.mysige.controller.modules.energy.IEnergyDelegator;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuController;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.gui.FactoryResetSelectionComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Interface controller reaching the hardware through a URL connection.
 */
public class MySIGEInterfaceURLController extends MySIGEInterfaceController<MySIGEInterfaceURL> {

	/*
	 * Operation timeout, longer in MPLAB mode.
	 */
    public static final int OP_TIMEOUT= CommandStationMYSIGEController.MPLAB?5000:1000;

    /**
     * Ids under which makeActions registers its actions; the state listener in the constructor and
     * createGraphicalControl look the actions up by these ids.
     */
    public final static String ACTION_RESETHARDWARE= ActionProvider.createId(MySIGEInterfaceURLController.class,"ACTION_RESETHARDWARE");
    public final static String ACTION_FACTORYRESET= ActionProvider.createId(MySIGEInterfaceURLController.class,"ACTION_FACTORYRESET");
    public final static String ACTION_ADDMODULE= ActionProvider.createId(MySIGEInterfaceURLController.class,"addModule");
    public final static String ACTION_FIRMWAREPROPERTIES= ActionProvider.createId(MySIGEInterfaceController.class,"ACTION_FIRMWAREPROPERTIES");
    public final static String ACTION_READALLEEPROM= ActionProvider.createId(EModPicMcuController.class,"ACTION_READALLEEPROM");
	
    // -------------------------------- Alarm ------------------------------------- //
    public static final AlarmDomain3 AD= Activator.ALARM_DOMAIN.registerAlarmSubDomain("MYSIG-ITF-IPRELAY");
    public static final AlarmClass3 AC_RESET= AD.registerAlarmClass(CRITICAL,"RST" ,"Redémarrage anormal du module maître");
    /**
     * Raised when the URL connection cannot be opened during activation; its variant is raised
     * when the hardware restart after connecting returns a non-OK status, and a successful restart
     * clears the variant.
     */
    public static final AlarmClass3 AC_COM_DISCONNECTED= AD.registerAlarmClass(CRITICAL,"COM","Equipement %1 non connectable");
    public static final AlarmClass3 AC_COM_NOTRESPONDING= AC_COM_DISCONNECTED.registerVariant("L'équipement %1 ne répond pas");

	/**
	 * Created by the first activation and kept afterwards. While it is null, sendSBUSMessage
	 * throws and _simulateMessageRx processes data directly.
	 */
	private SBusMessageProcessor messageProcessor;

	/**
	 * Created by getBootloader on first use; restarts, factory reset, firmware start and EEPROM
	 * reads all go through this one instance.
	 */
	private MySIGEInterfaceURLBootloader bootloader;
	
	/**
	 * Set true only by the last activation step and false at the start of deactivation; CBUS
	 * events are processed only when it is true and the state is IN_OPERATION.
	 */
	private boolean isReady= false;
	
	/**
	 * EEPROM layout used to decode the dump in loadEEPROMDefinition; it is also handed to the
	 * energy delegate.
	 */
	protected List<EModPicMcuHelper.EEPROMDefinition<?>> eepromDefinitionList= EModPicMcuHelper.getStandardizedEEPROMDefinitionList();
	private MyNetDeviceControllerDelegate myNetDelegate;
	private EnergyControllerDelegate energyDelegate;

	/**
	 * Prepares the firmware object and the energy delegate, then installs the state listener
	 * before setting the initial DISCONNECTED state, so that change can reach the listener.
	 */
	public MySIGEInterfaceURLController(MySIGEInterfaceURL mySIGEInterface) {
		super(mySIGEInterface);

		
		// Gives the model an empty Firmware when it has none, so the firmware properties dialog
		// always has an object to show.
		if (getModel().getFirmware() == null) {
			getModel().setFirmware(MySigEFactory.eINSTANCE.createFirmware());
		}
		// The delegator gives the energy delegate this controller and the shared EEPROM
		// definitions, and routes its sends and listener registrations through the SBUS methods
		// below. sendMessage casts to SBusCommand, so a message of any other type fails with
		// ClassCastException.
		energyDelegate= new EnergyControllerDelegate(new IEnergyDelegator() {
			
			@Override
			public AbstractController<? extends EnergyCore> getController() {
				return MySIGEInterfaceURLController.this;
			}
			
			@Override
			public List<EModPicMcuHelper.EEPROMDefinition<?>> getEepromDefinitionList() {
				return eepromDefinitionList;
			}
			
			@Override
			public void sendMessage(AbstractMessageOutgoing<?> message) throws MessageException {
				sendSBUSMessage((SBusCommand<?>) message);
			}
			
			@Override
			public <MSG extends AbstractMessageIncoming> IChangeListener<MSG> addMessageListener(IChangeListener<MSG> listener, Class<MSG> clazz) {
				return addSBusMessageListener(listener,clazz);
			}
		});
		// Builds the energy actions at construction; the interface's own actions are added by
		// makeActions.
		energyDelegate.makeActions();

		
		// Reacts to changes of the device state feature by casting the new value to
		// PicMcuDeviceState. Reset and factory reset are enabled only in states other than
		// DISCONNECTED, RESTARTING and STARTED. Add-module is disabled in every state. A null new
		// value would fail in the switch.
		addNotificationListener(n -> {
			PicMcuDeviceState state= (PicMcuDeviceState)n.getNewValue();
			switch (state) {
				case DISCONNECTED:
					getAction(ACTION_RESETHARDWARE).setEnabled(false);
					getAction(ACTION_FACTORYRESET).setEnabled(false);
					getAction(ACTION_ADDMODULE).setEnabled(false);
					break;
				case RESTARTING:
				case STARTED:
					getAction(ACTION_RESETHARDWARE).setEnabled(false);
					getAction(ACTION_FACTORYRESET).setEnabled(false);
					getAction(ACTION_ADDMODULE).setEnabled(false);
					break;
				default:
					getAction(ACTION_RESETHARDWARE).setEnabled(true);
					getAction(ACTION_FACTORYRESET).setEnabled(true);
					getAction(ACTION_ADDMODULE).setEnabled(false);
					break;
				}
			},MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE);
		
		// At startup, the interface is disconnected.
		getModel().setPicMcuDeviceState(DISCONNECTED);
	}

	/**
	 * The bootloader, created on first use.
	 * @return the bootloader of this interface.
	 */
	MySIGEInterfaceURLBootloader getBootloader() {
		// One bootloader per controller, created on the first call and reused by activation,
		// deactivation, resets and EEPROM reads.
		if (bootloader == null) {
			bootloader= new MySIGEInterfaceURLBootloader(this);
		}
		return bootloader;
	}

	/**
	 * Sends a CBUS message through the interface, which must be in operation.
	 * In test mode, the sending is only traced.
	 */
	@Override
	public void sendCBUSMessage(CBUSMessageCommand cmd) throws MessageException {
		// With TEST set, nothing is sent and no state check is made; the command is only traced at
		// error level.
		if (CommandStationMYSIGEController.TEST) {
			getCommandStationController().trace(TRACE_ERROR, "Simulating sending of "+cmd.toString());
		} else {
			// Outside test mode a command is refused unless the state is IN_OPERATION, for example
			// while still DISCONNECTED after construction.
			if (!getModel().getPicMcuDeviceState().equals(IN_OPERATION)) {
				throw new MessageException("Etat de l'interface incorrect : ["+getModel().getPicMcuDeviceState()+"]");
			}
			sendSBUSMessage(cmd);
		}
	}

	/**
	 * Sends the messages through the message processor, which must have been created by the activation.
	 * @throws MessageException if the interface is not activated.
	 */
	@Override
	public void sendSBUSMessage(SBusCommand<?>... messages) throws MessageException {
		// The processor exists only once an activation step has created it, so every send made
		// before activation fails here. All varargs messages are handed over in one call.
		if (messageProcessor == null) {
			throw new MessageException("Inteface non activée");
		}
		messageProcessor.sendMessage(messages);
	}


	/**
	 * Dispatches a received SBUS message, then notifies it as an event.
	 */
	@Override
	public void processSBUSMessage(AbstractMessageIncoming msg) {
		// A CBUS event is processed only when both isReady and IN_OPERATION hold; otherwise it is
		// traced and dropped. Any Throwable from processing is logged and traced instead of
		// propagating, so the event notification at the end still happens.
		if (msg instanceof CBUSMessageEvent) {
			try {
				if (isReady && getModel().getPicMcuDeviceState().equals(IN_OPERATION)) {
					processCBUSMessage((CBUSMessageEvent)msg);
				} else {
					getCommandStationController().trace(TRACE_MSG, "EVT "+msg.toDetailedString());
					getCommandStationController().trace(TRACE_ERROR, "Message CBUS rejeté car l'interface n'est pas prête ["+getModel().getPicMcuDeviceState()+"]");
				}
			} catch (Throwable e) {
				Activator.logger.error("Exception lors du traitement du message SBUS par l'interface: "+msg.toDetailedString(),e);
				getCommandStationController().trace(TRACE_ERROR, "Exception lors du traitement du message SBUS par l'interface "+msg.toDetailedString()+" : "+e.getMessage());
			}
		} else if (msg instanceof TraceEvent) {
			// Trace and debug events carry text from the hardware, which is logged at TRACE_LOG
			// after the raw event.
			TraceEvent tr= (TraceEvent)msg;
			getCommandStationController().trace(TRACE_MSG, "EVT "+msg.toDetailedString());
			getCommandStationController().trace(TRACE_LOG,"TRACE = "+tr.getTrace());
		} else if (msg instanceof DebugEvent) {
			DebugEvent tr= (DebugEvent)msg;
			getCommandStationController().trace(TRACE_MSG, "EVT "+msg.toDetailedString());
			getCommandStationController().trace(TRACE_LOG,"DEBUG = "+tr.getDebug());
		} else {
			getCommandStationController().trace(TRACE_MSG, "EVT "+msg.toDetailedString());
		}
		// Every incoming message is published here as a MySIGEInterfaceURLSBusMessageEvent,
		// including CBUS events that were rejected above. This feeds promiseForMessage and
		// addSBusMessageListener.
		notifyEEvent(new MySIGEInterfaceURLSBusMessageEvent(msg));
	}

	/** Connects to the interface through its URL, restarts the hardware and starts its firmware. */
	@Override
	public void loadActivationSteps(MonitoredFunctionSequencer sequencer) {

		// In TEST mode no hardware steps are added, and activation consists only of the final
		// ready step.
		if (!CommandStationMYSIGEController.TEST) {
			// When a MyNet module is configured, its controller is fetched from the
			// FactoryManager, and an earlier step establishes the WiFi connection before the
			// interface itself is activated.
			if (getModel().getMyNetModule()!=null) {
				myNetDelegate= new MyNetDeviceControllerDelegate(
						(IMyNetDeviceController) FactoryManager.getInstance().getController(getModel().getMyNetModule(), true));
				sequencer.addSecondaryStep(1.0d, "Connection module WIFI MySIG-E", (res,subMonitor) -> {
					myNetDelegate.establishConnection(subMonitor.split(99));
				});
			}
			
			// Waits 2 s while a TickMonitor reports progress over 40 ticks of the sub-monitor,
			// then opens the communication channel.
			sequencer.addSecondaryStep(1.0d, "Activation module d'interface", (res,subMonitor) -> {
				subMonitor.subTask("Recherche équipements");
				TickMonitor tm= new TickMonitor(subMonitor.split(40), "Recherche équipements", 2000, 10);
				Misc.waitTimeout(2000);
				tm.completed();
				subMonitor.worked(10);
				subMonitor.subTask("Initialisation des communications");
				
				getCommandStationController().trace(TRACE_MONITOR,"Connexion à "+getModel().getUrl());
			
		        // The processor is reused across activations; only its connector is replaced on
		        // each activation.
		        if (messageProcessor == null) {
		        	messageProcessor= new SBusMessageProcessor(this);
		        }
		        
		        // Any failure while building the URL or opening the connection records an error
		        // status and raises AC_COM_DISCONNECTED. The step then returns before the error
		        // step and the hardware restart are registered.
		        try {
		        	
		        	URL url= new URL(getModel().getUrl());
					messageProcessor.setConnector(new URLConnector(messageProcessor,url,true));
					messageProcessor.open();
				} catch (Throwable e) {
					res.add(Activator.logger.createERRORStatus("Impossible d'établir la communication", e,false));
					getAlarmController().raiseAlarm(AC_COM_DISCONNECTED, false, false, "MySIG",e);
					return;
				} 
				subMonitor.worked(10);
				// Registered only after the connection has opened, so this error step closes an
				// opened processor. It acts only while the command station is still ACTIVATING,
				// and otherwise reports CANCEL_STATUS.
				sequencer.addSecondaryErrorStep(1.0d, "Mise à l'arrêt du module d'interface", (errRes,errMonitor) -> {
					if (CommandStationStatus.ACTIVATING.equals(getCommandStationController().getModel().getStatus())) {
						errMonitor.subTask("Coupure des communications");
						getModel().setPicMcuDeviceState(DISCONNECTED);
						messageProcessor.close();
					} else {
						errRes.add(Status.CANCEL_STATUS);
					}
				});

				// Short pause between opening the connection and the restart request.
				Misc.waitTimeout(500);
				
				// In MPLAB mode the hardware restart is skipped. Otherwise the restart result
				// picks the alarm: a non-OK status raises the not-responding variant with the
				// status details, and an OK status clears that variant.
				if (!CommandStationMYSIGEController.MPLAB) {
					res.add(getBootloader().resetHardware("Démarrage matériel",subMonitor.split(40)));
					if (!res.isOK()) {
						 getAlarmController().raiseAlarm(AC_COM_NOTRESPONDING, false,false,"MySIG", AlarmHelper3.showStatusInfo(res));
					} else {
						getAlarmController().clearAlarmVariant(AC_COM_DISCONNECTED);
					}
				}
			});
			// The firmware start uses the whole sub-monitor, and its status is added to the step
			// result.
			sequencer.addSecondaryStep(1.0d, "Mise à jour micro-code interface", (res,subMonitor) -> {
			      res.add(getBootloader().startFirmware(subMonitor.split(100)));
			});
		}
				
		// Now, ready.
		sequencer.addStep(0.1, "Interface opérationnelle", (res,subMonitor) -> {
			// This step is added in every mode, with a small weight. isReady is set only here, so
			// CBUS events are accepted only after the earlier steps have run.
			getCommandStationController().trace(TRACE_MONITOR,"Interface opérationnelle");
			isReady= true;
		});
	}

	@Override
	public void loadDesactivationSteps(MonitoredFunctionSequencer sequencer) {
		// Clears isReady first so CBUS events arriving during shutdown are rejected. It then asks
		// the bootloader to stop the hardware, sets DISCONNECTED and closes the connection.
		sequencer.addSecondaryStep(1.0d, "Désactivation module d'interface", (res,subMonitor) -> {
			isReady= false;
			subMonitor.subTask("Arrêt du matériel");
			res.add(getBootloader().resetHardware("Arrêt du matériel",subMonitor.split(100)));
			subMonitor.subTask("Coupure des communications");
			this.getModel().setPicMcuDeviceState(DISCONNECTED);
			messageProcessor.close();
		});
	}
	
	/**
	 * Restarts the hardware. The interface must be in operation.
	 * @param reason the reason of the restart
	 * @param monitor the progress monitor
	 * @return the status of the restart
	 */
	public IStatus resetHardware(String reason, IProgressMonitor monitor) {
		// The state check runs inside FunctionMonitor.run, so a refused request returns an error
		// status rather than throwing. Otherwise the bootloader's restart status is returned.
		return FunctionMonitor.run("Demande de redémarrage", monitor,Activator.logger,(res,m) -> {
			if (!getModel().getPicMcuDeviceState().equals(IN_OPERATION)) {
				res.add(Activator.logger.createERRORStatus("Impossible de redémarrer une interface non opérationnelle"));
			} else {
				res.add(getBootloader().resetHardware(reason,m.split(100)));
			}
		});
	}
	
	/**
	 * Resets the hardware to its factory settings. The interface must be in operation.
	 * @param monitor the progress monitor
	 * @return the status of the reset
	 */
	public IStatus factoryReset(IProgressMonitor monitor) {
		// Follows the same pattern as resetHardware: an error status unless IN_OPERATION,
		// otherwise the bootloader's factory reset status.
		return FunctionMonitor.run("Demande de ré-initialisation", monitor,Activator.logger,(res,m) -> {
			if (!getModel().getPicMcuDeviceState().equals(IN_OPERATION)) {
				res.add(Activator.logger.createERRORStatus("Impossible de ré-initialiser une interface non opérationnelle"));
			} else {
				res.add(getBootloader().factoryReset(m.split(100)));
			}
		});
	}
	
	/**
	 * Builds a promise for a given class of msg.
	 * @param clazz the class we expect
	 * @return the promise
	 */
	public <MSG extends AbstractMessageIncoming> Promise<MSG> promiseForMessage(Class<MSG> clazz) {
		// The event key is the simple class name plus "MSG", for example "TraceEventMSG" for
		// TraceEvent. The acceptor keeps only events whose message is an instance of clazz,
		// subclasses included, and the then step unwraps that message as the promise's value.
		Promise<MSG> promise= promiseForEEventWithAcceptor(clazz.getSimpleName()+"MSG", n -> {
				MySIGEInterfaceURLSBusMessageEvent event= (MySIGEInterfaceURLSBusMessageEvent) n.getNewValue();
				return clazz.isInstance(event.getMessage());
			},MySIGEInterfaceURLSBusMessageEvent.class)
		       .then(n -> (MSG)((MySIGEInterfaceURLSBusMessageEvent)n.getNewValue()).getMessage());
		return promise;
	}
	
	/** 
	 * Adds the listener, based on a filter defined by the class.
	 * Allows the use of the IEvent system.
	 * @param listener the listener
	 * @param clazz the clazz of AbstractMessageIncoming
	 * @param <MSG> the message type.
	 * @return the listener for easy removal later on.
	 */
	public <MSG extends AbstractMessageIncoming> IChangeListener<MSG> addSBusMessageListener(final IChangeListener<MSG> listener, final Class<MSG> clazz) {
		// Wraps the listener so that each published event is filtered with clazz.isInstance before
		// the caller's listener sees the message. The wrapper exposes the original through
		// getChangeListener, and that same listener is what the method returns.
		addNotificationListener(new INotificationListener() {
			
			@SuppressWarnings("unchecked")
			public IChangeListener<MSG> getChangeListener() {
				return listener;
			}
			
			@Override
			public void notifyChanged(Notification notification) {
				MySIGEInterfaceURLSBusMessageEvent event= (MySIGEInterfaceURLSBusMessageEvent) notification.getNewValue();
				if (clazz.isInstance(event.getMessage())) {
					listener.notifyChanged((MSG)event.getMessage());
				}					
			}
		},MySIGEInterfaceURLSBusMessageEvent.class);
		return listener;
	}

	@Override
	public void makeActions() {
		// After the base actions, registers the reset, factory reset, add-module, firmware
		// properties and EEPROM read actions under the ids the state listener and
		// createGraphicalControl use.
		super.makeActions();
		
		final String resetText= "Redémarrage";
		// Runs as a long-processing action that restarts with the reason "Demande utilisateur" and
		// opens the resulting status before returning it.
		Action resetAction= new LongProcessingAction() {

			public IStatus run(IProgressMonitor monitor) throws Exception {
				final IStatus res= resetHardware("Demande utilisateur", monitor);
				
		        LongProcessingHelper.openActionStatus(monitor, getText(), res,false);
				return res;
			}};
		resetAction.setText(resetText);
		addAction(resetAction,ACTION_RESETHARDWARE);

		final String factoryResetText= "Re-initialisation Usine";
		// Same flow as the reset action, but it calls factoryReset, which is refused unless the
		// state is IN_OPERATION.
		Action factoryResetAction= new LongProcessingAction() {

			public IStatus run(IProgressMonitor monitor) throws Exception {
				final IStatus res= factoryReset(monitor);
				
		        LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
				return res;
			}};
		factoryResetAction.setText(factoryResetText);
		addAction(factoryResetAction,ACTION_FACTORYRESET);
		
		// AddModule
		final String addModuleText= "Ajouter Module";
		Action addModuleAction= new LongProcessingAction() {
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The selection dialog must run on the UI thread, so it goes through syncExec. The
				// composite starts at EMPTY_TYPE and writes each newly chosen type into the dialog
				// response.
				EModApplicationTypeCode selectedType= (EModApplicationTypeCode) LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
					
					@Override
					public Object run(Shell shell) throws Exception {
						return ExtendedMessageDialog.open(MessageDialog.QUESTION, shell, "Creation d'un module TEST", "Veuillez selectionner le type de module.", 288,
								new QuestionCustomAreaAbstract<EModApplicationTypeCode>() {
									
									public Control createCustomArea(Composite parent) {
										FactoryResetSelectionComposite cmp= new FactoryResetSelectionComposite(parent, SWT.NONE) {
											@Override
											protected void onApplicationTypeChange(EModApplicationTypeCode appType) {
												response= appType;
											}
										};
										cmp.setApplicationType(EModApplicationTypeCode.EMPTY_TYPE);
										return cmp;
									}
								}).getResponse();
					}
				});
				// A null selection ends the action with an OK status.
				if (selectedType != null) {
					// TODO Permettre l'ajout d'un module à une MySIGE!!!
					throw new RuntimeException("Non implementé");
				}
		        return Status.OK_STATUS;
			}};
		addModuleAction.setText(addModuleText);
		addAction(addModuleAction,ACTION_ADDMODULE);
		
		// "Properties" action - firmware properties
		final String firmwareText= "Propriétés micro-code";
		// A plain Action running in the caller's thread. Display.getCurrent returns a display only
		// on the UI thread, so the action must be run from there.
		Action firmwareAction= new Action() {
			@Override
			public void run() {
				ExtendedMessageDialog.open(org.eclipse.jface.dialogs.MessageDialog.INFORMATION, Display.getCurrent().getActiveShell(), firmwareText,
						firmwareText+" "+EMFHelper.getText(getModel()), 288,
						new QuestionCustomAreaProperties(getModel().getFirmware(),200));
			}};
		firmwareAction.setText(firmwareText);
		addAction(firmwareAction,ACTION_FIRMWAREPROPERTIES);
		
		final String eepromText= "Lecture EEPROM";
		Action eepromAction= new LongProcessingAction() {

			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The decoded dump is passed as an argument to a "%s" format, so any percent signs
				// in it are not read as format codes.
				LongProcessingHelper.openInformation(monitor, "EEPROM", "%s", new Object[] {MySIGEInterfaceURLController.this.loadEEPROMDefinition(monitor)});
				return Status.OK_STATUS;
			}};
		eepromAction.setText(eepromText);
		addAction(eepromAction,ACTION_READALLEEPROM);
	}

	@Override
	public void createGraphicalControl(UWL symbolicId, UWLInceptionManager uim) {
		// Calls the base contribution first. Contributions get the EEPROM read action before the
		// module properties action and the firmware properties action after it. The dashboard id
		// adds a dashboard bound to the model. The energy delegate contributes for every id.
		super.createGraphicalControl(symbolicId, uim);
		
		// Contributions get the EEPROM and firmware actions around the module properties
		if (symbolicId.isContribution()) {
			uim.addBefore(getAction(ACTION_READALLEEPROM), ACTION_MODULEPROPERTIES);
			uim.addAfter(getAction(ACTION_FIRMWAREPROPERTIES), ACTION_MODULEPROPERTIES);
		}
		if (symbolicId.equals(Activator.UWL_DASHBOARD)) {
			MySIGEInterfaceURLDashBoardComposite dashBoard= new MySIGEInterfaceURLDashBoardComposite((Composite) uim.getParent(), SWT.NONE);
			dashBoard.getBinder().setModel(getModel());
			uim.addLast(dashBoard);
			} 
		energyDelegate.createGraphicalControl(symbolicId, uim);
	}

	@Override
	public final void _simulateMessageRx(int[] data) throws Exception {
		// Without a processor, meaning the interface was never activated, the raw data is
		// unmarshalled into a CBUS event and processed directly, without the ready check.
		// Otherwise the data goes through the processor like a received frame.
		if (messageProcessor == null) {
			CBUSMessageEvent msg= new CBUSMessageEvent();
			msg.unmarshall(null, data);
			processCBUSMessage(msg);
		} else {
			messageProcessor._simulateMessageRx(data);
		}
	}

	/**
	 * Dumps the EEPROM, and decodes it.
	 * @param monitor the progress monitor
	 * @return a string containing the decoded eeprom.
	 * @throws Exception if the reading fails
	 */
	public String loadEEPROMDefinition(IProgressMonitor monitor) throws Exception {
		// Builds the result in str: one hexadecimal line per block, then a blank line and the
		// decoded fields of the whole 64-entry EEPROM.
		String str= "";
		int[] eeprom= new int[64];
		int offset= 0;
		while (offset < eeprom.length) {
			// The EEPROM is read by blocks of 8 bytes.
			int[] partialEeprom= this.getBootloader().eepromRead(null, monitor, offset,8);
			System.arraycopy(partialEeprom, 0, eeprom, offset, 8);
			offset+=8;
			// offset has already advanced, so offset-8 is the block's start. For the second block
			// the line reads "0x08 : " followed by its 8 values.
			str+=String.format("0x%02X : %s\n",offset-8,Misc.byteArrayToString(partialEeprom));
		};
		str+="\n";
		// Decodes the assembled 64 values against the standardized definition list held in
		// eepromDefinitionList.
		str+=EModPicMcuHelper.decodeEEPROM(eeprom,eepromDefinitionList);
		return str;
	}

}
