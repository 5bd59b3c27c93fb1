// Stand-in for a SpeedOMeter, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.sdmu;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a Bachrus SpeedOMeter (a rolling road measuring the speed of a model locomotive),
 * which these machines lack; it plays the TCP side of the "SpeedOMeter Bachrus" IP relay. To each
 * client it streams the frames of the device, ":" + series digit + 6 hex digits (period count of
 * the roller pulses) + ";", one every 100 ms while the roller turns and none while it stands still.
 * The period count is worked out from the speed (km/h at scale 1) with the formula of the program:
 * speed (m/s) = 1500000 / count / 24 * circumference * scale / 1000.
 * Each line typed on the standard input is a new speed in km/h (0 stops the roller).
 * Settings (system properties): speedometer.standin.host (127.0.0.1), speedometer.standin.port
 * (2005), speedometer.standin.kmh (60), speedometer.standin.scale (87 for HO),
 * speedometer.standin.serie (4, 5 or 6).
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.sdmu.SpeedOMeterStandIn
 * The program reaches it with the SDMU address som://&lt;host name&gt;:2005 (the local names
 * localhost and 127.0.0.1 ask for a USB SpeedOMeter on the relay of this machine).
 */
public class SpeedOMeterStandIn {
	private static final long	FRAME_PERIOD_MS	= 100;

	private final String		host			= System.getProperty("speedometer.standin.host", "127.0.0.1");
	private final int			port			= Integer.getInteger("speedometer.standin.port", 2005);
	private final int			scale			= Integer.getInteger("speedometer.standin.scale", 87);
	private final int			serie			= Integer.getInteger("speedometer.standin.serie", 4);
	private volatile double		speedKmh		= Double.parseDouble(System.getProperty("speedometer.standin.kmh", "60"));

	public static void main(String[] args) throws Exception {
		new SpeedOMeterStandIn().start();
	}

	public void start() throws IOException {
		final ServerSocket server = new ServerSocket(port, 5, InetAddress.getByName(host));
		System.out.println("STANDIN>>> SpeedOMeter serie " + serie + " on " + server.getLocalSocketAddress() + ", " + speedKmh + " km/h");
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket client = server.accept();
					Thread sender = new Thread(() -> stream(client), "SpeedOMeterStandIn.stream");
					sender.setDaemon(true);
					sender.start();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
			}
		}, "SpeedOMeterStandIn.accept");
		acceptor.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				speedKmh = Double.parseDouble(line.trim());
				System.out.println("STANDIN>>> speed " + speedKmh + " km/h");
			} catch (NumberFormatException e) {
				System.out.println("STANDIN>>> not a speed: " + line);
			}
		}
	}

	private void stream(Socket client) {
		System.out.println("STANDIN>>> client " + client.getRemoteSocketAddress());
		try (Socket socket = client; OutputStream out = socket.getOutputStream()) {
			while (true) {
				String frame = frame(speedKmh);
				if (frame != null) {
					out.write(frame.getBytes(StandardCharsets.US_ASCII));
					out.flush();
				}
				Thread.sleep(FRAME_PERIOD_MS);
			}
		} catch (IOException | InterruptedException e) {
			System.out.println("STANDIN>>> client closed " + e);
		}
	}

	/**
	 * Frame of a speed, null when the roller stands still. Example: 246 km/h, serie 4, HO give a
	 * count of 1000 (":40003E8;").
	 */
	String frame(double kmh) {
		double circumference = serie == 5 ? 18.8496 : serie == 6 ? 50.2655 : 12.5664;
		double frequency = kmh / 3.6 * 1000 / (circumference * scale) * 24;
		if (frequency <= 0) {
			return null;
		}
		long count = Math.min(0xFFFFFF, Math.max(1, Math.round(1500000 / frequency)));
		return String.format(":%d%06X;", serie, count);
	}
}
