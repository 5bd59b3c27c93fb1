/*
 * Builds the step sequences that bring EMOD-PIC modules up and down when the MYSIGE command
 * station is activated or deactivated, and decodes the standard EEPROM layout read from a module.
 * Activation first reloads hex files, optionally waits for new modules, resets hardware and waits
 * for firmware configuration. It then offers to pair unconfirmed modules and to update out-of-date
 * ones grouped by application type, and finally switches modules to operation and refreshes
 * alarms. The static alarmsInhibitedAllModules flag is shared by all these steps: it is set around
 * hardware work, and error steps clear it so a failed sequence does not leave it set.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.picmcu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackHelper;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModPicMcu;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.monitor.TickMonitor;
import org.d2002.util.misc.MapList;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public class EModPicMcuHelper extends EModCANHelper {

	/**
	 * Static, so one value covers every module and every command station at once.
	 */
	public static boolean alarmsInhibitedAllModules= false;
	
	/**
	 * Walks every module of the station's manager and keeps the PIC ones whose device state equals
	 * the requested one, fetching each controller through FactoryManager with true. A null
	 * controller throws instead of being skipped, so the caller gets all matches or an exception;
	 * an empty list means no module is in that state.
	 */
	public static List<EModPicMcuController<?>> getModuleControllersByDeviceState(CommandStationMYSIGEController argCs, PicMcuDeviceState argPicMcuDeviceState){
		List<EModPicMcuController<?>> res = new ArrayList<>();
		for (EMod module: ((CommandStationMYSIGE)argCs.getModel()).getEModsManager().getModule()) {
			if (module instanceof EModPicMcu && ((EModPicMcu)module).getPicMcuDeviceState().equals(argPicMcuDeviceState)) {
				EModPicMcuController<?> controller = (EModPicMcuController<?>)FactoryManager.getInstance().getController(module,true);
				if (controller == null) throw new RuntimeException("Impossible de creer le controlleur du model "+module);
				res.add(controller);
			}
		}
		return res;
	}
	
	/**
	 * Only registers steps: the lambdas run later when the sequencer executes them, so they read
	 * the static flags and module states at that time, not now.
	 */
	public static void loadActivationSteps(CommandStationMYSIGEController argCommandStation, MonitoredFunctionSequencer argMonitoredFunction) {
		// REINIT ALARMES SI ERREUR
		argMonitoredFunction.addErrorStep(1, "Re-activation des alarmes", (res,subMonitor)->{
			// Undoes the inhibition set by the activation step when the sequence fails partway.
			alarmsInhibitedAllModules=false;
		});
		
		
		// The EMOD-PIC steps are skipped only when both MPLAB and TEST are true; the final
		// mode-change step below is added in either case.
		if(!CommandStationMYSIGEController.MPLAB || !CommandStationMYSIGEController.TEST) {
			
			// ACTIVATION DES MODULES
			argMonitoredFunction.addSecondaryStep(1,"Activation modules EMOD-PIC",(res,subMonitor)->{
				// Stays set through pairing and update until the start step clears it, or until an
				// error step does.
				alarmsInhibitedAllModules=true;
				
				//RECHARGEMENT DES FICHIERS HEX
				for (EModPicMcuController<?> controller:EModHelper.getModuleControllers(argCommandStation,EModPicMcuController.class)) {
					// Done for every PIC controller, whatever its device state, before any
					// detection or reset.
					controller.getBootloader().reloadHexFile();
				}
				
				//DETECTION DES NOUVEAU MODULES
				if(CommandStationMYSIGEController.DETECT_NEW_MODULE) {
					// Detection, reset, configuration and pairing each take 25 units of this
					// step's progress; the wait lasts DISCONNETION_TIMEOUT, and without detection
					// the same 25 is reported at once so the totals still match.
					TickMonitor tm=new TickMonitor(subMonitor.split(25),"Detection des nouveaux modules",EModPicMcuBootloader.DISCONNETION_TIMEOUT,10);
					Misc.waitTimeout(EModPicMcuBootloader.DISCONNETION_TIMEOUT);
					tm.completed();				
				}else{
					subMonitor.worked(25);
				}
				
				//RESET DU MATERIEL
				res.add(EModPicMcuBootloaderGroup.groupResetHardware(argCommandStation, "Démarrage matériel", subMonitor.split(25), true,true));
				// A failed reset ends the step here, so firmware configuration is never awaited
				// after it.
				if (!res.isOK()) return;
				
				// CONFIGURATION FIRMWARE
				res.add(EModPicMcuBootloaderGroup.groupWaitFirmwareConfiguration(argCommandStation,null, subMonitor.split(25),true));
				if (!res.isOK()) return;
				
				// Any module with an unconfirmed address invalidates topology, route and TCO
				// before the user is asked, so validation is required whether or not pairing is
				// accepted.
				List<EModPicMcuController<?>> unpairredList = getModuleControllersByDeviceState(argCommandStation,PicMcuDeviceState.ADDRESS_UNCONFIRMED);
				if (unpairredList.size()>0) {
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setTopoValidationStatus(
							Activator.logger.createERRORStatus("Validation requise (module non appairés)"));
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setRouteValidationStatus(
							Activator.logger.createERRORStatus("Validation requise (module non appairés)"));
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setTcoValidationStatus(
							Activator.logger.createERRORStatus("Validation requise (module non appairés)"));

					// Singular text for one module, otherwise the count: three modules give "3
					// modules doivent être appairés".
					String msg=(unpairredList.size()==1?	"1 module doit être appairé":	unpairredList.size()+" modules doivent être appairés");
					msg+="\nVoulez-vous effectuer l'appairage ?";
					// One unit per unpaired module, so each confirmAddress call consumes one unit
					// of the 25 split off here.
					SubMonitor subSubMonitor = SubMonitor.convert(subMonitor.split(25),"Appairage des modules",unpairredList.size());
					// Declining returns without adding any status, leaving the modules unpaired.
					if(LongProcessingHelper.openQuestion(subMonitor, res.getMessage(), msg)) {
						// Each confirmation result is added to res; a failing one does not stop
						// the remaining confirmations.
						for (EModPicMcuController<?> controller:unpairredList) res.add(controller.getBootloader().confirmAddress(subSubMonitor.split(1)));						
					}else {
						return;
					}
				}
			});
				
			//TODO verification version micro-code 
			
			
			argMonitoredFunction.addSecondaryStep(1,"Mise à jour micro-code EMOD-PIC",(res,subMonitor)->{
				// Only out-of-date modules whose application type is registered are grouped for
				// update; the others are left out of the map.
				List<EModApplicationTypeCode> registeredAppTypeList = Arrays.asList(EModApplicationTypeCode.getRegisteredCodes());
				MapList<EModApplicationTypeCode, EModPicMcuController<?>> outOfDateMap = new MapList<>();
				for (EModPicMcuController<?> controller:getModuleControllersByDeviceState(argCommandStation,PicMcuDeviceState.OUT_OF_DATE)) {
					if (registeredAppTypeList.contains(controller.getApplicationType())) outOfDateMap.putItem(controller.getApplicationType(),controller);
				}
				
				if (outOfDateMap.size()>0) {
					String msg = "Modules à mettre à jour :";
					// One line per application type, named from the first controller of its group
					// with the group size; two modules of one type give a single line ending "[2
					// module(s)]".
					for (List<EModPicMcuController<?>> list : outOfDateMap.values()) msg+="\n    - "+list.get(0).getApplicationType()+" ["+list.size()+" module(s)]";
					msg+="\n\nVoulez-vous effectuer la mise à jour ?";
					if(LongProcessingHelper.openQuestion(subMonitor, res.getMessage(), msg)) {
						// One unit per application group, so groupUpdateFirmware runs once per
						// type with all of that type's modules together.
						SubMonitor subSubMonitor = SubMonitor.convert(subMonitor.split(100),"",outOfDateMap.size());
						for (List<EModPicMcuController<?>> list : outOfDateMap.values()) {
							res.add(EModPicMcuBootloaderGroup.groupUpdateFirmware(argCommandStation, list, subSubMonitor.split(1)));
						}
					}else {
						return;
					}
				}
			});
			
			// Progress split: 25 for the analysis, 25 after the anomaly check, 50 for switching to
			// operation.
			argMonitoredFunction.addSecondaryStep(1,"Démarrage micro-code EMOD-PIC",(res,subMonitor)->{
				subMonitor.subTask("Analyse des modules opérationels");
				subMonitor.worked(25);
				List<EModPicMcuController<?>> outOfOperationList = getModuleControllersByDeviceState(argCommandStation,PicMcuDeviceState.OUT_OF_OPERATION);
				List<EModPicMcuController> allList = getModuleControllers(argCommandStation,EModPicMcuController.class);
				
				// A single new module among those out of operation is enough to invalidate
				// topology, route and TCO.
				boolean newModule = false;
				for (EModPicMcuController<?> controller:outOfOperationList) {
					if (((EModPicMcu)controller.getModel()).isNew()) {
						newModule=true;
					}
				}
				if(newModule) {
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setTopoValidationStatus(Activator.logger.createERRORStatus("Validation requise (nouveau module)"));
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setRouteValidationStatus(Activator.logger.createERRORStatus("Validation requise (nouveau module)"));
					((CommandStationMYSIGE)argCommandStation.getModel()).getTopology().setTcoValidationStatus(Activator.logger.createERRORStatus("Validation requise (nouveau module)"));
				}
				
				// What remains are the modules in any other state; with five PIC modules of which
				// four are out of operation, one is listed with its name, address and state.
				allList.removeAll(outOfOperationList);
				if (allList.size()>0) {
					String anomalies=allList.size()+" module(s) en erreur :";
					for (EModPicMcuController<?> controller:allList) {
						anomalies+="\n    - "+((EModPicMcu)controller.getModel()).getName()+"-"+((EModPicMcu)controller.getModel()).getAddress()+" ["+((EModPicMcu)controller.getModel()).getPicMcuDeviceState()+"]";
					}
					anomalies+="\n\nVoulez vous continuer ?";
					// Declining records an error counting the faulty modules and ends the step
					// before the switch; accepting carries on with them.
					if(!LongProcessingHelper.openQuestion(subMonitor, res.getMessage(), anomalies)) {
						res.add(Activator.logger.createERRORStatus("%d module(s) non opérationel",allList.size()));
						return;						
					}
				}
				
				//TODO reset nouveau modules
				subMonitor.worked(25);
				
				
				//PASSAGE DES MODULES EN MODE OPERATIONNEL
				res.add(EModPicMcuBootloaderGroup.groupSwitchDeviceToOperation(argCommandStation,"Démarrage du micro-code",subMonitor.split(50), false));
				
				// Cleared only after the switch to operation, then every PIC controller recomputes
				// its alarms with the flag off.
				alarmsInhibitedAllModules=false;
				for (EModPicMcuController<?> controller:getModuleControllers(argCommandStation,EModPicMcuController.class)) {
					controller.updateAlarms();
				}
				
				
				// This error step is registered from inside the running step, only once activation
				// has got this far, so failures in earlier steps do not trigger this hardware
				// stop.
				argMonitoredFunction.addSecondaryErrorStep(1,"Desactivation modules sur erreur",(resF,subMonitorF)->{
					// Acts only while the station is still ACTIVATING; otherwise it reports cancel
					// and leaves the hardware alone.
					if(!CommandStationStatus.ACTIVATING.equals(((CommandStationMYSIGE)argCommandStation.getModel()).getStatus())) {
						resF.add(Status.CANCEL_STATUS);
						return;
					}
					alarmsInhibitedAllModules=true;
					// Any throwable from the reset is logged rather than propagated, so the flag
					// below is cleared even when the reset throws.
					try{
						resF.add(EModPicMcuBootloaderGroup.groupResetHardware(argCommandStation, "Arrêt du matériel", subMonitorF.split(100), true, false));
					}catch(Throwable e) {
						Activator.logger.error("Erreur lors de l'arrêt du matériel EMOD-PIC",e);
					}
					alarmsInhibitedAllModules=false;
				});
			});
		}
		
		// Added outside the MPLAB/TEST condition, so the POWER_OFF status change is part of every
		// activation sequence.
		argMonitoredFunction.addStep(0, "Changement du mode de la centrale",(res,subMonitor)->{
			argCommandStation.commandStationStatusChanged(CommandStationStatus.POWER_OFF);
		});
	}

	/**
	 * A short counterpart to activation: one hardware reset whose last argument is false instead
	 * of true, bracketed by the inhibition flag, with an error step that clears the flag if the
	 * reset fails.
	 */
	public static void loadDesactivationSteps(CommandStationMYSIGEController argCommandStation, MonitoredFunctionSequencer argMonitoredFunction) {
		// REINIT ALARMES SI ERREUR
		argMonitoredFunction.addErrorStep(1, "Re-activation des alarmes", (res,subMonitor)->{
			alarmsInhibitedAllModules=false;
		});

		
		argMonitoredFunction.addSecondaryStep(1,"Désactivation modules EMOD-PIC",(res,subMonitor)->{
			alarmsInhibitedAllModules=true;
			res.add(EModPicMcuBootloaderGroup.groupResetHardware(argCommandStation, "Arrêt du matériel", subMonitor.split(100), true, false));
			alarmsInhibitedAllModules=false;
		});
	}
	
	/**
	 * Nothing PIC-specific here; the power switch steps are delegated to the track helper.
	 */
	public static void loadPowerSwitchSteps(CommandStationMYSIGEController argCommandStation, MonitoredFunctionSequencer argMonitoredFunction,boolean turnOn){
		EModTrackHelper.loadPowerSwitchSteps(argCommandStation, argMonitoredFunction, turnOn);
	}
	
	//******************************* EEPROM **********************************************
	public static abstract class EEPROMDefinition<T>{
		/**
		 * One EEPROM field: decode fills value from the raw array, and toString formats that value
		 * with stringFormat, so its text is meaningful only after decode.
		 */
		private String name;
		private String stringFormat;
		protected T value;
		public EEPROMDefinition(String argName, String argStringFormat){
			name=argName;
			stringFormat = argStringFormat;
		}
		public String getName(){return name;}
		public T getValue(){return value;}
		protected abstract void decode(int[] eeprom);
		@Override public String toString(){ return String.format(stringFormat, value);}
	}
	
	/**
	 * Decodes the definitions in list order and joins their texts, each followed by a newline; an
	 * empty list gives an empty string. The unchecked cast only lets decode be called, and each
	 * definition keeps the value it decoded.
	 */
	public static String decodeEEPROM(int[] eeprom,List<EEPROMDefinition<?>> definitionList) {
		String result="";
		for (EEPROMDefinition<?> def:definitionList) {
			@SuppressWarnings("unchecked")
			EEPROMDefinition<Object> d = (EEPROMDefinition<Object>)def;
			d.decode(eeprom);
			result=result+d.toString()+"\n";
		}
		return result;
	}
	
	/**
	 * Layout read: index 0 is the application type, 1 the bootloader version, 2 the application
	 * version, 3 and 4 the address, 6 the mode, and 5 is not read, so the array needs at least
	 * seven entries.
	 */
	public static List<EEPROMDefinition<?>> getStandardizedEEPROMDefinitionList(){
		List<EEPROMDefinition<?>> list = new ArrayList<>();
		list.add(new EEPROMDefinition<EModApplicationTypeCode>("ApplicationType","Type de l’application: %s"){
			@Override
			protected void decode(int[] eeprom) {value=(EModApplicationTypeCode) EModApplicationTypeCode.getCodeByValue(EModApplicationTypeCode.class,eeprom[0]);}
		});
		list.add(new EEPROMDefinition<Integer>("VersionBootloader","Version du micro-code bootloader: %d"){
			@Override
			protected void decode(int[] eeprom) {value=eeprom[1];}
		});
		list.add(new EEPROMDefinition<Integer>("VersionApplication","Version du micro-code applicatif: %d"){
			@Override
			protected void decode(int[] eeprom) {value=eeprom[2];}
		});
		// The address is high byte first: eeprom[3]=0x01 and eeprom[4]=0x2A give 0x012A, printed
		// as "0x012A".
		list.add(new EEPROMDefinition<Integer>("Address","Addresse module: 0x%04X"){
			@Override
			protected void decode(int[] eeprom) {value=eeprom[4]+(eeprom[3]<<8);}
		});
		list.add(new EEPROMDefinition<PicMcuDeviceState>("Mode","Micro-code mode: %s"){
			@Override
			protected void decode(int[] eeprom) {value=PicMcuDeviceState.get(eeprom[6]);}
		});
		
		return list;
	}
	
}
