/*
 * Manages one MyNet device over UDP, carrying it through pairing, acceptance or blacklisting,
 * keep-alive, firmware update and application connection, and recording each step in the device's
 * model status and update report. The manager calls knocking when the device makes contact.
 * knocking uses the current status to send WAIT, reject the device, or accept it, and a first
 * acceptance also builds the persistent model and controller. A per-device thread reads datagrams
 * on the handler's own socket and dispatches PING, UPDATE*, URL and MSG commands. Ping and pong
 * timers keep the link alive and declare it lost after a period of silence. The status decides
 * which UI actions are enabled and which incoming messages are honoured, and the controller and
 * listeners are told of connections, losses and server events.
 */
package org.d2002.mytrain.core.device.mynet;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmAction;
import org.d2002.mytrain.core.alarm3.AlarmClass3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.device.mynet.basic.MyNetBasicController;
import org.d2002.mytrain.core.device.mynet.gui.MyNetProgressReportComposite;
import org.d2002.mytrain.core.editors.EMFObjectEditor;
import org.d2002.mytrain.core.emf.EMFHelper;
import org.d2002.mytrain.core.manager.factory.AbstractController;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.model.MyTrain.AlarmLevel;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyNetDeviceStatus;
import org.d2002.mytrain.core.model.MyTrain.MyTrainFactory;
import org.d2002.mytrain.core.model.MyTrain.ReportEntry;
import org.d2002.mytrain.core.model.MyTrain.ReportEntryType;
import org.d2002.mytrain.core.preferences.PreferenceConstants;
import org.d2002.mytrain.core.rwt.ResourceManager;
import org.d2002.swt.action.ActionProvider;
import org.d2002.swt.longprocessing.IShellRunnable;
import org.d2002.swt.longprocessing.LongProcessingAction;
import org.d2002.swt.longprocessing.LongProcessingHelper;
import org.d2002.swt.util.ComposedStatus;
import org.d2002.swt.widget.ExtendedMessageDialog;
import org.d2002.swt.widget.QuestionCustomAreaAbstract;
import org.d2002.util.misc.ExtendedThread;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.rap.json.JsonObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import org.d2002.util.misc.Timeable;
import org.d2002.util.misc.Timer;

/**
 * One instance per device ID; the instance owns its socket, three timers and the receive thread,
 * all created by initialize at the end of either constructor.
 */
public class MyNetDeviceHandler extends ActionProvider {
	
	/**
	 * Accept Device action
	 */
	public static final String ACTION_ACCEPT = ActionProvider.createId(MyNetDeviceHandler.class,"accept");
	
	/**
	 * Reject Device action
	 */
	public static final String ACTION_REJECT = ActionProvider.createId(MyNetDeviceHandler.class,"reject");
	
	/**
	 * Black List action
	 */
	public static final String ACTION_BLACKLIST = ActionProvider.createId(MyNetDeviceHandler.class,"blacklist");
	
	/**
	 * Black Un List action
	 */
	public static final String ACTION_REMOVEBLACKLIST = ActionProvider.createId(MyNetDeviceHandler.class,"removeblacklist");
	
	/**
	 * Show Device Report action
	 */
	public static final String ACTION_SHOWREPORT = ActionProvider.createId(MyNetDeviceHandler.class,"showreport");
	
	/**
	 * Edit Device action
	 */
	public static final String ACTION_EDIT = ActionProvider.createId(MyNetDeviceHandler.class,"edit");
	
	/**
	 * Default time allowed for a device update, in milliseconds (90 s); UPDATE messages may
	 * override it with a value given in seconds.
	 */
	private static final int DEFAUTL_UPDATEDURATIONMS = 90000;

	private static final int CONNECTION_DELAY = 5000;

	/**
	 * A PING is sent every 5 s once the device is attached.
	 */
	private static final int PING_PERIOD = 5000;

	/**
	 * Silence longer than this is treated as a lost connection; with the default 5 s ping that is
	 * three ping periods without any reply.
	 */
	private static final int PONG_PERIOD = 15000;
	
	/**
	 * Alarm classes raised by this handler: update anomaly (minor), pending pairing request, lost
	 * communication and blacklisted contact (critical); registered once when the class loads.
	 */
	public static final AlarmClass3 AC_UPDATEERROR = MyNetManager.AD.registerAlarmClass(AlarmLevel.MINOR,"MAJ","Anomalie lors de la mise à jour");
	
	public static final AlarmClass3 AC_PAIRING = MyNetManager.AD.registerAlarmClass(AlarmLevel.CRITICAL,"ASS","Demande d'association");
	
	public static final AlarmClass3 AC_COMMUNICATIONLOST = MyNetManager.AD.registerAlarmClass(AlarmLevel.CRITICAL,"COM","Perte de communication");
	
	public static final AlarmClass3 AC_BLACKLISTED = MyNetManager.AD.registerAlarmClass(AlarmLevel.CRITICAL,"BL","Equipment sur liste noire");
	
	
	/**
	 * Receives connect, disconnect, loss and server-event callbacks; replaced by buildModel on
	 * first acceptance and set to null in knocking when a deleted model is rebuilt.
	 */
	private IMyNetDeviceController controller;
	
	/**
	 * Address of the latest contact, set by knocking or wakeUp; every outgoing message goes to it
	 * and incoming datagrams are only processed when their IP matches it.
	 */
	private InetSocketAddress lastKnowDeviceAddress;
	
	private DatagramSocket socket;

	private ExtendedThread deviceThread;
	
	private Timer pingTimer;
	
	private Timer pongTimer;
	
	private Timer updatingTimer;
	
	/**
	 * Interval given to updatingTimer when an update starts; reset to the default on every UPDATE
	 * before the optional duration parameter is parsed.
	 */
	private long updateDurationMS = DEFAUTL_UPDATEDURATIONMS;
	
	private IMyNetDeviceFactory factory;
	
	private MyNetDevice model;
	
	/**
	 * Time of the previous completed knock; starting at 0 means the first blacklisted contact
	 * always raises the blacklist alarm.
	 */
	private long lastKnock = 0;
	
	/**
	 * True while the newest report entry came from UPDATEPROGRESS, so the next progress message
	 * replaces it instead of piling up.
	 */
	private boolean isPreviousWasUpdateProgress = false;
	
