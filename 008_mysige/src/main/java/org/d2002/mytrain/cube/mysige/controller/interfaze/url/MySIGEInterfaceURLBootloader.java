/*
 * Runs the bootloader side of the interface module over its SBus link, reached through a weakly
 * held controller. It reads the module's EEPROM configuration, decides whether a firmware update
 * is needed, writes the bundled HEX image block by block with read-back checks, and resets the
 * module. The ResetEvent listener registered in the constructor records each reset in the model's
 * Firmware and derives the device state from the reported application version. startFirmware
 * relies on that listener: it zeroes the version byte and resets, expecting OUT_OF_OPERATION, then
 * programs flash, restores the version and resets again, expecting any other state.
 */
package org.d2002.mytrain.cube.mysige.controller.interfaze.url;

import cn.selvifen.promise.Promise;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.device.hex.DeviceDescriptor;
import org.d2002.mytrain.core.device.hex.HEXBlock;
import org.d2002.mytrain.core.device.hex.HEXFile;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.EResetCondition;
import org.d2002.mytrain.cube.mysige.controller.device.IPicMcuDeviceBootloader;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.SBusCode;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer.EepromReadAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.answer.FlashBlockReadAnswer;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.EepromReadCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.EepromWriteCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.FlashBlockReadCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.FlashBlockWriteCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.command.ResetCommand;
import org.d2002.mytrain.cube.mysige.controller.interfaze.url.sbus.event.ResetEvent;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.jface.action.Action;
import org.hexapixel.swt.widget.notifier.NotificationType;

/**
 * Manage interface URL module
 */
public class MySIGEInterfaceURLBootloader implements IPicMcuDeviceBootloader {

    public static final int DISCONNETION_TIMEOUT = 10_000;
    /**
     * Value in milliseconds. resetHardware waits up to four times this (20 000 ms) for the reset
     * event, then waits this long again, and gives the tick monitor 5 000 / 500 = 10 as its tick
     * argument.
     */
    public static final int RESET_TIMEOUT = 5_000;
    /**
     * Timeout handed to every EEPROM and flash command built in this class.
     */
    public static final int OP_TIMEOUT = 1_000;

    /**
     * Shared by all instances. Reset events and the EEPROM read must report the application type
     * value 0xFE. The EEPROM address getters used below index the 16-byte block read in
     * readFirmwareConfiguration. reload() in startFirmware reloads the HEX resource before each
     * check.
     */
    static final PicMcuDeviceDescriptor DEVICE_DESCRIPTOR =
            new PicMcuDeviceDescriptor(EModApplicationTypeCode.createApplicationTypeCode(0xFE, "Master"),
                    DeviceDescriptor.PIC18F25K80,
                    PicMcuDeviceDescriptor.class.getResource("/hex2/MASTERAPPLICATION.hex"), //$NON-NLS-1$
                    0x0800, 0x0000, 0x0001, 0x0002);

    /**
     * A weak reference does not keep the controller reachable. getController() returns null once
     * the controller has been collected.
     */
    private WeakReference<MySIGEInterfaceURLController> controllerWR;

