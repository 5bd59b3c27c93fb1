// Stand-in for a MyXN XpressNet station on MyNet, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.myxn;

import java.net.SocketAddress;
import java.util.Map;
import java.util.TreeMap;

import org.d2002.stubs.mynet.MyNetDeviceStandIn;

/**
 * Stand-in for a MyXN module (a MyNet device bridging an XpressNet command station), which these
 * machines lack. It is the MyNet device stand-in (same settings; mynet.standin.id defaults to
 * myxn.STANDIN1 and mynet.standin.subtype to xpressnet) answering the "XN.*" application messages
 * with "xpressnet" events, each after the XpressNet round trip (50 ms; CV programming 200 ms more). It keeps the station state (2 = off, 1 = on, 4 = service mode) and the
 * CVs of one decoder (CVs 1..256; others are not acknowledged, code 19):
 * <ul>
 * <li>XN.PWR, XN.ON, XN.OFF: {"state":s,"stateStr":..}; XN.VER: {"cs":..,"ver":..};</li>
 * <li>XN.FCT, XN.SPEED: {"cmd":..,"res":0,"resStr":"OK"};</li>
 * <li>XN.CVR;D;n: service mode, "cmd" res 0 then {"cv":n,"val":v} (or "cmd" res 19);</li>
 * <li>XN.CVW;D;n;v: service mode, "cmd" res 0 (or 19); XN.CVP;addr;n;v: "cmd" res 0, the CV changes
 * when the track is on and addr is the decoder's (CV1, or CV17/CV18 when CV29 bit 5 is set);</li>
 * <li>any other command: "cmd" res 130 (not supported).</li>
 * </ul>
 * Setting: myxn.standin.station (LZV100 StandIn;1.0) name and version of the station.
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.myxn.MyXNStandIn
 */
public class MyXNStandIn extends MyNetDeviceStandIn {

	private static final long XPRESSNET_DELAY_MS = 50;
	private static final long PROGRAMMING_MS = 200;
	private static final String[] STATE_TEXT = { "XpressNet non connecte", "Sous tension", "Hors tension", "Hors tension", "Mode service" };

	private final String[] station = System.getProperty("myxn.standin.station", "LZV100 StandIn;1.0").split(";");
	private final Map<Integer, Integer> cvs = new TreeMap<>(Map.of(1, 3, 2, 1, 3, 5, 4, 5, 7, 10, 8, 145, 17, 192, 18, 100, 29, 6));
	private int state = 2;

	public static void main(String[] args) throws Exception {
		System.setProperty("mynet.standin.id", System.getProperty("mynet.standin.id", "myxn.STANDIN1"));
		System.setProperty("mynet.standin.subtype", System.getProperty("mynet.standin.subtype", "xpressnet"));
		new MyXNStandIn().start();
	}

	@Override
	protected synchronized void onApplicationMessage(SocketAddress from, String params) {
		// the module answers after the XpressNet round trip
		pause(XPRESSNET_DELAY_MS);
		String[] p = params.split(";");
		switch (p[0]) {
		case "XN.PWR":
			sendState(from);
			break;
		case "XN.ON":
		case "XN.OFF":
			state = p[0].equals("XN.ON") ? 1 : 2;
			sendState(from);
			break;
		case "XN.VER":
			sendEvent(from, "{\"cs\":\"" + station[0] + "\",\"ver\":\"" + station[1] + "\"}");
			break;
		case "XN.FCT":
		case "XN.SPEED":
			System.out.println("MYXN>>> " + params + (state == 1 ? "" : " (voie hors tension)"));
			sendResult(from, p[0], 0);
			break;
		case "XN.CVR":
		case "XN.CVW": {
			enterServiceMode(from);
			int cv = Integer.parseInt(p[2]);
			boolean known = cv >= 1 && cv <= 256;
			if (p[0].equals("XN.CVR")) {
				// the command is taken, its result comes once the decoder answered
				sendResult(from, p[0], 0);
				pause(PROGRAMMING_MS);
				if (known) sendEvent(from, "{\"cv\":" + cv + ",\"val\":" + cvs.getOrDefault(cv, 0) + "}");
				else sendResult(from, p[0], 19);
			} else {
				pause(PROGRAMMING_MS);
				if (known) cvs.put(cv, Integer.parseInt(p[3]));
				sendResult(from, p[0], known ? 0 : 19);
			}
			break;
		}
		case "XN.CVP": {
			boolean longAddress = (cvs.getOrDefault(29, 0) & 0x20) != 0;
			int address = longAddress ? ((cvs.getOrDefault(17, 192) & 0x3F) << 8) + cvs.getOrDefault(18, 0) : cvs.getOrDefault(1, 3);
			if (state == 1 && Integer.parseInt(p[1]) == address) {
				cvs.put(Integer.parseInt(p[2]), Integer.parseInt(p[3]));
				System.out.println("MYXN>>> CV" + p[2] + " = " + p[3] + " (programmation sur voie principale)");
			}
			sendResult(from, p[0], 0);
			break;
		}
		default:
			sendResult(from, p[0], 130);
		}
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void enterServiceMode(SocketAddress from) {
		if (state != 4) {
			state = 4;
			sendState(from);
		}
	}

	private void sendState(SocketAddress to) {
		sendEvent(to, "{\"state\":" + state + ",\"stateStr\":\"" + STATE_TEXT[state] + "\"}");
	}

	private void sendResult(SocketAddress to, String command, int res) {
		sendEvent(to, "{\"cmd\":\"" + command + "\",\"res\":" + res + ",\"resStr\":\"" + (res == 0 ? "OK" : res == 19 ? "Pas de decodeur" : "Non supporte") + "\"}");
	}
}