	/**
	 * Notified alongside the controller on connect, disconnect, loss and server events; listener
	 * statuses are merged into the returned status.
	 */
	private List<IMyNetDeviceHandlerListener> listeners = new ArrayList<>();
	
	/**
	 * Recreates a handler for a device that already has a stored model: the device starts as
	 * PAIRED, a report is created if missing, and a basic controller is used when the factory
	 * manager offers none.
	 */
	public MyNetDeviceHandler(MyNetDevice device) throws Exception {

		/*
		 * Get device factory
		 */
		String deviceType = MyNetHelper.getDeviceTypeFromID(device.getDeviceID());
		// A device type with no registered factory makes construction fail, so no socket or thread
		// is ever created for it.
		factory = getManager().getDeviceFactory(deviceType);
		if(factory==null) throw new MyNetException("Aucune 'Factory' ne permet de gérer un équipment de type "+deviceType);

		// Registering the model with the manager before anything else lets the report entries and
		// status changes below act on it.
		setModel(device);
		if(device.getUpdateReport()==null)
			device.setUpdateReport(MyTrainFactory.eINSTANCE.createReport());
		
		/*
		 * Get controller
		 */
		Object controller = (Object) FactoryManager.getInstance().getController(device, true);
		// When a controller of another interface is returned, the field stays unset and later
		// steps that check controller for null skip it.
		if(controller==null) {
			addUpdateReportEntry(ReportEntryType.WARNING, "Aucun controlleur disponible");
			this.controller = new MyNetBasicController<MyNetDevice>(getModel());
		} else if(controller instanceof IMyNetDeviceController) {
			this.controller = (IMyNetDeviceController)FactoryManager.getInstance().getController(device, true);
		} else {
			addUpdateReportEntry(ReportEntryType.WARNING, "Le controlleur disponible n'implemente pas l'interface IMyNetDeviceController");
		}
		
		// setDeviceStatus relies on getAction returning the actions registered by makeActions, and
		// enables or disables them to match the new status.
		setDeviceStatus(MyNetDeviceStatus.PAIRED);
		
		// initialize may still override the status to BLACK_LIST when the ID is in the stored
		// blacklist.
		initialize();
	}
	
	/**
	 * Builds a handler for a device announcing itself for the first time: a detached model, a
	 * basic controller and PAIRING status; the persistent model is only built once the request is
	 * accepted.
	 */
	public MyNetDeviceHandler(String deviceID, String deviceName) throws Exception {

		/*
		 * Get device factory
		 */
		String deviceType = MyNetHelper.getDeviceTypeFromID(deviceID);
		factory = getManager().getDeviceFactory(deviceType);
		if(factory==null) throw new MyNetException("Aucune 'Factory' ne permet de gérer un équipment de type "+deviceType);

		/*
		 * Create model
		 */
		setModel(MyTrainFactory.eINSTANCE.createMyNetDevice());
		getModel().setUpdateReport(MyTrainFactory.eINSTANCE.createReport());
		
		/*
		 * Create Controller
		 */
		controller = new MyNetBasicController<MyNetDevice>(getModel());
		
		// The status is set before the ID, so the log line printed by setDeviceStatus shows no ID
		// yet.
		setDeviceStatus(MyNetDeviceStatus.PAIRING);

		getModel().setDeviceID(deviceID);
		// Without a name the ID doubles as one, with dots replaced, e.g. "a.b.c" becomes "a_b_c".
		if(deviceName==null) deviceName = deviceID.replace(".", "_");
		getModel().setDeviceName(deviceName);
		
		initialize();
	}

