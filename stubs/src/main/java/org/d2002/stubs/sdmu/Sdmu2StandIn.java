// Stand-in for an SDMU 2 (a Wi-Fi speed measuring wagon on MyNet), which these machines lack (README, "Stand-ins").
package org.d2002.stubs.sdmu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketAddress;
import java.util.Locale;

import org.d2002.stubs.mynet.MyNetDeviceStandIn;

/**
 * Stand-in for an SDMU 2 wagon, which these machines lack. It is the MyNet device stand-in (same
 * settings; mynet.standin.id defaults to mysdmu.STANDIN1) simulating a wagon wheel that turns at a
 * given speed (turns per second); once paired it sends every second:
 * <ul>
 * <li>"sdmu": {"ticks": wheel turns since start-up, "frequency": turns per second, "errorCode":0,
 * "firmware", "batteryVoltage": a 4.2 V cell discharging while it runs};</li>
 * <li>"mpu": {"ready", "calibrated" (after 1 s at rest), "errorCode":0, "accelX/Y/Z" (g:
 * along the track from the change of speed, across from the curve, gravity), "yal" (heading on a
 * circle, degrees), "pitch", "roll" (the grade; no cant), "temp" (°C, warming up)}.</li>
 * </ul>
 * The wheel speed moves toward its target by at most the acceleration each second. Settings:
 * sdmu.standin.wheel.speed (4, turns/s target; a number typed on the console replaces it),
 * sdmu.standin.wheel.accel (0.5, turns/s²), sdmu.standin.wheel.diameter (10.5 mm, the model wheel),
 * sdmu.standin.track.radius (0.6 m), sdmu.standin.track.grade (0, %), sdmu.standin.firmware.
 * The events go to the program's device handler, whose address is that of its PING/ACCEPTED.
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.sdmu.Sdmu2StandIn
 */
public class Sdmu2StandIn extends MyNetDeviceStandIn {

	private static final double G = 9.81;

	private final double accel = Double.parseDouble(System.getProperty("sdmu.standin.wheel.accel", "0.5"));
	private final double wheelDiameter = Double.parseDouble(System.getProperty("sdmu.standin.wheel.diameter", "10.5")) / 1000d;
	private final double radius = Double.parseDouble(System.getProperty("sdmu.standin.track.radius", "0.6"));
	private final double grade = Math.atan(Double.parseDouble(System.getProperty("sdmu.standin.track.grade", "0")) / 100d);
	private final String firmware = System.getProperty("sdmu.standin.firmware", "SDMU2 StandIn 1.0");
	private final long startTime = System.currentTimeMillis();

	private volatile double targetSpeed = Double.parseDouble(System.getProperty("sdmu.standin.wheel.speed", "4"));
	private double frequency = 0;
	private double turns = 0;
	private double heading = 0;
	private double runningSeconds = 0;
	private long restSince = System.currentTimeMillis();
	private boolean calibrated = false;

	public static void main(String[] args) throws Exception {
		System.setProperty("mynet.standin.id", System.getProperty("mynet.standin.id", "mysdmu.STANDIN1"));
		Sdmu2StandIn sdmu = new Sdmu2StandIn();
		sdmu.start();
		Thread wagon = new Thread(sdmu::run, "Sdmu2StandIn.wagon");
		wagon.setDaemon(true);
		wagon.start();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			try {
				sdmu.targetSpeed = Double.parseDouble(line.trim());
				System.out.println("SDMU2>>> vitesse de roue visee " + sdmu.targetSpeed + " tr/s");
			} catch (NumberFormatException e) {
				System.out.println("SDMU2>>> vitesse de roue (tr/s) attendue");
			}
		}
		wagon.join();
	}

	private void run() {
		long last = System.currentTimeMillis();
		while (true) {
			pause(1000);
			long now = System.currentTimeMillis();
			double dt = (now - last) / 1000d;
			last = now;
			double previous = frequency;
			double step = Math.max(-accel * dt, Math.min(accel * dt, targetSpeed - frequency));
			frequency = Math.max(0, frequency + step);
			double speed = frequency * Math.PI * wheelDiameter; // m/s of the model
			turns += (previous + frequency) / 2 * dt;
			heading = (heading + Math.toDegrees(speed * dt / radius)) % 360;
			if (frequency > 0) {
				runningSeconds += dt;
				restSince = now;
			} else if (now - restSince >= 1000) {
				calibrated = true;
			}
			SocketAddress to = getHandler();
			if (!isAccepted() || to == null) continue;
			double battery = Math.max(3.3, 4.2 - 0.0002 * (now - startTime) / 1000d - 0.0005 * runningSeconds);
			sendEvent(to, "sdmu", String.format(Locale.ROOT, "{\"ticks\":%d,\"frequency\":%.3f,\"errorCode\":0,\"firmware\":\"%s\",\"batteryVoltage\":%.3f}",
					(long) turns, frequency, firmware, battery));
			double along = (frequency - previous) / dt * Math.PI * wheelDiameter / G + Math.sin(grade);
			double across = speed * speed / radius / G;
			double temp = 22 + 8 * (1 - Math.exp(-(now - startTime) / 600000d));
			sendEvent(to, "mpu", String.format(Locale.ROOT, "{\"ready\":%b,\"calibrated\":%b,\"errorCode\":0,\"accelX\":%.4f,\"accelY\":%.4f,\"accelZ\":%.4f,"
					+ "\"yal\":%.1f,\"pitch\":%.1f,\"roll\":0.0,\"temp\":%.1f}", now - startTime >= 2000, calibrated, along, across,
					Math.cos(grade), heading, Math.toDegrees(grade), temp));
		}
	}

	private static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
