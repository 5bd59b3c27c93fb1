/*
 * Drives a command station built from electronic modules on a CAN bus. It turns the base station's
 * lifecycle, decoder and programming calls into module steps and CBUS messages. Activation,
 * deactivation and power switching each fill a MonitoredFunctionSequencer from the module helpers
 * and the interface and topology controllers, then run it; the result moves the model's
 * CommandStationStatus, which in turn enables or disables the actions. Roster, topology and
 * interface controllers are fetched lazily through FactoryManager and cached. The block chosen for
 * service mode is kept in a field shared by programming-track detection, readCV and writeCV.
 */
package org.d2002.mytrain.cube.mysige.controller.commandstation;

import java.util.List;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.OperationNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.preferences.PreferenceConstants;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.interfaze.MySIGEInterfaceController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.EModBlockController;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccCommandCbusMessage2;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.RosterCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.can.EModCANHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModController;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.mynet.EModMyNetHelper;
import org.d2002.mytrain.cube.mysige.controller.modules.picmcu.EModPicMcuHelper;
import org.d2002.mytrain.cube.mysige.controller.roster.RosterController;
import org.d2002.mytrain.cube.mysige.controller.topology.TopologyController;
import org.d2002.mytrain.cube.mysige.model.mysige.CommandStationMYSIGE;
import org.d2002.mytrain.cube.mysige.model.mysige.EMod;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceMyNet;
import org.d2002.mytrain.cube.mysige.model.mysige.MySIGEInterfaceURL;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDevice;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.longprocessing.MonitoredFunctionSequencer;
import org.d2002.swt.monitor.FunctionMonitor;
import org.d2002.swt.progressmonitor.ProgressMonitorComposite;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.swt.widget.QuestionCustomAreaCombo;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;

public class CommandStationMYSIGEController extends AbstractCommandStationController<CommandStationMYSIGE> {

	/**
	 * Trace categories; trace prints each category's name as the bracketed prefix on the console
	 * line, and the same category travels with the notified event.
	 */
	public static final MYSIGETraceCode TRACE_LOG = new MYSIGETraceCode("LOG","#00FF00");
	public static final MYSIGETraceCode TRACE_MONITOR = new MYSIGETraceCode("MTR","#999900");
	public static final MYSIGETraceCode TRACE_MSG = new MYSIGETraceCode("MSG","#9999FF");
	public static final MYSIGETraceCode TRACE_ERROR = new MYSIGETraceCode("ERR","#FF0000");

	/**
	 * Ids under which makeActions registers these actions; updateActionsState and
	 * createGraphicalControl look the actions up again by the same ids.
	 */
	public static final String ACTION_RESETALL = ActionProvider.createId(CommandStationMYSIGEController.class, "resetAll");
	public static final String ACTION_TOPOVALID = ActionProvider.createId(CommandStationMYSIGEController.class, "topovalid");
	public static final String ACTION_TOPOEDIT = ActionProvider.createId(CommandStationMYSIGEController.class, "topoedit");
	
	//----------------------------------------------------------------------------------------------------------------------------------------------
	// Variables accessible en mode debug pour affiner le déroulement (en dev mode)
	public static boolean TEST = false ; //Mode d'execution test
	public static boolean MPLAB = false ; //Mode d'execution lié MPLAB
	/**
	 * Static, so it applies to every instance: when true, speed and F0–F12 commands go through the
	 * roster and writeCV may write on the main track; when false, they are sent as direct CBUS
	 * messages and main-track writes throw OperationNotSupportedDCCException.
	 */
	public static boolean DEV = true ; //Mode d'execution dev : commandes de vitesse et de fonctions via la roster
	/**
	 * Only silences console output of TRACE_MSG lines; trace still notifies the event for every
	 * category.
	 */
	public static boolean HIDEMSG = false ; //Mode d'execution cachant les traces de messages
	public static boolean DETECT_NEW_MODULE = false ; //Mode d'execution pour detection d'un nouveau module

	//----------------------------------------------------------------------------------------------------------------------------------------------

