/*
 * Runs group-wide operations on all PIC MCU module controllers of a command station. Each
 * operation sends one CBUS message addressed to every module and then waits for each module's
 * reply: reset, waiting for firmware configuration, changing device state, and writing firmware.
 * Every public method runs inside FunctionMonitor.run. Promises are registered before the
 * broadcast so that quick replies are not lost, and the method then blocks on Promises.all while a
 * TickMonitor shows the wait; a TimeoutException is rethrown unless noTimeOut is set. The firmware
 * update keeps one group record, one record per controller and one record per failed block, and
 * takes them through switching to PROGRAMMING, multicast block writes checked by byte count and
 * CRC, the version write and the switch to OUT_OF_OPERATION, then merges each controller's status
 * into the result.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import cn.selvifen.promise.Promise;
import cn.selvifen.promise.Promises;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.device.hex.HEXBlock;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareChangeModeCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FirmwareConfigurationCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashDataCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashSetAddressCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteRequestCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.FlashWriteResultCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.cbus.ResetInformationCbusMessage;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.Firmware;
import org.d2002.mytrain.cube.mysige.model.mysige.FlashWriteErrorCode;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.crc.CRCXModem;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SubMonitor;

/**
 * All members are static; the only state that outlives a call is groupResetInProgress.
 */
public class EModPicMcuBootloaderGroup {

	/**
	 * Working data for one groupUpdateFirmware call; appType and device are copied from the first
	 * controller of the list.
	 */
	private static class DataGroupUpdateFirmware {

		CommandStationMYSIGEController cs;
		EModApplicationTypeCode appType;
		PicMcuDeviceDescriptor device;

		/**
		 * Overwritten by each controller whose switch to PROGRAMMING succeeds, so it ends as the
		 * last such controller; every multicast flash message and partial-block read goes through
		 * it, and null means no controller can be flashed.
		 */
		EModPicMcuController<?> controller0;
		List<DataControllerUpdateFirmware> controllerDataList = new ArrayList<DataControllerUpdateFirmware>();
	}

	/**
	 * Per-controller data; a non-null flashStatus is the only test used to decide whether the
	 * controller takes part in block writes.
	 */
	private static class DataControllerUpdateFirmware {

		EModPicMcuController<?> controller;
		/**
		 * Collects the results of every stage for this controller and is what
		 * groupUpdateFirmware_GenerateStatus adds to the group result.
		 */
		ComposedStatus status;
		ComposedStatus flashStatus;

		/**
		 * Lives for one block only: created at the start of groupUpdateFirmware_FlashWrite, merged
		 * into flashStatus, then set back to null.
		 */
		ComposedStatus lastBlockStatus;
		/**
		 * Replaced for every block, so it only ever holds the write-result reply for the block
		 * currently being written.
		 */
		Promise<FlashWriteResultCbusMessage> promise;
		/**
		 * Gets one entry for each block whose lastBlockStatus was not OK.
		 */
		List<DataBlockUpdateFirmware> failedBlockList = new ArrayList<DataBlockUpdateFirmware>();
	}

	/**
	 * Pairs a failed block with the status that recorded its errors.
	 */
	private static class DataBlockUpdateFirmware {

		HEXBlock block;
		ComposedStatus status;
	}

	/**
	 * Static and package-visible, so it is shared by every command station in the JVM; it is
	 * raised just before the reset broadcast.
	 */
	static boolean groupResetInProgress = false;

