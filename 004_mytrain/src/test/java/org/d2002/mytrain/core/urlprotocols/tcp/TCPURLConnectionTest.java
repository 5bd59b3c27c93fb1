/*
 * Checks the tcp scheme end to end over the loopback interface. registerSchemes runs
 * URLProtocolManager over a FactoryManager that holds only a TCPURLProtocolFactory, and captures
 * the URLStreamHandlerService it registers. The test opens a URL whose handler delegates to that
 * service and connects it to a ServerSocket on a free port. It then passes bytes each way between
 * the TCPURLConnection and the accepted socket. The FactoryManager's static instance is swapped
 * for the call and restored afterwards.
 */
package org.d2002.mytrain.core.urlprotocols.tcp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.d2002.mytrain.core.manager.factory.FactoryManager;
import org.d2002.mytrain.core.manager.factory.IFactory;
import org.d2002.mytrain.core.urlprotocols.URLProtocolManager;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;
import org.osgi.service.url.URLConstants;
import org.osgi.service.url.URLStreamHandlerService;

import sun.reflect.ReflectionFactory;

/**
 * The "tcp" scheme as the core's activator publishes it: the factory declared in plugin.xml,
 * joined by URLProtocolManager into an OSGi URL handler service.
 */
class TCPURLConnectionTest {

	@Test
	void tcpUrlCarriesBytesBothWays() throws Exception {
		Map<String, URLStreamHandlerService> services = registerSchemes(new TCPURLProtocolFactory());
		URLStreamHandlerService service = services.get(TCPURLProtocolFactory.SCHEME);
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// java.net.URL reaches the service through the framework's handler, which delegates to it
			URL url = new URL(null, "tcp://127.0.0.1:" + server.getLocalPort(), new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL u) throws IOException {
					return service.openConnection(u);
				}
			});
			// The cast checks that the service returns the scheme's own connection class.
			TCPURLConnection connection = (TCPURLConnection) url.openConnection();
			// connect runs before accept, and the backlog holds the connection until accept takes
			// it.
			connection.connect();
			try (Socket peer = server.accept()) {
				// 0xFE checks that a byte above 127 passes unchanged.
				connection.getOutputStream().write(new byte[] { 1, 2, (byte) 0xFE });
				assertArrayEquals(new byte[] { 1, 2, (byte) 0xFE }, peer.getInputStream().readNBytes(3));
				peer.getOutputStream().write(new byte[] { 0x17, 0x00 });
				InputStream in = connection.getInputStream();
				assertArrayEquals(new byte[] { 0x17, 0x00 }, in.readNBytes(2));
			} finally {
				// Closes the connection even when an assertion fails. The peer and the server are
				// closed by their try-with-resources blocks.
				connection.close();
			}
		}
	}

	/**
	 * URLProtocolManager.registerSchemes over a factory list set directly (the registry needs
	 * OSGi); returns the handler services it registers, by scheme.
	 */
	private static Map<String, URLStreamHandlerService> registerSchemes(IFactory... factories) throws Exception {
		Map<String, URLStreamHandlerService> services = new HashMap<>();
		// A BundleContext proxy that accepts only registerService. It stores the service under
		// each scheme listed in its URL_HANDLER_PROTOCOL property and returns null instead of a
		// registration. Any other call throws, so an unexpected use of the context fails the test.
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class }, (proxy, method, args) -> {
			if (!method.getName().equals("registerService")) throw new UnsupportedOperationException(method.getName());
			for (String scheme : (String[]) ((Dictionary<?, ?>) args[2]).get(URLConstants.URL_HANDLER_PROTOCOL))
				services.put(scheme, (URLStreamHandlerService) args[1]);
			return null;
		});
		// Built without running its constructors, so only the factoryList set below is filled.
		FactoryManager manager = (FactoryManager) ReflectionFactory.getReflectionFactory().newConstructorForSerialization(FactoryManager.class, Object.class.getDeclaredConstructor()).newInstance();
		set(manager, "factoryList", new ArrayList<IFactory>(List.of(factories)));
		// With a null target the static instance field is written. The old value is kept so that
		// finally can restore it for later tests.
		Object previous = set(null, "instance", manager);
		try {
			URLProtocolManager.getInstance().registerSchemes(context);
		} finally {
			set(null, "instance", previous);
		}
		return services;
	}

	/**
	 * Reads, then writes, a private field of FactoryManager and returns the old value. A null
	 * target works only for a static field.
	 */
	private static Object set(FactoryManager target, String name, Object value) throws Exception {
		Field field = FactoryManager.class.getDeclaredField(name);
		field.setAccessible(true);
		Object previous = field.get(target);
		field.set(target, value);
		return previous;
	}
}