    @SuppressWarnings("synthetic-access")
    public MySIGEInterfaceURLBootloader(MySIGEInterfaceURLController controller) {
        controllerWR = new WeakReference<>(controller);

        // Runs for every ResetEvent, including those requested by resetHardware. The assertion
        // throws for any application type other than the Master code, before anything is written
        // to the model.
        getController().addSBusMessageListener(resetEvent -> {
            Assert.isLegal(resetEvent.getApplicationType() == DEVICE_DESCRIPTOR.getApplicationTypeCode().getValue(),
                    String.format("Application type is not corresponding to Master module 0x%02X" //$NON-NLS-1$
                            , resetEvent.getApplicationType()));
            Firmware firmware = controller.getModel().getFirmware();
            firmware.setLastResetDate(new Date());
            firmware.setLastResetReason(resetEvent.getCondition().toString());
            // A ResetInstruction reset keeps its error code and parameters and is traced as a
            // normal restart. Any other condition clears both fields, so values from an earlier
            // reset do not linger. It is then traced as an error and shown as an error
            // notification.
            if (resetEvent.getCondition().equals(EResetCondition.ResetInstruction)) {
              firmware.setLastResetErrorCode(resetEvent.getResetErrorCodeAsString());
              firmware.setLastResetParams(Misc.byteArrayToString(resetEvent.getResetParameters()));
              controller.getCommandStationController().trace(
                  CommandStationMYSIGEController.TRACE_MONITOR,
                  "Redémarrage de l'interface %s [%s]", EMFHelper.getText(controller.getModel()), //$NON-NLS-1$
                  SBusCode.resetErrorCodeToString(resetEvent.getResetErrorCode()));
            } else {
              firmware.setLastResetErrorCode("");
              firmware.setLastResetParams("");
              String msg = String.format("Redémarrage anormal de l'interface %s [%s]", //$NON-NLS-1$
                  EMFHelper.getText(controller.getModel()), resetEvent.getCondition());
              controller.getCommandStationController().trace(
                  CommandStationMYSIGEController.TRACE_ERROR, msg);
              AlarmManager2.getInstance().displayNotification("Centrale MySIG", msg,
                  NotificationType.ERROR, new Action[0]);
            }

            // resetHardware sets RESTARTING before it sends its command, so only resets it did not
            // request raise the AC_RESET alarm.
            if (!getController().getModel().getPicMcuDeviceState()
                    .equals(PicMcuDeviceState.RESTARTING)) {
              controller.getAlarmController().raiseAlarm(MySIGEInterfaceURLController.AC_RESET,
                  false, false, new Object[0]);
            }
            firmware.setApplicationVersion(resetEvent.getApplicationVersion());
            firmware.setBootloaderVersion(resetEvent.getBootloaderVersion());
            controller.getCommandStationController().trace(
                CommandStationMYSIGEController.TRACE_MONITOR,
                "Interface module Bootloader version : " //$NON-NLS-1$
                        + resetEvent.getBootloaderVersion());
            controller.getCommandStationController().trace(
                CommandStationMYSIGEController.TRACE_MONITOR,
                "Interface module Application version : " //$NON-NLS-1$
                        + resetEvent.getApplicationVersion());
            // Computed from the version just taken from the event. A module reporting version 0
            // becomes OUT_OF_OPERATION, and startFirmware checks this state after each of its
            // resets.
            controller.getModel().setPicMcuDeviceState(getPicMcuDeviceStateFromFirmwareInfo(firmware));
        }, ResetEvent.class);
    }

    /**
     * Returns null once the weakly referenced controller is gone.
     */
    MySIGEInterfaceURLController getController() {
        return controllerWR.get();
    }

    @Override
    public PicMcuDeviceDescriptor getPicMcuDeviceDescriptor() {
        return DEVICE_DESCRIPTOR;
    }

    @Override
    public IStatus readFirmwareConfiguration(IProgressMonitor monitor) {
        return FunctionMonitor.run("Lecture configuration module d'interface", monitor, Activator.logger, //$NON-NLS-1$
                (res, subMonitor) -> {
                    // Reads 0x0010 bytes from EEPROM address 0. The type, application version and
                    // bootloader version are then picked out of that one answer at the
                    // descriptor's offsets.
                    EepromReadCommand cmdReadE = new EepromReadCommand(OP_TIMEOUT, 0, 0x0010);
                    getController().sendSBUSMessage(cmdReadE);
                    int applicationType = cmdReadE.getAnswer().getBytes()[DEVICE_DESCRIPTOR.getApplicationTypeAddress()];
                    // A module of another type makes Assert.isLegal throw, before the model's
                    // Firmware is touched.
                    Assert.isLegal(applicationType == DEVICE_DESCRIPTOR.getApplicationTypeCode().getValue(),
                            String.format("Application type is not corresponding to Master module 0x%02X" //$NON-NLS-1$
                                    , applicationType));
                    Firmware firmware = getController().getModel().getFirmware();
                    firmware.setApplicationVersion(cmdReadE.getAnswer().getBytes()[DEVICE_DESCRIPTOR.getApplicationVersionAddress()]);
                    firmware.setBootloaderVersion(cmdReadE.getAnswer().getBytes()[DEVICE_DESCRIPTOR.getBootloaderVersionAddress()]);
                    getController().getModel().setPicMcuDeviceState(getPicMcuDeviceStateFromFirmwareInfo(firmware));
                });
    }

