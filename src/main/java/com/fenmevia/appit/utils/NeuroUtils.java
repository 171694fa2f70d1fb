package com.fenmevia.appit.utils;

import android.os.Environment;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Neurotechnology sdk related utilities Library
 * 
 */
public class NeuroUtils {

	public static final String FILE_SEPARATOR = System.getProperty("file.separator");
	public static final String NEUROTECHNOLOGY_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + FILE_SEPARATOR + "Neurotechnology";
	/**
	 * Loading this class creates the Licenses directory. This line must stay below
	 * NEUROTECHNOLOGY_DIRECTORY, since static fields are set in textual order and that value is
	 * not a compile-time constant.
	 */
	public static final String LICENSES_DIRECTORY = NeuroUtils.getDataDirectory("Licenses").getAbsolutePath();
	public static final String EXTENSION_DEVICE_ID_FILE = ".id";
	public static final String EXTENSION_SERIAL_NUMBER_FILE = ".sn";
	public static final String EXTENSION_LICENSE_FILE = ".lic";

	/**
	 * Returns "init" when no .sn file is listed or the directory cannot be read, "active" when at
	 * least one .lic file exists, otherwise "deactive".
	 */
	public static String licenseStatus() {
		String[] snFiles = new File(LICENSES_DIRECTORY).list(getFilenameFilter(EXTENSION_SERIAL_NUMBER_FILE));
		String[] licFiles = new File(LICENSES_DIRECTORY).list(getFilenameFilter(EXTENSION_LICENSE_FILE));
		if (snFiles != null && snFiles.length != 0) {
			if (licFiles.length > 0) {
				return "active";
			} else if(snFiles.length >0){
				return "deactive";
			}
		} else {
			return "init";
		}
		return null;

	}

	/**
	 * Returns null when external storage is not mounted. If mkdirs fails, the File is still
	 * returned.
	 */
	public static File getDataDirectory() {
		File directory = null;
		if (!isSdPresent()) {
			return directory;
		}

		try {
			directory = new File(NEUROTECHNOLOGY_DIRECTORY);
			if (!directory.exists()) {
				directory.mkdirs();
			}
		} catch (SecurityException ex) {
			HandyLogger.error(ex);
		}

		return directory;
	}

	/**
	 * Gets data diectory path by combining give subdirectories
	 * 
	 * @param directories
	 * @return String path
	 */
	public static String getDataDirectoryPath(String... directories) {
		// Each part gets a leading separator, so the already absolute base gains an extra one. For
		// example, ("/x", "y") becomes "//x/y".
		String path = NEUROTECHNOLOGY_DIRECTORY;
		for (String d : directories) {
			path = combinePath(path, d);
		}
		return path;
	}

	/**
	 * Joins the given path parts, each one preceded by the file separator
	 * 
	 * @param unixPaths
	 * @return String joined path
	 */
	public static String combinePath(String... unixPaths) {
		String fullPath = "";
		for (String p : unixPaths) {
			fullPath = fullPath.concat(FILE_SEPARATOR).concat(p);
		}
		return fullPath;
	}

	/**
	 * Gets data directory and creates if it doesnot exist
	 * 
	 * @Param directories
	 * @return File
	 */
	public static File getDataDirectory(String... directories) {
		// Creates every missing parent level. A failed mkdirs is not reported.
		File directory = new File(getDataDirectoryPath(directories));
		if (!directory.exists())
			directory.mkdirs();
		return directory;
	}

	/**
	 * Checks Sd card presence
	 * 
	 * @return boolean
	 */
	public static boolean isSdPresent() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * Method to get filename filter using specified Extensions
	 * 
	 * @param extensions
	 * @return FilenameFilter instance
	 */
	public static FilenameFilter getFilenameFilter(final String... extensions) {
		// Accepts regular files only. The suffix match is case-sensitive, and no extensions means
		// nothing is accepted.
		return new FilenameFilter() {

			@Override
			public boolean accept(File dir, String filename) {
				File file = new File(dir, filename);
				for (String extension : extensions) {
					if (file.isFile() && filename.endsWith(extension)) {
						return true;
					}
				}
				return false;
			}
		};
	}

}
