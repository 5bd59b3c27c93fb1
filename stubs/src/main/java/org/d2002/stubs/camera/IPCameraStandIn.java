// Stand-in for an IP camera, which these machines lack (README, "Stand-ins").
package org.d2002.stubs.camera;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for an IP camera, which these machines lack: a plain HTTP server answering every GET
 * with a new 320x240 JPEG frame (a numbered picture), as a camera snapshot address does. Give its
 * address (e.g. http://127.0.0.1:8081/snapshot.jpg) as the URL of an IP camera in the program.
 * Settings (system properties): camera.standin.host (127.0.0.1), camera.standin.port (8081).
 * Start: java -cp org.d2002.stubs-1.0.0.jar org.d2002.stubs.camera.IPCameraStandIn
 */
public class IPCameraStandIn {

	private final AtomicInteger frame = new AtomicInteger();

	public static void main(String[] args) throws IOException {
		System.setProperty("java.awt.headless", "true");
		InetSocketAddress address = new InetSocketAddress(System.getProperty("camera.standin.host", "127.0.0.1"),
				Integer.getInteger("camera.standin.port", 8081));
		new IPCameraStandIn().start(address);
	}

	public HttpServer start(InetSocketAddress address) throws IOException {
		HttpServer server = HttpServer.create(address, 0);
		server.createContext("/", exchange -> {
			byte[] image = frame(frame.incrementAndGet());
			exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
			exchange.getResponseHeaders().set("Cache-Control", "no-cache");
			exchange.sendResponseHeaders(200, image.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(image);
			}
		});
		server.start();
		System.out.println("STANDIN>>> IP camera on http://" + address.getHostString() + ":" + server.getAddress().getPort() + "/");
		return server;
	}

	private byte[] frame(int number) throws IOException {
		BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(30, 90, 40));
		g.fillRect(0, 0, 320, 240);
		g.setColor(Color.ORANGE);
		g.fillOval(110 + (number % 10) * 5, 70, 100, 100);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 20));
		g.drawString("CAMERA " + number, 20, 30);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}
}
