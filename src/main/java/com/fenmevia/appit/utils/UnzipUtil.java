package com.fenmevia.appit.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utils class to unzip archive
 * 
 */
public class UnzipUtil {
	private static final int BUFFER_SIZE = 4096;

	/**
	 * Extracts a zip file to a destination directory
	 * 
	 * @param zipFilePath
	 * @param destDirectory
	 * @throws java.io.IOException
	 */
	public static void unzip(String zipFilePath, String destDirectory)
			throws IOException {
		File destDir = new File(destDirectory);
		if (!destDir.exists()) {
			// mkdir creates only the last level, so the parent must already exist.
			destDir.mkdir();
		}
		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(
				zipFilePath));
		try {
		ZipEntry entry = zipIn.getNextEntry();
		// iterates over entries in the zip file
		while (entry != null) {
			// Each name is checked before anything is written. A rejected entry throws, and files
			// already extracted stay on disk.
			String filePath = resolveEntryPath(destDirectory, entry.getName());
			// Entries are handled in stream order. A file whose parent directory does not exist
			// yet makes FileOutputStream throw.
			if (!entry.isDirectory()) {
				// if the entry is a file, extracts it
				extractFile(zipIn, filePath);
			} else {
				// if the entry is a directory, make the directory
				File dir = new File(filePath);
				dir.mkdir();
			}
			zipIn.closeEntry();
			entry = zipIn.getNextEntry();
		}
		} finally {
			zipIn.close();
		}
	}

	/**
	 * Extracts the single file entry with the given name from a zip file
	 * into a destination directory
	 * 
	 * @param zipFilePath
	 * @param extractFile
	 * @param destDirectory
	 * @throws java.io.IOException
	 */
	public static void extractFile(String zipFilePath, String extractFile,
			String destDirectory) throws IOException {
		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(
				zipFilePath));
		try {
		ZipEntry entry = zipIn.getNextEntry();
		// iterates over entries in the zip file
		while (entry != null) {
			if (!entry.isDirectory()) {
				if (extractFile.equals(entry.getName())) {
					String fileName = entry.getName();
					// Drops the directory part so the file lands directly in destDirectory. For
					// example, "a/b.txt" becomes "b.txt".
					int ID = fileName.lastIndexOf(File.separator);
					if (ID > -1) {
						fileName = fileName.substring(ID + 1, fileName.length());
					}
					extractFile(zipIn, resolveEntryPath(destDirectory, fileName));
					// Only the first matching entry is written. If nothing matches, nothing is
					// written and nothing is thrown.
					break;
				}
			}
			zipIn.closeEntry();
			entry = zipIn.getNextEntry();
		}
		} finally {
			zipIn.close();
		}
	}

	/**
	 * Builds the output path of an entry and makes sure it lies inside the
	 * destination directory
	 * 
	 * @param destDirectory
	 * @param name
	 * @return String path
	 * @throws java.io.IOException
	 */
	private static String resolveEntryPath(String destDirectory, String name)
			throws IOException {
		String filePath = destDirectory + File.separator + name;
		// Canonical paths resolve ".." and symbolic links. For example, with dest "/d" the name
		// "../x" becomes "/x" and is rejected.
		String base = new File(destDirectory + File.separator).getCanonicalPath();
		String target = new File(filePath).getCanonicalPath();
		// The trailing separator stops a sibling such as "/d2/x" from matching base "/d".
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		// A target equal to the base is allowed, as for an entry named ".".
		if (!target.equals(base) && !target.startsWith(prefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		// Returns the joined path, not the canonical one.
		return filePath;
	}

	/**
	 * Extracts a zip entry (file entry)
	 * 
	 * @param zipIn
	 * @param filePath
	 * @throws java.io.IOException
	 */
	private static void extractFile(ZipInputStream zipIn, String filePath)
			throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(filePath));
		try {
		byte[] bytesIn = new byte[BUFFER_SIZE];
		int read = 0;
		// read returns -1 at the end of the current entry, not of the whole archive.
		while ((read = zipIn.read(bytesIn)) != -1) {
			bos.write(bytesIn, 0, read);
		}
		} finally {
			bos.close();
		}
	}
}