	/**
	 * Resets every PIC MCU controller of cs with a single broadcast: each controller gets a
	 * promise for its reset-information reply and its model is marked RESTARTING, then one RTR
	 * request is sent. noTimeOut turns a timeout into normal completion, and waitForNew adds a
	 * wait, marked by the sub-task text as the detection of new modules.
	 */
	public static IStatus groupResetHardware(final CommandStationMYSIGEController cs, String reason, IProgressMonitor monitor,
			final boolean noTimeOut, final boolean waitForNew) {
		cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Redémarrage (Tous les modules PICMCU)");
		return FunctionMonitor.run(//
				(reason == null) ? "Demande de redémarrage (Tous les modules PICMCU)" : reason + " [Demande de redémarrage (Tous les modules PICMCU)]", //
				monitor, Activator.logger, (ComposedStatus res, SubMonitor subMonitor) -> {
					// Promises must exist before the broadcast, otherwise a module that answers at
					// once would be missed.
					List<Promise> list = new ArrayList<Promise>();
					for (EModPicMcuController<?> controller : EModHelper.getModuleControllersByAppType(cs, EModPicMcuController.class, null)) {
						Promise<?> p = controller.promiseForCBusMessage(ResetInformationCbusMessage.class);
						// Every reply gets the same RESET_TIMEOUT, and the promise is tied to the
						// caller's monitor rather than the sub-monitor.
						p.timeout(EModPicMcuBootloader.RESET_TIMEOUT).progressMonitor(monitor);
						list.add(p);
						((EModPicMcu) controller.getModel()).setPicMcuDeviceState(PicMcuDeviceState.RESTARTING);
					}
					// Combining the promises lets a single get() wait for every module; that get()
					// is where a TimeoutException surfaces.
					Promise<List<ResetInformationCbusMessage>> promise = Promises.all(list);

					subMonitor.subTask(res.getMessage());
					groupResetInProgress = true;
					EModCANHelper.sendCBUSMessage(cs, ResetInformationCbusMessage.buildMessageRTR(0));
					// Progress budget: 10 for the send, 80 for the wait and 10 for the last step,
					// which adds up to 100.
					subMonitor.worked(10);
					// Starts the reference point that the later Misc.waitAtLeast(5000) call is
					// paired with.
					Misc.waitAtLeastStart();
					TickMonitor tm = new TickMonitor(subMonitor.split(80),//
							reason == null ? "En attente" : reason + " [En attente]",// 
							EModPicMcuBootloader.RESET_TIMEOUT, 10);
					try {
						promise.get();
					} catch (TimeoutException e) {
						// With noTimeOut true, modules that did not answer are tolerated, and
						// nothing here moves their model off RESTARTING.
						if (noTimeOut == false)
							throw e;// sinon on continue
					}

					tm.completed();
					// Both branches report 10 units, so the progress total does not depend on
					// waitForNew.
					if (waitForNew) {
						subMonitor.subTask("Détection des nouveaux modules");
						subMonitor.worked(10);
						Misc.waitAtLeast(5000);
					} else
						subMonitor.worked(10);
					groupResetInProgress = false;
				});
	}

	/**
	 * Sends no message and only waits for a firmware configuration message from each PIC MCU
	 * controller, so something else must make the modules emit it; the timeout is RESET_TIMEOUT,
	 * as for a reset.
	 */
	public static IStatus groupWaitFirmwareConfiguration(final CommandStationMYSIGEController cs, String reason, IProgressMonitor monitor,
			final boolean noTimeOut) {
		cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Attente des propriétés du micro-code");
		return FunctionMonitor.run(//
				(reason == null) ? "En attente des propriétés du micro-code" : reason + " [En attente des propriétés du micro-code]", //
				monitor, Activator.logger, (ComposedStatus res, SubMonitor subMonitor) -> {
					List<Promise> list = new ArrayList<Promise>();
					for (EModPicMcuController<?> controller : EModHelper.getModuleControllersByAppType(cs, EModPicMcuController.class, null)) {
						Promise<?> p = controller.promiseForCBusMessage(FirmwareConfigurationCbusMessage.class);
						p.timeout(EModPicMcuBootloader.RESET_TIMEOUT).progressMonitor(monitor);
						list.add(p);
					}
					Promise<List<ResetInformationCbusMessage>> promise = Promises.all(list);

					subMonitor.worked(10);
					// Progress is split 10 for setup and 90 for the wait.
					TickMonitor tm = new TickMonitor(subMonitor.split(90),//
							res.getMessage(),//
							EModPicMcuBootloader.RESET_TIMEOUT, 10);
					try {
						promise.get();
					} catch (TimeoutException e) {
						if (noTimeOut == false)
							throw e;// sinon on continue
					}
					tm.completed();
				});
	}

