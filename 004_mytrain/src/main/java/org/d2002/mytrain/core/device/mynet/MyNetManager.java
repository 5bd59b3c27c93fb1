/*
 * Runs the MyNet server. Once the application window is ready, it registers the HTTP update
 * service and builds a handler for each MyNet device in the model. It then listens for UDP
 * announces on a daemon thread and passes each one to the handler of the announcing ID, creating a
 * handler for unknown IDs. Handlers report model swaps through updateModelList, which keeps a
 * device list and runs its listeners. Static helpers send datagrams, read settings and turn errors
 * into alarms.
 */
package org.d2002.mytrain.core.device.mynet;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.d2002.mytrain.core.Activator;
import org.d2002.mytrain.core.alarm3.AlarmDomain3;
import org.d2002.mytrain.core.alarm3.AlarmManager3;
import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.model.ModelManager;
import org.d2002.mytrain.core.manager.platform.EHWPlatformLifeCyleState;
import org.d2002.mytrain.core.manager.platform.HWPlatformManager;
import org.d2002.mytrain.core.model.MyTrain.MyNetDevice;
import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.rap.rwt.RWT;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Serveur MyNet : écoute les annonces des équipements ("&lt;deviceID&gt;;ANNOUNCE[;&lt;nom&gt;]")
 * sur un port UDP, tient un MyNetDeviceHandler par équipement et sert leurs mises à jour.
 * Réglages (propriétés système ou du framework) : mytrain.mynet.port (4003),
 * mytrain.mynet.host (toutes les interfaces), mytrain.mynet.cubeid ("mycube"); l'URL de base
 * reprend org.apache.felix.http.host et org.osgi.service.http.port.
 */
public class MyNetManager {

	/**
	 * Registered through the shared alarm manager when this class is first loaded.
	 */
	public static final AlarmDomain3 AD = AlarmManager3.getInstance().registerAlarmDomain("MYNET");

	public static final String CMD_ANNOUNCE = "ANNOUNCE";
	public static final String PROP_PORT = "mytrain.mynet.port";
	public static final String PROP_HOST = "mytrain.mynet.host";
	public static final String PROP_CUBEID = "mytrain.mynet.cubeid";
	public static final int DEFAULT_PORT = 4003;

	private static MyNetManager instance;

	/**
	 * The constructor stores itself in instance, so nothing is assigned here. The first call only
	 * schedules initialize, which runs later at the lifecycle change.
	 */
	public static MyNetManager getInstance() {
		if (instance == null) {
			new MyNetManager();
		}
		return instance;
	}

	/**
	 * Volatile so that isInitialized sees the flag set by the thread that ran initialize.
	 */
	private volatile boolean initialized = false;
	/**
	 * Keyed by device ID; concurrent, so getHandler may iterate while announces add handlers.
	 */
	private Map<String, MyNetDeviceHandler> handlerMap = new ConcurrentHashMap<>();
	private List<MyNetDevice> modelList = new ArrayList<>();
	private List<Runnable> modelListListeners = new ArrayList<>();
	private DatagramSocket socket;
	private MyNetUpdateServiceHandler updateServiceHandler;
	/**
	 * Stays null until initialize, and stays null if the service registration fails.
	 */
	private String basePath;

	private MyNetManager() {
		instance = this;
		// Comme les relais IP, le serveur démarre une fois la fenêtre applicative prête (modèle
		// chargé, contexte RAP disponible pour le service de mise à jour)
		HWPlatformManager.addRunnableOnLifeCycleChange2(EHWPlatformLifeCyleState.APPLICATIONWINDOW_READY, 0, new Runnable() {
			@Override
			public void run() {
				initialize();
			}
		});
	}

