// Stand-in for a MySIG-E interface and its CAN modules, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.mysige;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.d2002.stubs.mynet.MyNetDeviceStandIn;

/**
 * Stand-in for a MySIG-E interface (the master module of the SBus, application 0xFE) and the CAN
 * modules behind it, which these machines lack. It speaks SBus (frames "01 esc(payload)
 * esc(xor) 17", escape 0x10 + byte^0x20) either as a TCP server (URL of the interface
 * "tcp://127.0.0.1:&lt;port&gt;") or as the MyNet Wi-Fi module "mysigem.&lt;serial&gt;" (URL
 * "mysige://&lt;device id&gt;": SBus bytes in "SIGE.sbus_tx;&lt;hex&gt;" messages and "sbus_rx" events).
 * <ul>
 * <li>master: reset (then ResetEvent), EEPROM read/write, flash block read/write (both kept),
 * power-supply settings, CBUS frames passed to the modules (their answers come back as CBUS
 * events), a power-supply measure every second;</li>
 * <li>modules ({@link EModStandIn}): reset information, firmware configuration (every 3 s and on
 * change), firmware modes, pairing, EEPROM and flash access, track power/mode/toggle, magic wires
 * between linked connectors (topology detection), signals, service-mode CVs, point type and
 * positions.</li>
 * </ul>
 * Nothing is sent before the host's first frame. Settings (system properties):
 * mysige.standin.mode (tcp | mynet), mysige.standin.host (127.0.0.1), mysige.standin.port (2104),
 * mysige.standin.app (application version of the master and modules; 255 = firmware updates
 * masked), mysige.standin.modules (block:10,point:20:1,block:11,block:12: kind:CAN address[:point type]),
 * mysige.standin.links (10.1-20.0,20.1-11.0,20.2-12.0: address.connector pairs joined by a wire); in mynet
 * mode the settings of {@link MyNetDeviceStandIn} (mynet.standin.id defaults to mysigem.STANDIN1).
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.mysige.MySIGEStandIn
 */
public class MySIGEStandIn {

	private static final int SOF = 0x01, EOF = 0x17, ESC = 0x10, ESC_MASK = 0x20;

	private final int[] eeprom = new int[0x400];
	private final Map<Integer, int[]> flash = new HashMap<>();
	private final List<EModStandIn> modules = new ArrayList<>();
	private final List<int[]> links = new ArrayList<>();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Consumer<byte[]> output = bytes -> {
	};
	private final List<Integer> frame = new ArrayList<>();
	private boolean inFrame, escaped, hostSpoke, regulated = true;
	private int targetVoltage = 12000;

	public static void main(String[] args) throws Exception {
		MySIGEStandIn standIn = new MySIGEStandIn(Integer.getInteger("mysige.standin.app", 255),
				System.getProperty("mysige.standin.modules", "block:10,point:20:1,block:11,block:12"),
				System.getProperty("mysige.standin.links", "10.1-20.0,20.1-11.0,20.2-12.0"));
		if ("mynet".equals(System.getProperty("mysige.standin.mode"))) {
			standIn.startMyNet();
		} else {
			standIn.startTcp(System.getProperty("mysige.standin.host", "127.0.0.1"), Integer.getInteger("mysige.standin.port", 2104));
		}
	}

	public MySIGEStandIn(int applicationVersion, String moduleList, String linkList) {
		Arrays.fill(eeprom, 0xFF);
		eeprom[0] = 0xFE;
		eeprom[1] = 1;
		eeprom[2] = applicationVersion;
		for (String module : moduleList.split(",")) {
			String[] f = module.trim().split(":");
			if (f.length < 2) continue;
			boolean point = f[0].equals("point");
			modules.add(new EModStandIn(Integer.parseInt(f[1]), point ? EModStandIn.POINT : EModStandIn.BLOCK,
					point && f.length > 2 ? Integer.parseInt(f[2]) : 0, applicationVersion));
		}
		for (String link : linkList.split(",")) {
			String[] ends = link.trim().split("-");
			if (ends.length != 2) continue;
			String[] a = ends[0].split("\\."), b = ends[1].split("\\.");
			links.add(new int[] { Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(b[0]), Integer.parseInt(b[1]) });
		}
		scheduler.scheduleAtFixedRate(this::everySecond, 1, 1, TimeUnit.SECONDS);
	}

