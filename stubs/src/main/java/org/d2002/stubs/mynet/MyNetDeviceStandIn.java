// Stand-in for a MyNet Wi-Fi device, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.mynet;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a MyNet device (an ESP8266/ESP32 Wi-Fi module), which these machines lack. It
 * speaks the MyNet UDP text protocol ("&lt;deviceId&gt;;&lt;COMMAND&gt;;&lt;p1&gt;;...") with the
 * program's MyNetManager and device handler:
 * <ul>
 * <li>announces itself ("ANNOUNCE") every 5 s until accepted, and at once on "WAKEUP" or "CLOSE";</li>
 * <li>"WAIT" = pairing pending; "ACCEPTED" = answered with "URL;http://&lt;host&gt;:&lt;wake-up port&gt;/";</li>
 * <li>answers each "PING" with "PING", and each "MSG" with a "cmd" event (res 0).</li>
 * </ul>
 * When it stops it falls silent, so the program marks the connection lost. Settings (system
 * properties): mynet.standin.id (mysigem.STANDIN1), mynet.standin.name (none),
 * mynet.standin.host (127.0.0.1) and mynet.standin.wakeup.port (4004) where it listens,
 * mynet.standin.server.host (127.0.0.1) and mynet.standin.server.port (4003) where the program
 * listens for announcements, mynet.standin.subtype (the device type) for its events.
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.mynet.MyNetDeviceStandIn
 */
public class MyNetDeviceStandIn {

	private static final long ANNOUNCE_PERIOD_MS = 5000;

	private final String deviceId = System.getProperty("mynet.standin.id", "mysigem.STANDIN1");
	private final String deviceName = System.getProperty("mynet.standin.name");
	private final String host = System.getProperty("mynet.standin.host", "127.0.0.1");
	private final int wakeUpPort = Integer.getInteger("mynet.standin.wakeup.port", 4004);
	private final InetSocketAddress server = new InetSocketAddress(System.getProperty("mynet.standin.server.host", "127.0.0.1"),
			Integer.getInteger("mynet.standin.server.port", 4003));
	private final String subtype = System.getProperty("mynet.standin.subtype", deviceId.split("\\.")[0]);

	private DatagramSocket socket;
	private volatile boolean accepted = false;
	private volatile SocketAddress handler;
	private volatile boolean stopped = false;

	public static void main(String[] args) throws Exception {
		new MyNetDeviceStandIn().start();
	}

	public void start() throws IOException {
		socket = new DatagramSocket(new InetSocketAddress(host, wakeUpPort));
		System.out.println("STANDIN>>> device " + deviceId + " on " + socket.getLocalSocketAddress() + ", server " + server);
		Thread receiver = new Thread(this::receive, "MyNetDeviceStandIn.receive");
		receiver.start();
		Thread announcer = new Thread(() -> {
			while (!stopped) {
				if (!accepted) announce();
				sleep(ANNOUNCE_PERIOD_MS);
			}
		}, "MyNetDeviceStandIn.announce");
		announcer.setDaemon(true);
		announcer.start();
	}

	public void stop() {
		stopped = true;
		socket.close();
	}

	public boolean isAccepted() {
		return accepted;
	}

	private void announce() {
		send(server, "ANNOUNCE", deviceName);
	}

	private void receive() {
		byte[] buffer = new byte[512];
		while (!stopped) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				if (!stopped) e.printStackTrace();
				return;
			}
			String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
			System.out.println("STANDIN>>> receive [" + message + "] from " + packet.getSocketAddress());
			String[] tokens = message.split(";", 3);
			if (tokens.length < 2 || !tokens[0].equals(deviceId)) continue;
			SocketAddress from = packet.getSocketAddress();
			switch (tokens[1]) {
			case "ACCEPTED":
				accepted = true;
				handler = from;
				send(from, "URL", "http://" + host + ":" + wakeUpPort + "/");
				break;
			case "PING":
				handler = from;
				send(from, "PING");
				break;
			case "MSG":
				onApplicationMessage(from, tokens.length > 2 ? tokens[2] : "");
				break;
			case "CLOSE":
			case "REJECTED":
				accepted = false;
				break;
			case "WAKEUP":
				accepted = false;
				announce();
				break;
			default:
				// WAIT: pairing pending, nothing to answer
				break;
			}
		}
	}

	/**
	 * An application message ("MSG" parameters joined by ';'): answered by a "cmd" event (res 0).
	 */
	protected void onApplicationMessage(SocketAddress from, String params) {
		sendEvent(from, "{\"cmd\":\"" + params.split(";")[0] + "\",\"res\":0,\"resStr\":\"OK\"}");
	}

	/** Sends an event of this device's subtype with the given JSON data. */
	protected void sendEvent(SocketAddress to, String json) {
		sendEvent(to, subtype, json);
	}

	/** Sends an event of the given subtype with the given JSON data. */
	protected void sendEvent(SocketAddress to, String eventSubtype, String json) {
		send(to, "MSG", "mynet._processMessage", "{\"type\":\"event\",\"subtype\":\"" + eventSubtype + "\",\"data\":" + json + "}");
	}

	/** The program's device handler, known from its last ACCEPTED or PING; null before. */
	protected SocketAddress getHandler() {
		return handler;
	}

	private void send(SocketAddress to, String command, String... params) {
		StringBuilder message = new StringBuilder(deviceId).append(';').append(command);
		for (String param : params) {
			if (param != null) message.append(';').append(param);
		}
		byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
		try {
			socket.send(new DatagramPacket(data, data.length, to));
			System.out.println("STANDIN>>> send [" + message + "] to " + to);
		} catch (IOException e) {
			if (!stopped) e.printStackTrace();
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