	private MySIGEInterfaceController interfaceController;
	/**
	 * Both stay null until their getter is first called, either from the constructor's background
	 * thread or from any caller.
	 */
	private RosterController rosterController;
	private TopologyController topologyController;
	
	/**
	 * Block used as the programming track; it is null until detectDecoderOnProgrammingTrack
	 * selects one, and readCV/writeCV with a null decoder fail while it is null.
	 */
	EModBlockController blockForProgrammingMode = null;

	public CommandStationMYSIGEController(CommandStationMYSIGE model) {
		super(model);
		
		// A l'ouverture du model, la validation n'est pas requise
		getModel().setValidationStatus(Activator.logger.createOKStatus("Validation non requise"));
		
		// en mode test : information pour l'utilisateur et dans les traces
		if(TEST) getAlarmController().raiseAlarmInfo("TEST mode activé");	
		if(MPLAB) getAlarmController().raiseAlarmInfo("MPLAB mode activé");	
		
		// Problème lors du lancement du Client : les données modèles ne sont pas creees : on fait donc un test et on cree les données :
	    if(getModel().getEModsManager() == null) {
	    	getModel().setEModsManager(MySigEFactory.eINSTANCE.createEModsManager());
	    	getAlarmController().raiseAlarmInfo("Creation du sous objet EModsManager");
	    }

	    // The interface module is mandatory; a URL interface enables auto start, MyNet disables
	    // it, and any other interface type keeps the base class setting.
	    if(model.getEModsManager().getInterface() == null) throw new RuntimeException("No interface module found");
		if(model.getEModsManager().getInterface() instanceof MySIGEInterfaceURL) setSuppportAutoStart(true);
		else if(model.getEModsManager().getInterface() instanceof MySIGEInterfaceMyNet) setSuppportAutoStart(false);
		
		if(getModel().getRoster() == null) {
			getModel().setRoster(MySigEFactory.eINSTANCE.createRoster());
	    	getAlarmController().raiseAlarmInfo("Creation du sous objet Roster");
		}

		// Creates the topology controller and one controller per module off the calling thread, so
		// the constructor returns before these controllers exist.
		new Thread(() -> {
			getTopologyController();
			// creation des controleurs des modules
			for(EMod mod : model.getEModsManager().getModule()) {
				FactoryManager.getInstance().getController(mod, true);
			}
		}).start(); // demarre le thread et ne l'attend pas
	}
	
	public RosterController getRosterController() {
	    // Lazy creation; later calls return the cached controller rather than asking
	    // FactoryManager again.
	    if(rosterController == null) rosterController = FactoryManager.getInstance().getController(getModel().getRoster(), true);
	    return rosterController;
	}
	
	public TopologyController getTopologyController() {
	    if(topologyController == null)  topologyController= FactoryManager.getInstance().getController(getModel().getTopology(), true);
	    return topologyController;
	}
	
	public MySIGEInterfaceController<?> getInterfaceController() {
	    // Built from the EModsManager's interface module, which the constructor already required
	    // to be non-null.
	    if(interfaceController== null) interfaceController= FactoryManager.getInstance().getController(getModel().getEModsManager().getInterface(), true);
	    return interfaceController;
	}
	  
