package org.d2002.mytrain.core.device.mynet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;

/**
 * The update files as listed in a device's version file: the full bundle paths the update
 * provider cuts its local paths from, and size/CRC matching the bytes then served.
 */
class MyNetUpdateProviderTest {

	private final MyNetUpdateProvider provider = new MyNetUpdateProvider() {
		@Override
		String getUpdateArchiveURL(String deviceType, MyNetUpdateServiceHandler service, String mirrorURL) {
			return null;
		}

		@Override
		void processRequest(String deviceType, MyNetUpdateServiceHandler service) {
		}
	};

	@Test
	void listedFilesAndTheirDetailsMatchWhatIsServed(@TempDir Path root) throws Exception {
		Files.createDirectories(root.resolve("device/x/spiffs/www"));
		Files.writeString(root.resolve("device/x/spiffs/www/index.htm"), "<html>".repeat(100));
		Files.writeString(root.resolve("device/x/spiffs/cfg.json"), "{}");
		Bundle bundle = directoryBundle(root.toFile());

		List<String> files = new ArrayList<>();
		provider.scanBundleEntries(files, bundle, "/device/x/spiffs/");
		Collections.sort(files);
		assertEquals(List.of("/device/x/spiffs/cfg.json", "/device/x/spiffs/www/index.htm"), files);

		for (boolean gzip : new boolean[] { false, true }) {
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			// a local path "/www/index.htm" is appended to the spiffs path, hence the double slash
			provider.transmitBundleResource(bundle, "/device/x/spiffs//www/index.htm", gzip, null, sent, false);
			MyNetUpdateProvider.SizeAndCRCOutputStream details = provider.getBundleResourceDetails(bundle, "/device/x/spiffs/www/index.htm", gzip);
			CRC32 crc = new CRC32();
			crc.update(sent.toByteArray());
			assertEquals(sent.size(), details.getSize());
			assertEquals((int) crc.getValue(), details.getCRC());
		}
	}

	/**
	 * The two Bundle methods the provider reads, over a folder.
	 */
	private static Bundle directoryBundle(File root) {
		return (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class }, (proxy, method, args) -> {
			File file = new File(root, (String) args[0]);
			switch (method.getName()) {
			case "getEntry":
				// like a jar bundle, which does not find "a//b"
				return file.exists() && !((String) args[0]).contains("//") ? file.toURI().toURL() : null;
			case "getEntryPaths":
				List<String> paths = new ArrayList<>();
				for (File child : file.listFiles()) {
					String path = root.toPath().relativize(child.toPath()).toString().replace(File.separatorChar, '/');
					paths.add(child.isDirectory() ? path + "/" : path);
				}
				return Collections.enumeration(paths);
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}
}
