/*
 * Tracks the state of one PIC-based module from its incoming CBUS messages, and runs blocking
 * operations on it: reset, factory reset, configuration read, address confirmation, firmware
 * update and start. The constructor registers listeners that update the module model (device
 * state, firmware versions, CAN buffer counters and alarms). It also arms a disconnection timer
 * that each CAN message notification resets. Public operations run inside FunctionMonitor.run:
 * they check the model state, send a request, then block on a promise for the reply message, with
 * a timeout. Flash and EEPROM access share one pattern of a set-address message followed by data
 * frames of up to 8 bytes. updateFirmware chains a mode switch to PROGRAMMING, block writes, an
 * EEPROM version write and a switch to OUT_OF_OPERATION.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import cn.selvifen.promise.Promise;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Date;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.device.hex.HEXBlock;
import org.d2002.mytrain.core.device.hex.HEXFile;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.EResetCondition;
import org.d2002.mytrain.cube.mysige.controller.device.IPicMcuDeviceBootloader;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANCBusMessageEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.AddressConfirmationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.AlarmCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.EepromDataCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.EepromSetAddressCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareChangeModeCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareConfigurationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashDataCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashSetAddressCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteRequestCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteResultCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.MonitorButtonPressedCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.ResetInformationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.TraceCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.gui.FactoryResetSelectionComposite;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.FlashWriteErrorCode;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.crc.CRCXModem;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.hexapixel.swt.widget.notifier.NotificationType;

import org.d2002.util.misc.Timeable;
import org.d2002.util.misc.Timer;

public class EModPicMcuBootloader implements IPicMcuDeviceBootloader{
	/**
	 * In milliseconds: 3,600,000 (one hour) when CommandStationMYSIGEController.MPLAB is true,
	 * otherwise 10,000. It is the disconnection timer period and the wait limit for a mode change.
	 */
	public static final int DISCONNETION_TIMEOUT=CommandStationMYSIGEController.MPLAB?60*60*1000:10*1000;
	/**
	 * Same value as DISCONNETION_TIMEOUT; it bounds the waits in resetHardware,
	 * readFirmwareConfiguration and confirmAddress.
	 */
	public static final int RESET_TIMEOUT=DISCONNETION_TIMEOUT;
	/**
	 * Wait limit of 5,000 ms for each single reply during flash or EEPROM access: one data chunk
	 * or one flash write result.
	 */
	public static final int OP_ANSWER_TIMEOUT = 5*1000;
	/**
	 * 5,000 ms when MPLAB is true, otherwise 1,000 ms.
	 */
	public static final int OP_REQUEST_TIMEOUT = CommandStationMYSIGEController.MPLAB?5*1000:1000;
	/**
	 * The controller is held through a weak reference, so this object does not keep it reachable.
	 * getController() can return null once the controller has been collected.
	 */
	private WeakReference<EModPicMcuController<?>> controllerWR;
	/**
	 * Supplies the HEX file and its MD5, the flash and EEPROM address validation, and the expected
	 * application version with its EEPROM address.
	 */
	private PicMcuDeviceDescriptor device;
	/**
	 * Fires when no CAN notification has reset it within DISCONNETION_TIMEOUT, and then marks the
	 * module DISCONNECTED.
	 */
	private Timer disconnectionTimer;
	/**
	 * Set by updateReason the first time an update is masked, so each masking info alarm is raised
	 * only once. Nothing in this class clears it.
	 */
	private boolean updateDiscarded = false; // Flag positionnÃ© si les update sont ignorÃ©es et le traces dÃ©jÃ  faites
			
	/**
	 * Reloads the HEX file, records its MD5 as the embedded signature, starts the disconnection
	 * timer and registers all message listeners. It must be given a live controller, because every
	 * listener reaches the model through getController().
	 */
	EModPicMcuBootloader(EModPicMcuController<?> controller,final PicMcuDeviceDescriptor device){
		this.controllerWR = new WeakReference<>(controller);
		this.device=device;
		this.device.reload();
		// The Firmware object is created on demand, so the line below and all later listeners can
		// dereference getFirmware() without a null check.
		if(controller.getModel().getFirmware()==null){
			controller.getModel().setFirmware(MySigEFactory.eINSTANCE.createFirmware());
		}
		controller.getModel().getFirmware().setEmbeddedHexSignature(device.getHexFile().getMD5());
		// Marks the module as disconnected when no CAN message arrives before the timeout
		disconnectionTimer = new Timer(new Timeable(){
			public void tick(Timer timer) {
				// Acts only on the transition into DISCONNECTED, so repeated ticks while the
				// module stays silent do not raise the alarm again.
				if(!getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
					getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.DISCONNECTED);
					// Raise Alarm Disconnected
					if (!getController().isAlarmsInhibited()){
						getController().getAlarmController().raiseAlarm(EModPicMcuController.AC_DISCONNECTED, false, false);
					}
				}
			}			
		}, DISCONNETION_TIMEOUT);
		// The timer is reset and started here. A module that never sends a CAN message is
		// therefore marked disconnected one period after construction.
		disconnectionTimer.reset();
		disconnectionTimer.cont();
		
		// Every EModCANCBusMessageEvent notification restarts the countdown, so any traffic from
		// the module postpones disconnection by a full period.
		getController().addNotificationListener(event -> {
			Notification listener = (Notification)event;
			disconnectionTimer.reset();
		}, EModCANCBusMessageEvent.class);	
		getController().addCBusMessageListener(event -> {
			FirmwareConfigurationCbusMessage msg = (FirmwareConfigurationCbusMessage)event;
			// While RESTARTING (set by resetHardware), configuration frames are dropped. This
			// keeps RESTARTING in place until the reset information message arrives and sets
			// STARTED.
			if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.RESTARTING)){
				getController().trace(CommandStationMYSIGEController.TRACE_ERROR,"Message ignoré car le module est en cours de redémarrage : %s",getController().getModel().getName());					
			} else {
				getController().getModel().getFirmware().setBootloaderVersion(msg.getBootloaderVersion());
				getController().getModel().getFirmware().setApplicationVersion(msg.getApplicationVersion());
				PicMcuDeviceState old = getController().getModel().getPicMcuDeviceState();
				// To avoid state overwrite (test if the device need to be updated)
				if(msg.getMode().equals(PicMcuDeviceState.OUT_OF_OPERATION)){
					if(updateReason(getController().getCommandStationController().getModel().isUpdateForced())!=null){
						getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.OUT_OF_DATE);
					} else {
						getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.OUT_OF_OPERATION);
					}
				} else {
					getController().getModel().setPicMcuDeviceState(msg.getMode());
				}
				// Alarms are recomputed only when the stored state actually changes. Repeated
				// frames in the same mode do not trigger updateAlarms.
				if(!Misc.equalsNz(old, getController().getModel().getPicMcuDeviceState())){
					getController().updateAlarms();
				}
				// CAN d'erreur
				final boolean isCANErrorPrev = getController().getModel().isBuffer0InError()||getController().getModel().isBuffer1InError()||getController().getModel().isBuffer2InError();
				getController().getModel().setBuffer0MsgCount(msg.getBuffer0MsgCount());
				getController().getModel().setBuffer1MsgCount(msg.getBuffer1MsgCount());
				getController().getModel().setBuffer2MsgCount(msg.getBuffer2MsgCount());
				getController().getModel().setBuffer0InError(msg.isBuffer0InError());
				getController().getModel().setBuffer1InError(msg.isBuffer1InError());
				getController().getModel().setBuffer2InError(msg.isBuffer2InError());
				// Counts the accepted configuration frames.
				getController().getModel().setHeartBit(getController().getModel().getHeartBit()+1);
				final boolean isCANError = getController().getModel().isBuffer0InError()||getController().getModel().isBuffer1InError()||getController().getModel().isBuffer2InError();
				// Example: previously no buffer in error, now buffer 1 in error, so AC_CANANOMALY
				// is raised. The next frame with the same flags does nothing. When all three flags
				// clear, the alarm is cleared.
				if(isCANErrorPrev!=isCANError){
					if(isCANError){
						getController().getAlarmController().raiseAlarm(EModPicMcuController.AC_CANANOMALY , true, true);
					} else {
						getController().getAlarmController().clearAlarm(EModPicMcuController.AC_CANANOMALY);
					}
				}
			}
		}, FirmwareConfigurationCbusMessage.class);
		getController().addCBusMessageListener(event -> {
			// Records when and why the module restarted. A reset instruction stores its error code
			// and parameters. Any other condition blanks them and is reported as abnormal, through
			// an error trace and a desktop notification.
			ResetInformationCbusMessage msg = (ResetInformationCbusMessage)event;
			Firmware firmware = getController().getModel().getFirmware();
			firmware.setLastResetDate(new Date());
			firmware.setApplicationVersion(msg.getApplicationVersion());
			firmware.setLastResetReason(msg.getCondition().toString());
			if(msg.getCondition().equals(EResetCondition.ResetInstruction)){
				firmware.setLastResetErrorCode(msg.getResetErrorCodeAsString());
				firmware.setLastResetParams(Misc.byteArrayToString(msg.getResetParameters()));
				getController().trace(CommandStationMYSIGEController.TRACE_MONITOR,"Redémarrage du module %s [%s]",getController(),SBusCode.resetErrorCodeToString(msg.getResetErrorCode()));
			} else{
				firmware.setLastResetErrorCode("");
				firmware.setLastResetParams("");
				
				final String msg2 = String.format("Redémarrage anormal du module  %s [%s]", getController(), msg.getCondition());
				getController().trace(CommandStationMYSIGEController.TRACE_ERROR, msg2);
				AlarmManager2.getInstance().displayNotification("Centrale MySIG", msg2, NotificationType.ERROR);
				// Displpay Popup Notification
			}
			// Delete previous alarm for this module (disconnected alarm)
			controller.getAlarmController().clearAlarm(EModPicMcuController.AC_DISCONNECTED);
			// Raise Alarm Reset (if not a reset all or reset en cours)
			if(!EModPicMcuBootloaderGroup.groupResetInProgress && !getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.RESTARTING)){
				// The disconnected alarm has just been cleared. The reset alarm is raised only
				// when no group reset is in progress and the state is not RESTARTING, so resets
				// requested through resetHardware stay silent.
				controller.getAlarmController().raiseAlarm(EModPicMcuController.AC_RESET, false, false);
			}
			// STARTED is set last, so the RESTARTING test above still sees the state from before
			// this message. Setting it also ends the period in which configuration frames are
			// ignored.
			getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.STARTED);
		}, ResetInformationCbusMessage.class);
		getController().addCBusMessageListener(event -> {
			MonitorButtonPressedCbusMessage msg = (MonitorButtonPressedCbusMessage)event;
			// The click count is passed to the trace, the button alarm and the
			// EModPicMcuButtonEvent sent to event listeners.
			getController().trace(CommandStationMYSIGEController.TRACE_LOG,"Bouton activé "+msg.getClickCount()+" fois ["+getController().toString()+"]");
			getController().getAlarmController().raiseAlarm(EModPicMcuController.AC_BUTTONPRESSED, false, false, msg.getClickCount());
			getController().notifyEEvent(new EModPicMcuButtonEvent(msg.getClickCount()));

		}, MonitorButtonPressedCbusMessage.class);
		getController().addCBusMessageListener(event -> {
			TraceCbusMessage msg = (TraceCbusMessage)event;
			getController().trace(CommandStationMYSIGEController.TRACE_LOG,"TRACE ="+"["+msg.getTrace()+"]");
		}, TraceCbusMessage.class);		
		getController().addCBusMessageListener(event -> {
			AlarmCbusMessage msg = (AlarmCbusMessage)event;
			// Alarm frames are delegated to processingAlarm, which is protected so a subclass can
			// change the handling.
			processingAlarm(msg);
		}, AlarmCbusMessage.class);

	}
	EModPicMcuController<?> getController(){
		return controllerWR.get();
	}
	@Override
	public PicMcuDeviceDescriptor getPicMcuDeviceDescriptor(){
		return device;
	}
	/**
	 * Refreshes only the embedded signature. The hexSignature recorded by the last update is left
	 * alone, so updateReason then compares the new file's MD5 against the last written one.
	 */
	public void reloadHexFile(){
		device.reload();
		this.getController().getModel().getFirmware().setEmbeddedHexSignature(device.getHexFile().getMD5());
	}
	@Override
	public IStatus resetHardware(final String reason,final IProgressMonitor monitor){
		// Refuses a DISCONNECTED module. Otherwise it waits up to RESET_TIMEOUT for the reset
		// information message, which the constructor listener turns into STARTED. When given, the
		// reason prefixes the progress labels.
		return FunctionMonitor.run(reason==null?"Demande de redémarrage":reason+" [Demande de redémarrage]",monitor,Activator.logger,(res,subMonitor)->{
			// Control state
			if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
				res.add(Activator.logger.createERRORStatus("Impossible de redémarrer un module non connecté [%s]",getController()));
				return;
			}
			// Send Reset instruction and wait the reset information message
			subMonitor.worked(10);
			// The promise is registered before the request is sent, so a reply that arrives
			// immediately is still caught.
			final Promise<ResetInformationCbusMessage> promise =  getController().promiseForCBusMessage(ResetInformationCbusMessage.class);
			promise.timeout(RESET_TIMEOUT).progressMonitor(monitor);
			// RESTARTING must be set before sending. This suppresses the reset alarm and makes
			// configuration frames arriving during the restart be ignored.
			getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.RESTARTING);
			getController().sendCBUSMessage(ResetInformationCbusMessage.buildMessageRTR(getController().getAddress()));
			subMonitor.worked(20);
			final TickMonitor tm=new TickMonitor(subMonitor.split(80),reason==null?"En attente de redémarrage":reason+" [En attente de redémarrage]",promise.getTimeout(),10);
			// Blocks until the reset information arrives or the promise's timeout elapses. The
			// TickMonitor advances the remaining 80 progress units over that timeout meanwhile.
			promise.get();
			tm.completed();
			
		});
	}
	@Override
	public IStatus factoryReset(final IProgressMonitor monitor) {
		// Preselects the module's current application type in the dialog.
		return factoryReset(monitor, getController().getApplicationType());
	}
	/**
	 * Asks for the new application type (preselecting appTypeCodeToByPass, or the current type
	 * when it is null), then asks for a second confirmation. It then rewrites the first five
	 * EEPROM bytes. A null selection or a refused confirmation ends with CANCEL_STATUS, and
	 * nothing is written.
	 */
	public IStatus factoryReset(final IProgressMonitor monitor, final EModApplicationTypeCode appTypeCodeToByPass) {
		return FunctionMonitor.run("Demande de ré-initialisation",monitor,Activator.logger,(res,subMonitor)->{
			// Control state
			if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
				res.add(Activator.logger.createERRORStatus("Impossible de ré-initialiser un module non connecté[%s]",getController()));
				return;
			}
			subMonitor.worked(5);
			final EModApplicationTypeCode appCode = LongProcessingHelper.openQuestion(monitor
					,"Remise à zéro des parametres usine"
					,"Veuillez confirmer la remise à zéro des paramètres d'usine du module."
							+ "\nAttention le changement de type d'un module doit être cohérent avec le type physique"
							+ "\nAprès re-initialisation le module fonctionnera comme un : "
					,SWT.NONE,new QuestionCustomAreaAbstract<EModApplicationTypeCode>(){
				public Control createCustomArea(final Composite parent) {
					final FactoryResetSelectionComposite cmp = new FactoryResetSelectionComposite(parent, SWT.NONE){
						@Override
						protected void onApplicationTypeChange(EModApplicationTypeCode appTypeCode) {
							// Each selection change in the composite overwrites the dialog's
							// response, so the last choice is the one returned by getResponse().
							response=appTypeCode;
						}
					};
					if(appTypeCodeToByPass==null){
						cmp.setApplicationType(getController().getApplicationType());
					} else {
						cmp.setApplicationType(appTypeCodeToByPass);
					}
					return cmp;
				}
			}).getResponse();
			if(appCode==null){
				res.add(Status.CANCEL_STATUS);
				return;
			}
			subMonitor.worked(10);
			if(!LongProcessingHelper.openConfirm(monitor, "Remise à zéro des parametres usine ["+appCode+"]", "Confirmez la re-initialisation en temps que "+appCode.toString())){
				res.add(Status.CANCEL_STATUS);
				return;
			}
			subMonitor.worked(10);
			// Reads addresses 0x0000 to 0x0004. Since the length is 5, the loop in eepromRead runs
			// once (t=0) and copies min(8, 5) = 5 bytes.
			int[] bytes = eepromRead("Remise à zéro des parametres usine",monitor,0x0000,5); // Read the first 5 bytes
			// Read-modify-write: byte 0 gets the chosen application type and bytes 2 to 4 are
			// zeroed. Byte 1 is written back exactly as read.
			bytes[0]=appCode.getValue(); // Change the application type code
			// Reset certain data
			bytes[2]=0;
			bytes[3]=0;
			bytes[4]=0;
			// Written with verify false, so no read-back comparison is made.
			eepromWrite("Remise à zéro des parametres usine",monitor,0x0000,false,bytes); // Write back the 5 bytes
			// The module is then treated as disconnected, and other operations refuse to run,
			// until a later configuration or reset message sets a new state.
			getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.DISCONNECTED);
		});
	}
	@Override
	public IStatus readFirmwareConfiguration(final IProgressMonitor monitor){
		// Only triggers and waits. The FirmwareConfigurationCbusMessage reply is applied to the
		// model by the listener registered in the constructor.
		return FunctionMonitor.run("Lecture configuration module "+getController().getModel().getName(),monitor,Activator.logger,(res,subMonitor)->{
			// Control state
			if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
				res.add(Activator.logger.createERRORStatus("Module non connecté [%s]" , getController()));
				return;
			}
			subMonitor.worked(10);
			final Promise<FirmwareConfigurationCbusMessage> promise =  getController().promiseForCBusMessage(FirmwareConfigurationCbusMessage.class);
			promise.timeout(RESET_TIMEOUT).progressMonitor(monitor);
			getController().sendCBUSMessage(FirmwareConfigurationCbusMessage.buildMessageRTR(getController().getAddress()));
			subMonitor.worked(10);
			final TickMonitor tm=new TickMonitor(subMonitor.split(80),"En attente de réponse",promise.getTimeout(),10);
			promise.get();
			tm.completed();
		});
	}	
	@Override
	public IStatus updateFirmware(final IProgressMonitor monitor) {
		// Allowed only in OUT_OF_DATE or OUT_OF_OPERATION. It writes every flash block of the
		// freshly reloaded HEX file, then the application version into EEPROM. Finally it records
		// the new signature and switches the device back to OUT_OF_OPERATION.
		return FunctionMonitor.run("Mise à jour module "+getController().getModel().getName(),monitor,Activator.logger,(res,subMonitor)->{
			// Read the Hex File
			subMonitor.subTask("Analyse du fichier HEX");
			if(!getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.OUT_OF_DATE)&&
			   !getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.OUT_OF_OPERATION)){
				res.add(Activator.logger.createERRORStatus("Opération non possible pour un module dans le mode %s [%s]",getController().getModel().getPicMcuDeviceState(),getController()));
				return;
			}
			subMonitor.worked(5);
			device.reload();
			// The file is reloaded first, so the flashed content and the signature stored
			// afterwards both come from the current file.
			if(!device.getHexFile().isValid()){
				res.add(Activator.logger.createERRORStatus("Fichier HEX invalide {%s} [%s]",device.getHexFile().getException(),getController()));
				return;						
			}
			Misc.waitTimeout(1000);
			// With a reason, a warning shows it and the update proceeds. A null reason covers both
			// "nothing to update" and the masked cases (updates disabled, version 255, signature
			// "*"); the user must then confirm or the operation is cancelled.
			String ur = updateReason(false);
			if(ur!=null){
				LongProcessingHelper.openWarning(subMonitor, "Mise à jour module "+getController().getModel().getName(), ur);
			} else if(!LongProcessingHelper.openConfirm(subMonitor, "Mise à jour module "+getController().getModel().getName(), "Aucune mise à jour nécessaire. Voullez-vous continuer")){
				res.add(Status.CANCEL_STATUS);
				return;
			}
			subMonitor.worked(5);
			subMonitor.subTask("Initialisation de la mise à jour");
			// Go Switch device to state programming
			res.add(this.switchDeviceToState(subMonitor.split(10), PicMcuDeviceState.PROGRAMMING));
			// Flashing starts only after the device has confirmed PROGRAMMING mode.
			if(!res.isOK()) return;
			// The 60 progress units are split into one unit per flash block.
			SubMonitor subMonitor2 = SubMonitor.convert(subMonitor.split(60),device.getHexFile().getFlashMemory().getBlocks().length);
			int total = device.getHexFile().getFlashMemory().getBlocks().length;
			int count = 0;
			for(HEXBlock block : device.getHexFile().getFlashMemory().getBlocks()){
				int[] read = null;
				count=count+1;
				// Blocks that are not fully defined are first read back from flash, and those
				// bytes are passed to getWriteFootPrint. Fully defined blocks pass null.
				if(!block.isFullyDefined()){
					read = this.flashRead("Mise à jour micro-code "+count+"/"+total,subMonitor2,block.getAddress(),(int)block.getBlockSize());
				}
				int[] bytes = block.getWriteFootPrint(read);
				// Each block is written with erase true, and its byte count and CRC are checked
				// inside flashWrite. Any exception aborts the loop and the remaining blocks.
				this.flashWrite("Mise à jour micro-code "+count+"/"+total,subMonitor2,block.getAddress(),true,bytes);
				subMonitor2.worked(1);
			}
			subMonitor.subTask("Ecriture de la version du micro-code");
			// Written with verify true, so a mismatch on read-back throws before the signature is
			// recorded.
			this.eepromWrite(null, subMonitor.split(10), device.getApplicationVersionAddress(), true, device.getApplicationVersion());
			// Store md/sign in configuration
			Firmware firmware = getController().getModel().getFirmware();
			// Recording the MD5 only after all writes succeed lets the MD5 test in updateReason
			// pass on later configuration frames.
			firmware.setHexSignature(device.getHexFile().getMD5());
			firmware.setLastUpdateDate(new Date());
							
			// Final Swicth
			subMonitor.subTask("Finalisation de la mise à jour");
			// The configuration listener may store OUT_OF_DATE for the reply, but
			// switchDeviceToState compares the mode reported in the message, so the switch still
			// succeeds.
			res.add(this.switchDeviceToState(subMonitor.split(10), PicMcuDeviceState.OUT_OF_OPERATION));					
			
		});
	}
	@Override
	public IStatus startFirmware(final IProgressMonitor monitor) {
		return FunctionMonitor.run("Mise en service du module "+getController().getModel().getName(),monitor,Activator.logger,(res,subMonitor)->{
			// Only an OUT_OF_OPERATION module can be put into operation, which a successful update
			// leaves it in.
			if(!getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.OUT_OF_OPERATION)){
				res.add(Activator.logger.createERRORStatus("Opération non possible pour un module dans le mode %s [%s]",getController().getModel().getPicMcuDeviceState(),getController()));
				return;
			}
			subMonitor.worked(20);
			subMonitor.subTask("En attente de mise en service");
			res.add(this.switchDeviceToState(subMonitor.split(80), PicMcuDeviceState.IN_OPERATION));
		});
	}
	/**
	 * The address confirmation request is answered with a configuration frame, which the
	 * constructor listener applies. Here it is only awaited, up to RESET_TIMEOUT.
	 */
	public IStatus confirmAddress(final IProgressMonitor monitor) {
		return FunctionMonitor.run("Confirmation de l'adresse du module "+getController().getModel().getName(),monitor,Activator.logger,(res,subMonitor)->{
			// Control state
			if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
				res.add(Activator.logger.createERRORStatus("Module non connecté [%s]" , getController()));
				return;
			}
			subMonitor.worked(10);
			final Promise<FirmwareConfigurationCbusMessage> promise =  getController().promiseForCBusMessage(FirmwareConfigurationCbusMessage.class);
			promise.timeout(RESET_TIMEOUT).progressMonitor(monitor);
			getController().sendCBUSMessage(AddressConfirmationCbusMessage.buildMessage(getController().getAddress()));
			subMonitor.worked(10);
			final TickMonitor tm=new TickMonitor(subMonitor.split(80),"En attente de réponse",promise.getTimeout(),10);
			promise.get();
			tm.completed();
		});		
	}
	@Override
	public int[] flashRead(final String reason,IProgressMonitor monitor,final long flashAddress,final int len)throws Exception{
		// The label's end address is one past the last byte: address 0x1000 with len 64 shows
		// "0x1000-0x1040".
		monitor.subTask(String.format(reason==null?"Lecture FLASH [0x%04X-0x%04X]":reason+" [Lecture FLASH [0x%04X-0x%04X]]", flashAddress,flashAddress+len));
		if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
			throw new RuntimeException("Module non connecté");
		}
		// The read is validated against the descriptor's flash range (false marks a read) before
		// anything is sent.
		device.validateFlashAddress(flashAddress, len, false);
		getController().sendCBUSMessage(FlashSetAddressCbusMessage.buildMessage(getController().getAddress(), flashAddress));
		int[] bytes = new int[len];
		// Read 8 bytes per message
		for(int t=0;t<len;t=t+8){
			// A fresh promise is registered for each chunk, before its request is sent.
			final Promise<FlashDataCbusMessage> promise =  getController().promiseForCBusMessage(FlashDataCbusMessage.class);
			promise.timeout(OP_ANSWER_TIMEOUT).progressMonitor(monitor);
			getController().sendCBUSMessage(FlashDataCbusMessage.buildMessageRTR(getController().getAddress()));	
			int[] data = promise.get().getData();
			System.arraycopy(data, 0, bytes, t, Math.min(8, len-t));
		}
		return bytes;
	}	
	@Override
	public void flashWrite(final String reason,final IProgressMonitor monitor, final long flashAddress, final boolean erase,final int... bytes)throws Exception{
		monitor.subTask(String.format(reason==null?"Ecriture FLASH [0x%04X-0x%04X]":reason+" [Ecriture FLASH [0x%04X-0x%04X]]", flashAddress,flashAddress+bytes.length));
		if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
			throw new RuntimeException("Module non connecté");
		}
		// true marks a write, validated against the descriptor's flash range.
		device.validateFlashAddress(flashAddress, bytes.length, true);
		getController().sendCBUSMessage(FlashSetAddressCbusMessage.buildMessage(getController().getAddress(),flashAddress));
		// Send 8 bytes per message
		for(int t=0;t<bytes.length;t=t+8){
			final int len = Math.min(8, bytes.length-t);
			final int[] data = Misc.resizeIntArray(bytes,t,len);
			getController().sendCBUSMessage(FlashDataCbusMessage.buildMessage(getController().getAddress(), data));
		}
		// The result promise is registered after the data frames but before the write request that
		// produces the result.
		final Promise<FlashWriteResultCbusMessage> promise =  getController().promiseForCBusMessage(FlashWriteResultCbusMessage.class);
		promise.timeout(OP_ANSWER_TIMEOUT).progressMonitor(monitor);

		getController().sendCBUSMessage(FlashWriteRequestCbusMessage.buildMessage(getController().getAddress(), erase));									
		final FlashWriteResultCbusMessage res = promise.get();
		// NO_BYTE_WRITTEN goes through the same checks as OK, so it still fails unless the
		// reported count equals bytes.length.
		if(res.getErrorCode().equals(FlashWriteErrorCode.OK)||res.getErrorCode().equals(FlashWriteErrorCode.NO_BYTE_WRITTEN)){
			if(res.getWritenByte()!=bytes.length){
				throw new MessageException("Nombre d'octets écrit dans le micro-code incorrect (%d au lieu de %d)",res.getWritenByte(),bytes.length);
			}
			CRCXModem crcxm = new CRCXModem();
			crcxm.update(bytes);
			if(res.getCRC()!=crcxm.getCRC()){
				getController().trace(CommandStationMYSIGEController.TRACE_ERROR,"CRC incorrect durant l'écriture du micro-code @0x%04X : egale @0x%04X au lieu de @0x%04X",flashAddress,res.getCRC(),crcxm.getCRC());
				throw new MessageException("CRC incorrect durant l'écriture du micro-code @0x%04X",flashAddress);
			}
		} else {
			throw new MessageException("Erreur lors de l'écriture du micro-code @0x%04X (%s)",flashAddress,res.getErrorCode());
		}
	}
	@Override
	public int[] eepromRead(final String reason,final IProgressMonitor monitor,final long eepromAddress,final int len)throws Exception{
		monitor.subTask(String.format(reason==null?"Lecture EEPROM [0x%04X-0x%04X]":reason+" [Lecture EEPROM [0x%04X-0x%04X]]", eepromAddress,eepromAddress+len));
		if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
			throw new RuntimeException("Module non connecté");
		}
		device.validateEepromAddress(eepromAddress, len);
		getController().sendCBUSMessage(EepromSetAddressCbusMessage.buildMessage(getController().getAddress(), eepromAddress));				
		int[] bytes = new int[len];
		for(int t=0;t<len;t=t+8){
			final Promise<EepromDataCbusMessage> promise =  getController().promiseForCBusMessage(EepromDataCbusMessage.class);
			promise.timeout(OP_ANSWER_TIMEOUT).progressMonitor(monitor);
			getController().sendCBUSMessage(EepromDataCbusMessage.buildMessageRTR(getController().getAddress()));	
			int[] data = promise.get().getData();
			System.arraycopy(data, 0, bytes, t, Math.min(8, len-t));
		}			
		return bytes;
	}	
	@Override
	public void eepromWrite(final String reason,final IProgressMonitor monitor,final long eepromAddress,final boolean verify,final int... bytes)throws Exception{
		monitor.subTask(String.format(reason==null?"Ecriture EEPROM [0x%04X-0x%04X]":reason+" [Ecriture EEPROM [0x%04X-0x%04X]]", eepromAddress,eepromAddress+bytes.length));
		if(getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.DISCONNECTED)){
			throw new RuntimeException("Module non connecté");
		}
		device.validateEepromAddress(eepromAddress, bytes.length);
		getController().sendCBUSMessage(EepromSetAddressCbusMessage.buildMessage(getController().getAddress(), eepromAddress));
		for(int t=0;t<bytes.length;t=t+8){
			final int len = Math.min(8, bytes.length-t);
			final int[] data = Misc.resizeIntArray(bytes,t,len);
			getController().sendCBUSMessage(EepromDataCbusMessage.buildMessage(getController().getAddress(), data));		
		}
		// Read back and compare
		if(verify){
			int[] verifyBytes=eepromRead(reason, monitor, eepromAddress, bytes.length);
			if(!Arrays.equals(bytes, verifyBytes)){
				// The message holds the expected and the read bytes, one after the other, as hex
				// dumps.
				throw new MessageException("Échec de la vérification de l'écriture\n"+HEXFile.toString(bytes)+HEXFile.toString(verifyBytes));
			}
		}
	}
	/**
	 * Computes and stores the firmware update reason.
	 * @param forceUpdate
	 * @return the update reason, or null when no update is needed or updates are masked
	 */
	private String updateReason(final boolean forceUpdate){
		final Firmware firmware = getController().getModel().getFirmware();
		if(forceUpdate){
			firmware.setUpdateReason("Mise à jour forcée");
		} else if(getController().getCommandStationController().getModel().isUpdateDisabled()){
			if(!updateDiscarded) {
				getController().getAlarmController().raiseAlarmInfo("Mise à jour désactivée");
				updateDiscarded=true;
			}
			return null;
		} else if(firmware.getApplicationVersion()==255){
			if(!updateDiscarded) {
				getController().getAlarmController().raiseAlarmInfo("Mise à jour masquée (AppVer=255)");
				updateDiscarded=true;
			}
			return null;
		} else if(Misc.equalsNullObject(firmware.getHexSignature(), "*")){
			if(!updateDiscarded) {
				getController().getAlarmController().raiseAlarmInfo("Mise à jour masquée (Signature=*)");
				updateDiscarded=true;
			}
			return null;
		} else if(firmware.getApplicationVersion()==0){
			firmware.setUpdateReason("Aucun micro-code présent");
		} else if(firmware.getApplicationVersion()!=device.getApplicationVersion()){
			firmware.setUpdateReason(String.format("Version du micro-code incorrecte (%d au lieu de %d)", device.getApplicationVersion(),firmware.getApplicationVersion()));
		} else if(!device.getHexFile().getMD5().equals(firmware.getHexSignature())){
			firmware.setUpdateReason(String.format("Signature du micro-code incorrecte (%s au lieu de %s)", device.getHexFile().getMD5(),firmware.getHexSignature()));
		} else {
			firmware.setUpdateReason(null);
		}
		return firmware.getUpdateReason();
	}
	/**
	 * Sends the mode change, then waits up to DISCONNETION_TIMEOUT for the next configuration
	 * frame. The constructor listener processes that same frame too. A reported mode other than
	 * the target becomes an error status, not an exception.
	 */
	public IStatus switchDeviceToState(final IProgressMonitor monitor,final PicMcuDeviceState state) throws Exception{
		return FunctionMonitor.run("Changement de mode ["+state+"] module "+getController(),monitor,Activator.logger,(res,subMonitor)->{
			subMonitor.subTask("Demande de changement de mode ["+state+"] module "+getController());
			getController().sendCBUSMessage(FirmwareChangeModeCbusMessage.buildMessageChangeToSpecificMode(getController().getAddress(),state));
			final Promise<FirmwareConfigurationCbusMessage> promise =  getController().promiseForCBusMessage(FirmwareConfigurationCbusMessage.class);
			promise.timeout(DISCONNETION_TIMEOUT).progressMonitor(monitor);
			final TickMonitor tm=new TickMonitor(subMonitor,"En attente de changement de mode ["+state+"] module "+getController(),promise.getTimeout(),30);
			FirmwareConfigurationCbusMessage msg = promise.get();
			tm.completed();
			if(!msg.getMode().equals(state)){
				res.add(Activator.logger.createERRORStatus("Impossible d'activer le mode "+state+" ["+msg.getMode()+"]  module "+getController()));
			}
		});
	}
	protected void processingAlarm(AlarmCbusMessage msg){
		// The alarm ID appears as two hex digits in both texts, for example ID 5 gives "0x05".
		getController().trace(CommandStationMYSIGEController.TRACE_LOG,String.format("Alarme = 0x%02x [%s]", msg.getID(),msg.getAlarmData()));
		getController().getAlarmController().raiseAlarmException(new Exception(String.format("alarme micro-code 0x%02x [%s]", msg.getID(),msg.getAlarmData())));
	}
}