	/**
	 * Selects the controllers whose state is OUT_OF_OPERATION and asks them to go IN_OPERATION,
	 * with IN_OPERATION as the only accepted outcome.
	 */
	public static IStatus groupSwitchDeviceToOperation(final CommandStationMYSIGEController cs, String reason, IProgressMonitor monitor,
			final boolean noTimeOut) {
		cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Mise en service (Tous les modules PICMCU)");
		return groupSwitchDeviceToState(EModPicMcuHelper.getModuleControllersByDeviceState(cs, PicMcuDeviceState.OUT_OF_OPERATION), //
				reason, monitor, noTimeOut, PicMcuDeviceState.IN_OPERATION);
	}

	/**
	 * @param modules
	 *            la liste des modules dont on veut changer le mode
	 * @param states
	 *            la liste des PicMcuDeviceState acceptés, le premier étant la cible
	 */
	public static IStatus groupSwitchDeviceToState(List<EModPicMcuController<?>> modules, String reason, IProgressMonitor monitor,
			final boolean noTimeOut, final PicMcuDeviceState... states) {
		return FunctionMonitor.run(//
				(reason == null) ? "Changement de mode [" + states[0] + "] des modules" : reason + " [Changement de mode [" + states[0] + "] des modules]", //
				monitor, Activator.logger, (ComposedStatus res, SubMonitor subMonitor) -> {
					// An empty module list returns at once without sending anything, leaving the
					// status from FunctionMonitor unchanged.
					if (modules.size() == 0)
						return;
					List<Promise> list1 = new ArrayList<Promise>();
					// delay keeps the largest state-change duration among the modules and only
					// sizes the progress bar; each promise gets its own module's duration. For
					// example, durations of 200 and 1500 ms give a TickMonitor length of
					// DISCONNETION_TIMEOUT+1500, while the first module's timeout is
					// DISCONNETION_TIMEOUT+200.
					int delay = 0;
					for (EModPicMcuController<?> controller : modules) {
						// The promise resolves when the model's effective device state takes any
						// of the accepted states, not only the target.
						Promise<?> p = controller.promiseForFeatureChange(//
								MySigEPackage.Literals.EMOD_PIC_MCU__EFFECTIV_DEVICE_STATE, //
								states);
						delay = Math.max(delay, controller.getDeviceStateChangeDuration(states[0]));
						p.timeout(EModPicMcuBootloader.DISCONNETION_TIMEOUT + controller.getDeviceStateChangeDuration(states[0]))
								.progressMonitor(monitor);
						list1.add(p);
					}

					// One change-mode message goes out through the first module's command station
					// with states[0] as the target; the other entries in states are only accepted
					// results.
					EModCANHelper.sendCBUSMessage(modules.get(0).getCommandStationController(), //
							FirmwareChangeModeCbusMessage.buildMessageChangeToSpecificMode(0, states[0]));
					subMonitor.worked(10);

					TickMonitor tm = new TickMonitor(subMonitor.split(80),//
							res.getMessage(),//
							EModPicMcuBootloader.DISCONNETION_TIMEOUT + delay, 10);
					try {
						Promises.all(list1).get();
					} catch (TimeoutException e) {
						if (noTimeOut == false)
							throw e;// sinon on continue
					}
					tm.completed();
				});
	}

