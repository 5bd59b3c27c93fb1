/*
 * Drives an XpressNet command station through a MyNet device by sending text commands such as
 * "XN.ON" or "XN.CVR;D;n" and reading the JSON events the device sends back. Outgoing commands all
 * pass through sendXnCommand, which blocks until notifyServerEvent, running on the device's event
 * path, records the reply in shared fields and releases a semaphore. Three semaphores coordinate
 * the two sides: commandStationIdle lets one command run at a time, commandCompleted signals the
 * reply to that command, and cvRead signals a CV value or a CV error. Activation connects the
 * device if needed, then asks for the power state and the version, waiting on model feature-change
 * promises that are fulfilled when notifyServerEvent updates the model.
 */
package org.d2002.mytrain.cube.myxn.controller;

import cn.selvifen.promise.Promise;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.d2002.messagemanager.messages.MessageException;
import org.d2002.mytrain.core.alarm.AlarmManager2;
import org.d2002.mytrain.core.device.mynet.IMyNetDeviceController;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceControllerDelegate;
import org.d2002.mytrain.core.device.mynet.MyNetDeviceHandler;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.UWL;
import org.d2002.mytrain.core.manager.factory.UWLInceptionManager;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.cube.dcc.controller.commandstation.AbstractCommandStationController;
import org.d2002.mytrain.cube.dcc.controller.commandstation.CommandStationManager;
import org.d2002.mytrain.cube.dcc.controller.decoder.DecoderController;
import org.d2002.mytrain.cube.dcc.controller.exception.CVNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.NoDecoderOnProgrammingTrackDCCException;
import org.d2002.mytrain.cube.dcc.controller.exception.OperationNotSupportedDCCException;
import org.d2002.mytrain.cube.dcc.controller.util.DccAddress;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.preferences.PreferenceConstants;
import org.d2002.mytrain.cube.myxn.Activator;
import org.d2002.mytrain.cube.myxn.model.myxn.CommandStationMyXN;
import org.d2002.mytrain.cube.myxn.model.myxn.MyXNPackage;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.rap.json.JsonValue;

/**
 * Bridges the generic command station lifecycle to the MyNet device callbacks, and turns throttle,
 * function and CV requests into XpressNet commands.
 */