	private synchronized void initialize() {
		// Together with synchronized, this flag lets the body run at most once.
		if (initialized) return;
		System.out.println("MYNET>>> INITIALIZATION");
		try {
			// If the update service fails, only an alarm is raised; devices are still set up and
			// the server still listens.
			updateServiceHandler = new MyNetUpdateServiceHandler();
			updateServiceHandler.register();
			basePath = RWT.getServiceManager().getServiceHandlerUrl(MyNetUpdateServiceHandler.SERVICE_ID);
		} catch (Throwable t) {
			notifyError("Service de mise à jour MyNet indisponible", new Exception(t));
		}
		// One handler per MyNet device in the loaded model, keyed by its ID; a device whose
		// handler cannot be built raises an alarm and is skipped.
		for (EObject eObject : ModelManager.getInstance().getResourceManager().getObjectByClass(MyTrainPackage.Literals.MY_NET_DEVICE)) {
			MyNetDevice device = (MyNetDevice) eObject;
			try {
				handlerMap.put(device.getDeviceID(), new MyNetDeviceHandler(device));
			} catch (Exception e) {
				notifyError("Equipement MyNet " + device.getDeviceID(), e);
			}
		}
		// Set before the socket opens, so a port that cannot be bound still leaves the manager
		// initialized, with no listener thread.
		initialized = true;
		try {
			String host = getSetting(PROP_HOST, null);
			// A non-numeric port throws NumberFormatException, which the catch below reports as a
			// listen failure.
			int port = Integer.parseInt(getSetting(PROP_PORT, "" + DEFAULT_PORT));
			socket = host == null ? new DatagramSocket(port) : new DatagramSocket(new InetSocketAddress(host, port));
			// A daemon thread, so the listener never keeps the JVM alive.
			Thread thread = new Thread(this::listen, "MyNet.DiscoveryThread");
			thread.setDaemon(true);
			thread.start();
			System.out.println("MYNET>>> listening on " + socket.getLocalSocketAddress());
		} catch (Exception e) {
			notifyError("Ecoute des équipements MyNet impossible", e);
		}
	}

	private void listen() {
		// receive truncates datagrams longer than 512 bytes.
		byte[] rxBuffer = new byte[512];
		while (!socket.isClosed()) {
			// A fresh packet each time, since receive shrinks the packet length to the last
			// datagram.
			DatagramPacket packet = new DatagramPacket(rxBuffer, rxBuffer.length);
			try {
				// Any receive error, including a closed socket, ends the thread after one alarm.
				socket.receive(packet);
			} catch (IOException e) {
				notifyError("Ecoute des équipements MyNet interrompue", e);
				return;
			}
			String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
			// For example, "abc.1;ANNOUNCE;Hall" gives the tokens abc.1, ANNOUNCE and Hall, so
			// handler abc.1 gets the sender address with the name Hall; without a third token the
			// name is null.
			String[] tokens = message.split(";");
			if (tokens.length < 2 || !tokens[1].equals(CMD_ANNOUNCE)) {
				notifyError("Annonce MyNet incorrecte :\n[" + message + "]");
				continue;
			}
			System.out.println("MYNET>>> receive BROADCAST [" + message + "] from " + packet.getSocketAddress());
			knocking(tokens[0], tokens.length > 2 ? tokens[2] : null, (InetSocketAddress) packet.getSocketAddress());
		}
	}

	/**
	 * Synchronized so that two announces of a new ID cannot create two handlers; a failure in
	 * creation or in knocking raises an alarm instead of stopping the listener.
	 */
	private synchronized void knocking(String deviceID, String deviceName, InetSocketAddress address) {
		try {
			MyNetDeviceHandler handler = handlerMap.get(deviceID);
			if (handler == null) {
				handler = new MyNetDeviceHandler(deviceID, deviceName);
				handlerMap.put(deviceID, handler);
			}
			handler.knocking(address);
		} catch (Exception e) {
			notifyError("Annonce de l'équipement MyNet " + deviceID, e);
		}
	}

	public boolean isInitialized() {
		return initialized;
	}

