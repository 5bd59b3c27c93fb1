/*
 * Base for per-type update providers, with helpers that list, stream and measure bundle files;
 * subclasses answer the requests passed on by MyNetUpdateServiceHandler. Size and CRC come from
 * running the same transmit code into a counting stream, so they match the bytes actually sent.
 */
package org.d2002.mytrain.core.device.mynet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import org.d2002.util.misc.Misc;
import org.osgi.framework.Bundle;

/**
 * Serves the update files of one device type from a bundle, through MyNetUpdateServiceHandler.
 * Bundle paths are given with a leading "/"; doubled slashes are tolerated.
 */
public abstract class MyNetUpdateProvider {

	abstract String getUpdateArchiveURL(String deviceType, MyNetUpdateServiceHandler service, String mirrorURL);

	abstract void processRequest(String deviceType, MyNetUpdateServiceHandler service) throws IOException;

	/**
	 * Adds every file below path (sub-folders included) to files.
	 */
	protected void scanBundleEntries(List<String> files, Bundle bundle, String path) {
		for (String file : scanBundleFiles(bundle, path, true)) {
			files.add(file);
		}
	}

	/**
	 * The files of the bundle folder path, each named by its full path.
	 */
	protected Iterable<String> scanBundleFiles(Bundle bundle, String path, boolean recursive) {
		List<String> files = new ArrayList<>();
		// For example, "/fw//boot" becomes "/fw/boot/".
		String folder = normalize(path.endsWith("/") ? path : path + "/");
		// getEntryPaths names entries without the leading slash
		String prefix = folder.startsWith("/") ? "/" : "";
		Enumeration<String> entries = bundle.getEntryPaths(folder);
		// A missing folder yields a null enumeration, and so an empty list.
		while (entries != null && entries.hasMoreElements()) {
			String entry = prefix + entries.nextElement();
			// Entries ending in / are sub-folders and are descended into only when recursive; the
			// recursive call adds the leading slash again itself.
			if (!entry.endsWith("/")) {
				files.add(entry);
			} else if (recursive) {
				for (String file : scanBundleFiles(bundle, entry, true)) {
					files.add(file);
				}
			}
		}
		return files;
	}

	/**
	 * Copies a bundle resource to out (gzip-compressed if asked); out stays open. When response
	 * is set, out is the HTTP answer of service: its content type is set, and a missing resource
	 * answers 404.
	 */
	protected void transmitBundleResource(Bundle bundle, String path, boolean gzip, MyNetUpdateServiceHandler service, OutputStream out, boolean response) throws IOException {
		URL url = bundle.getEntry(normalize(path));
		// With no response there is nothing to send a 404 on, so the caller gets a
		// FileNotFoundException.
		if (url == null) {
			if (response) {
				service.sendError(404);
				return;
			}
			throw new FileNotFoundException(path);
		}
		if (response) {
			service.setResponseContentType("application/octet-stream");
		}
		// finish writes the gzip trailer without closing out, which stays with the caller; only
		// the input stream is closed.
		OutputStream os = gzip ? new GZIPOutputStream(out) : out;
		try (InputStream in = url.openStream()) {
			Misc.copyStream(in, os);
		}
		if (gzip) {
			((GZIPOutputStream) os).finish();
		}
	}

	/**
	 * Size and CRC of the resource as it is sent (compressed or not).
	 */
	protected SizeAndCRCOutputStream getBundleResourceDetails(Bundle bundle, String path, boolean gzip) throws IOException {
		// With gzip, the size and CRC are those of the compressed bytes.
		SizeAndCRCOutputStream details = new SizeAndCRCOutputStream();
		transmitBundleResource(bundle, path, gzip, null, details, false);
		return details;
	}

	private static String normalize(String path) {
		// For example, "/a///b" becomes "/a/b".
		return path.replaceAll("/{2,}", "/");
	}

	/**
	 * Counts the bytes written and their CRC-32.
	 */
	public static class SizeAndCRCOutputStream extends OutputStream {
		private CRC32 crc = new CRC32();
		private long size = 0;

		@Override
		public void write(int b) {
			// Only the low 8 bits of b count, as for any OutputStream.
			crc.update(b);
			size++;
		}

		@Override
		public void write(byte[] b, int off, int len) {
			crc.update(b, off, len);
			size += len;
		}

		public long getSize() {
			return size;
		}

		public int getCRC() {
			// The unsigned CRC is cut to 32 bits, so high values turn negative: 0xFFFFFFFF gives
			// -1.
			return (int) crc.getValue();
		}
	}
}
