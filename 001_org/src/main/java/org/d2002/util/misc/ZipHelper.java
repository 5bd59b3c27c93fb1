/*
 * Moves content between zip streams and the file system. Extraction goes either to a folder, with
 * a check against paths that escape it, or to streams chosen per entry by a visitor. Single
 * entries are read into memory, and zipFile walks a folder recursively to write entries with
 * '/'-separated names.
 */
package org.d2002.util.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Zip archives to and from folders.
 */
public class ZipHelper
{
	/**
	 * Receives each entry of an archive; returns where to write its content, or null to skip it.
	 * A returned stream is closed after the copy.
	 */
	public interface IZipVisitor
	{
		public OutputStream visit(String fileName, ZipEntry entry, ZipInputStream zis);
	}

	/**
	 * Extracts every entry below destDir, except the names listed in skipped. Entries that would
	 * land outside destDir are refused.
	 */
	public static void unzipFile(IProgressMonitor monitor, File destDir, ZipInputStream zis, List<String> skipped) throws IOException
	{
		// The trailing separator makes the prefix test exact, so a sibling such as "dest2" does
		// not pass as inside "dest".
		String root = destDir.getCanonicalPath() + File.separator;
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null)
		{
			if (skipped != null && skipped.contains(entry.getName()))
				continue;
			File file = new File(destDir, entry.getName());
			// Canonical paths resolve ".." and links. An entry named "../x" lands beside destDir,
			// fails the prefix test and stops the whole extraction.
			if (!file.getCanonicalPath().startsWith(root))
				throw new IOException("Invalid zip entry " + entry.getName());
			if (monitor != null)
				monitor.subTask(entry.getName());
			if (entry.isDirectory())
			{
				file.mkdirs();
			}
			else
			{
				// Archives may list files without their folder entries, so parent folders are
				// created as needed.
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file))
				{
					Misc.copyStream(zis, out);
				}
			}
		}
	}

	public static void unzipFile(ZipInputStream zis, IZipVisitor visitor) throws IOException
	{
		ZipEntry entry;
		while ((entry = zis.getNextEntry()) != null)
		{
			OutputStream out = visitor.visit(entry.getName(), entry, zis);
			if (out != null)
			{
				try
				{
					Misc.copyStream(zis, out);
				}
				finally
				{
					out.close();
				}
			}
		}
	}

	/**
	 * Content of one entry of the archive, read into memory; null when the entry does not exist.
	 */
	public static InputStream unzipFile(File zip, String entryName) throws IOException
	{
		// The bytes are read fully before the ZipFile closes, so the returned stream stays
		// readable after this method returns.
		try (ZipFile zipFile = new ZipFile(zip))
		{
			ZipEntry entry = zipFile.getEntry(entryName);
			if (entry == null)
				return null;
			try (InputStream in = zipFile.getInputStream(entry))
			{
				return new java.io.ByteArrayInputStream(in.readAllBytes());
			}
		}
	}

	/**
	 * Adds the file, or the folder and all it holds, to the archive under prefix (none when null).
	 */
	public static void zipFile(String prefix, File file, ZipOutputStream zos) throws IOException
	{
		if (file.isDirectory())
		{
			// list returns null when the folder cannot be read, and that folder is then left out
			// silently. Empty folders produce no entry at all.
			String[] names = file.list();
			if (names == null)
				return;
			for (String name : names)
			{
				// Entry names always use '/' between levels, whatever the platform's separator is.
				zipFile(prefix == null ? name : prefix + "/" + name, new File(file, name), zos);
			}
		}
		else
		{
			// Here prefix is the entry's full name. A top-level call with a null prefix on a plain
			// file stores it under its bare name.
			zos.putNextEntry(new ZipEntry(prefix == null ? file.getName() : prefix));
			try (InputStream in = new FileInputStream(file))
			{
				Misc.copyStream(in, zos);
			}
			zos.closeEntry();
		}
	}
}