	@Override
	public IStatus updateFirmware(IProgressMonitor monitor) {
		return FunctionMonitor.run("Mise à jour du micro-code", monitor, Activator.logger, (res, subMonitor) -> { //$NON-NLS-1$
			// Each block gets 100 / count ticks by integer division. With 3 blocks that is 33
			// each; with more than 100 blocks it is 0. An empty block list never reaches the
			// division.
			int count = DEVICE_DESCRIPTOR.getHexFile().getFlashMemory().getBlocks().length;
			for (HEXBlock block : DEVICE_DESCRIPTOR.getHexFile().getFlashMemory().getBlocks()) {
				int[] read = null;
				// read stays null for fully defined blocks. Otherwise the block's current flash
				// content is read, and getWriteFootPrint builds the bytes to write from the block
				// and that content.
				if (!block.isFullyDefined()) {
					read = this.flashRead(res.getMessage(), subMonitor.split(1), block.getAddress(), (int) block.getBlockSize());
				}
				int[] bytes = block.getWriteFootPrint(read);
				// flashWrite requires erase to be true and reads the block back to check it, so a
				// mismatch aborts the loop with an exception.
				this.flashWrite(res.getMessage(), subMonitor.split(100 / count), block.getAddress(), true, bytes);
			}
		});
	}

