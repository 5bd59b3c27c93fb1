package org.d2002.mytrain.core.manager.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.d2002.util.misc.ZipHelper;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImportExportManagerTest {

	@TempDir
	Path tmp;

	/** The database zip as serviceExport writes it, restored as importDatabase does. */
	@Test
	void databaseArchiveRestoresSameFiles() throws Exception {
		File db = tmp.resolve("db").toFile();
		write(db, "cube/folders.xmi", "<xmi:XMI/>");
		write(db, "resource/descritpor.xmi", "<root/>");
		write(db, "resource/user/loco.png", "PNG");
		File archive = tmp.resolve("mycube.full.zip").toFile();
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive))) {
			Properties properties = new Properties();
			properties.put("filetype", ImportExportManager.DATABASE);
			MyTrainZipHelper.zipProperties(zos, properties);
			ZipHelper.zipFile(null, db, zos);
		}

		Properties properties = MyTrainZipHelper.unzipProperties(new NullProgressMonitor(), archive, "Archive MyCube");
		assertTrue(MyTrainZipHelper.checkResourceType(properties, ImportExportManager.DATABASE));
		File restored = tmp.resolve("restored").toFile();
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(archive))) {
			ZipHelper.unzipFile(new NullProgressMonitor(), restored, zis, Arrays.asList("MYTRAIN.txt"));
		}
		assertEquals(contents(db), contents(restored));
	}

	/** A resource library zip or a file that is no archive is refused as a database. */
	@Test
	void importDatabaseRefusesOtherFileTypes() throws Exception {
		File resources = tmp.resolve("resources.zip").toFile();
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(resources))) {
			Properties properties = new Properties();
			properties.put("filetype", ImportExportManager.RESOURCES);
			MyTrainZipHelper.zipProperties(zos, properties);
		}
		File image = tmp.resolve("loco.png").toFile();
		Files.write(image.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });

		for (File file : new File[] { resources, image }) {
			IStatus status = new ImportExportManager().importDatabase(new NullProgressMonitor(), file, true);
			assertEquals(IStatus.ERROR, status.getSeverity());
			assertTrue(status.getMessage().contains("n'est pas une database valide"), status.getMessage());
		}
	}

	private static void write(File root, String path, String content) throws IOException {
		File file = new File(root, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private static Map<String, String> contents(File root) throws IOException {
		Map<String, String> map = new TreeMap<>();
		try (Stream<Path> files = Files.walk(root.toPath())) {
			for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				map.put(root.toPath().relativize(p).toString(), Files.readString(p));
			}
		}
		return map;
	}
}
