/*
 * Drives one block module over CBUS. The constructor registers model listeners that push the
 * roster-disabled flag and the speed limit to the device. It also forces a stored SERVICE or
 * TRACKING mode back to DCC. On IN_OPERATION the controller sends configuration and mode, then a
 * background thread requests signal info five seconds later. processSignaInfo merges such messages
 * into the model's signals. The CV methods each register a promise for a service-result message,
 * send the command and block on the reply, and detectAddress chains readCV calls to identify the
 * decoder on the track and match it against the roster.
 */
package org.d2002.mytrain.cube.mysige.controller.modules.block;

import cn.selvifen.promise.Promise;

import java.util.ArrayList;
import java.util.List;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddressType;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.mysige.Activator;
import org.d2002.mytrain.cube.mysige.controller.commandstation.CommandStationMYSIGEController;
import org.d2002.mytrain.cube.mysige.controller.device.PicMcuDeviceDescriptor;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.BlockConfigurationCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccServiceCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccServiceCommandResultCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.DccStatusCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.RosterCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.cbus.SignalInfoCBusMessage;
import org.d2002.mytrain.cube.mysige.controller.modules.block.gui.EModBlockDashBoardComposite;
import org.d2002.mytrain.cube.mysige.controller.modules.core.EModApplicationTypeCode;
import org.d2002.mytrain.cube.mysige.controller.modules.track.EModTrackController;
import org.d2002.mytrain.cube.mysige.controller.modules.track.cbus.TrackModeCommandCbusMessage;
import org.d2002.mytrain.cube.mysige.controller.roster.RosterDecoderController;
import org.d2002.mytrain.cube.mysige.controller.signal.SignalController;
import org.d2002.mytrain.cube.mysige.controller.topology.ITrackTopologyDescriptor;
import org.d2002.mytrain.cube.mysige.model.mysige.EModBlock;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEFactory;
import org.d2002.mytrain.cube.mysige.model.mysige.MySigEPackage;
import org.d2002.mytrain.cube.mysige.model.mysige.PicMcuDeviceState;
import org.d2002.mytrain.cube.mysige.model.mysige.RosterDecoder;
import org.d2002.mytrain.cube.mysige.model.mysige.Signal;
import org.d2002.mytrain.cube.mysige.model.mysige.TrackPowerMode;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class EModBlockController extends EModTrackController<EModBlock>{
	//TODO:Ajout d'une vue de controle de l'interface comprenant:
	// 			une sur le programming track
	// 			une pour la liste des DCC message en attente
	//			une pour la désactivation

	
	static final public EModApplicationTypeCode appType = EModApplicationTypeCode.createApplicationTypeCode((short)0x11, "Cdv");
	static final public PicMcuDeviceDescriptor DEVICE_DESCRIPTOR = buildDeviceDescriptorPIC18F25K80(appType, EModBlockController.class.getResource("/hex2/BLOCK.hex"));

	
	static final public AlarmDomain3 AD = Activator.ALARM_DOMAIN.registerAlarmSubDomain("BLOCK");
	/**
	 * %1 receives the address string that detectAddress passes to raiseAlarm when no roster
	 * decoder has that address.
	 */
	static final public AlarmClass3 AC_DEC_NOTFOUND = AD.registerAlarmClass(AlarmLevel.MAJOR, "DEC", "Adresse de decodeur %1 sans correspondance");
	/**
	 * Raised by detectAddress when several roster decoders share the detected address, and cleared
	 * when exactly one matches.
	 */
	static final public AlarmClass3 AC_DEC_MULTIPLEFOUND = AC_DEC_NOTFOUND.registerVariant("Adresse de decodeur %1 avec correspondance multiple");
	
	static final public AlarmClass3 AC_DCC_OVERFLOW = AD.registerAlarmClass(AlarmLevel.MAJOR, "DCC", "Dépassement de la capacité à transmettre des commandes DCC");
	static final public AlarmClass3 AC_DCC_INVALID = AC_DCC_OVERFLOW.registerVariant("Commande DCC non valide");

	/**
	 * Holds controllers of signals that this block has marked detected; processSignaInfo appends
	 * to it the first time a signal is detected, and nothing in this class removes entries.
	 */
	private List<SignalController> signalControllers = new ArrayList<SignalController>();

	/**
	 * Fixed topology for a block: two connectors, numbered 1 and 2, with opposite directions of
	 * travel.
	 */
	private ITrackTopologyDescriptor descriptor = new ITrackTopologyDescriptor() {

		@Override public boolean isUnknown() {return false;}
		@Override public String getTCOType() {return "block";}

		@Override public List<ConnectorDescriptor> getConnectorDetails() {
			List<ConnectorDescriptor> res = new ArrayList<>();
			res.add(new ConnectorDescriptor(50, 0, 1, DirectionOfTravel.NORMAL, false));
			res.add(new ConnectorDescriptor(180, 0, 2, DirectionOfTravel.REVERSE, false));
			return res;
		}

	};	

	protected EModBlockController(EModBlock model){
		super(model, appType, DEVICE_DESCRIPTOR);
		addFilteredNotificationListener(true, false, 
				x -> {
					try {
						// The send is wrapped so that a failure is logged instead of propagating
						// back into the model notification that triggered it.
						sendCBUSMessage(RosterCommandCbusMessage.buildRosterDisabled(getAddress(), ((EModBlock)getModel()).isRosterDisabled()));
					} catch (Throwable e) {Activator.logger.error("EModBlockController.EMOD_BLOCK__ROSTER_DISABLED", e);}
				}, MySigEPackage.Literals.EMOD_BLOCK__ROSTER_DISABLED);
		addFilteredNotificationListener(true, false, 
				x -> {
					try {
						// The device receives the max speed divided by 5 with integer truncation,
						// e.g. 87 becomes 17.
						sendCBUSMessage(BlockConfigurationCommandCbusMessage.buildMessage(getAddress(), ((EModBlock)getModel()).getMaxSpeed()/5));
					} catch (Throwable e) {Activator.logger.error("EModBlockController.EMOD_BLOCK__MAX_SPEED_STEP", e);}
				}, MySigEPackage.Literals.EMOD_BLOCK__MAX_SPEED);
		// A block never starts in SERVICE or TRACKING mode; delivery is switched off around
		// setMode so the reset to DCC fires no notification listeners.
		if (TrackPowerMode.SERVICE.equals(((EModBlock)getModel()).getMode())){
			((EModBlock)getModel()).eSetDeliver(false);
			((EModBlock)getModel()).setMode(TrackPowerMode.DCC);
			((EModBlock)getModel()).eSetDeliver(true);
		}
		if (TrackPowerMode.TRACKING.equals(((EModBlock)getModel()).getMode())){
			((EModBlock)getModel()).eSetDeliver(false);
			((EModBlock)getModel()).setMode(TrackPowerMode.DCC);
			((EModBlock)getModel()).eSetDeliver(true);
		}
		setDeviceStateChangeDuration(PicMcuDeviceState.IN_OPERATION, 10000);
	}


	@Override
	protected void onDeviceStateChanged(PicMcuDeviceState state) {
		// Only IN_OPERATION gets extra handling; every state, including this one, then reaches the
		// superclass handler.
		switch (state) {
		case IN_OPERATION:
			// Under MPLAB an extra 2 s pause precedes configuration.
			if (CommandStationMYSIGEController.MPLAB) Misc.waitTimeout(2000);
			trace(CommandStationMYSIGEController.TRACE_MONITOR, "Configuration de "+toString());
			// Each send has its own try, so a failed configuration message does not prevent the
			// mode message from being sent.
			try {sendCBUSMessage(BlockConfigurationCommandCbusMessage.buildMessage(getAddress(), ((EModBlock)getModel()).getMaxSpeed()/5));}
			catch (Throwable e) {Activator.logger.error(e);}
			try {sendCBUSMessage(TrackModeCommandCbusMessage.buildMessage(getAddress(), ((EModBlock)getModel()).getMode()));}
			catch (Throwable e) {Activator.logger.error(e);}
			// The 5 s wait runs on its own thread so the state-change handler returns without
			// blocking; the thread then sends an RTR request asking the module to report its
			// signals.
			new Thread(() ->{
				Misc.waitTimeout(5000);
				try {
					trace(CommandStationMYSIGEController.TRACE_MONITOR, "Détection des signaux de "+toString());
					sendCBUSMessage(SignalInfoCBusMessage.buildMessageRTR(this.getAddress()));
				} catch (Exception e) {
					e.printStackTrace();
					Activator.logger.error("EModTrackController.156 ", e);
				}
			}).start();
			break;
		}
		super.onDeviceStateChanged(state);
	}

	public boolean verifyCV(int cvNumber, int cvValue) throws MessageException{
		// The promise is registered before the command is sent, so a reply that arrives quickly is
		// not missed.
		Promise<DccServiceCommandResultCbusMessage> promise = promiseForCBusMessage(DccServiceCommandResultCbusMessage.class);
		// Waits 50 s under MPLAB, otherwise 5 s.
		promise.timeout(CommandStationMYSIGEController.MPLAB? 50000:5000);
		sendCBUSMessage(DccServiceCommandCbusMessage.buildCVVerify(getAddress(), cvNumber, cvValue));
		DccServiceCommandResultCbusMessage msg = getPromise(promise);
		// A result that is not OK is turned into a MessageException carrying the result's text.
		if (!msg.isOK()) throw new MessageException(msg.getResult().toString());
		return msg.getResult().equals(DccServiceCommandResultCbusMessage.DccCommandResult.OK);
	}

	public int readCV(int cvNumber, int cvValue) throws MessageException{
		Promise<DccServiceCommandResultCbusMessage> promise = promiseForCBusMessage(DccServiceCommandResultCbusMessage.class);
		promise.timeout(CommandStationMYSIGEController.MPLAB? 50000:5000);
		// Same request and reply pattern as verifyCV; the CV value comes from the reply message.
		sendCBUSMessage(DccServiceCommandCbusMessage.buildCVRead(getAddress(), cvNumber, cvValue));
		DccServiceCommandResultCbusMessage msg = getPromise(promise);
		if (!msg.isOK()) throw new MessageException(msg.getResult().toString());
		return msg.getCVValue();
	}

	public int writeCV(int cvNumber, int cvValue) throws MessageException{
		Promise<DccServiceCommandResultCbusMessage> promise = promiseForCBusMessage(DccServiceCommandResultCbusMessage.class);
		promise.timeout(CommandStationMYSIGEController.MPLAB? 50000:5000);
		// Returns the CV value carried in the device's reply, not the value passed in.
		sendCBUSMessage(DccServiceCommandCbusMessage.buildCVWrite(getAddress(), cvNumber, cvValue));
		DccServiceCommandResultCbusMessage msg = getPromise(promise);
		if (!msg.isOK()) throw new MessageException(msg.getResult().toString());
		return msg.getCVValue();
	}


	/**
	 * Uses this block as the programming track and returns the decoder address computed from its
	 * CVs, or null when the read fails or no roster decoder matches. Each outcome also updates the
	 * model's decoder-on-track fields.
	 */
	public DccAddress detectAddress(IProgressMonitor monitor, boolean powerOffBefore) throws MessageException {
		getCommandStationController().setBlockForProgrammingMode(this);
		DccAddress addr = null;
		int cv1=0;
		int cv17=0;
		int cv18 = 0;
		int cv29=0;
		if (!CommandStationMYSIGEController.TEST){
			try {
				if (monitor== null) monitor =new NullProgressMonitor();
				// Switches to SERVICE only when the block is not already in it; with
				// powerOffBefore the track is first powered off for 200 ms and then back on.
				if (!TrackPowerMode.SERVICE.equals(((EModBlock)getModel()).getMode())){
					if (powerOffBefore){
						monitor.subTask("Mise hors tension avant l'activation du mode service");
						((EModBlock)getModel()).setPowerOn(false);
						Misc.waitTimeout(200);
						((EModBlock)getModel()).setPowerOn(true);
					}
					monitor.subTask("Entrée en mode service");
					((EModBlock)getModel()).setMode(TrackPowerMode.SERVICE);
				}
				monitor.subTask("Lecture du CV 29");
				// Reads CV29, 1, 17, 18 and 19 in that order; CV19 is read but its value is
				// discarded. Any exception clears the decoder-on-track fields and returns null.
				cv29 = readCV(29, 0x00);
				monitor.subTask("Lecture du CV 1");
				cv1 = readCV(01, 0x00);
				monitor.subTask("Lecture du CV 17");
				cv17 = readCV(17, 0x00);
				monitor.subTask("Lecture du CV 18");
				cv18 = readCV(18, 0x00);
				monitor.subTask("Lecture du CV 19");
				readCV(19, 0x00);
			}catch (Exception e) {
				((EModBlock)getModel()).setDecoderOnTrackAddress("");
				((EModBlock)getModel()).getDecoderOnTrack().clear();
				return null;
			}
		} else {
			// The TEST branch picks a random roster decoder and builds matching CV values; it
			// needs a non-empty decoder list.
			List<Decoder> list = CommandStationManager.getInstance().getDecoderList(true);
			int rdn = (int) (Math.random()*list.size());
			Decoder decoder = list.get(rdn);
			addr = DccAddress.fromString(decoder.getAddress());
			// For an MF14 address, e.g. 1234 (0x4D2), cv17 = 0xC0 | 0x04 = 0xC4, cv18 = 0xD2 and
			// cv29 = 0x20; any other type puts the address in cv1.
			if (addr.getType().equals(DccAddressType.MF14)){
				cv1 = 0;
				cv17 = (int) (0xC0 | ((addr.getAddress()) >> 8));
				cv18 = (int) (0x00FF & ((addr.getAddress())));
				cv29 = 0x20;
			} else {
				cv1=(int) addr.getAddress();
				cv17 = 0;
				cv18 = 0;
				cv29 = 0;
			}
		}
		addr =  DccHelper.computeAddress(cv1, cv17, cv18, cv29);
		// The roster lookup uses the address in its string form.
		List<Decoder> decoders = CommandStationManager.getInstance().getDecoderByAddress(addr.toString());
		if (decoders.size() == 0){
			// The alarm is raised with the command station's detect-decoder action.
			getAlarmController().raiseAlarm(AC_DEC_NOTFOUND, true, true, addr.toString(), getCommandStationController().getAction(AbstractCommandStationController.ACTION_DETECTDECODER));
			((EModBlock)getModel()).setDecoderOnTrackAddress("");
			((EModBlock)getModel()).getDecoderOnTrack().clear();
			return null;
		}
		((EModBlock)getModel()).setDecoderOnTrackAddress(addr.toString());
		// The first roster match becomes the single decoder on track, even when there are several.
		RosterDecoderController rdc = getCommandStationController().getRosterController().getRosterDecoderController(decoders.get(0));
		((EModBlock)getModel()).getDecoderOnTrack().clear();
		((EModBlock)getModel()).getDecoderOnTrack().add((RosterDecoder) rdc.getModel());
		if (decoders.size() > 1){
			getAlarmController().raiseAlarm(AC_DEC_MULTIPLEFOUND, true, true, addr.toString());
		} else {
			getAlarmController().clearAlarmVariant(AC_DEC_MULTIPLEFOUND);
		}
		return addr;
	}

	@Override
	public ITrackTopologyDescriptor getTopologyDescriptor() {return descriptor;}


	/**
	 * Finds the model signal with the same number and up/down flag and refreshes it from the
	 * message. When none matches, a new signal is created on this block.
	 */
	public void processSignaInfo(SignalInfoCBusMessage info) {
		for (Signal si : ((EModBlock)getModel()).getSignals()){
			if (si.getNumber() != info.getNumber()) continue;
			if (si.isUp() != info.isUP()) continue;
			SignalController signalController = (SignalController) FactoryManager.getInstance().getController(si, true);
			// A signal not yet detected is marked detected and its controller is recorded, so
			// repeated reports do not add it twice.
			if (!si.isDetected()) {
				signalControllers.add(signalController);
				si.setDetected(true);
			}
			si.setMode(info.getMode().getMode());
			si.setFirmwareVersion(info.getFirmwareVersion());
			// A stored mtype is overwritten only when the reported value is above 1.
			if (info.getMType() > 1) si.setMtype(info.getMType());
			si.setSerial(info.getSerial());
			// The lights are compared only to choose the trace wording; the model ends with the
			// reported lights in both branches.
			if (info.getLights().getState() != si.getLights()){
				trace(CommandStationMYSIGEController.TRACE_MONITOR,"Signal detecté [Modifié] %s", signalController);
				si.setLights(info.getLights().getState());
			} else	{
				trace(CommandStationMYSIGEController.TRACE_MONITOR,"Signal detecté [Inchangé] %s", signalController);
			}
			// Only the first matching signal is updated.
			return;
		}
		// This path runs only when no existing signal matched; a new signal copies the mtype
		// unconditionally.
		Signal si = MySigEFactory.eINSTANCE.createSignal();
		si.setBlock((EModBlock) getModel());
		si.setNumber(info.getNumber());
		si.setUp(info.isUP());
		si.setDetected(true);
		si.setMode(info.getMode().getMode());
		si.setFirmwareVersion(info.getFirmwareVersion());
		si.setLights(info.getLights().getState());
		si.setMtype(info.getMType());
		si.setSerial(info.getSerial());
		SignalController signalController = (SignalController) FactoryManager.getInstance().getController(si, true);
		signalControllers .add(signalController);
		trace(CommandStationMYSIGEController.TRACE_MONITOR,"Signal detecté [Nouveau] %s", signalController);
	}

	@Override public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		super.createGraphicalControl(location, manager);
		// The dashboard composite is added after the superclass controls, and only for the
		// dashboard location.
		if (location.equals(Activator.UWL_DASHBOARD)){
			EModBlockDashBoardComposite com = new EModBlockDashBoardComposite((Composite)manager.getParent(), SWT.NONE);
			com.getBinder().setModel(getModel());
			manager.addLast(com);
		}
	}

	
	public DccStatusCbusMessage.FlagsCode getDccFlagsCode(){
		// Builds a new FlagsCode from the model's stored flag value on each call.
		return new DccStatusCbusMessage.FlagsCode(((EModBlock)getModel()).getDccFlagsCode());
	}
	
}
