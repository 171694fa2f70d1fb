/*
 * Static helpers for Android file work: creating, emptying and deleting directories, writing
 * strings, bytes and JPEG bitmaps to files, copying asset folders and raw resources to a path,
 * reading files back as bytes or a single string, and scaling bitmaps. The copy methods and
 * toByteArray share the private copyFile loop, which moves data in 1024-byte chunks. Most methods
 * catch and print or log their own exceptions, so callers get no failure signal; toByteArray is
 * the only public method that declares IOException. writeStringToFile(path, name, data) calls
 * createDir first so the target directory exists before the file is opened.
 */
package com.fenmevia.appit.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class FileUtils {

	/**
	 * Writing content to file
	 */
	public static void writeStringToFile(String filePath, String fileName, String fileData) {
		// This must run before the FileWriter below, because FileWriter can create the file but
		// not a missing parent directory.
		createDir(filePath);
		
		try {
			File root = new File(filePath);
			File fileWithinWebhook = new File(root, fileName);
			// A new FileWriter truncates any existing file, so append writes into an empty file.
			// Try-with-resources closes the writer even if writing fails.
			try (FileWriter writer = new FileWriter(fileWithinWebhook)) {
				writer.append(fileData);

				writer.flush();
			}
		} catch (Exception e) {
			// The failure is only logged, so the caller cannot tell that nothing was written.
			HandyLogger.debug("FileUtils.writeStringToFile Exc:::: " + e.getMessage());
		}
	}

	/**
	 * Create Directory in to SDcard path
	 * 
	 * @param sDir
	 *            SDcard Directory name
	 */
	public static void createDir(String sDir) {
		File mydir = new File(sDir);
		// mkdirs also creates missing parents. Its boolean result is ignored, so a failed creation
		// only shows up later, when a file is written.
		if (!mydir.exists()) {
			mydir.mkdirs();
		}

	}

	/**
	 * Clear Files
	 */
	public static void cleanDir(String fp) {
		// Only direct entries are deleted. File.delete does not remove a non-empty subdirectory,
		// so one is left in place.
		File dir = new File(fp);
		if (dir.exists() && dir.isDirectory()) {
			File[] tmpFiles = dir.listFiles();
			// listFiles returns null on an I/O error, and this guard turns that case into a no-op.
			if (tmpFiles != null) {
				for (File f : tmpFiles) {
					f.delete();
				}
			}
		}
	}

	/**
	 * Deletes files but keeps every directory. With handleSubDir true it recurses, so for
	 * a/b/c.txt the file c.txt goes and a/b stays.
	 */
	public static void cleanDir(String fp, boolean handleSubDir) {
		File dir = new File(fp);
		if (dir.exists() && dir.isDirectory()) {
			String[] tmpFiles = dir.list();
			if (tmpFiles != null) {
				for (String fileOrName : tmpFiles) {
					File f;
					// This avoids a doubled separator when fp already ends with one, so "/x/" plus
					// "y" gives "/x/y".
					if (fp.endsWith(File.separator)) {
						f = new File(fp + fileOrName);
					} else {
						f = new File(fp + File.separator + fileOrName);
					}
					if (f.isDirectory()) {
						if (handleSubDir) {
							cleanDir(f.toString(), handleSubDir);
						}
					} else {
						f.delete();
					}
				}
			}
		}
	}
	
	public static boolean deleteDir(String path) {
		return deleteDir(new File(path));
	}

	/**
	 * Deletes depth-first: each child is removed by a recursive call before the directory itself,
	 * because File.delete only removes empty directories. It stops at the first child that cannot
	 * be deleted and returns false, and anything already removed stays removed. A plain file skips
	 * the loop and is simply deleted.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					boolean success = deleteDir(new File(dir, children[i]));
					if (!success) {
						return false;
					}
				}
			}
		}
		// The directory is now empty so delete it
		return dir.delete();
	}

	/**
	 * copy assets folder to SD
	 * 
	 * 
	 * @param sAssetsFolderName
	 *            assets folder name
	 * @param sSDFolderPath
	 *            sd folder name
	 */
	public static void copyAssetsToSd(String sAssetsFolderName, String sSDFolderPath, Context mContext) {
		String sAssets[] = null;
		AssetManager mAssetManger = mContext.getResources().getAssets();
		try {
			// The copy goes one level deep. Each listed name is opened as a file, and a name that
			// cannot be opened falls into the inner catch while the loop continues.
			sAssets = mAssetManger.list(sAssetsFolderName);
			if (sAssets != null && sAssets.length > 0) {
				for (int i = 0; i < sAssets.length; i++) {
					InputStream inStream = null;
					FileOutputStream outStream = null;
					try {
						inStream = mAssetManger.open(sAssetsFolderName + File.separator + sAssets[i]);
						// FileOutputStream does not create the destination folder, so it must
						// already exist. A file with the same name is overwritten.
						outStream = new FileOutputStream(sSDFolderPath + File.separator + sAssets[i]);
						copyFile(inStream, outStream);
					} catch (Exception e) {
						Log.e("copy clipart ERROR", e.toString());
						e.printStackTrace();
					} finally {
						if (inStream != null) {
							try {
								inStream.close();
							} catch (IOException e) {
								// NOOP
							}
						}
						if (outStream != null) {
							try {
								outStream.close();
							} catch (IOException e) {
								// NOOP
							}
						}
					}
				}
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Overwrites filepath with the raw resource's bytes. Errors are printed and not thrown.
	 */
	public static void copyRawToSd(int rawId, String filepath, Context mContext) {
		InputStream inStream = null;
		FileOutputStream outStream = null;
		try {
			inStream = mContext.getResources().openRawResource(rawId);
			outStream = new FileOutputStream(filepath);
			copyFile(inStream, outStream);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
				}
			}
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Reads until read returns -1 and writes only the count actually read, because the last chunk
	 * is usually shorter than 1024 bytes. Neither stream is closed here; the callers own them.
	 */
	private static void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public static void appendLog(StringBuffer bf, String text) {
		// Each line is prefixed with the calling thread's id, such as "12 # text\n". StringBuffer
		// is synchronized, so several threads can append to one buffer.
		bf.append(Thread.currentThread().getId() + " # " + text + "\n");
	}

	public static void writeLog(StringBuffer bf) {
		try {
			// Each call makes a new file named <current millis>_LOG.txt under
			// Constants.BASE_PATH/IDValidation. The IDValidation directory is not created here, so
			// it must already exist.
			File logFile = new File(Constants.BASE_PATH + File.separator + "IDValidation" + File.separator + System.currentTimeMillis() + "_LOG.txt");

			if (!logFile.exists()) {
				logFile.createNewFile();
			}

			// The file is opened in append mode. Closing the BufferedWriter also closes this
			// FileWriter.
			FileWriter fileWriter = new FileWriter(logFile.getAbsoluteFile(), true);
			try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
				bufferedWriter.write(bf.toString());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void writeBitmapToSD(String filepath, Bitmap myBitmap) {
		BufferedOutputStream bos = null;
		try {
			FileOutputStream fos = new FileOutputStream(filepath);
			bos = new BufferedOutputStream(fos);
			// Encodes JPEG at quality 92 out of 100. JPEG keeps no alpha channel.
			myBitmap.compress(Bitmap.CompressFormat.JPEG, 92, bos);
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			try {
				bos.flush();
				bos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Replaces the contents of fileName with the whole array. Errors are printed and not thrown.
	 */
	public static void writeByteArrayToFile(byte bFile[], String fileName) {
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(fileName);
			fos.write(bFile);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static byte[] getByteArrayFromFile(File file) {
		// The buffer is sized from file.length() cast to int, which limits this to files under 2
		// GB. A missing file has length 0, so an empty array is returned.
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
			fis.read(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return bytes;
	}

	/**
	 * Scales each axis separately, so the aspect ratio changes unless the two ratios match; note
	 * that height comes before width in the parameters. For a 400x200 bitmap with newWidth 200 and
	 * newHeight 200, scaleWidth is 0.5 and scaleHeight is 1.0. The false passed to createBitmap
	 * turns off filtering.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}

	/**
	 * Builds a path under Constants.IDVALIDATION_IDMISSION_BASE_PATH/testcase and creates that
	 * directory as a side effect. For number 7, version "v2", parameter "front" and extension
	 * ".jpg", the result ends in /v2_007_front.jpg; with empty version and parameter it ends in
	 * /007.jpg. The extension must include its dot.
	 */
	public static String filename(int number, String testcase, String version, String parameter, String extension) {
		File file = new File(Constants.IDVALIDATION_IDMISSION_BASE_PATH + "/" + testcase + "/");
		file.mkdirs();

		if (!parameter.isEmpty())
			parameter = "_" + parameter;
		if (!version.isEmpty())
			version = version + "_";

		// %03d pads the number to at least three digits, and 1234 stays 1234.
		return file.getAbsolutePath() + "/" + version + String.format("%03d", number) + parameter + extension;
	}

	public static void writeStringToFile(String fname, String input) {
		// Empty input writes nothing and leaves any existing file untouched. Non-empty input
		// replaces the file's contents.
		if (input.isEmpty())
			return;

		PrintWriter printer;
		try {
			printer = new PrintWriter(fname);
			printer.print(input);
			printer.flush();
			printer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFile(String file) {
		deleteFile(new File(file));
	}

	public static void deleteFile(File file) {
		// Only exceptions thrown by exists or delete reach the log. A false return from delete is
		// not reported.
		try {
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception ex) {
			HandyLogger.error("FileUtils.deleteFile : " + ex);
		}
	}

	/**
	 * Reads the stream to its end into memory and then closes it, so the caller's stream is used
	 * up.
	 */
	public static byte[] toByteArray(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copyFile(is, out);
		byte[] toReturn = out.toByteArray();
		is.close();
		return toReturn;
	}

	public static String getStringFromFile(String filePath) {
		StringBuilder sb = new StringBuilder();
		FileInputStream input = null;
		BufferedReader bufferedReader = null;

		try {
			File file = new File(filePath);
			input = new FileInputStream(file);

			// InputStreamReader without a charset uses the platform default encoding, which is
			// UTF-8 on Android.
			bufferedReader = new BufferedReader(new InputStreamReader(input));
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				// readLine strips line terminators and they are not added back, so "a\nb" comes
				// back as "ab". On an error, whatever was read so far is returned, which may be an
				// empty string.
				sb.append(line);
			}
		} catch (Exception ex) {
			HandyLogger.error(ex);
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}
}
