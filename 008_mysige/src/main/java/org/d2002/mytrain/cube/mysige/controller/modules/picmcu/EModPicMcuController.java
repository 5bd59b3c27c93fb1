/*
 * Abstract controller for CAN-attached PIC microcontroller modules that ties the model's
 * device-state attribute to menu actions, alarms and an EModPicMcuBootloader built from the
 * subclass's device descriptor. A listener on that attribute enables or disables the maintenance
 * actions synchronously, then queues the transition onto a single daemon worker where
 * onDeviceStateChanged confirms it by writing the effective state. makeActions wraps bootloader
 * operations (reset, factory reset, pairing, firmware update and start, EEPROM reads) in
 * long-running actions, and createGraphicalControl groups them into Debug and Maintenance menus.
 * updateAlarms maps the current state to alarm classes of the PICMCU sub-domain unless alarms are
 * inhibited for this module or for all modules.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.device.hex.DeviceDescriptor;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.emf.propertyview.QuestionCustomAreaProperties;
import org.d2002.mytrain.core.manager.factory.EEvent;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.CBUSMessageCommand;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANController;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.MonitorButtonPressedCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.mytrain.cube.mysige.model.mysige.provider.PicMcuDeviceItemProvider;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.widget.ExtendedMenuManager;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchActionConstants;

public abstract class EModPicMcuController<M extends EModPicMcu> extends
		EModCANController<M>{
	/**
	 * Action ids derived from this class and a name; addAction stores each action under its id and
	 * getAction looks it up again in the state listener and the menus.
	 */
	public final static String ACTION_RESETHARDWARE = ActionProvider.createId(EModPicMcuController.class, "ACTION_RESETHARDWARE");
	public final static String ACTION_FACTORYRESET = ActionProvider.createId(EModPicMcuController.class, "ACTION_FACTORYRESET");
	public final static String ACTION_ACKADDRESS = ActionProvider.createId(EModPicMcuController.class, "ACTION_ACKADDRESS");
	public final static String ACTION_STARTFIRMWARE = ActionProvider.createId(EModPicMcuController.class, "ACTION_STARTFIRMWARE");
	public final static String ACTION_UPDATEFIRMWARE = ActionProvider.createId(EModPicMcuController.class, "ACTION_UPDATEFIRMWARE");
	public final static String ACTION_DEBUG = ActionProvider.createId(EModPicMcuController.class, "ACTION_DEBUG");
	public final static String ACTION_MODULEPROPERTIES = ActionProvider.createId(EModPicMcuController.class, "ACTION_MODULEPROPERTIES");
	public final static String ACTION_FIRMWAREPROPERTIES = ActionProvider.createId(EModPicMcuController.class, "ACTION_FIRMWAREPROPERTIES");
	public final static String ACTION_READALLEEPROM = ActionProvider.createId(EModPicMcuController.class, "ACTION_READALLEEPROM");

	/**
	 * Alarm sub-domain shared by every PIC module controller; the classes below are registered in
	 * it once, when the class loads.
	 */
	public final static AlarmDomain3 AD = Activator.ALARM_DOMAIN.registerAlarmSubDomain("PICMCU");

	//Niveau CRITICAL : Module KO ou hs
	public final static AlarmClass3 AC_RESET = AD.registerAlarmClass(AlarmLevel.CRITICAL, "RST", "Redémarrage anormal");
	public final static AlarmClass3 AC_DISCONNECTED = AD.registerAlarmClass(AlarmLevel.CRITICAL, "COM", "Module déconnecté");
	public final static AlarmClass3 AC_OOO_OUTOFOPERATION = AD.registerAlarmClass(AlarmLevel.CRITICAL, "HS", "Module hors service");
	/**
	 * Variants of the out-of-operation class, so clearing that class's variants when the module
	 * reaches IN_OPERATION also covers the out-of-date and unpaired alarms.
	 */
	public final static AlarmClass3 AC_OOO_OUTOFDATE = AC_OOO_OUTOFOPERATION.registerVariant("Module hors service (mise à jour requise)");
	public final static AlarmClass3 AC_OOO_UNPARAIED = AC_OOO_OUTOFOPERATION.registerVariant("Module hors service (non appairé)");

	//Niveau MINOR : Module OK mais anomalie a traiter
	public final static AlarmClass3 AC_BUTTONPRESSED = AD.registerAlarmClass(AlarmLevel.MINOR, "BTN", "Bouton activé %1 fois");
	public final static AlarmClass3 AC_CANANOMALY = AD.registerAlarmClass(AlarmLevel.MINOR, "CAN", "Defaut bus CAN");


	static protected PicMcuDeviceDescriptor buildDeviceDescriptorPIC18F25K80(EModApplicationTypeCode appType, URL hex){
		// Fixes the device type to PIC18F25K80 and passes fixed numeric parameters with the hex
		// resource, so subclasses only choose the application type and firmware file.
		return new PicMcuDeviceDescriptor(appType, DeviceDescriptor.PIC18F25K80, hex, 0x0e00, 0x0000, 0x0001, 0x0002);
	}

	private EModPicMcuBootloader botloader;
	/**
	 * Per-state transition durations set by subclasses; a state with no entry reads as 0.
	 */
	private Map<PicMcuDeviceState, Integer> durationMap = new HashMap<PicMcuDeviceState, Integer>();
	private boolean alarmsInhibited = false;
	/**
	 * One worker thread and an unbounded queue, so transitions run strictly one after another in
	 * submission order and submission never blocks; daemon threads do not keep the JVM alive at
	 * shutdown.
	 */
	private final ThreadPoolExecutor stateChangeExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});
	{
		// The thread ends once no transition is queued, so an idle controller holds none.
		stateChangeExecutor.allowCoreThreadTimeOut(true);
	}

	//Definitions EEPROM
	protected List<EModPicMcuHelper.EEPROMDefinition<?>> eepromDefinitionList = EModPicMcuHelper.getStandardizedEEPROMDefinitionList();

	protected EModPicMcuController(M model, EModApplicationTypeCode appType, PicMcuDeviceDescriptor d){
		super(model, appType);

		// The bootloader is created before the listener is registered, so every action and
		// transition that calls getBootloader finds it set.
		botloader = new EModPicMcuBootloader(this, d);

		addNotificationListener(l -> {
			Notification n = (Notification) l;
			// Touch notifications re-set the same value and carry no transition, so they change
			// neither actions nor effective state.
			if (n.isTouch()) return;

			PicMcuDeviceState state = (PicMcuDeviceState) n.getNewValue();

			trace(CommandStationMYSIGEController.TRACE_MONITOR,
					"Module %s passe de l'état [%s] à [%s]",
					getModel().getName(),
					PicMcuDeviceItemProvider.getTextStatic(n.getOldValue()),
					PicMcuDeviceItemProvider.getTextStatic(state));

			// Only DISCONNECTED enables delete, ADDRESS_UNCONFIRMED alone enables pairing,
			// OUT_OF_OPERATION alone enables start, and update is enabled in OUT_OF_OPERATION and
			// OUT_OF_DATE; RESTARTING disables everything, and any unlisted state falls to the
			// default set. Each getAction call expects makeActions to have registered that id.
			switch(state){
			case DISCONNECTED:
				getAction(ACTION_DELETE) .setEnabled(true);
				getAction(ACTION_RESETHARDWARE).setEnabled(false);
				getAction(ACTION_FACTORYRESET).setEnabled(false);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case ADDRESS_UNCONFIRMED:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(false);
				getAction(ACTION_ACKADDRESS).setEnabled(true);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case OUT_OF_OPERATION:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(true);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(true);
				break;
			case PROGRAMMING:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(false);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case IN_OPERATION:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case IN_ALARM:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case OUT_OF_DATE:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(true);
				break;
			case RESTARTING:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(false);
				getAction(ACTION_FACTORYRESET).setEnabled(false);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			case STARTED:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			default:
				getAction(ACTION_DELETE) .setEnabled(false);
				getAction(ACTION_RESETHARDWARE).setEnabled(true);
				getAction(ACTION_FACTORYRESET).setEnabled(true);
				getAction(ACTION_ACKADDRESS).setEnabled(false);
				getAction(ACTION_STARTFIRMWARE).setEnabled(false);
				getAction(ACTION_UPDATEFIRMWARE).setEnabled(false);
				break;
			}

			try{
				// onDeviceStateChanged runs on a dedicated thread, one transition at a time in arrival
				// order, so a subclass can wait or talk to the device without blocking the thread
				// that fired the notification. The action enabling above has already run
				// synchronously by then.
				stateChangeExecutor.execute(() -> {
					try {
						onDeviceStateChanged(state);
					} catch (Throwable e) {
						// On failure the error still becomes an alarm and the effective state is
						// still written, so the effective state follows the requested state even
						// when the subclass work throws.
						AlarmManager3.getInstance().raiseAlarmException(e);
						trace(CommandStationMYSIGEController.TRACE_ERROR,
								"Module %s transition dans l'état [%s] complétée avec erreur",
								getModel().getName(),
								PicMcuDeviceItemProvider.getTextStatic(state));
						getModel().setEffectivDeviceState(state);
					}
				});
			}catch(Throwable t){
				// execute can reject the task, for example once the executor is shut down; the
				// rejection is only logged, and the effective state then stays where it was.
				Activator.logger.error("EModPicMcuController.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE", t);
			}
		}, MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE);
	}

	/**
	 * Runs on the worker thread. Overrides can act on the device first and should end by calling
	 * this method or setEffectivDeviceState, otherwise the effective state stays on the previous
	 * value.
	 */
	protected void onDeviceStateChanged(PicMcuDeviceState state) {
		trace(CommandStationMYSIGEController.TRACE_MONITOR,
				"Module %s transition dans l'état [%s] complétée",
				getModel().getName(),
				PicMcuDeviceItemProvider.getTextStatic(state));
		getModel().setEffectivDeviceState(state);
	}

	/**
	 * Replaces any earlier duration for the same state.
	 */
	protected void setDeviceStateChangeDuration(PicMcuDeviceState state, int duration) {
		durationMap.remove(state);
		durationMap.put(state, duration);
	}

	/**
	 * Example: with only OUT_OF_DATE set to 5000, asking for RESTARTING finds no entry and returns
	 * 0.
	 */
	int getDeviceStateChangeDuration(PicMcuDeviceState state) {
		Integer res = durationMap.get(state);
		return res == null ? 0 : res;
	}

	public EModPicMcuBootloader getBootloader() {
		return botloader;
	}

	@Override
	protected void makeActions() {
		// The parent's actions, ACTION_DELETE among them, are created first because the state
		// listener enables or disables that one too.
		super.makeActions();

		{
			final String text = "Redémarrage";
			// Each maintenance action follows the same pattern: start the monitor, run one
			// bootloader operation, trace a failed status, show the status through
			// openActionStatus and return it.
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(getText(), 100);
					IStatus res = getBootloader().resetHardware(null, monitor);
					if (!res.isOK()) {
						trace(CommandStationMYSIGEController.TRACE_ERROR, "Action %s terminée sur erreur : %s", text, res);
					}
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_RESETHARDWARE);
		}
		{
			final String text = "Re-initialisation Usine";
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(getText(), 100);
					IStatus res = getBootloader().factoryReset(monitor);
					if (!res.isOK()) {
						trace(CommandStationMYSIGEController.TRACE_ERROR, "Action %s terminée sur erreur : %s", text, res);
					}
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_FACTORYRESET);
		}
		{
			final String text = "Appairage";
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(getText(), 100);
					IStatus res = getBootloader().confirmAddress(monitor);
					if (!res.isOK()) {
						trace(CommandStationMYSIGEController.TRACE_ERROR, "Action %s terminée sur erreur : %s", text, res);
					}
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_ACKADDRESS);
		}
		{
			final String text = "Mise à jour";
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					// Unlike the other actions, the update action does not call beginTask before
					// the bootloader call.
					IStatus res = getBootloader().updateFirmware(monitor);
					if (!res.isOK()) {
						trace(CommandStationMYSIGEController.TRACE_ERROR, "Action %s terminée sur erreur : %s", text, res);
					}
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_UPDATEFIRMWARE);
		}
		{
			final String text = "Mise en service";
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(getText(), 100);
					IStatus res = getBootloader().startFirmware(monitor);
					if (!res.isOK()) {
						trace(CommandStationMYSIGEController.TRACE_ERROR, "Action %s terminée sur erreur : %s", text, res);
					}
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_STARTFIRMWARE);
		}

		{
			final String text = "Test [Debug]";
			LongProcessingAction action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					monitor.beginTask(getText(), 100);
					// No failure trace here; the status from debugTest is only displayed and
					// returned.
					IStatus res = debugTest(monitor);
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			addAction(action, ACTION_DEBUG);
		}

		{
			final String text = "Lecture EEPROM";
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {

					// Reads the whole EEPROM through loadEEPROMDefinition and shows the hex dump
					// plus decoded fields as one information message; an exception thrown while
					// reading escapes run instead of becoming a status.
					LongProcessingHelper.openInformation(monitor, "EEPROM", "%s", new Object[]{loadEEPROMDefinition(monitor)});

					return Status.OK_STATUS;
				}
			};
			action.setText(text);
			addAction(action, ACTION_READALLEEPROM);
		}

		{
			final String text = "Propriétés module";
			Action action = new Action() {
				@Override
				public void run() {
					// Display.getCurrent returns a display only on the SWT UI thread, so this
					// plain Action must be run from there.
					ExtendedMessageDialog.open(MessageDialog.INFORMATION,
							Display.getCurrent().getActiveShell(),
							text, text+" "+EMFHelper.getText(getModel()),
							288,
							new QuestionCustomAreaProperties(getModel(), 200));
				}
			};
			action.setText(text);
			addAction(action, ACTION_MODULEPROPERTIES);
		}

		{
			final String text = "Propriétés micro-code";
			Action action = new Action() {
				@Override
				public void run() {
					ExtendedMessageDialog.open(MessageDialog.INFORMATION,
							Display.getCurrent().getActiveShell(),
							text, text+" "+EMFHelper.getText(getModel()),
							288,
							new QuestionCustomAreaProperties(getModel().getFirmware(), 200));
				}
			};
			action.setText(text);
			addAction(action, ACTION_FIRMWAREPROPERTIES);
		}
	}

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager uim) {
		super.createGraphicalControl(location, uim);
		// The menus are added only when the location is a contribution; other locations get just
		// the parent's graphical control.
		if(location.isContribution()) {
			//Debug
			{
				MenuManager subMenuMtrBtn = new ExtendedMenuManager("Monitor Button", null);
				// Four simulated clicks for buttons 1 to 4; each builds a button-pressed message
				// for this module's current address and injects it as if it had arrived from the
				// bus.
				for(int i=1; i<=4; i++){
					final int buttonNumber = i;
					final String text = "Monitor Button "+buttonNumber+" Click";
					Action action = new Action() {
						@Override
						public void run() {
							_simulateMessageRx(MonitorButtonPressedCbusMessage._buildMessage(getAddress(), buttonNumber));
						}
					};
					action.setText(text);
					subMenuMtrBtn.add(action);
				}
				MenuManager subMenuDebug = new ExtendedMenuManager("Debug", null);
				subMenuDebug.add(getAction(ACTION_DEBUG));
				subMenuDebug.add(new Separator());
				subMenuDebug.add(subMenuMtrBtn);
				// Both submenus are inserted after the workbench Edit menu; they reuse the action
				// instances from makeActions, so the enabling done by the state listener shows in
				// these menus too.
				uim.addAfter(subMenuDebug, IWorkbenchActionConstants.M_EDIT);
			}

			//Maintenance
			{
				MenuManager subMenu = new ExtendedMenuManager("Maintenance", null);
				subMenu.add(getAction(ACTION_RESETHARDWARE));
				subMenu.add(getAction(ACTION_ACKADDRESS));
				subMenu.add(getAction(ACTION_UPDATEFIRMWARE));
				subMenu.add(getAction(ACTION_STARTFIRMWARE));
				subMenu.add(new Separator());
				subMenu.add(getAction(ACTION_FACTORYRESET));
				subMenu.add(new Separator());
				subMenu.add(getAction(ACTION_READALLEEPROM));
				subMenu.add(getAction(ACTION_MODULEPROPERTIES));
				subMenu.add(getAction(ACTION_FIRMWAREPROPERTIES));
				uim.addAfter(subMenu, IWorkbenchActionConstants.M_EDIT);
			}

		}
	}

	public boolean isAlarmsInhibited() {
		// True if either the per-module flag or the helper's flag for all modules is set.
		return (alarmsInhibited || EModPicMcuHelper.alarmsInhibitedAllModules);
	}

	void updateAlarms() {
		if(isAlarmsInhibited())return;

		// States not listed here, such as IN_ALARM, RESTARTING or STARTED, neither raise nor clear
		// anything. Example: moving from OUT_OF_DATE to IN_OPERATION clears the out-of-operation
		// variants, which include the out-of-date alarm, and the disconnected alarm.
		switch(getModel().getPicMcuDeviceState()) {
		case DISCONNECTED:
			getAlarmController().raiseAlarm(AC_DISCONNECTED, true, true);
			break;
		case ADDRESS_UNCONFIRMED:
		case ADDRESS_CHANGING:
			getAlarmController().raiseAlarm(AC_OOO_UNPARAIED, true, true);
			break;
		case OUT_OF_OPERATION:
			getAlarmController().raiseAlarm(AC_OOO_OUTOFOPERATION, true, true);
			break;
		case PROGRAMMING:
		case OUT_OF_DATE:
			getAlarmController().raiseAlarm(AC_OOO_OUTOFDATE, true, true);
			break;
		case IN_OPERATION:
			getAlarmController().clearAlarmVariant(AC_OOO_OUTOFOPERATION);
			getAlarmController().clearAlarmVariant(AC_DISCONNECTED);
			break;
		}
	}

	@Override
	protected void notifyEEvent(EEvent event) {
		super.notifyEEvent(event);
	}

	public IStatus debugTest(IProgressMonitor monitor) {
		// Forces the model into IN_OPERATION, which fires the state listener, then performs a
		// hardware reset; an exception becomes an error status, and the finally block clears the
		// all-modules inhibition flag in every outcome.
		return FunctionMonitor.run("Function de test (PICMCU)", monitor, Activator.logger, (res, subMonitor)->{
			try {
				getModel().setPicMcuDeviceState(PicMcuDeviceState.IN_OPERATION);
				res.add(getBootloader().resetHardware("test", subMonitor));
			}catch(Throwable t) {
				res.add(Activator.logger.createERRORStatus(t));
				return;
			}finally {
				EModPicMcuHelper.alarmsInhibitedAllModules = false;
			}
		});
	}

	protected void _simulateMessageRx(CBUSMessageCommand cmd) {
		try {
			// Builds an 18-slot receive frame: slot 1 is set to 0xf0 and the marshalled message,
			// minus its first two entries, is copied from slot 5 on. Example: a 7-entry message
			// fills slots 5 to 9. A message longer than 15 entries makes arraycopy throw, which
			// lands in the catch below.
			int[] data = cmd.marshall();
			int[] dataRx = new int[18];
			dataRx[1] = 0x0000f0;
			System.arraycopy(data, 2, dataRx, 5, data.length-2);
			getCommandStationController().getInterfaceController()._simulateMessageRx(dataRx);
		}catch(Throwable t) {
			Activator.logger.error("Simulating message %s", cmd);
		}
	}

	public String loadEEPROMDefinition(IProgressMonitor monitor) throws Exception {
		String str = "";
		// 0x40 bytes are read in eight blocks of 8, at offsets 0x00, 0x08 up to 0x38; each block
		// adds one dump line, for example "0x10 : ..." for the third.
		int[] eeprom = new int[0x40];

		//Lecture par blocs de 8 octets
		for(int offset=0; offset<eeprom.length; offset += 8){
			// eepromRead must return at least 8 values, or arraycopy throws and the exception
			// leaves this method.
			int[] partialEeprom = getBootloader().eepromRead(null, monitor, offset, 8);
			System.arraycopy(partialEeprom, 0, eeprom, offset, 8);
			str += String.format("0x%02X : %s\n", offset, Misc.byteArrayToString(partialEeprom));
		}
		str += "\n";
		// Decoding runs only after every block is read, since the definitions work on the full
		// 64-byte image.
		str += EModPicMcuHelper.decodeEEPROM(eeprom, eepromDefinitionList);
		return str;
	}
}