	/** Serves one TCP connection at a time on host:port; a new connection starts silent again. */
	public void startTcp(String host, int port) throws IOException {
		ServerSocket server = new ServerSocket(port, 1, InetAddress.getByName(host));
		System.out.println("MYSIGE>>> SBus on tcp://" + host + ":" + server.getLocalPort() + ", modules " + modules);
		while (true) {
			try (Socket socket = server.accept()) {
				System.out.println("MYSIGE>>> connection from " + socket.getRemoteSocketAddress());
				OutputStream out = socket.getOutputStream();
				synchronized (this) {
					hostSpoke = false;
					inFrame = false;
					output = bytes -> {
						try {
							out.write(bytes);
							out.flush();
						} catch (IOException e) {
							System.out.println("MYSIGE>>> write failed: " + e);
						}
					};
				}
				InputStream in = socket.getInputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) > 0) {
					for (int i = 0; i < n; i++) receive(buffer[i] & 0xFF);
				}
			} catch (IOException e) {
				System.out.println("MYSIGE>>> connection ended: " + e);
			}
			synchronized (this) {
				hostSpoke = false;
				output = bytes -> {
				};
			}
		}
	}

	/** Speaks SBus through the MyNet stand-in: "SIGE.sbus_tx;hex" in, "sbus_rx" events out. */
	public void startMyNet() throws IOException {
		new MyNetDeviceStandIn() {
			@Override
			protected void onApplicationMessage(SocketAddress from, String params) {
				if (!params.startsWith("SIGE.sbus_tx;")) {
					super.onApplicationMessage(from, params);
					return;
				}
				synchronized (MySIGEStandIn.this) {
					output = bytes -> {
						StringBuilder hex = new StringBuilder();
						for (byte b : bytes) hex.append(String.format("%02x", b & 0xFF));
						sendEvent(from, "{\"type\":\"sbus_rx\",\"payload\":\"" + hex + "\"}");
					};
				}
				String hex = params.substring("SIGE.sbus_tx;".length());
				for (int i = 0; i + 1 < hex.length(); i += 2) receive(Integer.parseInt(hex.substring(i, i + 2), 16));
			}
		}.start();
		System.out.println("MYSIGE>>> SBus over MyNet, modules " + modules);
	}

	/** Decodes the SBus byte stream into frames. */
	synchronized void receive(int b) {
		if (b == SOF) {
			frame.clear();
			inFrame = true;
			escaped = false;
		} else if (!inFrame) {
			return;
		} else if (b == EOF) {
			inFrame = false;
			int crc = 0;
			for (int v : frame) crc ^= v;
			int[] payload = new int[Math.max(0, frame.size() - 1)];
			for (int i = 0; i < payload.length; i++) payload[i] = frame.get(i);
			hostSpoke = true;
			if (payload.length < 2) return;
			if (crc != 0) {
				send(payload[0], 0xF3);
				return;
			}
			process(payload[0], payload[1], Arrays.copyOfRange(payload, 2, payload.length));
		} else if (b == ESC) {
			escaped = true;
		} else {
			frame.add(escaped ? b ^ ESC_MASK : b);
			escaped = false;
		}
	}

	/** One host command of the master: [sequence, opcode, data]. */
	private void process(int seq, int opcode, int[] data) {
		switch (opcode) {
		case 0xFE: // reset: the master restarts and reports it
			send(seq, 0x00);
			scheduler.schedule(() -> sendEvent(0xF2, 0x0E, 0x00, eeprom[0], eeprom[1], eeprom[2], 0xFD, 0, 0, 0), 200, TimeUnit.MILLISECONDS);
			break;
		case 0xFC: { // EEPROM read: H L len
			int address = (data[0] << 8) | data[1];
			int[] answer = new int[2 + data[2]];
			answer[0] = seq;
			for (int i = 0; i < data[2]; i++) answer[2 + i] = eeprom[(address + i) & 0x3FF];
			send(answer);
			break;
		}
		case 0xFD: { // EEPROM write: H L bytes
			int address = (data[0] << 8) | data[1];
			for (int i = 2; i < data.length; i++) eeprom[(address + i - 2) & 0x3FF] = data[i];
			send(seq, 0x00);
			break;
		}
		case 0xFA: { // flash block read: U H L
			int[] block = flash.getOrDefault((data[0] << 16) | (data[1] << 8) | data[2], EModStandIn.blank());
			int[] answer = new int[2 + 64];
			answer[0] = seq;
			System.arraycopy(block, 0, answer, 2, 64);
			send(answer);
			break;
		}
		case 0xFB: { // flash block write: U H L + 64 bytes, 64-aligned, outside the bootloader
			int address = (data[0] << 16) | (data[1] << 8) | data[2];
			if (data.length != 67 || (address & 63) != 0 || address < 0x0800) {
				send(seq, 0xF0);
			} else {
				flash.put(address, Arrays.copyOfRange(data, 3, 67));
				send(seq, 0x00);
			}
			break;
		}
		case 0xF4: // power supply: 00 VH VL regulation on, 01 off, 02 calibration
			if (data.length > 0 && data[0] == 0 && data.length >= 3) {
				regulated = true;
				targetVoltage = (data[1] << 8) | data[2];
			} else if (data.length > 0 && data[0] == 1) {
				regulated = false;
			}
			send(seq, 0x00);
			break;
		case 0xF0: // CBUS frame: SIDH SIDL OPH OPL DLC data
			send(seq, 0x00);
			if (data.length >= 5) {
				int address = (data[0] << 3) | (data[1] >> 5);
				boolean rtr = (data[4] & 0x40) != 0;
				int[] bytes = Arrays.copyOfRange(data, 5, 5 + Math.min(data[4] & 0x0F, data.length - 5));
				scheduler.execute(() -> toModules(address, (data[2] << 8) | data[3], rtr, bytes));
			}
			break;
		case 0xFF: // test
			send(seq, 0x00);
			break;
		default:
			send(seq, 0xF4);
			break;
		}
	}

	/** A CBUS frame on the CAN bus: each module it reaches answers; magic wires follow. */
	private synchronized void toModules(int address, int opcode, boolean rtr, int[] data) {
		for (EModStandIn module : modules) {
			if (!module.accepts(address)) continue;
			for (EModStandIn.Frame answer : module.receive(opcode, rtr, data)) toHost(module.address, answer);
			if (opcode == 0x1005 && data.length > 0) {
				module.magicWireControl = data[0] & 0x0F;
				toHost(module.address, module.trackStatus());
			}
			if (opcode == 0x1202 || opcode == 0x1105) System.out.println("MYSIGE>>> " + module);
		}
		if (opcode == 0x1005) updateMagicWires();
	}

	/** Each connector fed by a neighbour's magic wire locks; modules whose lock changed report it. */
	private void updateMagicWires() {
		Map<Integer, EModStandIn> byAddress = new HashMap<>();
		for (EModStandIn module : modules) byAddress.put(module.address, module);
		Map<EModStandIn, Integer> locks = new HashMap<>();
		for (int[] link : links) {
			EModStandIn a = byAddress.get(link[0]), b = byAddress.get(link[2]);
			if (a == null || b == null) continue;
			if ((a.magicWireControl & a.connectorMasks()[link[1]]) != 0) locks.merge(b, b.connectorMasks()[link[3]], (x, y) -> x | y);
			if ((b.magicWireControl & b.connectorMasks()[link[3]]) != 0) locks.merge(a, a.connectorMasks()[link[1]], (x, y) -> x | y);
		}
		for (EModStandIn module : modules) {
			int lock = locks.getOrDefault(module, 0);
			if (lock != module.magicWireLock) {
				module.magicWireLock = lock;
				toHost(module.address, module.trackStatus());
			}
		}
	}

	private int tick;

	/** Periodic events: power-supply measure (1 s), firmware configuration of the modules (3 s). */
	private synchronized void everySecond() {
		if (!hostSpoke) return;
		int powered = 0;
		for (EModStandIn module : modules) if (module.power) powered++;
		int vin = 15000, vout = regulated ? targetVoltage : vin - 500, cout = 40 + 120 * powered, cin = cout * vout / vin + 20;
		sendEvent(0xF4, vin >> 8, vin & 0xFF, cin >> 8, cin & 0xFF, (vout >> 8) | (regulated ? 0x80 : 0), vout & 0xFF, cout >> 8, cout & 0xFF);
		if (++tick % 3 == 0) for (EModStandIn module : modules) toHost(module.address, module.firmwareConfiguration());
	}

	/** CBUS event 0xF0: PIR5 COMSTAT CON SIDH SIDL OPH OPL DLC d0..d7. */
	private void toHost(int address, EModStandIn.Frame answer) {
		int[] event = new int[16];
		event[3] = (address >> 3) & 0xFF;
		event[4] = (address & 7) << 5;
		event[5] = answer.opcode >> 8;
		event[6] = answer.opcode & 0xFF;
		event[7] = answer.data.length;
		System.arraycopy(answer.data, 0, event, 8, Math.min(8, answer.data.length));
		sendEvent(0xF0, event);
	}

	private void sendEvent(int code, int... data) {
		int[] payload = new int[2 + data.length];
		payload[1] = code;
		System.arraycopy(data, 0, payload, 2, data.length);
		send(payload);
	}

	private synchronized void send(int... payload) {
		List<Integer> bytes = new ArrayList<>();
		bytes.add(SOF);
		int crc = 0;
		for (int i = 0; i <= payload.length; i++) {
			int v = i < payload.length ? payload[i] : crc;
			if (i < payload.length) crc ^= v;
			if (v == SOF || v == EOF || v == ESC) {
				bytes.add(ESC);
				v ^= ESC_MASK;
			}
			bytes.add(v);
		}
		bytes.add(EOF);
		byte[] raw = new byte[bytes.size()];
		for (int i = 0; i < raw.length; i++) raw[i] = (byte) (int) bytes.get(i);
		output.accept(raw);
	}

	/** CRC-16/XModem (polynomial 0x1021, initial 0). */
	static int crcXModem(int[] bytes) {
		int crc = 0;
		for (int b : bytes) {
			crc ^= b << 8;
			for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
		}
		return crc;
	}
}