	@Override
	public IStatus startFirmware(IProgressMonitor monitor) {
        return FunctionMonitor.run("Verification du micro-code du module d'interface", monitor, Activator.logger, //$NON-NLS-1$
				(res, subMonitor) -> {
					String ur;
					// Reloads the HEX resource before it is checked, so each run validates and
					// compares against the current file.
					DEVICE_DESCRIPTOR.reload();

					if (!DEVICE_DESCRIPTOR.getHexFile().isValid()) {
						res.add(Activator.logger
								.createERRORStatus("Fichier de mise a jour (HEX) incorrected", DEVICE_DESCRIPTOR.getHexFile().getException())); //$NON-NLS-1$
						return;
					}

					// The module's versions must be read into the model first, because
					// updateReason and the state checks below depend on them.
					res.add(readFirmwareConfiguration(subMonitor.split(5)));
					if (!res.isOK()) {
						return;
					}

					// A null reason means no update is wanted. Disabled or masked updates also end
					// here, with OK.
					ur = updateReason(((CommandStationMYSIGE) getController().getCommandStationController()
							.getModel()).isUpdateForced());
					if (ur == null) {
						subMonitor.subTask("Module déjà à jour (v" + getPicMcuDeviceDescriptor().getApplicationVersion() //$NON-NLS-1$
								+ ")");
						res.add(Status.OK_STATUS);
						return;
					}

					LongProcessingHelper.openWarning(subMonitor, "Mise à jour micro-code interface", //$NON-NLS-1$
							ur, new Object[0]);

					// Clear the application version and restart so the module stays in the bootloader
                    if (!getController().getModel().getPicMcuDeviceState().equals(PicMcuDeviceState.OUT_OF_OPERATION)) {
						// Writing version 0 without verification and then resetting makes the
						// reset listener set OUT_OF_OPERATION. This block is skipped when the
						// module is already in that state, for example when no application is
						// present.
						eepromWrite("Réinitialisation du micro-code", subMonitor.split(5), //$NON-NLS-1$
								DEVICE_DESCRIPTOR.getApplicationVersionAddress(), false, 0x00);

						res.add(resetHardware("Réinitialisation du micro-code", subMonitor.split(10))); //$NON-NLS-1$
						if (!res.isOK()) {
							return;
						}

                        // The state comes from the version reported by the reset event. Any state
                        // other than OUT_OF_OPERATION means the module did not stay in the
                        // bootloader, and programming is refused.
                        if (!getController().getModel().getPicMcuDeviceState()
                              .equals(PicMcuDeviceState.OUT_OF_OPERATION)) {
							res.add(
									Activator.logger.createERRORStatus("Impossible de réinitialisation le micro-code", new Object[0])); //$NON-NLS-1$
							return;
						}
                        getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.PROGRAMMING);
					}

					// Flash programming gets the largest share of progress, 60 ticks. Any block
					// failure stops here, before the version byte is restored.
					res.add(updateFirmware(subMonitor.split(60)));
					if (!res.isOK()) {
						return;
					}
                    // The signature is stored only after all blocks were written and verified. On
                    // the next run updateReason compares the HEX file's MD5 with it.
                    getController().getModel().getFirmware().setHexSignature(DEVICE_DESCRIPTOR.getHexFile().getMD5());
                    getController().getModel().getFirmware().setLastUpdateDate(new Date());

					// Unlike the earlier clearing write, this one is verified, so a wrong version
					// byte fails before the final reset.
					eepromWrite("Execution du micro-code", subMonitor.split(5), //$NON-NLS-1$
							DEVICE_DESCRIPTOR.getApplicationVersionAddress(), true,
							DEVICE_DESCRIPTOR.getApplicationVersion());

					res.add(resetHardware("Execution du micro-code", subMonitor.split(10))); //$NON-NLS-1$
					if (!res.isOK()) {
						return;
					}

                    // After this reset the listener should see a non-zero version.
                    // OUT_OF_OPERATION means the module is still in the bootloader.
                    if (getController().getModel().getPicMcuDeviceState()
							.equals(PicMcuDeviceState.OUT_OF_OPERATION)) {
						res.add(
								Activator.logger.createERRORStatus("Impossible de sortir du mode de programmation du micro-code", //$NON-NLS-1$
										new Object[0]));
						return;
					}

					subMonitor.subTask("Module mis à jour (v" //$NON-NLS-1$
							+ getPicMcuDeviceDescriptor().getApplicationVersion() + ")"); //$NON-NLS-1$
				});
	}

    @Override
    public IStatus resetHardware(String reason, IProgressMonitor monitor) {
        return FunctionMonitor.run(
                reason == null ? "Demande de redémarrage" : reason + " [Demande]", //$NON-NLS-1$ //$NON-NLS-2$
                monitor, Activator.logger, (res, subMonitor) -> {
                        // The promise is created before the command is sent, so a ResetEvent that
                        // arrives right after sending is still caught. It times out after
                        // RESET_TIMEOUT * 4 = 20 000 ms.
                        ResetCommand msg = new ResetCommand(RESET_TIMEOUT);
                        Promise<ResetEvent> promise = getController()
                                .promiseForMessage(ResetEvent.class)
                                .timeout(RESET_TIMEOUT * 4, TimeUnit.MILLISECONDS);
                        // Set before sending so the reset listener treats this reset as requested
                        // and does not raise AC_RESET.
                        getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.RESTARTING);
                        getController().sendSBUSMessage(msg);
                        subMonitor.worked(20);
                        ResetEvent event = promise.get();
                        subMonitor.worked(30);

                        // After the event arrives, a fixed 5 000 ms wait runs with the tick
                        // monitor showing progress, whatever the event reported.
                        TickMonitor tm = new TickMonitor(subMonitor.split(50), reason == null
                                ? "En attente de redémarrage" : reason + " [En attente]", //$NON-NLS-1$ //$NON-NLS-2$
                                RESET_TIMEOUT, RESET_TIMEOUT
                                        / 500);
                        Misc.waitTimeout(RESET_TIMEOUT);
                        tm.completed();

                        // Any reset error code other than 0xFD is added as an error status, so a
                        // reset that completed can still make the status fail.
                        if (event.getResetErrorCode() != 0xFD) {
                            res.add(Activator.logger.createERRORStatus(
                                    "Code de rédemarrage de l'interface incorrecte : " //$NON-NLS-1$
                                            + event.getResetErrorCodeAsString()
                                    , new Object[0]));
                        }
                    }
                );
    }

	@Override
	public IStatus factoryReset(IProgressMonitor monitor) {
        return FunctionMonitor.run("Re-initialisation usine du module d'interface", //$NON-NLS-1$
				monitor, Activator.logger, (res, subMonitor) -> {
					// Nothing is read or written unless the user confirms. Declining returns
					// CANCEL_STATUS.
					boolean result = LongProcessingHelper.openConfirm(subMonitor, "Remise à zéro des parametres usine", //$NON-NLS-1$
							"Confirmez la re-initialisation", new Object[0]); //$NON-NLS-1$
					if (result) {
						// Reads the first 5 EEPROM bytes and sets only index 2 to 0x00. The other
						// four bytes are written back unchanged and without verification, then the
						// module is reset.
						int[] bytes = eepromRead(res.getMessage(), subMonitor.split(20), 0, 5);
						bytes[2] = 0x00;
                        eepromWrite(res.getMessage(), subMonitor.split(20), 0, false, bytes);
                        res.add(resetHardware(res.getMessage(), subMonitor.split(60)));
					} else {
						res.add(Status.CANCEL_STATUS);
					}
				});
	}

    @SuppressWarnings("boxing")
    @Override
    public int[] flashRead(String reason, IProgressMonitor monitor, long flashAddress, int byteCount)
            throws Exception {
        // byteCount is used only for the range check and the progress text. The read command gets
        // just the address, and whatever bytes the answer holds are returned.
        SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
        // The end shown is address plus count, exclusive. For example, 0x0800 with 64 bytes is
        // shown as 0x0800-0x0840.
        subMonitor.subTask(String.format("%s [Lecture FLASH [0x%04X-0x%04X]]", reason, //$NON-NLS-1$
                flashAddress, flashAddress + byteCount));
        DEVICE_DESCRIPTOR.validateFlashAddress(flashAddress, byteCount, true);
        FlashBlockReadCommand cmdVerify = new FlashBlockReadCommand(OP_TIMEOUT, flashAddress);
        subMonitor.worked(10);
        getController().sendSBUSMessage(cmdVerify);
        subMonitor.worked(90);
        return cmdVerify.getAnswer().getBytes();
    }

    @SuppressWarnings("boxing")
    @Override
    public void flashWrite(String reason, IProgressMonitor monitor, long flashAddress,
            boolean erase, int... bytes) throws Exception {
        SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
        subMonitor.subTask(String.format("%s [Ecriture FLASH [0x%04X-0x%04X]]", reason, //$NON-NLS-1$
                flashAddress, flashAddress + bytes.length));
        DEVICE_DESCRIPTOR.validateFlashAddress(flashAddress, bytes.length, true);
        // Only erase-and-write is supported. Passing false makes Assert.isTrue throw before any
        // command is sent.
        Assert.isTrue(erase, "erase shall be equals to true"); //$NON-NLS-1$
        FlashBlockWriteCommand cmdWrite = new FlashBlockWriteCommand(OP_TIMEOUT, flashAddress,
                bytes);
        subMonitor.worked(10);
        getController().sendSBUSMessage(cmdWrite);
        subMonitor.worked(40);
        // The read-back must equal the written array in length and content. Any difference throws
        // a MessageException listing both arrays.
        int[] verifyBytes = flashRead(reason, subMonitor.split(50), flashAddress, bytes.length);
        if (!Arrays.equals(bytes, verifyBytes)) {
            throw new MessageException("Write verification failed\n" //$NON-NLS-1$
                    + HEXFile.toString(bytes) + HEXFile.toString(verifyBytes));
        }
    }

    @SuppressWarnings("boxing")
    @Override
    public int[] eepromRead(String reason, IProgressMonitor monitor, long eepromAddress,
            int byteCount) throws Exception {
        SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
        subMonitor.subTask(String.format("%s [Lecture EEPROM [0x%04X-0x%04X]]", reason, //$NON-NLS-1$
                eepromAddress, eepromAddress + byteCount));
        // The range is checked against the descriptor before any message is sent, so an invalid
        // range fails without touching the module.
        DEVICE_DESCRIPTOR.validateEepromAddress(eepromAddress, byteCount);
        EepromReadCommand cmd = new EepromReadCommand(OP_TIMEOUT, eepromAddress, byteCount);
        subMonitor.worked(10);
        getController().sendSBUSMessage(cmd);
        subMonitor.worked(90);
        return cmd.getAnswer().getBytes();
    }

    @SuppressWarnings("boxing")
    @Override
    public void eepromWrite(String reason, IProgressMonitor monitor, long eepromAddress,
            boolean verify, int... bytes) throws Exception {
        SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
        subMonitor.subTask(String.format("%s [Ecriture EEPROM [0x%04X-0x%04X]]", reason, //$NON-NLS-1$
                eepromAddress, eepromAddress + bytes.length));
        DEVICE_DESCRIPTOR.validateEepromAddress(eepromAddress, bytes.length);
        EepromWriteCommand cmdWrite = new EepromWriteCommand(OP_TIMEOUT, eepromAddress, bytes);
        subMonitor.worked(10);
        getController().sendSBUSMessage(cmdWrite);
        subMonitor.worked(40);
        // Verification is optional here. startFirmware skips it when clearing the version byte and
        // uses it when restoring the version.
        if (verify) {
            int[] verifyBytes = eepromRead(reason, subMonitor.split(50), eepromAddress,
                    bytes.length);
            if (!Arrays.equals(bytes, verifyBytes)) {
                throw new MessageException("Write verification failed\n" //$NON-NLS-1$
                        + HEXFile.toString(bytes) + HEXFile.toString(verifyBytes));
            }
        }
    }

    /**
     * Returns a non-null text only when an update must run. The checks run in order, and the first
     * match wins: a forced update beats a disabled one, and masking by version 0xFF or signature
     * "*" beats the version and signature checks. Every unforced reason also sets the state to
     * OUT_OF_DATE.
     */
    private String updateReason(boolean forceUpdate) {
        Firmware firmware = getController().getModel().getFirmware();

        System.out.println("Analyse of firmware update : "); //$NON-NLS-1$

        if (forceUpdate) {
            firmware.setUpdateReason("Mise à jour forcée"); //$NON-NLS-1$
            return firmware.getUpdateReason();
        }
        if (getController().getCommandStationController().getModel().isUpdateDisabled()) {
            getController().getAlarmController().raiseAlarmInfo("Mise à jour désactivée", new Object[0]); //$NON-NLS-1$
            return null;
        }
        if (firmware.getApplicationVersion() == 0xFF) {
            getController().getAlarmController().raiseAlarmInfo("Mise à jour masquée", new Object[0]); //$NON-NLS-1$
            return null;
        }
        if (Misc.equalsNz(firmware.getHexSignature(), "*")) {
            getController().getAlarmController().raiseAlarmInfo("Mise à jour masquée", new Object[0]); //$NON-NLS-1$
            return null;
        }
        // Version 0 means the module reports no application, which is the value startFirmware
        // writes to keep it in the bootloader.
        if (firmware.getApplicationVersion() == 0x00) {
            getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.OUT_OF_DATE);
            return "Aucun micro-code présent"; //$NON-NLS-1$
        }
        if (firmware.getApplicationVersion() != DEVICE_DESCRIPTOR.getApplicationVersion()) {
            getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.OUT_OF_DATE);
            return String.format("Version du micro-code incorrecte (%d au lieu de %d)", //$NON-NLS-1$
                    DEVICE_DESCRIPTOR.getApplicationVersion(), firmware.getApplicationVersion());
        }
        // Reached only when the version already matches. The firmware's stored signature must then
        // equal the HEX file's MD5, so a HEX change under the same version still triggers an
        // update.
        if (!DEVICE_DESCRIPTOR.getHexFile().getMD5().equals(firmware.getHexSignature())) {
            getController().getModel().setPicMcuDeviceState(PicMcuDeviceState.OUT_OF_DATE);
            return String.format("Signature du micro-code incorrecte (%s au lieu de %s)", //$NON-NLS-1$
                    DEVICE_DESCRIPTOR.getHexFile().getMD5(), firmware.getHexSignature());
        }
        return null;
    }
    
    /**
     * Only version 0 gives OUT_OF_OPERATION. Every other value, 0xFF included, gives IN_OPERATION.
     */
    public static PicMcuDeviceState getPicMcuDeviceStateFromFirmwareInfo(Firmware firmware) {
        return firmware.getApplicationVersion() == 0x0000 ? PicMcuDeviceState.OUT_OF_OPERATION
              : PicMcuDeviceState.IN_OPERATION;
    }
}
