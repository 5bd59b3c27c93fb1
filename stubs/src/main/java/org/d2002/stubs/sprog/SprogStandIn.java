// Stand-in for a SPROG command station, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.sprog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for a SPROG DCC command station (SPROG II/3/nano behind the program's IP relay), which
 * these machines lack. A TCP server speaking the SPROG text protocol: each command ends with CR LF,
 * each reply ends with the prompt "P> ". It keeps the mode word, the track power, the current
 * address and the CVs of one decoder (CVs 1..256; other CVs are not acknowledged: "No Ack"):
 * <ul>
 * <li>"?" version; "M" / "M hXXXX" mode; "A" / "A n" address; "+" / "-" track power;</li>
 * <li>"&gt; n" / "&lt; n" speed step and direction for the current address;</li>
 * <li>"C n" / "C n v" read / write a CV on the programming track (service mode: track power off);</li>
 * <li>"O hh hh ..." raw DCC packet (accessory packets are only printed); a programming-on-main write (1110 11VV) to the decoder's
 * address (CV1, or CV17/CV18 when CV29 bit 5 is set) changes its CV.</li>
 * </ul>
 * Settings (system properties): sprog.standin.host (127.0.0.1), sprog.standin.port (2002),
 * sprog.standin.version (SPROG StandIn Ver 1.0). A station reaches it with a host name other than
 * "localhost" / "127.0.0.1" (those two mean the program's own IP relay of a USB SPROG).
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.sprog.SprogStandIn
 */
public class SprogStandIn {

	private static final String PROMPT = "P> ";
	private static final int CV_COUNT = 256;

	private final String version = System.getProperty("sprog.standin.version", "SPROG StandIn Ver 1.0");
	private final Map<Integer, Integer> cvs = new TreeMap<>(Map.of(1, 3, 2, 1, 3, 5, 4, 5, 7, 10, 8, 151, 17, 192, 18, 100, 29, 6));
	private ServerSocket server;
	private long mode = 0x0414;
	private long address = 0;
	private boolean powerOn = false;

	public static void main(String[] args) throws Exception {
		new SprogStandIn().start(System.getProperty("sprog.standin.host", "127.0.0.1"), Integer.getInteger("sprog.standin.port", 2002));
		// serves until the process is stopped
		Thread.currentThread().join();
	}

	/**
	 * Listens on host:port (port 0: any free port) and serves one connection at a time.
	 *
	 * @return the port listened to
	 */
	public int start(String host, int port) throws IOException {
		server = new ServerSocket(port, 1, InetAddress.getByName(host));
		System.out.println("SPROG>>> listening on " + server.getLocalSocketAddress());
		Thread thread = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					serve(socket);
				} catch (IOException e) {
					if (!server.isClosed()) e.printStackTrace();
				}
			}
		}, "SprogStandIn");
		thread.setDaemon(true);
		thread.start();
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
	}

	private void serve(Socket socket) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
		OutputStream out = socket.getOutputStream();
		String line;
		while ((line = in.readLine()) != null) {
			String reply = execute(line.trim());
			System.out.println("SPROG>>> [" + line.trim() + "] -> [" + reply + "]");
			out.write(((reply.isEmpty() ? "" : reply + "\r\n") + PROMPT).getBytes(StandardCharsets.US_ASCII));
			out.flush();
		}
	}

	private synchronized String execute(String command) {
		String[] words = command.split("\\s+");
		switch (words[0]) {
		case "?":
			return version;
		case "M":
			if (words.length > 1) {
				mode = Long.parseLong(words[1].replace("h", ""), 16);
				return "";
			}
			return String.format("%04X", mode);
		case "A":
			if (words.length > 1) {
				address = Long.parseLong(words[1]);
				return "";
			}
			return String.format("%04d", address);
		case "+":
		case "-":
			powerOn = words[0].equals("+");
			System.out.println("SPROG>>> track power " + (powerOn ? "ON" : "OFF"));
			return "";
		case ">":
		case "<":
			System.out.println("SPROG>>> " + ((mode & 0x1000) != 0 ? "long" : "short") + " address " + address + ": step " + words[1] + " "
					+ (words[0].equals(">") ? "forward" : "reverse") + (powerOn ? "" : " (track power off)"));
			return "";
		case "C":
			powerOn = false;
			int cv = Integer.parseInt(words[1]);
			if (cv < 1 || cv > CV_COUNT) return "No Ack";
			if (words.length > 2) {
				cvs.put(cv, Integer.parseInt(words[2]));
				return "";
			}
			return String.format("%03d %03d", cv, cvs.getOrDefault(cv, 0));
		case "O":
			packet(words);
			return "";
		default:
			return "!E";
		}
	}

	/** Applies a programming-on-main write byte packet sent to the decoder's address. */
	private void packet(String[] words) {
		int[] bytes = new int[words.length - 1];
		for (int i = 0; i < bytes.length; i++) bytes[i] = Integer.parseInt(words[i + 1], 16);
		if ((bytes[0] & 0xC0) == 0x80 && bytes.length > 1) {
			int accessory = (bytes[0] & 0x3F) + ((~bytes[1] >> 4 & 0x7) << 6);
			System.out.println("SPROG>>> accessory " + accessory + " output " + (bytes[1] & 0x7) + ((bytes[1] & 0x8) != 0 ? " on" : " off"));
			return;
		}
		boolean longAddress = bytes[0] >= 0xC0;
		int target = longAddress ? ((bytes[0] & 0x3F) << 8) + bytes[1] : bytes[0];
		int instruction = longAddress ? 2 : 1;
		System.out.println("SPROG>>> DCC packet to " + (longAddress ? "long " : "") + "address " + target + (powerOn ? "" : " (track power off)"));
		boolean decoderLong = (cvs.getOrDefault(29, 0) & 0x20) != 0;
		int decoderAddress = decoderLong ? ((cvs.getOrDefault(17, 192) & 0x3F) << 8) + cvs.getOrDefault(18, 0) : cvs.getOrDefault(1, 3);
		if (bytes.length == instruction + 3 && (bytes[instruction] & 0xFC) == 0xEC && longAddress == decoderLong && target == decoderAddress && powerOn) {
			int cv = ((bytes[instruction] & 0x03) << 8) + bytes[instruction + 1] + 1;
			cvs.put(cv, bytes[instruction + 2]);
			System.out.println("SPROG>>> CV" + cv + " = " + bytes[instruction + 2] + " (programming on main)");
		}
	}
}