	public MyNetDeviceHandler getHandler(MyNetDevice device) {
		// Looks first by model identity over all handlers, then by the device's ID as map key.
		for (MyNetDeviceHandler handler : handlerMap.values()) {
			if (handler.getModel() == device) return handler;
		}
		return device == null || device.getDeviceID() == null ? null : handlerMap.get(device.getDeviceID());
	}

	/**
	 * The first device factory that supports the type, or null.
	 */
	public IMyNetDeviceFactory<?> getDeviceFactory(String deviceType) {
		for (IMyNetDeviceFactory<?> factory : FactoryManager.getInstance().getFactoriesByFactoryInterface(IMyNetDeviceFactory.class)) {
			if (factory.supports(deviceType)) return factory;
		}
		return null;
	}

	/**
	 * Called by a handler whenever it swaps its model (old may be null).
	 */
	public void updateModelList(MyNetDevice oldModel, MyNetDevice newModel) {
		List<Runnable> listeners;
		// Listeners are copied under the lock and run outside it, so a listener may read the list
		// or add and remove listeners without deadlock.
		synchronized (modelList) {
			if (oldModel != null) modelList.remove(oldModel);
			if (newModel != null) modelList.add(newModel);
			listeners = new ArrayList<>(modelListListeners);
		}
		for (Runnable listener : listeners) listener.run();
	}

	public List<MyNetDevice> getModelList() {
		synchronized (modelList) {
			return new ArrayList<>(modelList);
		}
	}

	public void addModelListListener(Runnable listener) {
		synchronized (modelList) {
			modelListListeners.add(listener);
		}
	}

	public void removeModelListListener(Runnable listener) {
		synchronized (modelList) {
			modelListListeners.remove(listener);
		}
	}

	public String getCubeDeviceID() {
		return getSetting(PROP_CUBEID, "mycube");
	}

	/**
	 * Root of the HTTP server the devices fetch their updates from.
	 */
	public URL getBaseURL() {
		try {
			// Falls back to localhost and port 80; a non-numeric port setting becomes an
			// IllegalStateException.
			return new URL("http", getSetting("org.apache.felix.http.host", "localhost"), Integer.parseInt(getSetting("org.osgi.service.http.port", "80")), "");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Path (with its query) of the update service on the server of getBaseURL().
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * Sends "&lt;deviceId&gt;;&lt;command&gt;[;param...]" to the device.
	 */
	public static void sendMessage(DatagramSocket socket, InetSocketAddress address, String deviceId, String command, Object... params) throws IOException {
		// For example, deviceId abc.1, command X and params 1 and on give "abc.1;X;1;on"; each
		// param is written through its toString, and null is written as null.
		StringBuilder message = new StringBuilder(deviceId).append(';').append(command);
		for (Object param : params) {
			message.append(';').append(param);
		}
		System.out.println("MYNET>>> send [" + message + "] to " + address);
		byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
		socket.send(new DatagramPacket(data, data.length, address));
	}

	public static void notifyError(String message) {
		System.err.println("MYNET>>> " + message);
		// Logs to standard error, then raises a status alarm titled MyNet whose level follows the
		// status severity.
		AlarmManager3.getInstance().raiseAlarmStatus("MyNet", Activator.logger.createERRORStatus(message));
	}

	public static void notifyError(String message, Exception e) {
		System.err.println("MYNET>>> " + message + " : " + e);
		AlarmManager3.getInstance().raiseAlarmException(message, e);
	}

	private static String getSetting(String key, String defaultValue) {
		Bundle bundle = FrameworkUtil.getBundle(MyNetManager.class);
		// Inside OSGi the bundle context answers; with no bundle or no context, system properties
		// do. A missing value gives the default.
		String value = bundle != null && bundle.getBundleContext() != null ? bundle.getBundleContext().getProperty(key) : System.getProperty(key);
		return value != null ? value : defaultValue;
	}
}