	/**
	 * Registers the six device actions. Accept, reject and blacklist run as long operations: the
	 * network work runs with the progress monitor, and the report entry and status alarm are then
	 * posted through syncExec. These actions start disabled, and setDeviceStatus enables them only
	 * in PAIRING; remove-from-blacklist is enabled only in BLACK_LIST.
	 */
	@Override
	protected void makeActions() {
		/*
		 * Accept Device action
		 */
		Action action = new LongProcessingAction("Accepter") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// The returned status is captured in a final local so the UI runnable can raise it
				// as an alarm; the action itself always reports OK.
				final IStatus status = accept(monitor);
				LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
					@Override
					public Object run(Shell shell) throws Exception {
						addUpdateReportEntry(ReportEntryType.DEFAULT, "Demande d'association acceptée");
						AlarmManager3.getInstance().raiseAlarmStatus("Association de "+getDeviceName(), status, (AbstractController) getController());
						return null;
					}
				});
				return Status.OK_STATUS;
			}
		};
		action.setImageDescriptor(ResourceManager.getGrayedImageDescriptor(ResourceManager.Overlay.OVL_OK.getImageDescriptor()));
		action.setEnabled(false);
		addAction(action, ACTION_ACCEPT);

		/*
		 * Reject Device action
		 */
		action = new LongProcessingAction("Rejetter") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				final IStatus status = reject(monitor);
				LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
					@Override
					public Object run(Shell shell) throws Exception {
						addUpdateReportEntry(ReportEntryType.WARNING, "Demande d'association rejetée");
						AlarmManager3.getInstance().raiseAlarmStatus("Rejet de "+getDeviceName(), status, (AbstractController) getController());
						return null;
					}
				});
				return Status.OK_STATUS;
			}
		};
		action.setImageDescriptor(ResourceManager.getGrayedImageDescriptor(ResourceManager.Overlay.OVL_NOK.getImageDescriptor()));
		action.setEnabled(false);
		addAction(action,ACTION_REJECT);
		
		/*
		 * Black List action
		 */
		action = new LongProcessingAction("Mettre sur liste noire") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				final IStatus status = blackList(monitor);
				LongProcessingHelper.syncExec(monitor, new IShellRunnable() {
					@Override
					public Object run(Shell shell) throws Exception {
						addUpdateReportEntry(ReportEntryType.WARNING, "Mise sur liste noire");
						AlarmManager3.getInstance().raiseAlarmStatus("Mise sur liste noire de "+getDeviceName(), status, (AbstractController) getController());
						return null;
					}
				});
				return Status.OK_STATUS;
			}
		};
		action.setImageDescriptor(ResourceManager.getGrayedImageDescriptor(ResourceManager.Overlay.OVL_FORBIDDEN.getImageDescriptor()));
		action.setEnabled(false);
		addAction(action,ACTION_BLACKLIST);
		
		/*
		 * Remove from Black List action
		 */
		action = new LongProcessingAction("Supprimer de la liste noire") {
			@Override
			public IStatus run(IProgressMonitor monitor) throws Exception {
				// Unlike the other pairing actions, this returns the operation's status directly
				// and writes no report entry or alarm.
				return blackUnlist(monitor);
			}
		};
		action.setEnabled(false);
		action.setImageDescriptor(ResourceManager.getGrayedImageDescriptor(ResourceManager.Overlay.OVL_DELETED.getImageDescriptor()));
		addAction(action,ACTION_REMOVEBLACKLIST);
		
		/*
		 * Show Device Report action
		 */
		action = new Action("Rapport de fonctionnement") { 
			@Override
			public void run() {
				showProgressDialog(Display.getCurrent().getActiveShell());
			}
		};
		action.setImageDescriptor(ResourceManager.getGrayedImageDescriptor(ResourceManager.Overlay.OVL_INFORMATION.getImageDescriptor()));
		addAction(action,ACTION_SHOWREPORT);
		
		/*
		 * Edit Device action
		 */
		action = new Action("Editer") { 
			@Override
			public void run() {
				EMFObjectEditor.openEditor(getModel());
			}
		};
		action.setImageDescriptor(ResourceManager.Overlay.OVL_EDIT.getImageDescriptor());
		addAction(action,ACTION_EDIT);
	}

	/**
	 * Applies the stored blacklist, opens an unbound UDP socket on an ephemeral local port, builds
	 * the timers and starts the receive thread. Because the thread starts last, everything it
	 * reads is set before the first datagram is handled.
	 */
	private void initialize() throws Exception {

		if(PreferenceConstants.getMyNetBlackList().contains(getDeviceID()))
			setDeviceStatus(MyNetDeviceStatus.BLACK_LIST);
		
		// The receive thread reads this same socket, so only datagrams sent to its local port,
		// which is the source port of every outgoing message, reach this handler.
		socket = new DatagramSocket();
		
		// Each ping tick sends PING; a send failure becomes a status alarm and the timer keeps
		// running.
		pingTimer = new Timer(new Timeable() {
			@Override
			public void tick(Timer timer) {
				IStatus res = ping();
				if(!res.isOK()) {
					AlarmManager3.getInstance().raiseAlarmStatus("Ping de "+getDeviceName(), res, (AbstractController) getController());
				}
			}
		}, PING_PERIOD);
		// Every timer is stopped right after construction and is only started later by reset and
		// cont, in accept or on UPDATE/UPDATEDONE.
		pingTimer.stop();
		
		// On pong timeout both timers are stopped first, so connectionLost runs once and no more
		// pings are sent to the silent device.
		pongTimer = new Timer(new Timeable() {
			@Override
			public void tick(Timer timer) {
				System.out.println("MYNET>>> PONG timeout, Connection considered as lost after "+ pongTimer.getInterval()+ " ms");
				pongTimer.stop();
				pingTimer.stop();
				connectionLost(new NullProgressMonitor());
			}
		}, PONG_PERIOD);
		pongTimer.stop();
		
		// Fires when an update produces no sign of life within its interval; the constructor's 60
		// s is replaced by updateDurationMS when UPDATE starts the timer. The report entry and the
		// alarm's detail dialog quote that interval in seconds.
		updatingTimer = new Timer(new Timeable() {
			@Override
			public void tick(Timer timer) {
				System.out.println("MYNET>>> UPDATING timeout");
				updatingTimer.stop();
				addUpdateReportEntry(ReportEntryType.WARNING, "Il semblerait que ma mise à jour ait échouée car le module n'a pas donné signe de vie depuis "+updatingTimer.getInterval()/1000+" secondes");
				AlarmManager3.getInstance().raiseAlarm(AC_UPDATEERROR, (AbstractController) getController(), false, false, new AlarmAction("Détails") {
					@Override
					public void run() {
						MessageDialog.openError(null, "Mise à jour", "Il semblerait que ma mise à jour ait échouée car le module n'a pas donné signe de vie depuis "+updatingTimer.getInterval()/1000+" secondes");				
					}
				});
			}
		}, 60000L);
		updatingTimer.stop();
		
		// Receive loop. It runs until the thread state becomes stopping. Per-message exceptions
		// are caught inside so one bad datagram does not end it, but any throwable escaping the
		// loop ends the thread and raises an operating-error alarm.
		deviceThread = new ExtendedThread("MyTrainWNet.DeviceThread."+getDeviceID()) {
			@Override
			protected void run() throws InterruptedException {
				byte[] rxBuffer;
				DatagramPacket commandPacket;
				String commandMessage;

				try {
					while (!deviceThread.getState().equals(eState.stopping)) {
						
						/*
						 * Read command packet
						 */
						rxBuffer = new byte[512];
						// A new zeroed 512-byte buffer is used for every read; trim on the decoded
						// string strips the trailing NUL padding. Longer datagrams are truncated
						// to 512 bytes by the socket API.
						commandPacket = new DatagramPacket(rxBuffer, rxBuffer.length);
						try {
							// A receive timeout yields no packet and the loop simply re-checks the
							// stop state.
							socket.receive(commandPacket);
						} catch (SocketTimeoutException e) {
							commandPacket = null;
						}
						if(commandPacket!=null) {
							commandMessage = new String(commandPacket.getData()).trim();
							
							/*
							 * Toute réponse d'un device est immédiatement refusée dans les etats suivant :
							 * - UNPAIRED : Il n'y a pas d'association en cours
							 * - PAIRING : Attente de l'acceptation d'une assiciation déjà en cours
							 * - REJECTED : Rejet en cours et association refusée (protection d'une éventuelle nouvelle demande)
							 * - BLACK_LIST : Sur la liste noire
							 */
							if( getDeviceStatus().equals(MyNetDeviceStatus.UNPAIRED) ||
								getDeviceStatus().equals(MyNetDeviceStatus.PAIRING) ||
								getDeviceStatus().equals(MyNetDeviceStatus.REJECTED) ||
								getDeviceStatus().equals(MyNetDeviceStatus.BLACK_LIST)) {
								System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
								continue;
							}
							
							/*
							 * Seuls les messages provenant de l'adresse connue de l'équipement sont traités
							 */
							if(!isFromLastKnowDevice(commandPacket)) {
								System.out.println("MYNET>>> ignore MONOCAST ["+commandMessage+"] from unknown address "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
								continue;
							}
							
							try {
								
								/*
								 * Decompose message from commands
								 */
								System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
								// Messages have the form ID;COMMAND;param...; e.g. "ID;PING;20000"
								// gives tokens [ID, PING, 20000], command PING and params
								// ["20000"].
								String[] tokens = commandMessage.split(";");
								// At least an ID and a command are required; shorter messages are
								// reported and skipped.
								if(tokens.length<2) {
									System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
									MyNetManager.notifyError(this+": message trop court :\n["+commandMessage+"]");
									continue;
								}
								
								/*
								 * Get device id
								 */
								String deviceID = tokens[0];
								if(!deviceID.equals(getDeviceID())) {
									System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
									MyNetManager.notifyError(this+": message mal adréssé :\n["+commandMessage+"]");
									continue;
								}
								
								/*
								 * Get command and parameters
								 */
								String command = tokens[1];
								// Everything after the command becomes params, possibly empty.
								final String params[] = new String[tokens.length-2];
								System.arraycopy(tokens, 2, params, 0, params.length);
								
								/*
								 * If previous was update progress, we have to remove previous report entry
								 */
								if(!command.equals("UPDATEPROGRESS"))
									isPreviousWasUpdateProgress = false;
								
								/*
								 * Any PONG reset timer
								 */
								pongTimer.reset();
								
								/*
								 * PING command
								 */
								if(command.equals("PING")) {
									// An optional first parameter overrides the pong timeout:
									// "ID;PING;20000" sets 20000 ms. A missing or unparsable value
									// leaves 0, which restores the 15 s default if it had been
									// changed.
									long newInterval = 0;
									if(params.length>0 && params[0].length()>0) {
										try { newInterval = Long.valueOf(params[0]); } catch(Throwable t) {}
									}
									if(newInterval!=0) {
										System.out.println("MYNET>>> Forcing pong interval to "+newInterval);
										pongTimer.setInterval(newInterval);
										pongTimer.reset();
									} else if(pongTimer.getInterval()!=PONG_PERIOD) {
										System.out.println("MYNET>>> Restoring pong interval to "+PONG_PERIOD);
										pongTimer.setInterval(PONG_PERIOD);
										pongTimer.reset();
									}
									
								}
								
								/*
								 * UPDATE command
								 */
								else if(command.equals("UPDATE")) {
									System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
									String msg = "<pas d'information>";
									ReportEntryType type = ReportEntryType.DEFAULT;
									// Each UPDATE parameter is optional and falls back
									// independently: text "<pas d'information>", type DEFAULT,
									// duration 90 s. E.g. "ID;UPDATE;Flashing;INFORMATION;120"
									// sets a 120000 ms budget.
									updateDurationMS = DEFAUTL_UPDATEDURATIONMS;
									try { msg = params[0]; } catch(Throwable t) {}
									try { type = ReportEntryType.valueOf(params[1]); } catch(Throwable t) {}
									try { updateDurationMS = Long.valueOf(params[2])*1000; } catch(Throwable t) {}
									addUpdateReportEntry(type, msg);
									// The first UPDATE stops the ping and pong timers, so silence
									// during flashing is not taken as a lost link, and starts the
									// update watchdog; later UPDATEs only restart that watchdog.
									if(!getDeviceStatus().equals(MyNetDeviceStatus.UPDATING)) {
										System.out.println("MYNET>>> UPDATE "+ MyNetDeviceHandler.this);
										pongTimer.stop();
										pingTimer.stop();
										updatingTimer.setInterval(updateDurationMS);
										updatingTimer.reset();
										updatingTimer.cont();
										setDeviceStatus(MyNetDeviceStatus.UPDATING);
										AlarmManager3.getInstance().raiseAlarmInfo("Equipement en cours de mise à jour", (AbstractController) getController(), getAction(ACTION_SHOWREPORT));
									} else {
										updatingTimer.reset();
									}
								}

								/*
								 * UPDATEPROGRESS command
								 */
								else if(command.equals("UPDATEPROGRESS")) {
									ReportEntryType type = ReportEntryType.DEFAULT;
									String msg = "<UPDATEPROGRESS>";
									try { msg = params[0]; } catch(Throwable t) {}
									try { type = ReportEntryType.valueOf(params[1]); } catch(Throwable t) {}
									if(isPreviousWasUpdateProgress)
										getModel().getUpdateReport().getEntry().remove(0);
									// Entries are inserted at index 0, so removing index 0 drops
									// the previous progress line and the newest progress message
									// replaces it.
									addUpdateReportEntry(type, msg);
									isPreviousWasUpdateProgress = true;
								}
								
								/*
								 * UPDATEDONE command
								 */
								else if(command.equals("UPDATEDONE")) {
									if(params.length>=1) {
										addUpdateReportEntry(ReportEntryType.SUCCESS, params[0]);
									} else {
										addUpdateReportEntry(ReportEntryType.SUCCESS, "<UPDATEDONE>");
									}
									// Completes the update the same way accept does: it announces
									// this host's ID, port and base path, clears the pairing
									// alarm, moves to ATTACHED and restarts keep-alive.
									sendMessage("ACCEPTED", getManager().getCubeDeviceID(), getManager().getBaseURL().getPort(), getManager().getBasePath());
									AlarmManager3.getInstance().clearAlarm(AC_PAIRING, (AbstractController) getController(), true);
									setDeviceStatus(MyNetDeviceStatus.ATTACHED);
									pingTimer.reset();
									pingTimer.cont();
									pongTimer.reset();
									pongTimer.cont();
								}

								/*
								 * UPDATEERROR command
								 */
								else if(command.equals("UPDATEERROR")) {
									if(params.length>=1) {
										AlarmManager3.getInstance().raiseAlarm(AC_UPDATEERROR, (AbstractController) getController(), false, false, new AlarmAction("Détails") {
											@Override
											public void run() {
												MessageDialog.openError(null, "Mise à jour", params[0]);				
											}
										});
									} else {
										AlarmManager3.getInstance().raiseAlarm(AC_UPDATEERROR, (AbstractController) getController(), false, false);
									}
								}
								
								/*
								 * URL command
								 */
								else if(command.equals("URL")) {
									System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
									// URLs are only honoured once ATTACHED; the parameters are
									// passed on to connect as the application URLs.
									if(getDeviceStatus().equals(MyNetDeviceStatus.ATTACHED)) {
										final IStatus res = connect(new NullProgressMonitor(), params);
										if(!res.isOK()) {
											AlarmManager3.getInstance().raiseAlarmStatus("Connection de "+getDeviceName(), res, (AbstractController) getController());
										} 
									} else {
										MyNetManager.notifyError("Message reçu dans un mauvais état :\n["+commandMessage+"]");
									}
								}
								
								/*
								 * MSG command
								 */
								else if(command.equals("MSG")) {
									// MSG is handled only while CONNECTED; in any other status it
									// is dropped without a log line.
									if(getDeviceStatus().equals(MyNetDeviceStatus.CONNECTED)) {
										boolean processed = false;
										// A controller that accepts raw messages gets the first
										// chance; when it reports the message as processed, the
										// JSON event path below is skipped.
										if(controller instanceof IMyNetDeviceRawMessageProcessor) {
											try {
												processed = ((IMyNetDeviceRawMessageProcessor)controller).notifyApplicationMessage(params);
											} catch(Exception e) {
												MyNetManager.notifyError("Message mal interprété :\n["+e.toString()+"]");
												e.printStackTrace();
											}
										}
										try {
											if(!processed) {
												// Server events arrive as params[0]
												// "mynet._processMessage" with params[1] a JSON
												// object whose type is "event", carrying subtype and
												// data.
												if(params[0].equals("mynet._processMessage")) {					
													JsonObject event = JsonObject.readFrom(params[1]);
													if("event".equals(event.get("type").asString())) {
														// The |= keeps every receiver called; processed
														// becomes true if the controller or any listener
														// handled the event.
														if(controller!=null)
															processed |= controller.notifyServerEvent(MyNetDeviceHandler.this, event.get("subtype").asString(), event.get("data"));																	
														for(IMyNetDeviceHandlerListener listener : listeners)
															processed |= listener.notifyServerEvent(MyNetDeviceHandler.this, event.get("subtype").asString(), event.get("data"));
													}
												}
											}
										} catch(Exception e) {
											MyNetManager.notifyError("Message mal interprété :\n["+e.toString()+"] ["+Misc.join(" ", (Object[])params)+"]");
											e.printStackTrace();
										}
										// Messages nobody handled are written to stderr; stdout is
										// flushed first so the two streams stay in order on the
										// console.
										if(!processed) {
											System.out.flush();
											System.err.println("Message MyNet non supporté ["+Misc.join(" ", (Object[])params)+"]");
											System.err.flush();
										}
									}
								}
								
								/*
								 * MSGTEST command
								 */
								else if(command.equals("MSGTEST")) {
									addUpdateReportEntry(ReportEntryType.INFORMATION, "Message de test ["+Misc.join(" ", (Object[])params)+"]");
								}
								
								/*
								 * Unsupported command
								 */
								else {
									System.out.println("MYNET>>> receive MONOCAST ["+commandMessage+"] from "+commandPacket.getAddress().getHostAddress()+":"+commandPacket.getPort()+" on "+MyNetDeviceHandler.this);
									MyNetManager.notifyError("Message inconnu :\n["+commandMessage+"]");
								}
								
							} catch (Exception e) {
								e.printStackTrace();
								MyNetManager.notifyError("Message incorrect :\n["+commandMessage+"]", e);
							}
						}
					}
				} catch (Throwable t) {
					// The controller field is read here rather than through getController, so the
					// alarm goes to whichever controller is current when the loop fails.
					AlarmManager3.getInstance().raiseAlarmException("Erreur de fonctionnement", t, (AbstractController) controller);
				}
			}
		};
		deviceThread.start();
	}
	
	public MyNetDevice getModel() {
		return model;
	}

	/**
	 * The manager is given both the previous and the new model, the previous being null on first
	 * assignment, so it can swap its list entry.
	 */
	public void setModel(MyNetDevice model) {
		MyNetManager.getInstance().updateModelList(this.model, model);
		this.model = model;
	}

	public IMyNetDeviceController getController() {
		return controller;
	}

	public InetSocketAddress getLastKnowDeviceAddress() {
		return lastKnowDeviceAddress;
	}

	private void setLastKnowDeviceAddress(InetSocketAddress lastKnowDeviceAddress) {
		this.lastKnowDeviceAddress = lastKnowDeviceAddress;
	}

	/**
	 * Only the IP is compared, not the port, so a device answering from another source port is
	 * still accepted; with no known address every datagram is ignored.
	 */
	private boolean isFromLastKnowDevice(DatagramPacket packet) {
		InetSocketAddress known = lastKnowDeviceAddress;
		if(known==null || known.getAddress()==null || packet.getAddress()==null)
			return false;
		return known.getAddress().equals(packet.getAddress());
	}


	public MyNetDeviceStatus getDeviceStatus() {
		return getModel().getDeviceStatus();
	}

	/**
	 * Every status change also drives action enablement: accept, reject and blacklist only in
	 * PAIRING, remove-from-blacklist only in BLACK_LIST.
	 */
	private void setDeviceStatus(MyNetDeviceStatus status) {
		getModel().setDeviceStatus(status);
		System.out.println("MYNET>>> Status change : "+this);
		getAction(ACTION_ACCEPT).setEnabled(status.equals(MyNetDeviceStatus.PAIRING));
		getAction(ACTION_REJECT).setEnabled(status.equals(MyNetDeviceStatus.PAIRING));
		getAction(ACTION_BLACKLIST).setEnabled(status.equals(MyNetDeviceStatus.PAIRING));
		getAction(ACTION_REMOVEBLACKLIST).setEnabled(status.equals(MyNetDeviceStatus.BLACK_LIST));
	}

	public String getDeviceID() {
		return getModel().getDeviceID();
	}

	public String getDeviceName() {
		return getModel().getDeviceName();
	}

	public String getDeviceType() {
		return MyNetHelper.getDeviceTypeFromID(getDeviceID());
	}

	public String getDeviceSerial() {
		return MyNetHelper.getDeviceSerialFromID(getDeviceID());
	}

	public long getUpdateDurationMS() {
		return updateDurationMS;
	}

	public MyNetManager getManager() {
		return MyNetManager.getInstance();
	}
	
	/**
	 * A model with no container counts as deleted, except in PAIRING, REJECTED or BLACK_LIST,
	 * where a detached model is expected because the handler created it itself and it is only
	 * stored once accepted.
	 */
	public boolean isModelDeleted() {
		if(getModel().eContainer()==null) {
			if(getDeviceStatus().equals(MyNetDeviceStatus.PAIRING) || getDeviceStatus().equals(MyNetDeviceStatus.REJECTED) || getDeviceStatus().equals(MyNetDeviceStatus.BLACK_LIST))
				return false;
			else
				return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Both listener methods return their argument so callers can register and keep the reference
	 * in one expression.
	 */
	public IMyNetDeviceHandlerListener addListener(IMyNetDeviceHandlerListener listener) {
		listeners.add(listener);
		return listener;
	}
	
	public IMyNetDeviceHandlerListener removeListener(IMyNetDeviceHandlerListener listener) {
		listeners.remove(listener);
		return listener;
	}
	
	/**
	 * Entry point when the device makes contact from deviceAddress. It records the address,
	 * rebuilds a fresh PAIRING model if the stored one was deleted, then acts on the status.
	 * REJECTED falls through into PAIRING and is treated as a new request: WAIT is sent and the
	 * pairing alarm offers accept, reject and blacklist. BLACK_LIST is rejected again. Any other
	 * status is accepted directly. IOException from sending WAIT propagates to the caller.
	 */
	void knocking(InetSocketAddress deviceAddress) throws IOException {
		/*
		 * An update is in progress while the updating timer runs
		 */
		boolean updating = !updatingTimer.isStopped();
		
		/*
		 * Clear previous report if not updating or sending PAIRING / REJECTED acceptance / refusal
		 */
		if(!updating && !getDeviceStatus().equals(MyNetDeviceStatus.PAIRING) && !getDeviceStatus().equals(MyNetDeviceStatus.REJECTED)) {
			// The report is kept during an update, so its progress history survives the device
			// rebooting, and during a pending or rejected request so the request history stays
			// visible.
			clearUpdateReportEntry();
		}
		addUpdateReportEntry(ReportEntryType.DEFAULT, "Contacté par "+deviceAddress);
		// Assigned before any reply is sent, because sendMessage always targets this address.
		lastKnowDeviceAddress = deviceAddress;
		
		/*
		 * Handle pendant demand when model have been deleted
		 */
		if(isModelDeleted()) {
			// Store 'Old' Model
			MyNetDevice oldModel = getModel();
			
			// Create new Model
			setModel(MyTrainFactory.eINSTANCE.createMyNetDevice());
			getModel().setUpdateReport(MyTrainFactory.eINSTANCE.createReport());
			controller = null;
			
			setDeviceStatus(MyNetDeviceStatus.PAIRING);
			getModel().setDeviceID(oldModel.getDeviceID());
			getModel().setDeviceName(oldModel.getDeviceName());
		}
		// Once a deleted model has been rebuilt, the status is PAIRING, so the device goes through
		// the pairing request again.
		switch(getDeviceStatus()) {
		case REJECTED:
			// We consider that it's a new pending connection
			setDeviceStatus(MyNetDeviceStatus.PAIRING);
		case PAIRING:
			// Already pending
			addUpdateReportEntry(ReportEntryType.DEFAULT, "Demande d'association en cours");
			sendMessage("WAIT");
			AlarmManager3.getInstance().raiseAlarm(AC_PAIRING, (AbstractController) getController(), true, false, getAction(ACTION_ACCEPT), getAction(ACTION_REJECT), getAction(ACTION_BLACKLIST));
			break;
		case BLACK_LIST:
			// Blacklisted
			addUpdateReportEntry(ReportEntryType.WARNING, "Rejeté car sur liste noire");
			final IStatus statusBL = reject(new NullProgressMonitor());
			if(statusBL.isOK()) {
				// Repeated blacklisted knocks raise the alarm only after more than 10 s since the
				// previous knock; e.g. knocks at 0 s and 4 s raise it once, and a knock at 20 s
				// raises it again.
				if((System.currentTimeMillis()-lastKnock) > 10000) 
					AlarmManager3.getInstance().raiseAlarm(AC_BLACKLISTED, (AbstractController) getController(), true, false);
			} else {
				AlarmManager3.getInstance().raiseAlarmStatus(""+getDeviceName(), statusBL, (AbstractController) getController());
			}
			break;
		// Already-paired devices reconnect here; updating was sampled before the watchdog is
		// stopped, so a knock during an update is reported as a successful update to the new
		// version.
		default:
			updatingTimer.stop();
			final IStatus statusA = accept(new NullProgressMonitor());
			if(statusA.isOK()) {
				AlarmManager3.getInstance().clearAlarm(AC_COMMUNICATIONLOST, (AbstractController) getController(), true);
				if(updating) {
					addUpdateReportEntry(ReportEntryType.SUCCESS, "Equipement mise à jour avec la nouvelle version");
					AlarmManager3.getInstance().raiseAlarmInfo("Equipement mise à jour avec la nouvelle version", (AbstractController) getController());
				}
			} else {
				AlarmManager3.getInstance().raiseAlarmStatus(""+getDeviceName(), statusA, (AbstractController) getController());
			}
			break;
		}
		// Not reached when sending WAIT throws, so a failed knock does not reset the blacklist
		// alarm throttle.
		lastKnock = System.currentTimeMillis();
	}
	
	/**
	 * In PAIRING, buildModel creates the persistent model and controller first, and a failure
	 * there sends a rejection instead. Every path then sends ACCEPTED with this host's ID, port
	 * and base path, clears the pairing alarm, moves to ATTACHED and starts ping and pong. Errors
	 * become an error status rather than propagating.
	 */
	private IStatus accept(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Association de l'équipement MyTRAIN "+this);
		// The pairing alarm was raised on the controller in place before buildModel replaces it.
		AbstractController pairingController = (AbstractController) getController();
		try {
			System.out.println("MYNET>>> ACCEPT "+ this);
			// Devices already paired skip model creation and only repeat the acceptance handshake.
			if(getDeviceStatus().equals(MyNetDeviceStatus.PAIRING)) {
				status.add(buildModel(monitor));
				// When building fails, the rejection status is combined into the returned status
				// and the device becomes REJECTED.
				if(!status.isOK()) {
					status.add(reject(monitor));
					return status;
				}
				setDeviceStatus(MyNetDeviceStatus.PAIRED);
			}
			addUpdateReportEntry(ReportEntryType.DEFAULT, "Connection acceptée");
			sendMessage("ACCEPTED", getManager().getCubeDeviceID(), getManager().getBaseURL().getPort(), getManager().getBasePath());
			AlarmManager3.getInstance().clearAlarm(AC_PAIRING, pairingController, true);
			setDeviceStatus(MyNetDeviceStatus.ATTACHED);
			pingTimer.reset();
			pingTimer.cont();
			pongTimer.reset();
			pongTimer.cont();
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	private IStatus reject(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Rejet de l'équipement MyTRAIN "+this);
		try {
			addUpdateReportEntry(ReportEntryType.WARNING, "Envoie du rejet de l'équipement");
			System.out.println("MYNET>>> REJECT "+ this);
			// A blacklisted device stays BLACK_LIST when rejected, so later knocks keep taking the
			// blacklist branch.
			if(!getDeviceStatus().equals(MyNetDeviceStatus.BLACK_LIST))
				setDeviceStatus(MyNetDeviceStatus.REJECTED);
			sendMessage("REJECTED");
			AlarmManager3.getInstance().clearAlarm(AC_PAIRING, (AbstractController) getController(), true);
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}

	/**
	 * Only a pending request can be blacklisted; any other status ends in an error status with
	 * nothing sent. The ID is also stored in the preferences, so initialize reapplies the
	 * blacklist to future handlers for this device.
	 */
	private IStatus blackList(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Mise sur liste noire de l'équipement MyTRAIN "+this);
		try {
			if(!getDeviceStatus().equals(MyNetDeviceStatus.PAIRING)) 
				throw new Error("Unable to black list a none pairing device");
			System.out.println("MYNET>>> BLACK LIST "+ this);
			sendMessage("REJECTED");
			AlarmManager3.getInstance().clearAlarm(AC_PAIRING, (AbstractController) getController(), true);
			setDeviceStatus(MyNetDeviceStatus.BLACK_LIST);
			PreferenceConstants.addMyNetBlackList(getDeviceID());
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * Removes the ID from the stored blacklist and returns to PAIRING, which re-enables accept,
	 * reject and blacklist; any other starting status yields an error status.
	 */
	private IStatus blackUnlist(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Suppresion de la liste noire de l'équipement MyTRAIN "+this);
		try {
			if(!getDeviceStatus().equals(MyNetDeviceStatus.BLACK_LIST)) 
				throw new Error("Unable to black list a none pairing device");
			PreferenceConstants.removeMyNetBlackList(getDeviceID());
			setDeviceStatus(MyNetDeviceStatus.PAIRING);
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * Converts a send failure into an error status for the ping timer to alarm on.
	 */
	private IStatus ping() {
		ComposedStatus status = new ComposedStatus("Ping de l'équipement MyTRAIN "+this);
		try {
			sendMessage("PING");
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * All outgoing traffic goes through the manager from this handler's socket to the last known
	 * address, prefixed by this device's ID.
	 */
	private void sendMessage(String command, Object... params) throws IOException  {
		MyNetManager.sendMessage(socket, lastKnowDeviceAddress, getDeviceID(),  command, params);
	}

	/**
	 * With no known address, the host is taken from the model's first URL and paired with port
	 * 4004; a null or malformed URL becomes an IOException. The derived address is kept for later
	 * messages.
	 */
	public void wakeUp() throws IOException  {
		if(lastKnowDeviceAddress==null) {
			try {
				URL url = new URL(getModel().getUrl1());
				lastKnowDeviceAddress = new InetSocketAddress(url.getHost(), 4004);
			} catch (Exception e) {
				throw new IOException("Impossible de contacter le module. Dernière adresse connue invalide",e);
			}
		}
		sendMessage("WAKEUP");
	}
	
	/**
	 * Has the factory create the persistent model and stores it in the system container unless the
	 * factory already placed it. ID, name, status and report entries are copied from the temporary
	 * model before it is swapped in, and a controller is then looked up for the new model, with a
	 * basic one as fallback. A controller of another type fails the cast and ends as an error
	 * status.
	 */
	private IStatus buildModel(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Creation de l'équipement MyTRAIN "+this);
		try {			
			addUpdateReportEntry(ReportEntryType.DEFAULT, "Creation Model & Controller");
			System.out.println("MYNET>>> Create Model & Controller "+ this);
			MyNetDevice newModel = factory.createModel(this);
			if(newModel.eContainer()==null)
				ModelManager.getInstance().getResourceManager().getObjectContainerManager2().getSystemObjectContainer().getModel().getItems().add(newModel);
			newModel.setDeviceID(getDeviceID());
			newModel.setDeviceName(getDeviceName());
			newModel.setDeviceStatus(getDeviceStatus());
			newModel.setUpdateReport(MyTrainFactory.eINSTANCE.createReport());
			// Copying the entries keeps the pairing history visible in the new model's report.
			newModel.getUpdateReport().getEntry().addAll(getModel().getUpdateReport().getEntry());
			setModel(newModel);
			
			// Get corresponding controller
			controller = (IMyNetDeviceController) FactoryManager.getInstance().getController(getModel(), true);	
			if(controller==null) {
				addUpdateReportEntry(ReportEntryType.INFORMATION, "Aucun controlleur disponible");
				controller = new MyNetBasicController<MyNetDevice>(getModel());
			}
			
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}

	/**
	 * Stores up to four URLs in the model, then asks the controller and every listener to connect;
	 * any failing status among them leads to CONNECTION_FAILED instead of CONNECTED. Extra URLs
	 * are not stored but are still passed on.
	 */
	private IStatus connect(IProgressMonitor monitor, String[] urls) {
		ComposedStatus status = new ComposedStatus("Connection de l'équipement MyTRAIN "+this);
		try {			
			System.out.println("MYNET>>> Connect "+ this);
			if(urls.length>0) model.setUrl1(urls[0]);
			if(urls.length>1) model.setUrl2(urls[1]);
			if(urls.length>2) model.setUrl3(urls[2]);
			if(urls.length>3) model.setUrl4(urls[3]);
			if(controller!=null) {
				status.add(controller.connectDevice(monitor, this, urls));
			}
			for(IMyNetDeviceHandlerListener listener : listeners) {
				status.add(listener.connectDevice(monitor, this, urls));
			}
			if(status.isOK()) {
				addUpdateReportEntry(ReportEntryType.SUCCESS, "Connexion applicative établie ["+Misc.join(", ", (Object[])urls)+"]");
				setDeviceStatus(MyNetDeviceStatus.CONNECTED);
				AlarmManager3.getInstance().raiseAlarmInfo("Equipement connecté", (AbstractController) getController());
				// A successful connection also ends any running update watchdog, since the device
				// is evidently running.
				updatingTimer.stop();
			} else {
				addUpdateReportEntry(ReportEntryType.ERROR, "Echec de connection applicative");
				setDeviceStatus(MyNetDeviceStatus.CONNECTION_FAILED);
			}
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * Tells the controller and listeners, sends CLOSE and returns to PAIRED; only the listener
	 * results are merged into the returned status.
	 */
	private IStatus disconnect(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Deconnection de l'équipement MyTRAIN "+this);
		try {			
			addUpdateReportEntry(ReportEntryType.DEFAULT, "Déconnection");
			System.out.println("MYNET>>> Disconnect "+ this);
			if(controller!=null) {
				controller.disconnectDevice(monitor, this);
			}
			for(IMyNetDeviceHandlerListener listener : listeners) {
				status.add(listener.disconnectDevice(monitor, this));
			}
			sendMessage("CLOSE");
			setDeviceStatus(MyNetDeviceStatus.PAIRED);
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}

	/**
	 * Called from the pong timeout. The alarm is raised before the try block, so it is raised even
	 * when notifying or sending fails. The status is set before CLOSE is sent, so a send failure
	 * still leaves CONNECTION_LOST.
	 */
	private IStatus connectionLost(IProgressMonitor monitor) {
		ComposedStatus status = new ComposedStatus("Perte de connection avec l'équipement MyTRAIN "+this);
		AlarmManager3.getInstance().raiseAlarm(AC_COMMUNICATIONLOST, (AbstractController) getController(), true, false);
		try {			
			addUpdateReportEntry(ReportEntryType.ERROR, "Perte de connection");
			System.out.println("MYNET>>> Connection Lost "+ this);
			if(controller!=null) {
				controller.lostConnectionDevice(monitor, this);
			}
			for(IMyNetDeviceHandlerListener listener : listeners) {
				status.add(listener.lostConnectionDevice(monitor, this));
			}
			setDeviceStatus(MyNetDeviceStatus.CONNECTION_LOST);
			sendMessage("CLOSE");
			pongTimer.stop();
			pingTimer.stop();
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * Lets the application side report a broken link: same status, alarm and CLOSE as a pong
	 * timeout, but without notifying the controller or listeners, and send failures propagate as
	 * IOException.
	 */
	public void communicationLost(String details) throws IOException {
		addUpdateReportEntry(ReportEntryType.ERROR, "Perte de connection applicative");
		AlarmManager3.getInstance().raiseAlarm(AC_COMMUNICATIONLOST, (AbstractController) getController(), true, false);
		setDeviceStatus(MyNetDeviceStatus.CONNECTION_LOST);
		sendMessage("CLOSE");
		pongTimer.stop();
		pingTimer.stop();
	}
	
	public boolean isConnected() {
		return getDeviceStatus().equals(MyNetDeviceStatus.CONNECTED);
	}
	
	/**
	 * Sends an application MSG only while CONNECTED and with at most four parameters; e.g. five
	 * parameters yield an error status and nothing is sent.
	 */
	public IStatus sendApplicationMessage(String... params) {
		ComposedStatus status = new ComposedStatus("Evnoie message applicatif via le protocol MYNET "+this);
		try {	
			if(!isConnected())
				throw new Exception("Etat de la connection MYNET invalide ["+getDeviceStatus()+"]");
			if(params.length>4)
				throw new Exception("MyNet Application message cannot contain more than 4 parameters");
			sendMessage("MSG",(Object[])params);
		} catch (Throwable e) {
			status.add(Activator.logger.createERRORStatus(e));
		}
		return status;
	}
	
	/**
	 * Gives the form name(ID) [status], which appears in every log line and status title.
	 */
	@Override
	public String toString() {
		return getDeviceName()+"("+getDeviceID()+") ["+getDeviceStatus()+"]"; 
	}

	/**
	 * Opens the operating report dialog bound to the current model, so it shows the newest entries
	 * first.
	 */
	public void showProgressDialog(Shell shell) {
		ExtendedMessageDialog.open(2, shell, "Rapport de fonctionnement", "Rapport de fonctionnement de l'équipement "+EMFHelper.getText(getModel()), 288, new QuestionCustomAreaAbstract() {
			@Override
			public Control createCustomArea(Composite parent) {
				MyNetProgressReportComposite cmp = new MyNetProgressReportComposite(parent, SWT.NONE);
				cmp.setModel(getModel());
				cmp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
				return cmp;
			}
		});
	}
	
	/**
	 * New entries are inserted at index 0, so the report reads newest first; UPDATEPROGRESS
	 * replacement depends on this order.
	 */
	public void addUpdateReportEntry(ReportEntryType type, String text) {
		ReportEntry entry = MyTrainFactory.eINSTANCE.createReportEntry();
		entry.setText(text);
		entry.setDate(new Date());
		entry.setType(type);
		getModel().getUpdateReport().getEntry().add(0,entry);
	}
	
	/**
	 * Called by knocking at the start of a fresh contact, unless an update or a pairing request is
	 * in progress.
	 */
	public void clearUpdateReportEntry() {
		getModel().getUpdateReport().getEntry().clear();
	}
}
