/*
 * Checks that importDatabase turns away inputs that are not a database. Two inputs are tried: a
 * zip holding only a properties entry with filetype RESOURCES, and a plain non-archive file. Each
 * goes through its own ImportExportManager and must come back as an ERROR status with the French
 * invalid-database message.
 */
package org.d2002.mytrain.core.manager.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportExportManagerTest {

	@TempDir
	Path tmp;

	/** A resource library zip or a file that is no archive is refused as a database. */
	@Test
	void importDatabaseRefusesOtherFileTypes() throws Exception {
		File resources = tmp.resolve("resources.zip").toFile();
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(resources))) {
			Properties properties = new Properties();
			// Marks the archive as a resource library, a file type importDatabase must not accept
			// as a database.
			properties.put("filetype", ImportExportManager.RESOURCES);
			MyTrainZipHelper.zipProperties(zos, properties);
		}
		File image = tmp.resolve("loco.png").toFile();
		// Only the eight signature bytes of a PNG file, so it cannot be read as a zip archive.
		Files.write(image.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });

		for (File file : new File[] { resources, image }) {
			// A new manager per file keeps the two cases independent of each other.
			IStatus status = new ImportExportManager().importDatabase(new NullProgressMonitor(), file, true);
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertTrue(status.getMessage().contains("n'est pas une database valide"), status.getMessage());
		}
	}
}