	/**
	 * Charge le micro-code de tous les modules d'un groupe et génère un état global et des états pour chaque module
	 * 
	 * @param list
	 *            la liste des modules (tous du même type d'application)
	 * @return une erreur si la liste est vide
	 */
	public static IStatus groupUpdateFirmware(final CommandStationMYSIGEController cs, List<EModPicMcuController<?>> list, //
			IProgressMonitor monitor) {
		// A null or empty list produces an error status before any monitor or device work starts.
		if (list == null || list.size() == 0) {
			return Activator.logger.createERRORStatus("Liste de modules vide");
		}
		final DataGroupUpdateFirmware dataG = new DataGroupUpdateFirmware();
		dataG.appType = list.get(0).getApplicationType();
		dataG.device = list.get(0).getBootloader().getPicMcuDeviceDescriptor();

		// 1- Mise a niveau des donnéees de travail
		for (EModPicMcuController<?> controller : list) {
			DataControllerUpdateFirmware dataC = new DataControllerUpdateFirmware();
			dataC.controller = controller;
			dataG.controllerDataList.add(dataC);
			// A controller whose application type differs from the first one gets an ERROR status,
			// so it is never switched or flashed, but it is still reported.
			if (controller.getApplicationType().equals(dataG.appType) == false) {
				dataC.status = new ComposedStatus(IStatus.ERROR, "Le module [" + controller + "] n'est pas de type " + dataG.appType);
			} else {
				dataC.status = new ComposedStatus("Mise à jour module " + controller);
			}
		}

		return FunctionMonitor.run(//
				"Ecriture du micro-code (Tous les " + dataG.appType + ")", //
				monitor, Activator.logger, (ComposedStatus res, SubMonitor subMonitor) -> {
					subMonitor.subTask(res.getMessage());
					cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Initialisation de la mise à jour (Tous les " + dataG.appType + ")");
					subMonitor.subTask("Initialisation de la mise à jour (Tous les " + dataG.appType + ")");
					// Progress budget: 10 for switching, 70 for flashing, 10 for the version write
					// and 10 for finalisation.
					SubMonitor subMonitorSwitch = SubMonitor.convert(subMonitor.split(10), dataG.controllerDataList.size());
					for (DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
						if (dataC.status.isOK()) {
							try {
								// Only a controller whose switch to PROGRAMMING leaves its status
								// OK receives a flashStatus and so takes part in the block writes.
								dataC.status.add(dataC.controller.getBootloader().switchDeviceToState(subMonitorSwitch.split(1), //
										PicMcuDeviceState.PROGRAMMING));
								if (dataC.status.isOK()) {
									dataG.controller0 = dataC.controller;// et on créé le statut pour la mise à jour du firmware
									dataC.flashStatus = new ComposedStatus("Ecriture micro-code");
								}
							} catch (Throwable e) {
								dataC.status.add(Activator.logger.createERRORStatus("Erreur lors de l'initialisation de la mise à jour", e));
							}
						} else {
							subMonitorSwitch.worked(1);
							// Controllers that were already in error still use up their progress
							// unit, so the sub-monitor total stays exact.
							dataC.status.add(Activator.logger.createWARNINGStatus("Non conforme pour l'initialisation de la mise à jour"));
						}
					}
					if (dataG.controller0 == null) {//aucun contrôleur pret à accepter la mise à jour, inutile d'aller plus loin
						groupUpdateFirmware_GenerateStatus(res, dataG);
						return;
					}

					// l'écriture du micro code est un peu particulière car elle traite "par block" et le dialogue concerne tous les
					// modules à la fois et non un seul module et tous les modules reçoivent la demande puis émettent une réponse.
					// on va s'occuper de chaque bloc un à un dans la structure globale groupe puis remplir les structures de chaque controller

					SubMonitor subMonitor2=SubMonitor.convert(subMonitor.split(70),
					dataG.device.getHexFile().getFlashMemory().getBlocks().length);
					// Blocks are processed strictly one after another, because every module
					// answers each multicast write.
					int total = dataG.device.getHexFile().getFlashMemory().getBlocks().length;
					int count = 0;
					for (final HEXBlock block : dataG.device.getHexFile().getFlashMemory().getBlocks()) {
						// read stays null for a fully defined block or when the read fails; a
						// failed read is only traced, and the write still goes ahead with
						// getWriteFootPrint(null).
						int[] read = null;
						count++;
						if (block.isFullyDefined() == false) {// le bloc est partiellement vide, on réalise une lecture de la mémoire pour effectuer une écriture "non écrasante"
							try {
								cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Lecture block partiel 0x%04X", block.getAddress());
								// The memory content comes from controller0 alone, and the
								// footprint built from it is written to every participating
								// module.
								read = dataG.controller0.getBootloader().flashRead(//
										res.getMessage() + " " + count + "/" + total,//
										subMonitor2, block.getAddress(), (int) block.getBlockSize());
							} catch (Throwable e) {
								cs.trace(CommandStationMYSIGEController.TRACE_ERROR, "Erreur lors de la lecture du block 0x%04X [%s]",
										block.getAddress(), e.toString());
							}
						}
						int[] bytes = block.getWriteFootPrint(read);
						groupUpdateFirmware_FlashWrite(dataG, block,//
								"Ecriture micro-code (Tous les " + dataG.appType + ") " + count + "/" + total, //
								subMonitor2,//
								block.getAddress(),//
								true, bytes);
						subMonitor2.worked(1);
					}
					// 4- Génération des statuts de mise à jour de firmwares
					for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
						// A null flashStatus means the controller never reached PROGRAMMING, so it
						// gets a warning instead of flash results.
						if (dataC.flashStatus != null) {
							dataC.status.add(dataC.flashStatus);// même si le statut est ok, il peut avoir un complément (erreur non bloquante)
						} else {
							dataC.status.add(Activator.logger.createWARNINGStatus("Non conforme pour l'écriture du micro-code"));
						}
					}

					cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Ecriture de la version du micro-code (Tous les " + dataG.appType
							+ ")");
					subMonitor.subTask("Ecriture de la version du micro-code (Tous les " + dataG.appType + ")");
					SubMonitor subMonitorVersion = SubMonitor.convert(subMonitor.split(10), dataG.controllerDataList.size());
					for (DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
						// The version is written only while the merged status is still OK and the
						// model still reports PROGRAMMING, so a controller whose flash status
						// carries an error is not given the new version.
						if (dataC.status.isOK() && //
								((EModPicMcu) dataC.controller.getModel()).getPicMcuDeviceState().equals(PicMcuDeviceState.PROGRAMMING)) {
							ComposedStatus versionStatus = new ComposedStatus("Ecriture version micro-code");
							try {
								// The address and value come from the device descriptor, so every
								// controller in the group receives the same version.
								dataC.controller.getBootloader().eepromWrite(null,//
										subMonitorVersion.split(1), //
										dataG.device.getApplicationVersionAddress(), //
										true, //
										dataG.device.getApplicationVersion());
								// The firmware model is updated only when eepromWrite returned
								// without throwing.
								Firmware firmware = ((EModPicMcu) dataC.controller.getModel()).getFirmware();
								firmware.setHexSignature(dataG.device.getHexFile().getMD5());// Attention, il s'agit de la signature du fichier (peut être le même pour deux modèles différents)
								firmware.setLastUpdateDate(new Date());
							} catch (Throwable e) {
								versionStatus.add(Activator.logger.createERRORStatus("Erreur lors de l'écriture de la version du micro-code", //
										e));
								cs.trace(CommandStationMYSIGEController.TRACE_ERROR,
										"Exception lors de l'écriture de la version du micro-code du module [%s] {%s}", dataC.controller, e);
							}
							dataC.status.add(versionStatus);// même si le statut est ok, il peut avoir un complément (erreur non bloquante)
						} else {
							subMonitorVersion.worked(1);
							dataC.status.add(Activator.logger.createWARNINGStatus("Non conforme pour l'écriture de la version du micro-code"));
						}
					}
					// 6- Opération plus globale (l'attribut force n'a plus de sens, on le supprime)
					((CommandStationMYSIGE) cs.getModel()).setUpdateForced(false);

					cs.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Finalisation de groupe de la mise à jour (Tous les " + dataG.appType
							+ ")");
					subMonitor.subTask("Finalisation de la mise à jour (Tous les " + dataG.appType + ")");
					SubMonitor subMonitorFinal = SubMonitor.convert(subMonitor.split(10), dataG.controllerDataList.size());
					for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
						// This step checks only the PROGRAMMING state and not the status, so
						// controllers with flash or version errors are still taken out of
						// programming.
						if (((EModPicMcu) dataC.controller.getModel()).getPicMcuDeviceState().equals(PicMcuDeviceState.PROGRAMMING)) {
							try {
								dataC.status.add(dataC.controller.getBootloader().switchDeviceToState(subMonitorFinal.split(1), //
										PicMcuDeviceState.OUT_OF_OPERATION));
							} catch (Throwable e) {
								dataC.status.add(Activator.logger.createERRORStatus("Erreur lors de la finalisation de la mise à jour", e));
								cs.trace(CommandStationMYSIGEController.TRACE_ERROR,
										"Exception lors de la finalisation de la mise à jour du module [%s] {%s}", dataC.controller, e);
							}
						} else {
							subMonitorFinal.worked(1);
							dataC.status.add(Activator.logger.createWARNINGStatus("Non conforme pour la finalisation de la mise à jour"));
						}
					}
					// The result is merged before it is shown, so the displayed status holds every
					// controller's details.
					groupUpdateFirmware_GenerateStatus(res, dataG);
					LongProcessingHelper.openActionStatus(subMonitor, res.getMessage(), res, false);
				});
	}

	/**
	 * Ecriture d'un bloc de la FLASH sur tous les modules du groupe
	 * 
	 * @param dataG
	 *            données du groupe concerné par l'écriture
	 * @param block
	 *            block FLASH qui concerne l'écriture
	 * @param reason
	 * @param monitor
	 * @param flashAddress
	 * @param erase
	 *            si true, un effacement est demandé avec l'écriture
	 * @param bytes
	 *            données à écrire
	 */
	private static void groupUpdateFirmware_FlashWrite(final DataGroupUpdateFirmware dataG, final HEXBlock block, //
			final String reason, final IProgressMonitor monitor,//
			final long flashAddress, final boolean erase, final int... bytes) throws Exception {
		// The range end is flashAddress plus the length, which is exclusive: 0x0800 with 64 bytes
		// gives 0x0800-0x0840.
		monitor.subTask(String.format(//
				(reason == null) ? "Ecriture FLASH [0x%04X-0x%04X]" : reason + " [Ecriture FLASH [0x%04X-0x%04X]]", //
				flashAddress, //
				flashAddress + bytes.length));

		// Each block status is created before anything can fail, so the outer catch always has a
		// status to add the error to.
		for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
			if (dataC.flashStatus != null) {
				dataC.lastBlockStatus = new ComposedStatus(//
						String.format(//
								"Ecriture FLASH [0x%04X-0x%04X]", //
								flashAddress, //
								flashAddress + bytes.length));//
			}
		}
		try {
			dataG.controller0.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Ecriture block 0x%04X (Tous les modules %s)",
					block.getAddress(), dataG.appType);
			// A failed validation jumps to the outer catch and marks this block as failed for
			// every participant before any message is sent.
			dataG.device.validateFlashAddress(flashAddress, bytes.length, true);
			// ecriture de l'adresse de la FLASH
			dataG.controller0.sendCBUSMessage(FlashSetAddressCbusMessage.buildMessage(//
					EModCANHelper.getApplicationTypeMulticastAddress(dataG.appType), //
					flashAddress));
			// écriture des octets
			for (int i = 0; i < bytes.length; i += 8) {
				final int len = Math.min(8, bytes.length - i);
				final int[] data = Misc.resizeIntArray(bytes, i, len);
				dataG.controller0.sendCBUSMessage(FlashDataCbusMessage.buildMessage(//
						EModCANHelper.getApplicationTypeMulticastAddress(dataG.appType), //
						data));
			}
			dataG.controller0.trace(CommandStationMYSIGEController.TRACE_MONITOR, "Vérification écriture block 0x%04X (Tous les modules %s)",
					block.getAddress(), dataG.appType);
			// commande de l'écriture en mémoire et réception des réponse
			List<Promise> promiseList = new ArrayList<Promise>();
			// Les promesses doivent être trouvées AVANT le message (certains modules répondent vite...)
			for (DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
				if (dataC.flashStatus != null) {
					dataC.promise = dataC.controller.promiseForCBusMessage(FlashWriteResultCbusMessage.class);
					dataC.promise.timeout(5000).progressMonitor(monitor);// les promesses sont valides 5 secondes
					promiseList.add(dataC.promise);
				}
			}
			// The write request, with its erase flag, triggers the write of everything buffered
			// since the address was set; each participant answers it separately.
			dataG.controller0.sendCBUSMessage(FlashWriteRequestCbusMessage.buildMessage(//
					EModCANHelper.getApplicationTypeMulticastAddress(dataG.appType), //
					erase));

			Promises.all(promiseList, false);
			// Each controller's reply is checked on its own, so one bad reply fails the block only
			// for that controller.
			for (DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
				if (dataC.flashStatus != null) {
					try {
						FlashWriteResultCbusMessage res = dataC.promise.get();
						// OK and NO_BYTE_WRITTEN are both accepted as codes; the byte-count and
						// CRC checks below still apply to both.
						if (!(res.getErrorCode().equals(FlashWriteErrorCode.OK) || res.getErrorCode().equals(FlashWriteErrorCode.NO_BYTE_WRITTEN)))
							throw new MessageException("Erreur lors de l'écriture du micro-code @0x%04X (%s)", flashAddress, res.getErrorCode());
						if (res.getWritenByte() != bytes.length)
							throw new MessageException("Nombre d'octets écrit dans le micro-code incorrect (%d au lieu de %d)",
									res.getWritenByte(), bytes.length);
						// A CRC-XModem over the exact values sent must match the CRC the module
						// reports for what it wrote.
						CRCXModem crcxm = new CRCXModem();
						crcxm.update(bytes);
						if (res.getCRC() != crcxm.getCRC())
							throw new MessageException("CRC incorrect durant l'écriture du micro-code @0x%04X (0x%04X reçu 0x%04X attendu)",
									flashAddress, res.getCRC(), crcxm.getCRC());
					} catch (Throwable e) {
						dataC.controller.trace(CommandStationMYSIGEController.TRACE_ERROR,
								"Exception lors de la verification de l'écriture du block @0x%04X du module [%s] {%s}", flashAddress,
								dataC.controller, e);
						dataC.lastBlockStatus.add(Activator.logger.createERRORStatus(e));
					}
				}
			}
		} catch (Throwable e) {// pour les statuts déjà créés
			for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
				if (dataC.flashStatus != null) {
					dataC.lastBlockStatus.add(Activator.logger.createERRORStatus(e));
				}
			}
		}
		// 3- mise à jour des statuts avec statut du bloc et synthèse des blocks auquels nous aurions pu échouer)
		for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
			if (dataC.flashStatus != null) {
				// The block status is merged even when it is OK, so flashStatus ends up with one
				// child per written block.
				dataC.flashStatus.add(dataC.lastBlockStatus);
				if (dataC.lastBlockStatus.isOK() == false) {
					DataBlockUpdateFirmware dataB = new DataBlockUpdateFirmware();
					dataB.status = dataC.lastBlockStatus;
					dataB.block = block;
					dataC.failedBlockList.add(dataB);
				}
				dataC.lastBlockStatus = null;// permet de cloturer la construction du statut
			}
		}
	}

	/**
	 * Adds every controller's status to res in list order, including controllers that were skipped
	 * or never flashed.
	 */
	private static void groupUpdateFirmware_GenerateStatus(ComposedStatus res, DataGroupUpdateFirmware dataG) {
		for (final DataControllerUpdateFirmware dataC : dataG.controllerDataList) {
			res.add(dataC.status);
		}
	}

}
