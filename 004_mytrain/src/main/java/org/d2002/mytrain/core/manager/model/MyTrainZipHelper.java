/*
 * Reads and writes the properties entry of the application's zip archives. unzipProperties scans
 * entries in order and loads the first one named MYTRAIN.txt. getResourceType and
 * checkResourceType read its filetype key and accept a null Properties. zipProperties writes such
 * an entry into an open stream.
 */
package org.d2002.mytrain.core.manager.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The properties entry of MyCube archives: MYTRAIN.txt, whose "filetype" tells what the archive
 * holds (database, resources, items).
 */
public class MyTrainZipHelper {

	public static final String PROPERTIES_ENTRY = "MYTRAIN.txt";
	public static final String FILETYPE = "filetype";

	/**
	 * Null when the file is no zip archive or holds no properties entry.
	 */
	public static Properties unzipProperties(IProgressMonitor monitor, File archive, String label) throws IOException {
		if (monitor != null) {
			monitor.subTask("Lecture des propriétés : " + label);
		}
		// Properties.load stops at the end of the current entry, because the zip stream reports
		// end of data there; the stream is closed on every path.
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(archive))) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				if (PROPERTIES_ENTRY.equals(entry.getName())) {
					Properties properties = new Properties();
					properties.load(zis);
					return properties;
				}
			}
		}
		catch (ZipException e) {
			// not a zip archive
		}
		return null;
	}

	public static String getResourceType(Properties properties) {
		return properties == null ? null : properties.getProperty(FILETYPE);
	}

	public static boolean checkResourceType(Properties properties, String type) {
		// type must be non-null; a null Properties or a missing key gives false.
		return type.equals(getResourceType(properties));
	}

	public static void zipProperties(ZipOutputStream zos, Properties properties) throws IOException {
		zos.putNextEntry(new ZipEntry(PROPERTIES_ENTRY));
		properties.store(zos, "MyCube");
		zos.closeEntry();
	}
}