	@Override
	protected IStatus activateImpl(IProgressMonitor monitor) {
		// ACTIVATING is set before any step runs; the check after the run is what moves the status
		// out of it.
		commandStationStatusChanged(CommandStationStatus.ACTIVATING);
		return FunctionMonitor.run("Activation de la centrale MySIG", monitor, Activator.logger, (res,subMonitor) -> {
			try {
				MonitoredFunctionSequencer sequencer = new MonitoredFunctionSequencer(monitor);

				// Steps are loaded MyNet, interface, CAN, PicMcu, topology; deactivateImpl loads
				// the same groups in the reverse order.
				EModMyNetHelper.loadActivationSteps(this, sequencer);
				getInterfaceController().loadActivationSteps(sequencer);
				EModCANHelper.loadActivationSteps(this, sequencer);
				EModPicMcuHelper.loadActivationSteps(this, sequencer);
				getTopologyController().loadActivationSteps(sequencer);

				// Folding the sequencer result into res makes res.isOK below reflect every step's
				// outcome.
				res.add(sequencer.run(res.getMessage(),null));
				
				// The forced-update flag is cleared after the run whether the steps succeeded or
				// not.
				getModel().setUpdateForced(false);

				// Apres ces étapes, le model ne doit pas rester en mode de ACTIVATING
				if(getModel().getStatus().equals(CommandStationStatus.ACTIVATING)) {
					// The status is moved only if no step changed it from ACTIVATING, so a status
					// set by a step is kept; an OK run ends in POWER_OFF, any error in
					// DEACTIVATED.
					if(res.isOK()) commandStationStatusChanged(CommandStationStatus.POWER_OFF);
					else commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
				}	
			} catch(Throwable e) {
				// Any Throwable, including errors, is turned into an ERROR status instead of
				// propagating, and the station drops to DEACTIVATED if it was still ACTIVATING.
				trace(TRACE_ERROR, "Exception non gérée lors de l'activation de la centrale : "+e.toString());
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant l'activation de la centrale", e));
				Activator.logger.error(e);
				if(getModel().getStatus().equals(CommandStationStatus.ACTIVATING)) commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
			}
		});
	}

	@Override
	protected IStatus deactivateImpl(IProgressMonitor monitor) {
		// No intermediate status is set during deactivation, unlike activation.
		return FunctionMonitor.run("Désactivation de la centrale MySIG", monitor, Activator.logger, (res,subMonitor) -> {
			try {
				MonitoredFunctionSequencer sequencer = new MonitoredFunctionSequencer(monitor);
				getTopologyController().loadDesactivationSteps(sequencer);
				EModPicMcuHelper.loadDesactivationSteps(this, sequencer);
				EModCANHelper.loadDesactivationSteps(this, sequencer);
				getInterfaceController().loadDesactivationSteps(sequencer);
				EModMyNetHelper.loadDesactivationSteps(this, sequencer);
				res.add(sequencer.run(res.getMessage(),null));
				// A ce stade, tous les PicMcu passent à DISCONNECTED
				for(EModController<?> controller : EModHelper.getModuleControllers(this, EModController.class)) {
					if(controller.getModel() instanceof PicMcuDevice) ((PicMcuDevice)controller.getModel()).setPicMcuDeviceState(PicMcuDeviceState.DISCONNECTED);
				}
				commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
			} catch(Throwable e) {
				// On an exception the status is left as it was.
				trace(TRACE_ERROR, "Exception non gérée lors de la désactivation de la centrale : "+e.toString());
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant la désactivation de la centrale", e));
				Activator.logger.error(e);
			}
		});
	}

	@Override
	protected IStatus powerSwitchImpl(IProgressMonitor monitor, boolean turnOn) {
		String turnOnStr = turnOn ? "sous tension" : "hors tension";
		return FunctionMonitor.run("Mise " + turnOnStr + " centrale MySIG", monitor, Activator.logger, (res,subMonitor) -> {
			try {
				// A failed validation stops a power on before its steps; the status is left unchanged.
				if(turnOn && !getModel().getValidationStatus().isOK()) {
					res.add(Activator.logger.createERRORStatus("Validation requise préalablement à la mise sous tension"));
					return;
				}
				// Only PicMcu steps take part in a power switch; no other module group is loaded
				// here.
				MonitoredFunctionSequencer sequencer = new MonitoredFunctionSequencer(monitor);
				// Chargement des etapes de mise sous/hors tension des PicMcu
				EModPicMcuHelper.loadPowerSwitchSteps(this, sequencer, turnOn);
				// On lance l'operation
				res.add(sequencer.run(res.getMessage(), null));
				
				// En cas de succes, on considere que l'on est passé sur le nouveau mode
				if(res.isOK()) {
					if(turnOn) {
						commandStationStatusChanged(CommandStationStatus.POWER_ON);
					} else {
						// A failed run leaves the previous status unchanged.
						commandStationStatusChanged(CommandStationStatus.POWER_OFF);
					}
				}
			} catch(Throwable e) {
				trace(TRACE_ERROR, "Exception non gérée lors de la mise " + turnOnStr + " de la centrale : "+e.toString());
				res.add(Activator.logger.createERRORStatus("Exception non gérée durant la mise " + turnOnStr + " de la centrale", e));
				Activator.logger.error(e);
			}
		});
	}

