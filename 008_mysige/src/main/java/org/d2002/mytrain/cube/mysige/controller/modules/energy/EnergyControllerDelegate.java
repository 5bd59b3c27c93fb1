/*
 * Connects a power-supply module's delegator to its EnergyCore model. The constructor registers
 * EEPROM field decoders and copies each incoming PowerSupplyMeasure into the model. It also
 * re-sends the DAC configuration when the device enters operation or when the target voltage or
 * regulation flag changes. makeActions must run before createGraphicalControl, which looks up the
 * calibration action by ACTION_CALIBRATE. The delegator is held only weakly, so every later access
 * goes through getDelegator.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.energy;

import java.lang.ref.WeakReference;

import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.MySIGEInterfaceController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.MySIGEInterfaceURLController;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.SetConfigPowerSupplyCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.PowerSupplyMeasure;
import org.d2002.mytrain.cube.mysige.controller.modules.energy.gui.CalibrationDataEntry;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.EnergyCore;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;

public class EnergyControllerDelegate {

	/**
	 * Action id under which makeActions registers the calibration action and
	 * createGraphicalControl looks it up.
	 */
	public final static String ACTION_CALIBRATE = ActionProvider.createId(EnergyControllerDelegate.class, "ACTION_CALIBRATE");

	/**
	 * Weak reference, so this delegate does not by itself keep the delegator reachable; get
	 * returns null once it is collected.
	 */
	private WeakReference<IEnergyDelegator> delegatorWR;

	public EnergyControllerDelegate(IEnergyDelegator delegator) {
		this.delegatorWR = new WeakReference<IEnergyDelegator>(delegator);

		// Each decoder reads fixed positions of the raw EEPROM image. Two-byte fields are
		// little-endian, with the low byte at the lower index.
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Integer>("DataStructureVersion", "Version de la structure de donnée: %02d") {
			@Override
			protected void decode(int eeprom[]) {
				this.value = eeprom[16];
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Integer>("OutputVoltage", "ension de sortie cible (en mv): %d") {
			@Override
			protected void decode(int eeprom[]) {
				// Output voltage is the raw value at bytes 17-18 scaled by the CalibrationVOUT
				// ratio at bytes 23-24. For example, a raw value of 1000 with ratio bytes
				// 0x80,0x01 gives 384/256 = 1.5, so 1500 mV, truncated to int.
				double calib = (eeprom[23] + (eeprom[24] << 8)) / 256.0;
				calib = (eeprom[17] + (eeprom[18] << 8)) * calib;
				this.value = (int) calib;
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Integer>("DACLevel", "Valeur du DAC de contrôle de la tension de sortie à l’initialisation: %d") {
			@Override
			protected void decode(int eeprom[]) {
				this.value = eeprom[19] + ((int) eeprom[20] << 8);
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Double>("CalibrationVIN", "Calibration Ratio Tension d’entrée: %f") {
			@Override
			protected void decode(int eeprom[]) {
				// The ratio is stored as 8.8 fixed point: dividing by 256.0 instead of shifting
				// keeps the fractional part, so bytes 0x40,0x01 give 320/256 = 1.25.
				this.value = (eeprom[21] + ((int) eeprom[22] << 8)) / 256.0;
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Double>("CalibrationVOUT", "Calibration Ratio Tension de sortie: %f") {
			@Override
			protected void decode(int eeprom[]) {
				this.value = (eeprom[23] + ((int) eeprom[24] << 8)) / 256.0;
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Integer>("OffsetCIN", "Calibration Offset Intensité d'entréé: %d") {
			@Override
			protected void decode(int eeprom[]) {
				this.value = eeprom[25] + ((int) eeprom[26] << 8);
			}
		});
		delegator.getEepromDefinitionList().add(new EModPicMcuHelper.EEPROMDefinition<Integer>("OffsetCOUT", "Calibration Offset Intensité de sortie: %d") {
			@Override
			protected void decode(int eeprom[]) {
				this.value = eeprom[27] + ((int) eeprom[28] << 8);
			}
		});

		//Configuration des listener sur les mesures de l'alimentation
		delegator.addMessageListener((message) -> {
			// The cast holds because this listener is registered only for PowerSupplyMeasure.
			PowerSupplyMeasure psuMeasure = (PowerSupplyMeasure) message;
			EnergyCore model = (EnergyCore) delegator.getController().getModel();

			model.setVoltageIN(psuMeasure.getVoltageIN());
			model.setCurrentIN(psuMeasure.getCurrentIN());
			model.setVoltageOUT(psuMeasure.getVoltageOUT());
			model.setCurrentOUT(psuMeasure.getCurrentOUT());
			model.setVoltageStabilized(psuMeasure.isVoltageStabilized());
			// The counter increments on every measure, so observers can see fresh data even when
			// the voltages and currents repeat.
			model.setMeasureHeartBit(model.getMeasureHeartBit() + 1);
		}, PowerSupplyMeasure.class);
		
		//Contrôle de l'état du module
		delegator.getController().addNotificationListener((event) -> {
			Notification notification = (Notification) event;

			// The listener is bound to the device-state feature, so the new value is always a
			// PicMcuDeviceState.
			PicMcuDeviceState state = (PicMcuDeviceState) notification.getNewValue();
			switch (state) {
			case IN_OPERATION:
				// isTouch is true when the feature was set to the value it already had. Skipping
				// touches means configuration is sent only on a real transition into operation.
				if (!notification.isTouch()) {
					// The configuration is sent on its own thread after a one-second wait. This
					// keeps the notification thread from blocking and gives the device time after
					// entering operation.
					new Thread(() -> {
						Misc.waitTimeout(1000);
						setPowerSupplyConfiguration();
					}).start();
				}
				break;
			default:
				break;
			}
		}, MySigEPackage.Literals.PIC_MCU_DEVICE__PIC_MCU_DEVICE_STATE);

		//Controle d'un changement d'une consigne materiel
		delegator.getController().addNotificationListener((event) -> {
			Notification notification = (Notification) event;

			// Same touch rule: a target voltage set to its current value does not resend the
			// configuration.
			if (!notification.isTouch()) {
				setPowerSupplyConfiguration();
			}
		}, MySigEPackage.Literals.ENERGY_CORE__TARGET_VOLTAGE);
		delegator.getController().addNotificationListener((event) -> {
			Notification notification = (Notification) event;

			if (!notification.isTouch()) {
				setPowerSupplyConfiguration();
			}
		}, MySigEPackage.Literals.ENERGY_CORE__VOLTAGE_REGULATED);

	}

	public IEnergyDelegator getDelegator() {
		// Returns null once the delegator has been collected; callers in this class dereference
		// the result directly.
		return delegatorWR.get();
	}

	public void makeActions() {
		{
			String text = "Calibration";
			// Runs calibrate as a long-processing action, then shows the resulting status to the
			// user before returning it.
			Action action = new LongProcessingAction() {
				@Override
				public IStatus run(IProgressMonitor monitor) throws Exception {
					IStatus res = calibrate(monitor);
					LongProcessingHelper.openActionStatus(monitor, getText(), res, false);
					return res;
				}
			};
			action.setText(text);
			getDelegator().getController().addAction(action, ACTION_CALIBRATE);
		}
	}

	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		if (location.isContribution()) {
			// Only contribution locations get the entry, placed before the module-properties
			// action.
			manager.addBefore(getDelegator().getController().getAction(ACTION_CALIBRATE), MySIGEInterfaceController.ACTION_MODULEPROPERTIES);
		}
	}

	public IStatus calibrate(IProgressMonitor monitor) {
		return FunctionMonitor.run("Envoie des donnée de calibration", monitor, Activator.logger, (res, m) -> {
			m.worked(20);
			{
				LongProcessingHelper.openInformation(m, "Calibration", "Vous être sur le point de calibrer ce module d'aliementation\n"
						+ "Il est nécessaire de deconnecter le CBUS de sortie afin d'éviter tout consomation de courrant en sortie ");
				m.worked(20);
			}

			// The dialog is prefilled with the model's current input and output voltages. Its
			// response holds vin then vout in mV; null means the user cancelled.
			int[] values = (int[]) LongProcessingHelper
					.openQuestion(m, "Donnée de calibration", "Merci d'indiquer les tensions en mv", 3, new QuestionCustomAreaAbstract<int[]>() {
						CalibrationDataEntry cmp;

						public org.eclipse.swt.widgets.Control createCustomArea(org.eclipse.swt.widgets.Composite parent) {
							cmp = new CalibrationDataEntry(parent, SWT.NONE);

							cmp.getTxtVin().setText(Integer.toString(((EnergyCore) getDelegator().getController().getModel()).getVoltageIN()));
							cmp.getTxtVout().setText(Integer.toString(((EnergyCore) getDelegator().getController().getModel()).getVoltageOUT()));
							return cmp;
						};

						@Override
						protected int[] getResponse() {
							return new int[] { Integer.valueOf(cmp.getTxtVin().getText()), Integer.valueOf(cmp.getTxtVout().getText()) };
						}
					}).getResponse();

			if (values == null) {
				res.add(Status.CANCEL_STATUS);
				return;
			} else if (values.length != 2) {
				res.add(Activator.logger.createERRORStatus("Parametres non valides"));
				return;
			} else {
				// The timed wait and closing message run only if sending the calibration command
				// produced an OK status.
				res.add(calibrate(m.split(20), values[0], values[1]));

				if (res.isOK()) {
					// A one-second tick monitor gives the module time to apply the calibration
					// before the user is told to reconnect.
					TickMonitor tm = new TickMonitor(m.split(50), "Calibration en cours (" + values[0] + "-" + values[1] + ")", 1000, 10);
					Misc.waitTimeout(1000);
					tm.completed();
					LongProcessingHelper.openInformation(m, "Calibration", "Calibration terminée\n" + "Vous pouvez reconnecter le CBUS de sortie");
					m.worked(10);
				}
			}
		});
	}

	/**
	 * Sends the calibration command directly, without any dialog; the lambda does not catch a
	 * MessageException thrown by sendMessage.
	 */
	public IStatus calibrate(IProgressMonitor monitor, int vin, int vout) {
		return FunctionMonitor.run("Envoie des donnée de calibration (" + vin + "-" + vout + ")", monitor, Activator.logger, (res, m) -> {
			m.worked(10);

			getDelegator().sendMessage(SetConfigPowerSupplyCommand.calibrate(MySIGEInterfaceURLController.OP_TIMEOUT, vin, vout));
		});
	}

	/**
	 * Pushes the DAC configuration: turned on with the model's target voltage when regulation is
	 * enabled, turned off otherwise. Any Throwable, including a null delegator, is logged rather
	 * than thrown, since this is called from listeners and a background thread.
	 */
	public void setPowerSupplyConfiguration() {
		try {
			if (((EnergyCore) getDelegator().getController().getModel()).isVoltageRegulated()) {
				getDelegator().sendMessage(SetConfigPowerSupplyCommand.turnOnDAC(MySIGEInterfaceURLController.OP_TIMEOUT,
						((EnergyCore) getDelegator().getController().getModel()).getTargetVoltage()));
			} else {
				getDelegator().sendMessage(SetConfigPowerSupplyCommand.turnOffDAC(MySIGEInterfaceURLController.OP_TIMEOUT));
			}
		} catch (Throwable e) {
			Activator.logger.error("EnergyControllerDelegate.setPowerSupplyConfiguration", e);
		}
	}

}
