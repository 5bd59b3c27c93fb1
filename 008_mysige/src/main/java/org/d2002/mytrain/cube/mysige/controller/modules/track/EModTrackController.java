/*
 * Base controller for track modules, layered on the PIC MCU controller. Model changes to power,
 * mode and magic wire control are sent to the module as CBUS commands, and a link change
 * re-validates the topology when validation is enabled. Mode and alarm-code changes are turned
 * into raised or cleared track alarms. Callers can also toggle power, or switch mode and wait for
 * the module to report it. Raw model codes are decoded on request, and a topology-properties
 * dialog action is added after the firmware properties action.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.track;

import cn.selvifen.promise.Promise;

import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuBootloader;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackMagicWireCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackModeCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackPowerCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackToggleCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyEmodTrackController;
import org.d2002.mytrain.cube.mysige.controller.topology.gui.ETrackTopologyComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.EModTrack;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.Topology;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public abstract class EModTrackController<M extends EModTrack> extends EModPicMcuController<M> {

	/**
	 * One sub-domain holds all four track alarm classes. The voltage and current classes are
	 * variants of the low power supply class, and the only call that clears any of the three is
	 * clearAlarmVariant on that parent.
	 */
	public static final AlarmDomain3 AD = Activator.ALARM_DOMAIN.<AlarmDomain3>registerAlarmSubDomain("TRACK");
	
	public static final AlarmClass3	AC_TRACKINGNOLOCK = AD.registerAlarmClass(AlarmLevel.CRITICAL, "TRK", "Defaut signal de traction");
	public static final AlarmClass3	AC_DCT_LOWPOWERSUPPLY = AD.registerAlarmClass(AlarmLevel.CRITICAL, "DCT", "Defaut alimentation traction");
	public static final AlarmClass3	AC_DCT_VOLTAGEFAILURE = AC_DCT_LOWPOWERSUPPLY.registerVariant("Defaut tension traction");
	public static final AlarmClass3	AC_DCT_CURRENTFAILURE = AC_DCT_LOWPOWERSUPPLY.registerVariant("Defaut courrant traction");

	public static final String ACTION_TOPOPROPERTIES = ActionProvider.createId(EModTrackController.class, "ACTION_TOPOPROPERTIES");
	
	// Topological utility
	private TopologyEmodTrackController topology = new TopologyEmodTrackController(this);

	protected EModTrackController(M model, EModApplicationTypeCode appType, PicMcuDeviceDescriptor device) {
		super(model, appType, device);
		
		// Each of these three listeners builds its command from the model's current value, not
		// from the notification. It catches Throwable, so a failed send is only logged and is not
		// thrown back into the model's notifier.
		addFilteredNotificationListener(true, false, n -> {
			try {
				sendCBUSMessage(TrackPowerCommandCbusMessage.buildMessage(getAddress(), getModel().isPowerOn()));
			} catch(Throwable e) {
				Activator.logger.error("EModTrackController.EMOD_TRACK__POWER_ON", e);
			}
		}, MySigEPackage.Literals.EMOD_TRACK__POWER_ON);

		addFilteredNotificationListener(true, false, n -> {
			try {
				sendCBUSMessage(TrackModeCommandCbusMessage.buildMessage(getAddress(), getModel().getMode()));
			} catch(Throwable e) {
				Activator.logger.error("EModTrackController.EMOD_TRACK__MODE", e);
			}
		}, MySigEPackage.Literals.EMOD_TRACK__MODE);
		
		addFilteredNotificationListener(true, false, n -> {
			try {
				sendCBUSMessage(TrackMagicWireCommandCbusMessage.buildMessage(getAddress(), getModel().getMagicWireControl()));
			} catch(Throwable e) {
				Activator.logger.error("EModTrackController.EMOD_TRACK__MAGIC_WIRE_CONTROL", e);
			}
		}, MySigEPackage.Literals.EMOD_TRACK__MAGIC_WIRE_CONTROL);

		addFilteredNotificationListener(true, false, n -> {
			try {
				// The cast assumes the command station's topology controller holds a Topology
				// model; when its validation flag is off, link changes are ignored.
				if(((Topology) getCommandStationController().getTopologyController().getModel()).isEnableValiation()) {
					getTopology().validateTopology();
				}
			} catch(Throwable e) {
				Activator.logger.error("EModTrackController.EMOD_TRACK__LINK", e);
			}
		}, MySigEPackage.Literals.EMOD_TRACK__LINK);

		// This listener watches both MODE and ALARMS_CODE, so a mode change also re-evaluates the
		// alarm state. Touch notifications, where the value did not change, are skipped.
		addNotificationListener(n -> {
			try {
				// Reception de l'etat des alarmes
				if(n.isTouch()) {
					return;
				}
				
				TrackStatusCbusMessage.AlarmsCode alarmCode = new TrackStatusCbusMessage.AlarmsCode(getModel().getAlarmsCode());

				// The if/else chain ranks the faults: low supply, then current, then voltage. Only
				// the first set bit raises an alarm per notification, so a code with both current
				// and voltage failure raises only the current-failure alarm. The hasAlarm check
				// stops the same class from being raised twice.
				if(alarmCode.lowPowerSupply) {
					if(getAlarmController().hasAlarm(AC_DCT_LOWPOWERSUPPLY, false) == null) {
						getAlarmController().raiseAlarm(AC_DCT_LOWPOWERSUPPLY, true, true);
					}
				} else if(alarmCode.currentFailure) {
					if(getAlarmController().hasAlarm(AC_DCT_CURRENTFAILURE, false) == null) {
						getAlarmController().raiseAlarm(AC_DCT_CURRENTFAILURE, true, true);
					}
				} else if(alarmCode.voltageFailute) {
					if(getAlarmController().hasAlarm(AC_DCT_VOLTAGEFAILURE, false) == null) {
						getAlarmController().raiseAlarm(AC_DCT_VOLTAGEFAILURE, true, true);
					}
				} else {
					// Reached only when none of the three power-supply bits is set.
					getAlarmController().clearAlarmVariant(AC_DCT_LOWPOWERSUPPLY);
				}

				// TrackingNoLock
				if(!alarmCode.trackingNoLock) {
					getAlarmController().clearAlarm(AC_TRACKINGNOLOCK);
				} else if(getAlarmController().hasAlarm(AC_TRACKINGNOLOCK, false) == null) {
					getAlarmController().raiseAlarm(AC_TRACKINGNOLOCK, true, true);
				}

			} catch(Throwable e) {
				Activator.logger.error("EModTrackController.EMOD_TRACK__ALARMS_CODE", e);
			}

		}, new EStructuralFeature[]{MySigEPackage.Literals.EMOD_TRACK__MODE, MySigEPackage.Literals.EMOD_TRACK__ALARMS_CODE});
	}

	// Topological utility
	public TopologyEmodTrackController getTopology() {
		return topology;
	}
	
	/* ******************************************************************************************** */
	/*                                     Topology representation                                  */
	/* ******************************************************************************************** */
	
	/**
	 * Fournit un descripteur pour le controleur de la topologie.
	 * 
	 * @return le descripteur de topologie
	 */
	public abstract ITrackTopologyDescriptor getTopologyDescriptor();

	/* ******************************************************************************************** */
	/*                                     Command / Accesseurs                                     */
	/* ******************************************************************************************** */

	public void togglePower() {
		// Sends a toggle command only; the model's power flag is not changed here. Send failures
		// are logged and swallowed.
		try {
			sendCBUSMessage(TrackToggleCommandCbusMessage.buildMessage(getAddress()));
		} catch(Throwable e) {
			Activator.logger.error("EModTrackController.togglePower", e);
		}
	}

	public TrackPowerMode switchTrackPowerMode(TrackPowerMode mode) {
		// The promise is created before the command is sent, so a fast reply updating MODE is not
		// missed. get() blocks for up to four times the bootloader request timeout. On timeout or
		// failure the error is only logged, and the mode returned is whatever the model holds,
		// which may still be the old one.
		try {
			// Prepare the promise
			Promise<Notification> promise = promiseForFeatureChange(MySigEPackage.Literals.EMOD_TRACK__MODE, mode).timeout(EModPicMcuBootloader.OP_REQUEST_TIMEOUT * 4);
			// Send command to EMOD Module
			sendCBUSMessage(TrackModeCommandCbusMessage.buildMessage(getAddress(), mode));
			// Wait for the end....
			promise.get();
		} catch(Throwable e) {
			Activator.logger.error("EModTrackController.switchTrackPowerMode", e);
		}
		
		return getModel().getMode();
	}

	/**
	 * Each accessor decodes a new object from the raw model value on every call; nothing is
	 * cached, so results reflect the model at call time.
	 */
	public TrackStatusCbusMessage.FlagsCode getFlagsCode() {
		return new TrackStatusCbusMessage.FlagsCode(getModel().getFlagsCode());
	}

	public TrackStatusCbusMessage.AlarmsCode getAlarmsCode() {
		return new TrackStatusCbusMessage.AlarmsCode(getModel().getAlarmsCode());
	}

	public TrackStatusCbusMessage.TrackVacancyCode getTrackVacancyCode() {
		return new TrackStatusCbusMessage.TrackVacancyCode(getModel().getTrackVacancy());
	}
	
	public TrackStatusCbusMessage.MagicWireCode getMagicWireControlCode() {
		return new TrackStatusCbusMessage.MagicWireCode(getModel().getMagicWireControl());
	}
	
	public TrackStatusCbusMessage.MagicWireCode getMagicWireLockCode() {
		return new TrackStatusCbusMessage.MagicWireCode(getModel().getMagicWireLock());
	}

	/* ******************************************************************************************** */
	/*                                               Actions                                        */
	/* ******************************************************************************************** */
	
	@Override
	@SuppressWarnings("unchecked")
	protected void makeActions() {
		// Parent actions are created first, then the topology action is registered under
		// ACTION_TOPOPROPERTIES so it can be looked up later.
		super.makeActions();

		// Topological Action
		final String text = "Propri\u00e9t\u00e9s topologique";
		
		final Action action = new Action() {
			@Override
			public void run() {
				// run() must execute on the SWT UI thread, since Display.getCurrent() returns null
				// elsewhere. The dialog's return value is not used, and OK and Cancel lead to the
				// same outcome here.
				ExtendedMessageDialog.open(
					2, Display.getCurrent().getActiveShell(),
					text,
					text + " " + EMFHelper.getText(EModTrackController.this.getModel()),
					SWT.OK | SWT.CANCEL,
					new QuestionCustomAreaAbstract<Boolean>() {
						public Control createCustomArea(Composite parent) {
							// The composite is bound to this controller's model, so edits made in
							// it act on the live model; the height hint gives the dialog a
							// 350-pixel tall area.
							ETrackTopologyComposite cmp = new ETrackTopologyComposite(parent, SWT.NONE);
							cmp.getBinder().setModel(EModTrackController.this.getModel());
							
							GridData layoutData = new GridData(GridData.FILL_BOTH);
							layoutData.heightHint = 350;
							cmp.setLayoutData(layoutData);
							return cmp;
						}
					}
				);					
			}
		};
		action.setText(text);

		addAction(action, ACTION_TOPOPROPERTIES);
	}
	
	/**
	 * Integration de la topologie au locations managers.
	 */
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		
		// The action is placed next to the firmware properties action only in contribution
		// locations; other locations get just what the parent creates.
		if(location.isContribution()) {
			// Add actions	
			manager.addAfter(getAction(ACTION_TOPOPROPERTIES), ACTION_FIRMWAREPROPERTIES);
		}		
	}
	
}