	/**
	 * Modifie les valeurs des fonctions d'un decoder
	 * @param decoder Controleur du decoder
	 * @param state Etat desire pour chacune des fonctions
	 * @param mask Masque, 1 pour les bits a modifier
	 **/
	@Override
	public int setFunctionState(DecoderController decoder, int state, int mask) {
		// Collects whole groups rather than single bits: every group whose mask bits are touched
		// adds all of its bits. Example outside DEV with mask 0x21 (F0 and F5): group 1 adds 0x1F
		// and group 2A adds 0x1E0, so 0x1FF is returned. Groups do not overlap, so += acts as a
		// bitwise OR.
		int programmedMask = 0;
		
		try {
			if(!DEV) {
					// Bit layout: 0–4 group 1, 5–8 group 2A, 9–12 group 2B, 13–20 group 3A, 21–28
					// group 3B; each message gets state shifted down and masked to its own group
					// width. Mask bits from 29 up match no group and are ignored.
					if((mask & 0x1F) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage.buildFunctionGroup1(0,decoder.getDccAddress(),state&0x1F),getModel());
						programmedMask += 0x1F;
					}
					if((mask & 0x1E0) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage.buildFunctionGroup2A(0,decoder.getDccAddress(),(state>>5)&0x0F),getModel());
						programmedMask += 0x1E0;
					}
					if((mask & 0x1E00) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage.buildFunctionGroup2B(0,decoder.getDccAddress(),(state>>9)&0x0F),getModel());
						programmedMask += 0x1E00;
					}
					if((mask & 0x1FE000) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage.buildFunctionGroup3A(0,decoder.getDccAddress(),(state>>13)&0xFF),getModel());
						programmedMask += 0x1FE000;
					}
					if((mask & 0x1FE00000) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage.buildFunctionGroup3B(0,decoder.getDccAddress(),(state>>21)&0xFF),getModel());
						programmedMask += 0x1FE00000;
					}
			} else {
				// on commence par envoyer F0 a F12 à la roster
					if((mask & 0x1FFF) > 0) {
						// The roster receives the full state and mask unchanged and covers F0–F12
						// itself. Example with mask 0x2001: the roster adds 0x1FFF and group 3A
						// adds 0x1FE000, giving 0x1FFFFF.
						getRosterController().getRosterDecoderController((Decoder)decoder.getModel()).setFunctionState(state, mask);
						programmedMask += 0x1FFF;
					}
				// Nous envoyons ensuite cbus direct les groupes 3A et 3B
					if((mask & 0x1FE000) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage2.buildFunctionGroup3A(1,0,decoder.getDccAddress(),(state>>13)&0xFF),getModel());
						programmedMask += 0x1FE000;
					}
					if((mask & 0x1FE00000) > 0) {
						EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage2.buildFunctionGroup3B(1,0,decoder.getDccAddress(),(state>>21)&0xFF),getModel());
						programmedMask += 0x1FE00000;
					}
			}
		} catch (Exception e) {
			// A send failure is rethrown unchecked; groups already sent stay sent and no mask is
			// returned.
			throw new RuntimeException(e);
		}
		return programmedMask;
	}
	
	@Override
	public void setAccessoryFunctionState(DccAddress address, int function, boolean set) throws OperationNotSupportedDCCException {
		// Accessory functions are not supported by this station; every call throws.
		throw new OperationNotSupportedDCCException();
	}

	/**
	 * Modifie la vitesse et sens de marche d'une locomotive 
	 * @param decoder
	 * @param speed
	 * @param direction
	 */
	@Override
	public void setSpeedAndDirection(DecoderController decoder, int speed, DccDirection direction) {
		try {
			// A failed Assert throws a runtime exception that the catch below rethrows wrapped in
			// an Error, as it does for send failures.
			Assert.isTrue(speed <= 28, "Invalid speed parameter: out of range 0..28");
			Assert.isTrue(direction.equals(DccDirection.NORMAL) || direction.equals(DccDirection.REVERSE),"Invalid direction paramter");
			if(DEV) {
				// envoi par la roster
				getRosterController().getRosterDecoderController((Decoder)decoder.getModel()).setSpeedAndDirection(speed, direction);
			} else {
				// Outside DEV the speed goes to the interface controller directly rather than
				// through EModCANHelper as the function messages do.
				getInterfaceController().sendCBUSMessage(DccCommandCbusMessage.buildSpeedMessage(0,decoder.getDccAddress(),speed,direction));
			}
		} catch (Exception e) {
			throw new Error(e);
		}
	}
	
	/**
	 * Plain accessors; setting the block here lets readCV/writeCV use it without running
	 * detection.
	 */
	public EModBlockController getBlockForProgrammingMode() { return blockForProgrammingMode; }
	public void setBlockForProgrammingMode(EModBlockController blockForProgrammingMode) { this.blockForProgrammingMode = blockForProgrammingMode; }

	@Override
	public IStatus detectDecoderOnProgrammingTrack(IProgressMonitor monitor,boolean silent) {

		monitor.subTask("Selection du module de service");
		// On demande quel module utiliser
		if(!silent || blockForProgrammingMode == null) {
    		List<EModController<EModBlock>> list = EModHelper.getModuleControllersByModelClass(this, EModBlock.class);
			// The combo lists the block controllers with index 0 preselected; a null response
			// leaves the previously chosen block in place.
			Integer res = LongProcessingHelper.openQuestion(monitor, "Detection du décodeur sur la voie","Veuillez sélectionner le module a utiliser",0, new QuestionCustomAreaCombo(list, 0)).getResponse();
			if(res != null) blockForProgrammingMode = (EModBlockController) EModHelper.getModuleControllersByModelClass(this, EModBlock.class).get(res);
		}
		// Without a block nothing is changed: the decoder on the programming track is not cleared
		// and no mode switch is attempted.
		if(blockForProgrammingMode == null) {
			return Activator.logger.createERRORStatus("Aucun module selectionné pour le mode programmation");
		}
		// il convient alors de le basculer en mode service avant de tenter la
		// détection
		// on clear le decodeur a detecter
		getModel().setDecoderOnProgrammingTrack(null);
		// on passe le block en mode SERVICE
		if(!blockForProgrammingMode.getModel().getMode().equals(TrackPowerMode.SERVICE)) {
			// powerOff/powerOn avant de basculer en mode SERVICE
			monitor.subTask("Mise hors tension avant l'activation du mode service");
			// Power is cycled off then on with a waitTimeout(200) pause before SERVICE mode is
			// set, and only when the block is not already in SERVICE.
			blockForProgrammingMode.getModel().setPowerOn(false);
			Misc.waitTimeout(200);
			blockForProgrammingMode.getModel().setPowerOn(true);
			monitor.subTask("Entrée en mode service");
			blockForProgrammingMode.getModel().setMode(TrackPowerMode.SERVICE);
		}
		// The actual detection is left to the base class once the block is in service mode.
		return super.detectDecoderOnProgrammingTrack(monitor,silent);
	}

	@Override
	public int readCV(DecoderController decoder, int cvNumber, IProgressMonitor monitor) throws NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException {
		// A null decoder means the programming track, handled by the selected block; reading on
		// the main track always throws after reporting the subtask.
		if(decoder==null) { 
			// test mode service ou mode normal
			if(blockForProgrammingMode == null) {
				throw new MessageException("Aucun module selectionné pour le mode programmation");
			} else {
				monitor.subTask("Lecture CV "+cvNumber+" sur "+EMFHelper.getText(blockForProgrammingMode));
				return blockForProgrammingMode.readCV(cvNumber,0);
			}
		} else {
			monitor.subTask("Lecture CV "+cvNumber+" sur voie de principale");
			throw new OperationNotSupportedDCCException();
		}
	}

	@Override
	public int writeCV(DecoderController decoder, int cvNumber, int cvValue, boolean readback, IProgressMonitor monitor) throws NoDecoderOnProgrammingTrackDCCException, OperationNotSupportedDCCException, MessageException {
		// Same split as readCV: a null decoder writes through the programming block, otherwise the
		// write goes on the main track.
		if(decoder==null) { 
			// test mode service ou mode normal
			if(blockForProgrammingMode == null) {
				throw new MessageException("Aucun module selectionné pour le mode programmation");
			} else {
				monitor.subTask("Ecriture CV "+cvNumber+" sur "+EMFHelper.getText(blockForProgrammingMode));
				// The block's own result is returned; the readback flag is not passed on.
				return blockForProgrammingMode.writeCV(cvNumber,cvValue);
			}
		} else {
			monitor.subTask("Ecriture CV "+cvNumber+" sur voie de principale");
			if(DEV) {
				// la roster est desactivee pendant l'envoi de l'ecriture POM
				EModCANHelper.sendCBUSMessage(this, RosterCommandCbusMessage.buildRosterDisabled(0, true));
				int[] cmd = new int[3];
				// Builds a three-byte CV write instruction: the two high bits of the CV number go
				// into the low bits of the 0xEC first byte, then the low byte of the CV number,
				// then the value byte. Example: CV 300, value 5 gives 0xED, 0x2C, 0x05.
				cmd[0] = 0xEC + ((cvNumber >> 8) & 0x03);
				cmd[1] = (cvNumber & 0xFF);
				cmd[2] = (cvValue & 0xFF);
				// The repeat count is twice the configured POM writing count; the message is
				// addressed with the interface controller's model rather than this station's.
				EModCANHelper.sendCBUSMessage(this, DccCommandCbusMessage2.buildGenericMessage(PreferenceConstants.getPomWritingCount()*2, 0, decoder.getDccAddress(),cmd), getInterfaceController().getModel());
				EModCANHelper.sendCBUSMessage(this, RosterCommandCbusMessage.buildRosterDisabled(0, false));
				// Returns the requested value itself; nothing is read back from the decoder.
				return cvValue;
			} else {
				throw new OperationNotSupportedDCCException();
			}
		}
	}
	
	/**
	 * Every call notifies a trace event; only TRACE_MSG output can be silenced, all other
	 * categories are always printed.
	 */
	public void trace(MYSIGETraceCode category,String msg) {
		notifyEEvent(new CommandStationMYSIGETraceEvent(category,msg));
		if(category.equals(TRACE_MSG)) {
			if(!HIDEMSG) System.out.printf("[%s] %s\n", category.getName(), msg);
		} else {
			System.out.printf("[%s] %s\n", category.getName(), msg);
		}
	}
	
	/**
	 * Formats with String.format and then follows the same path as the plain trace.
	 */
	public void trace(MYSIGETraceCode category,String format,Object... args) {
		trace(category,String.format(format, args));
	}
	
	/**
	 * Combines the topology, route and TCO statuses into one result, so any single failing part
	 * makes the station's validation status fail.
	 */
	public void computeValidationStatus() {
		// validation de la topologie, des routes et du TCO
		ComposedStatus res = new ComposedStatus("Validation des données");
		res.add(getTopologyController().getModel().getTopoValidationStatus());
		res.add(getTopologyController().getModel().getRouteValidationStatus());
		res.add(getTopologyController().getModel().getTcoValidationStatus());
		getModel().setValidationStatus(res);
		// Called after the status is stored because updateActionsState enables power on from
		// getValidationStatus.
		updateActionsState();
		// A passing validation clears the alarm; a failing one raises it with the validate action
		// attached, so the user can start validation from the alarm.
		if(res.isOK()) getAlarmController().clearAlarm(TopologyController.AC_VALIDATIONREQUIRED);
   		else getAlarmController().raiseAlarm(TopologyController.AC_VALIDATIONREQUIRED,true,false,getAction(ACTION_TOPOVALID));
	}
	
	@Override
	protected void makeActions() {
		super.makeActions();
		
		{ final String text = "Reinitialisation modules électroniques";
		Action action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				throw new Exception("Non implémenté");
			}
		};
		action.setText(text);
		addAction(action,ACTION_RESETALL);}
		
		{ final String text = "Valider la topologie et le TCO";
		Action action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				return FunctionMonitor.run(text, monitor, Activator.logger, (res,subMonitor) -> {
					try {
						MonitoredFunctionSequencer sequencer = new MonitoredFunctionSequencer(monitor);
						// Runs the topology validation steps in a sequencer; any Throwable becomes
						// an ERROR status, as in activation.
						getTopologyController().loadValidationSteps(sequencer);
						res.add(sequencer.run(res.getMessage(),null));
					} catch(Throwable e) {
						trace(TRACE_ERROR, "Exception non gérée lors de validation de la topologie : "+e.toString());
						res.add(Activator.logger.createERRORStatus("Exception non gérée durant la validation de la topologie", e));
						Activator.logger.error(e);
					}
				});
			}
		};
		action.setText(text);
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(imageAction, null, ProgressMonitorComposite.IMG_DONE, null, null));
		addAction(action,ACTION_TOPOVALID);}
		
		{ final String text = "Editer le TCO";
		Action action = new LongProcessingAction() {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				return FunctionMonitor.run(text, monitor, Activator.logger, (res,subMonitor) -> {
					subMonitor.subTask("Ouverture du TCO");
					// The TCO editor is opened on the UI thread through syncExec; the lambda
					// returns null because no value is needed.
					LongProcessingHelper.syncExec(monitor,(shell) -> { getTopologyController().openTCOInEditMode(); return null; });
				});
			}
		};
		action.setText(text);
		action.setImageDescriptor(ResourceManager.getOverlayImageDescriptor(org.eclipse.wb.swt.ResourceManager.getPluginImageDescriptor("org.d2002.mytrain.cube.mysige", "icons/emod/TOPO32.PNG"), null, ResourceManager.Overlay.OVL_EDIT, null, null));
		addAction(action,ACTION_TOPOEDIT);}
	}
	
	@Override
	public void updateActionsState() {
		super.updateActionsState();
		switch(getModel().getStatus()) {
			case POWER_ON:
				getAction(ACTION_RESETALL).setEnabled(false);
				getAction(ACTION_TOPOVALID).setEnabled(false);
				break;
			case POWER_OFF:
				getAction(ACTION_RESETALL).setEnabled(true);
				getAction(ACTION_TOPOVALID).setEnabled(true);
				getAction(ACTION_POWERON).setEnabled(getModel().getValidationStatus().isOK());
				break;
			case DEACTIVATED:
				getAction(ACTION_RESETALL).setEnabled(false);
				getAction(ACTION_TOPOVALID).setEnabled(false);
				break;
			case OVERLOAD:
				getAction(ACTION_RESETALL).setEnabled(false);
				getAction(ACTION_TOPOVALID).setEnabled(false);
				break;
			case SERVICE:
				getAction(ACTION_RESETALL).setEnabled(false);
				break;
			case ACTIVATING:
				getAction(ACTION_RESETALL).setEnabled(false);
				getAction(ACTION_TOPOVALID).setEnabled(false);
				break;
			default:
				break;
		}
	}
	
	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// Extra entries are placed only when the location is a contribution; other locations keep
		// the base class layout.
		if(location.isContribution()) {
			manager.addAfter(getAction(ACTION_TOPOVALID), ACTION_DEACTIVATE);
			// A null anchor is passed for the TCO edit action instead of an existing action id.
			manager.addAfter(getAction(ACTION_TOPOEDIT),null);
			// ACTION_RESETALL prend la place de detectDecoder
			manager.addBefore(getAction(ACTION_RESETALL),ACTION_DETECTDECODER);
			
			// Removal comes after the insertion because ACTION_DETECTDECODER is the anchor used to
			// place the reset action.
			manager.remove(ACTION_DETECTDECODER);
		}
	}
}
