/*
 * Drives ESP8266UpdateProvider.processRequest without OSGi or a servlet container. The provider is
 * created without running a constructor, and its bundle and path fields are set by reflection. The
 * bundle is a proxy over a temporary folder. The request is a handler subclass that reads its
 * parameters from a map and writes the answer into a byte array. The same file is requested plain
 * and gzip-compressed, and both answers must match the page once unzipped.
 */
package org.d2002.mytrain.core.device.mynet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

import sun.reflect.ReflectionFactory;

/**
 * A MyNet device fetching one file of its update: the local path from its version file, below the
 * spiffs folder of the provider's bundle path, sent gzip-compressed when asked.
 */
class ESP8266UpdateProviderTest {

	@Test
	void fileRequestSendsTheSpiffsFileAsAsked(@TempDir Path root) throws Exception {
		// 600 ASCII bytes of known content, to compare the answers against.
		byte[] page = "<html>".repeat(100).getBytes(StandardCharsets.US_ASCII);
		Files.createDirectories(root.resolve("device/x/spiffs/www"));
		Files.write(root.resolve("device/x/spiffs/www/index.htm"), page);
		ESP8266UpdateProvider provider = provider(directoryBundle(root.toFile()), "/device/x/");

		for (boolean gzip : new boolean[] { false, true }) {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			// The file parameter is relative to the spiffs folder below the path "/device/x/";
			// gzip is sent first as "false", then as "true".
			provider.processRequest("x", request(sent, Map.of("file", "/www/index.htm", "gzip", String.valueOf(gzip))));
			// With gzip the answer is unzipped before comparing, so both rounds check the same
			// page content.
			byte[] received = gzip ? new GZIPInputStream(new ByteArrayInputStream(sent.toByteArray())).readAllBytes() : sent.toByteArray();
			assertArrayEquals(page, received);
		}
	}

	/** The provider as the device factories build it, on a bundle given directly (no OSGi). */
	private static ESP8266UpdateProvider provider(Bundle bundle, String path) throws Exception {
		// newConstructorForSerialization creates the object through Object's constructor, so no
		// constructor or field initialiser of ESP8266UpdateProvider runs. The fields the provider
		// needs are then set directly.
		ESP8266UpdateProvider provider = (ESP8266UpdateProvider) ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(ESP8266UpdateProvider.class, Object.class.getDeclaredConstructor()).newInstance();
		set(provider, "bundle", bundle);
		set(provider, "path", path);
		return provider;
	}

	private static void set(ESP8266UpdateProvider provider, String name, Object value) throws Exception {
		Field field = ESP8266UpdateProvider.class.getDeclaredField(name);
		// setAccessible lets the private fields be written.
		field.setAccessible(true);
		field.set(provider, value);
	}

	/** The HTTP request of the update service: its parameters, and the answer written to out. */
	private static MyNetUpdateServiceHandler request(OutputStream out, Map<String, String> parameters) {
		return new MyNetUpdateServiceHandler() {
			@Override
			public String getRequestParameter(String name) {
				return parameters.get(name);
			}

			@Override
			public OutputStream getResponseOutputStream() {
				return out;
			}

			@Override
			public void setResponseContentType(String contentType) {
			}

			@Override
			public void sendError(int code) {
				// Any error answer fails the test, reporting its HTTP code.
				throw new AssertionError("HTTP " + code);
			}
		};
	}

	/**
	 * The Bundle method the provider reads, over a folder.
	 */
	private static Bundle directoryBundle(File root) {
		return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class }, (proxy, method, args) -> {
			// Only getEntry is supported; any other Bundle call throws, so the test shows at once
			// if the provider uses more.
			if (!method.getName().equals("getEntry")) throw new UnsupportedOperationException(method.getName());
			// Entry names resolve below the folder. A missing entry, or one that is not a file,
			// gives null, as Bundle.getEntry does for an absent entry.
			File file = new File(root, (String) args[0]);
			// like a jar bundle, which does not find "a//b"
			return file.isFile() && !((String) args[0]).contains("//") ? file.toURI().toURL() : null;
		});
	}
}