public class CommandStationMyXNController extends
		AbstractCommandStationController<CommandStationMyXN> implements
		IMyNetDeviceController<CommandStationMyXN> {

	/**
	 * In milliseconds; sendXnCommand uses one delay both to get the idle permit and to wait for
	 * the reply, so one command can block for up to twice this value. It is also the delay before
	 * auto-activation.
	 */
	public static final int SHORTOPERATION_TIMEOUT = 15000; // 15 secondes;

	/**
	 * Used for the wait on cvRead during CV reads and for the whole exchange of a service-track CV
	 * write.
	 */
	public static final int SERVICEOPERATION_TIMEOUT = 30000; // 30 secondes;

	private MyNetDeviceControllerDelegate myNetDelegate;
	/**
	 * A single non-fair permit: sendXnCommand takes it before sending and gives it back on every
	 * exit path, so only one command is ever waiting for its reply.
	 */
	private Semaphore commandStationIdle = new Semaphore(1, false);
	/**
	 * Starts empty; notifyServerEvent releases it when the reply arrives, and the availablePermits
	 * checks keep it at one permit at most.
	 */
	private Semaphore commandCompleted = new Semaphore(0, false);

	/**
	 * Starts empty; released by a "cv" event or by a "cmd" event with a nonzero result, and
	 * drained before each read so an old signal is not taken as the answer.
	 */
	private Semaphore cvRead = new Semaphore(0, false);
	/**
	 * Written on the event side and read by the caller once it has acquired commandCompleted.
	 */
	private String lastCmd;
	private int lastCmdRes;
	private String lastCmdResStr;

	/**
	 * Filled by the event handler for the read in progress; lastCVError is nonzero only when a
	 * command reply carried an error.
	 */
	private int lastCVValue;
	private int lastCVNumber;
	private int lastCVError;

	public CommandStationMyXNController(CommandStationMyXN model) {
		super(model);
		myNetDelegate = new MyNetDeviceControllerDelegate(
				CommandStationMyXNController.this);
		// Left empty until a version event arrives in reply to XN.VER.
		model.setXnDescription("");
	}

	@Override
	public MyNetDeviceHandler getMyNetDeviceHandler() {
		return myNetDelegate.getDeviceHandler();
	}

	@Override
	public IStatus connectDevice(IProgressMonitor monitor,
			MyNetDeviceHandler handler, String[] params) {
		trace("Connexion du module");

		// The device can connect while the station is deactivated; a background thread then waits
		// SHORTOPERATION_TIMEOUT, activates through CommandStationManager and reports the result
		// as an alarm, while connectDevice returns OK at once.
		if (getModel().getStatus().equals(CommandStationStatus.DEACTIVATED)) {
			trace("Auto-activation dans 15 secondes");

			new Thread(new Runnable() {
				@Override
				public void run() {
					Misc.waitTimeout(SHORTOPERATION_TIMEOUT);
					IStatus res = CommandStationManager.getInstance()
							.activateCommandStation(new NullProgressMonitor(),
									CommandStationMyXNController.this);
					AlarmManager2
							.getInstance()
							.notifyActionResult(
									"Auto-activation "
											+ EMFHelper
													.getText(getModel()), res);

				}
			}).start();
		}

		return Status.OK_STATUS;
	}

	@Override
	public IStatus disconnectDevice(IProgressMonitor monitor,
			MyNetDeviceHandler handler) {
		trace("Déconnexion du module");

		// Both a normal disconnect and a lost connection mark the XpressNet link down and the
		// station DEACTIVATED.
		getModel().setXnConnected(false);
		getModel().setXnStatus(CommandStationStatus.DEACTIVATED);
		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
		return Status.OK_STATUS;
	}

	@Override
	public IStatus lostConnectionDevice(IProgressMonitor monitor,
			MyNetDeviceHandler handler) {
		trace("Perte de la connexion avec le module");

		getModel().setXnConnected(false);
		getModel().setXnStatus(CommandStationStatus.DEACTIVATED);
		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);

		return Status.OK_STATUS;
	}

	@Override
	protected IStatus activateImpl(IProgressMonitor monitor) {
		trace("Activation (module : " + getModel().getDeviceStatus() + ")");
		ComposedStatus res = new ComposedStatus("Activation centrale XpressNet");
	
		// While the status is ACTIVATING, powerSwitchImpl refuses to run.
		commandStationStatusChanged(CommandStationStatus.ACTIVATING);

		// The connection is only set up when the device is neither ATTACHED nor CONNECTED, so
		// activating an already connected device sends no connection request.
		if (!getModel().getDeviceStatus().equals(MyNetDeviceStatus.ATTACHED)
				&& !getModel().getDeviceStatus().equals(
						MyNetDeviceStatus.CONNECTED)) {
			trace("Etablissement de la connection avec le module");

			res.add(myNetDelegate.establishConnection(monitor));
			if (!res.isOK()) {
				commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
				return res;
			}
			
		}

		// Power state is read before the version; a failure at any step reports DEACTIVATED and
		// returns the collected statuses.
		res.add(updateXnStatus(monitor));
		if (!res.isOK()) {
			commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
			return res;
		}

		res.add(updateXnDescription(monitor));
		if (!res.isOK()) {
			commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
			return res;
		}

		// On success no state is set here: the power event that answers XN.PWR reaches
		// notifyServerEvent, which reports the XpressNet state unless the model is DEACTIVATED.
		return res;
	}

	@Override
	protected IStatus deactivateImpl(IProgressMonitor monitor) {
		// Power is cut before the status turns DEACTIVATED, because powerSwitchImpl refuses to run
		// once the status is DEACTIVATED.
		powerSwitchImpl(monitor, false);

		commandStationStatusChanged(CommandStationStatus.DEACTIVATED);
		return Status.OK_STATUS;
	}

	@Override
	protected IStatus powerSwitchImpl(IProgressMonitor monitor, boolean turnOn) {
		ComposedStatus res = new ComposedStatus(turnOn ? "Mise sous tension"
				: "Mise hors tension"); 

		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		// Each guard returns an error status without sending anything; all three must pass before
		// a power command goes out.
		if (getModel().getStatus().equals(CommandStationStatus.DEACTIVATED)) {
			res.add(Activator.logger.createERRORStatus("Centrale non activée"));
			return res;
		}

		if (getModel().getStatus().equals(CommandStationStatus.ACTIVATING)) {
			res.add(Activator.logger.createERRORStatus("Centrale en cours d'activcation"));
			return res;
		}

		if (!getModel().isXnConnected()) {
			res.add(Activator.logger.createERRORStatus("Pas de connexion entre le module MyXN et la centrale XpressNet"));
			return res;
		}
		
		if (turnOn)
			System.out.println("Mise sous tension de la centrale XpressNet");
		else
			System.out.println("Mise hors tension de la centrale XpressNet");

		
		// The promise is created before the command is sent so that a power event arriving quickly
		// is not missed; it resolves when xnStatus reaches the requested value, or fails after 10
		// seconds.
		Promise<Notification> promise = promiseForFeatureChange(
				MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_STATUS,
				 turnOn ? CommandStationStatus.POWER_ON : CommandStationStatus.POWER_OFF);
		promise.timeout(10, TimeUnit.SECONDS);

		try {

			if (turnOn) {
				System.out.println("En attente de la mise sous tension de la centrale XpressNet");
				monitor.subTask("En attente de la mise sous tension de la centrale XpressNet");
				// sendXnCommand returns once the command is acknowledged; the state change itself
				// is awaited through the promise.
				sendXnCommand("XN.ON", SHORTOPERATION_TIMEOUT);
			} else {
				System.out.println("En attente de la mise hors tension de la centrale XpressNet");
				monitor.subTask("En attente de la mise hors tension de la centrale XpressNet");
				sendXnCommand("XN.OFF", SHORTOPERATION_TIMEOUT);

			}

			promise.get();

			System.out.println("Changement de l'état de la centrale XpressNet ["
					+ getModel().getXnStatus() + "]");

			return Activator.logger.createOKStatus("Lecture de l'état de la centrale XpressNet: " + getModel().getXnStatus());

		} catch (Throwable e) {
			return Activator.logger.createERRORStatus("Impossible de lire l'état de la centrale XpressNet", e);
		}
	}

	@Override
	public int setFunctionState(DecoderController decoder, int state, int mask) {
		new ComposedStatus("setFunctionState  @="+decoder.getDccAddress()+", state=0x"+Integer.toHexString(state)+", mask=0x"+Integer.toHexString(mask));
		// Throws an unchecked Error rather than a DCC exception when the address fails
		// checkMultiFunctionAddress.
		if (!checkMultiFunctionAddress(decoder.getDccAddress())) throw new Error("Adresse non valide pour une centrale XpressNet [@="+decoder.getDccAddress()+"]");
		
		// Only the low 13 mask bits are kept, and the method returns that masked value; 0 means
		// nothing was sent. Example: mask 0x2005 becomes 0x0005.
		mask = mask & 0x1FFF;
		
		if (mask > 0) {
		
			try {
				// Mask and state go out as binary digits; address 3, mask 0x5, state 0x1 gives
				// "XN.FCT;3;101;1".
				sendXnCommand(String.format("XN.FCT;%d;%s;%s", decoder.getDccAddress().getAddress(), Integer.toBinaryString(mask), Integer.toBinaryString(state)), SHORTOPERATION_TIMEOUT);
			} catch (XNException e) {
				throw new Error(e);
			}
		}
		
		return mask;
		
	}

	@Override
	public void setSpeedAndDirection(DecoderController decoder, int speed, DccDirection direction) {
		new ComposedStatus("setSpeedAndDirection  @="+decoder.getDccAddress()+", dir="+direction+", speed="+speed);
		if (!checkMultiFunctionAddress(decoder.getDccAddress())) throw new Error("Adresse non valide pour une centrale XpressNet [@="+decoder.getDccAddress()+"]");
		
		// The speed command is sent twice in a row, and each send waits for its own
		// acknowledgement.
		for(int i = 0; i < 2; i++) {
		try {
			// The speed is passed through as given, without encodeSpeed; address 3, REVERSE, speed
			// 10 gives "XN.SPEED;3;R;10;28".
			sendXnCommand(String.format("XN.SPEED;%d;%s;%d;28", decoder.getDccAddress().getAddress(), direction.equals(DccDirection.NORMAL) ? "N" : "R", speed), SHORTOPERATION_TIMEOUT);
		} catch (XNException e) {
			throw new Error(e);
		}
		
		}
	}

	@Override
	public int readCV(DecoderController decoder, final int cvNumber,
			IProgressMonitor monitor) throws CVNotSupportedDCCException,
			NoDecoderOnProgrammingTrackDCCException,
			OperationNotSupportedDCCException, MessageException {
		// Only the service track is handled (decoder null); a main-track read throws
		// OperationNotSupportedDCCException after showing the subtask.
		if (decoder == null) {
			monitor.subTask("Lecture CV "+cvNumber+" decoder sur voie de service");
			// When the station is not yet in SERVICE, CV 1 is read first, and its value is
			// thrown away; an error from that read still stops the call.
			if (!getModel().getStatus().equals(CommandStationStatus.SERVICE)) {
				// Le service n'est pas encore actif : lecture préalable du CV 1
				lastCVNumber = 0;
				lastCVValue = 0;
				lastCVError = 0;
	
				try {
					// Draining before sending keeps an earlier release of cvRead from ending this
					// wait at once.
					cvRead.drainPermits();
					sendXnCommand(String.format("XN.CVR;D;1"), SHORTOPERATION_TIMEOUT);
					// Code -4 marks a timeout on the preliminary read, -5 on the requested one,
					// and -3 an interruption.
					if (!tryAcquireSemaphore(cvRead, SERVICEOPERATION_TIMEOUT , TimeUnit.MILLISECONDS)) throw new XNException(-4, "Temps d'éxecution dépassé");
				} catch (XNException e) {
					throw new MessageException(e);
				}
	
				System.out.println(">>CV"+lastCVNumber+"="+lastCVValue + " error="+lastCVError+" ("+cvNumber+")");
	
				// An error on the preliminary read stops the call here, before the requested CV is
				// read.
				throwCVException(lastCVError);
			
			}

			// The fields are reset so that, if the wait ends through an error reply, lastCVValue
			// is 0 and lastCVError holds the result code.
			lastCVNumber = 0;
			lastCVValue = 0;
			lastCVError = 0;

			try {
				cvRead.drainPermits();
					System.out.println("DRAIN2");
				sendXnCommand(String.format("XN.CVR;D;%d", cvNumber),
						SHORTOPERATION_TIMEOUT);
				if (!tryAcquireSemaphore(cvRead, SERVICEOPERATION_TIMEOUT , TimeUnit.MILLISECONDS)) throw new XNException(-5, "Temps d'éxecution dépassé");
			} catch (XNException e) {
				throw new MessageException(e);
			}

			System.out.println(">>CV"+lastCVNumber+"="+lastCVValue + " error="+lastCVError+" ("+cvNumber+")");
							
			throwCVException(lastCVError);		
			
			
			// The value is whatever the last "cv" event carried; lastCVNumber is only printed, not
			// compared with cvNumber.
			return lastCVValue;
		} else {
			monitor.subTask("Lecture CV "+cvNumber+" decoder sur voie de principale (@="+decoder.getDccAddress()+")");
			throw new OperationNotSupportedDCCException();
		}
	}

	/**
	 * Zero or negative codes return normally; 18, 19, 31 and 130 map to their own exceptions, and
	 * any other positive code to a generic MessageException that carries the number.
	 */
	private void throwCVException(int lastCVError) throws MessageException,
			NoDecoderOnProgrammingTrackDCCException {
		if (lastCVError > 0) {
			switch(lastCVError){
			case 18:
				throw new MessageException("Court circuit sur la voie de service");
			case 19:
				throw new NoDecoderOnProgrammingTrackDCCException();
			case 31:
				throw new MessageException("Centrale occupé en mode service");
			case 130:
				throw new OperationNotSupportedDCCException();
			default:
				throw new MessageException("Erreur d'éxécution numéro "+lastCVError);
			}
		} 
	}

	@Override
	public int writeCV(DecoderController decoder, final int cvNumber,
			int cvValue, boolean readback, final IProgressMonitor monitor) throws CVNotSupportedDCCException,
			NoDecoderOnProgrammingTrackDCCException,
			OperationNotSupportedDCCException, MessageException {
		// One budget of four extra attempts, shared by all main-track repetitions of this call.
		int retry =4;
		if (decoder == null) {
			new ComposedStatus("writeCV  cv="+cvNumber+", val="+cvValue);
			monitor.subTask("Ecriture CV "+cvNumber+" sur voie de service");
			// On the service track the write waits only for the command reply, using
			// SERVICEOPERATION_TIMEOUT both for the idle permit and for the acknowledgement.
			try {
				sendXnCommand(String.format("XN.CVW;D;%d;%d", cvNumber, cvValue),
					SERVICEOPERATION_TIMEOUT);
			} catch (XNException e) {
				throw new MessageException(e);
			}
		
			// With readback, after a one-second pause, the value is read again through readCV on
			// the service track, which may also do the preliminary CV 1 read; otherwise the
			// requested value is returned unchecked.
			if (readback) {
				Misc.waitTimeout(1000);
				return readCV(decoder, cvNumber, monitor);
			} else {
				return cvValue;
			}
			
		} else {
			new ComposedStatus("writeCV  @="+decoder.getDccAddress()+", cv="+cvNumber+", val="+cvValue);
			monitor.subTask("Ecriture CV "+cvNumber+" decoder "+decoder.getDccAddress()+" sur voie de principale (@="+decoder.getDccAddress()+")");
			
			if (!checkMultiFunctionAddress(decoder.getDccAddress())) throw new Error("Adresse non valide pour une centrale XpressNet [@="+decoder.getDccAddress()+"]");
			
			// The main-track write is repeated getPomWritingCount times.
			for(int i = 0; i < PreferenceConstants.getPomWritingCount(); i++) {
			
				try {
					// Courte pause avant et après chaque écriture sur la voie principale
					Misc.waitTimeout(25);
					sendXnCommand(String.format("XN.CVP;%d;%d;%d", decoder.getDccAddress().getAddress(),
							cvNumber, cvValue), SHORTOPERATION_TIMEOUT);
					Misc.waitTimeout(25);
				} catch (XNException e) {
					// A failure with code 128 repeats the same iteration while retries remain;
					// with a count of 2 and one such failure, three commands go out. Once the
					// budget is used up, or for any other code, the error is raised as a
					// MessageException.
					if (e.getCode() == 128 && retry > 0) {
						retry--;	
						i--;
					} else {
						throw new MessageException(e);
					}
					
				}
			}
			
			return cvValue;
		}
	}

	@Override
	public void setAccessoryFunctionState(DccAddress addr, int function,
			boolean value) throws OperationNotSupportedDCCException {
		// Accessory commands are not supported by this station.
		throw new OperationNotSupportedDCCException();
	}

	// ------------------------------------------------------------------------
	// EVENT RECEIVED FROM THE MYNET DEVICE
	// ------------------------------------------------------------------------
	@Override
	public boolean notifyServerEvent(MyNetDeviceHandler handler,
			String eventName, JsonValue eventData) {

		trace("XN< "+eventName+" "+eventData);

		try {

			// XpressNet -------------------------------------------------------
			if (eventName.equals("xpressnet")) {
				// An "xpressnet" payload is matched against four shapes in order: "state", then
				// "cs" with "ver", then "cmd", then "cv"; the first match wins.
				JsonObject json = eventData.asObject();
				if (json.get("state") != null) {
					trace("Alimentation: " + json.get("stateStr").asString());

					// XpressNet power state changed
					switch (json.get("state").asInt()) {
					// 0=OFF
					case 0: {
						getModel().setXnConnected(false);
						getModel().setXnStatus(CommandStationStatus.POWER_OFF);
						if (!getModel().getStatus().equals(
								CommandStationStatus.DEACTIVATED)) {
							commandStationStatusChanged(getModel()
									.getXnStatus());
						}
						break;
					}
					// 1=ON
					case 1: {
						getModel().setXnConnected(true);
						getModel().setXnStatus(CommandStationStatus.POWER_ON);
						break;
					}
					case 2: {
						getModel().setXnConnected(true);
						getModel().setXnStatus(CommandStationStatus.POWER_OFF);
						break;
					}
					case 3: {
						getModel().setXnConnected(true);
						getModel().setXnStatus(CommandStationStatus.POWER_OFF);
						break;
					}
					case 4: {
						getModel().setXnConnected(true);
						getModel().setXnStatus(CommandStationStatus.SERVICE);
						break;
					}
					case 5: {
						getModel().setXnConnected(true);
						getModel().setXnStatus(CommandStationStatus.POWER_OFF);
						break;
					}
					}
					
					// A state event also completes the command in progress with result 0, which is
					// how XN.PWR, XN.ON and XN.OFF get their acknowledgement.
					notifyCommandCompleted();

					if (!getModel().getStatus().equals(
							CommandStationStatus.DEACTIVATED)) {
						commandStationStatusChanged(getModel().getXnStatus());
					}
					return true;
				} // endif State control received
					// Version control received
				else if (json.get("cs") != null && json.get("ver") != null) {
					// Completes XN.VER; setting the description fulfils the promise in
					// updateXnDescription.
					notifyCommandCompleted();
					trace("Centrale " + json.get("cs").asString() + " v"
							+ json.get("ver").asString());
					getModel().setXnDescription(
							json.get("cs").asString() + " v"
									+ json.get("ver").asString());
					return true;
				}
				// Command response received
				else if (json.get("cmd") != null) {
					// The result and its text are stored before commandCompleted is released, so
					// sendXnCommand reads them only after they are set.
					lastCmdRes = json.get("res").asInt();
					lastCmdResStr = json.get("resStr").asString();

					if (commandCompleted.availablePermits() == 0)
						commandCompleted.release();
					

					if (lastCmdRes != 0) {
						// A nonzero result also ends a CV read in progress with lastCVError set;
						// for example, result 19 makes readCV throw
						// NoDecoderOnProgrammingTrackDCCException.
						if (cvRead.availablePermits() == 0) {
							lastCVError = json.get("res").asInt();
							System.out.println("RELEASE CVREAD on CMD "+lastCmdResStr);
							cvRead.release();
						}
					}



					return true;
				}
				// CV Register received
				else if (json.get("cv") != null) {
					// A CV value event completes the pending command as a success and clears any
					// CV error before waking the reader.
					notifyCommandCompleted();
					lastCVNumber = json.get("cv").asInt();
					lastCVValue = json.get("val").asInt();
					lastCVError = 0;

					
					System.out.println("CV" + lastCVNumber + "=" + lastCVValue);
					
					if (cvRead.availablePermits() == 0) {
						System.out.println("RELEASE on CV "+lastCVNumber);
						cvRead.release();
					} 
						
					
					return true;
				} else {
					// Unknown payload shapes and other event names return false; a missing field
					// or a wrong value type ends in the catch block, which also returns false.
					return false;
				}

			} else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// ------------------------------------------------------------------------
	// Méthode d'envoi d'une commande et de son acquitement bloquant
	// ------------------------------------------------------------------------
	private boolean tryAcquireSemaphore(Semaphore sema, long timeout,TimeUnit unit) throws XNException {
		// On interruption the idle permit is given back before XNException -3 is thrown, so later
		// commands are not locked out.
		try {
			return sema.tryAcquire(timeout, unit);
		} catch (InterruptedException e) {
			notifyCommandStationIdle();
			throw new XNException(-3, "Opération interrompue");
		}
	}

	/**
	 * Error codes: -1 if another command still holds the idle permit, -2 if no reply arrives in
	 * time, -3 if interrupted, or the positive result code from the reply. With a delay of zero or
	 * less, no reply is awaited.
	 */
	public void sendXnCommand(String msg, long delay) throws XNException {
		trace("XN>" + msg);

		if (!tryAcquireSemaphore(commandStationIdle, delay,
				TimeUnit.MILLISECONDS))
			throw new XNException(-1, "Impossible d'éxecuter [" + msg
					+ "], autre command en cours d'éxecution [" + lastCmd + "]");

		lastCmd = msg;
		// Clears completion signals left by unsolicited events so that only a reply after this
		// send counts.
		commandCompleted.drainPermits();
		getMyNetDeviceHandler().sendApplicationMessage(new String[] { msg });

		if (delay > 0) {
			if (!tryAcquireSemaphore(commandCompleted, delay,
					TimeUnit.MILLISECONDS)) {
				notifyCommandStationIdle();
				throw new XNException(-2, "Temps d'éxecution dépassé");
			}

			System.out.println(lastCmd + " res=" + lastCmdRes + " ["
					+ lastCmdResStr + "]");

			// Only positive results raise an exception; the idle permit is released first on this
			// path too.
			if (lastCmdRes > 0) {
				notifyCommandStationIdle();
				throw new XNException(lastCmdRes, lastCmdResStr);
			}
		}

		notifyCommandStationIdle();
	}

	/**
	 * Releases only when no permit is free, so repeated calls on error paths never push the count
	 * above one.
	 */
	private void notifyCommandStationIdle() {
		if (commandStationIdle.availablePermits() == 0)
			commandStationIdle.release();
	}

	/**
	 * Marks the pending command as successful before waking the waiter, which then reads
	 * lastCmdRes as 0.
	 */
	private void notifyCommandCompleted() {
		lastCmdRes = 0;
		lastCmdResStr = "OK";

		if (commandCompleted.availablePermits() == 0)
			commandCompleted.release();
	}

	// ------------------------------------------------------------------------
	// UPDATE INFORMATION FROM THE XN DEVICE
	// ------------------------------------------------------------------------
	private IStatus updateXnDescription(IProgressMonitor monitor) {

		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		// The promise is created before XN.VER is sent, and resolves when the version event sets
		// the description.
		Promise<Notification> promise = promiseForFeatureChange(new EStructuralFeature[] { MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_DESCRIPTION });
		promise.timeout(10, TimeUnit.SECONDS);

		try {

			sendXnCommand("XN.VER", SHORTOPERATION_TIMEOUT);

			monitor.subTask("Lecture de la description de la centrale XpressNet");

			promise.get();

			System.out.println("Changement de la description de la centrale XpressNet ["
					+ getModel().getXnDescription() + "]");

			return Activator.logger.createOKStatus("Lecture de la description de la centrale XpressNet: " + getModel().getXnDescription());

		} catch (Throwable e) {
			return Activator.logger.createERRORStatus("Impossible de lire la description de la centrale XpressNet", e);
		}
	}

	private IStatus updateXnStatus(IProgressMonitor monitor) {

		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}

		// The promise is created before XN.PWR is sent, and resolves when the power event sets
		// xnStatus.
		Promise<Notification> promise = promiseForFeatureChange(new EStructuralFeature[] { MyXNPackage.Literals.COMMAND_STATION_MY_XN__XN_STATUS });
		promise.timeout(10, TimeUnit.SECONDS);

		try {

			sendXnCommand("XN.PWR", SHORTOPERATION_TIMEOUT);

			monitor.subTask("Lecture de l'état de la centrale XpressNet");

			promise.get();

			System.out.println("Changement de l'état de la centrale XpressNet ["
					+ getModel().getXnStatus() + "]");

			return Activator.logger.createOKStatus("Lecture de l'état de la centrale XpressNet: " + getModel().getXnStatus());

		} catch (Throwable e) {
			return Activator.logger.createERRORStatus("Impossible de lire l'état de la centrale XpressNet", e);
		}
	}

	// ------------------------------------------------------------------------
	// TRACE
	// ------------------------------------------------------------------------

	public void trace(String msg) {
		// Each trace goes both to standard output and to event listeners as a
		// CommandStationMyXNTraceEvent.
		System.out.println("MYXN>> " + msg);
		notifyEEvent(new CommandStationMyXNTraceEvent(msg));
	}

	/**
	 * MF7 addresses are accepted below 100 and MF14 addresses from 100 to 9999; any other type is
	 * refused. For example, MF14 address 99 is refused, MF7 address 3 accepted.
	 */
	private boolean checkMultiFunctionAddress(DccAddress addr) {
		switch (addr.getType()) {
		case MF7:
			if (addr.getAddress() < 100) {
				return true;
			} else {
				return false;
			}
		case MF14:
			if (addr.getAddress() >= 100 && addr.getAddress() < 10000) {
				return true;
			} else {
				return false;
			}
		case BA9:
			return false;
		case EA11:
			return false;
		default:
			return false;
		
		}
		
	}

	/**
	 * Keeps the low 7 bits for MF7 and the low 8 bits for MF14; MF14 address 1234 (0x4D2) gives
	 * 0xD2, that is 210.
	 */
	private int getAddressLSB(DccAddress addr) {
		switch (addr.getType()) {
		case MF7:
			return (int) (addr.getAddress() & 0x7F);
			
		case MF14:
			return (int) (addr.getAddress() & 0xFF);
				
		case BA9:
			throw new Error("Invalid address type");
		
		case EA11:
			throw new Error("Invalid address type");

		default:
			throw new Error("Invalid address type");
		}
	}

	/**
	 * Short addresses have a zero high byte; MF14 address 1234 gives 0xC0 + 0x04 = 0xC4, that is
	 * 196.
	 */
	private int getAddressMSB(DccAddress addr) {
		switch (addr.getType()) {
		case MF7:
			return 0;
			
		case MF14:
			return (int) (0xC0 + ((addr.getAddress() >> 8) & 0xFF));
			
		case BA9:
			throw new Error("Invalid address type");
			
		case EA11:
			throw new Error("Invalid address type");

		default:
			throw new Error("Invalid address type");
		}
		
	}

	
	// ---------------------------------------------------------------------------------------
	// Calcul de la vitesse (28 crans)
	//
	// Valeur NMRA : bit S = 0x10, bits VVVV = 0x0F
	// 0x00 / 0x10 => arrêt (0)
	// 0x01 / 0x11 => arrêt d'urgence (-1)
	// 0x02..0x1F  => crans 1..28
	// ---------------------------------------------------------------------------------------

	// Pas utilisé pour le moment
	private int decodeSpeed(int vv) {
		// Examples: 0x02 gives 2*2+0-3 = 1, 0x12 gives 4+1-3 = 2, 0x1F gives 15*2+1-3 = 28; values
		// outside 0x00..0x1F give -2.
		if (vv == 0x01 || vv == 0x11) {
			return -1;
		} else if (vv == 0x00 || vv == 0x10) {
			return 0;
		} else if (vv <= 0x1F && vv >= 0x02) {
			return (((vv) & 0x0F) * 2) // vvvv
					+ (((vv) & 0x10) == 0x10 ? 1 : 0) // S
					- 3; // -3 car 0 = stop et -1 = EMERGENCY STOP
		} else {
			return -2;
		}

	}

	// 0 = stop
	// 1..28
	// >28 = 28
	private int encodeSpeed(int vv) {
		// Inverse of decodeSpeed for steps 1 to 28, since addition binds tighter than the shift:
		// step 1 gives 1+1 = 0x02, step 2 gives 1+1+0x10 = 0x12, step 28 gives 14+1+0x10 = 0x1F.
		// Any negative input gives emergency stop 0x01.
		if (vv <= -1) {
			return 0x01;
		} else if (vv == 0) {
			return 0x00;
		} else if (vv > 28){
			return 28;
		} else {
			return (vv + 1 >> 1) + 1 + ((vv&0x01) == 0x01 ? 0 : 0x10);
		}
	}

	@Override
	public void createGraphicalControl(UWL location, UWLInceptionManager manager) {
		// The decoder detection action is removed after the inherited setup has run, so that setup
		// cannot put it back.
		super.createGraphicalControl(location, manager);
		
		manager.remove(ACTION_DETECTDECODER);
	}

}
