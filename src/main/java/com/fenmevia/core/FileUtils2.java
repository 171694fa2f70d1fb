/*
 * Static helpers for the SDK's file handling: creating, clearing and deleting directories, copying
 * bundled assets to disk, building numbered file paths under AppConstants2.baseDir, and reading or
 * writing files as text, bytes or Base64. Several methods catch and print their own exceptions, so
 * callers see failure only as a false, null or empty result, or not at all, while the byte-reading
 * helpers declare IOException. writeBase64ToFile also appends each written path to the shared
 * AppConstants2.savedFilePaths string.
 */
package com.fenmevia.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import org.apache.commons.codec.binary.Base64;
import com.google.android.gms.common.util.Base64Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class FileUtils2 {
    /**
     * Missing parent folders are created too; the mkdirs result is ignored, so a failure is
     * silent.
     */
    public static void createDirectory(String folderPath) {
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Deletes only the direct children and keeps the folder itself; File.delete refuses non-empty
     * subfolders, so those stay. A missing path or a plain file does nothing.
     */
    public static void clearDirectory(String folderPath) {
        File temDir = new File(folderPath);
        if (temDir.exists() && temDir.isDirectory()) {
            File[] fileNames = temDir.listFiles();
            if (fileNames != null) {
                for (File name : fileNames) {
                    name.delete();
                }
            }
        }
    }

    public static boolean deleteDirectory(String path) {
        return deleteRecursively(new File(path));
    }

    /**
     * Depth-first: children go before their folder, and the first failure returns false at once,
     * which can leave the tree partly deleted. A plain file is just deleted, a path that does not
     * exist returns false from delete, and a folder whose list comes back null also returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();
    }

    /**
     * Copies each entry listed under srcFolder in the app's assets into destFolder under the same
     * name, one level only. destFolder must already exist, because FileOutputStream does not
     * create it; a failing entry is logged and the loop moves on to the next.
     */
    public static void copyAssetFolder(String srcFolder, String destFolder, Context context) {
        AssetManager assetManager = context.getResources().getAssets();
        try {
            String[] files = assetManager.list(srcFolder);

            for (int i = 0; i < files.length; i++) {
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = assetManager.open(srcFolder + File.separator + files[i]);
                    out = new FileOutputStream(destFolder + File.separator + files[i]);
                    copyStream(in, out);
                } catch (Exception ex) {
                    Log.e("copy clipart ERROR", ex.toString());
                    ex.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ex) {

                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ex) {

                        }
                    }
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Ensures baseDir/folder exists, then joins an optional prefix and postfix with underscores
     * around a zero-padded count. Example: count 7, folder "scan", prefix "doc", postfix "front",
     * extension ".jpg" gives <baseDir>/scan/doc_007_front.jpg, and with empty prefix and postfix
     * <baseDir>/scan/007.jpg. The extension must carry its own dot, and counts above 999 simply
     * use more digits.
     */
    public static String buildFilePath(int imageCount, String folder, String prefix, String postfix, String extension) {
        File file = new File(AppConstants2.baseDir + "/" + folder + "/");
        file.mkdirs();
        if (!postfix.isEmpty()) {
            postfix = "_" + postfix;
        }
        if (!prefix.isEmpty()) {
            prefix = prefix + "_";
        }
        return file.getAbsolutePath() + "/" + prefix + String.format("%03d", imageCount) + postfix + extension;
    }

    /**
     * Empty input writes nothing and leaves any existing file untouched; otherwise PrintWriter
     * truncates the file and writes in the platform default charset. A path that cannot be opened
     * is printed and ignored.
     */
    public static void writeStringToFile(String outFilePath, String input) {
        if (!input.isEmpty()) {
            PrintWriter wr;
            try {
                wr = new PrintWriter(outFilePath);
                wr.print(input);
                wr.flush();
                wr.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteFile(String filePath) {
        File file = new File(filePath);
        deleteFileObject(file);
    }

    /**
     * Deleting a missing file does nothing, and any failure is swallowed.
     */
    public static void deleteFileObject(File file) {
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        return buffer;
    }

    /**
     * Returns whatever was read before an error, so a missing file yields an empty string rather
     * than an exception.
     */
    public static String readFileAsString(String filePath) {
        StringBuilder contents = new StringBuilder();

        // declare a reader to hold our file contents as we go:
        BufferedReader input = null;
        InputStream inputStream = null;
        try {
            File file = new File(filePath);

            inputStream = new FileInputStream(file);

            //use buffered reader to improve read performance
            input = new BufferedReader(new InputStreamReader(inputStream));

            String line = null;
            //read a line
            while ((line = input.readLine()) != null) {
                //lines are joined without line separators
                contents.append(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException iox1) {
                iox1.printStackTrace();
            }
        }
        return contents.toString();
    }

    /**
     * Reads the whole file through readFileBytes and encodes it with commons-codec Base64; read
     * errors reach the caller.
     */
    public static String encodeFileBase64(File file) throws IOException {
        byte[] fileByteArray = readFileBytes(file);
        return Base64.encodeBase64String(fileByteArray);
    }

    /**
     * Decodes with the platform default charset and returns an empty string if reading fails.
     */
    public static String readFileToString(File file) {
        String responseXml = "";
        try {
            byte[] responseAsByteArray = readFileBytes(file);
            responseXml = new String(responseAsByteArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseXml;
    }

    /**
     * Sizes the buffer from File.length and loops because one read may return fewer bytes; if the
     * stream ends before the buffer is full it throws instead of returning a partly filled array.
     * The stream is closed in every case.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);

        try {
        long length = file.length();

        byte[] bytes = new byte[(int) length];

        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length
                && (numRead = inputStream.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }

        return bytes;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Decodes with Android's Base64 (invalid input throws before the try, reaching the caller) and
     * writes to AppConstants2.filePrefix + fileName + "." + extension, overwriting any file there.
     * After a good write the path is recorded in AppConstants2.savedFilePaths: for an extension
     * containing "dat" it is appended bare, but only while the string holds no ".dat" yet; any
     * other path is appended as "APPIT<path>APPIT". A failed write is printed and records nothing.
     */
    public static void writeBase64ToFile(String data, String fileName, String extension) {
        byte[] fileData = android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        FileOutputStream out = null;
        try {
            String filePath = AppConstants2.filePrefix + fileName + "." + extension;
            out = new FileOutputStream(filePath);
            out.write(fileData);
            if (extension.contains("dat")) {
                if (!AppConstants2.savedFilePaths.contains(".dat")) {
                    AppConstants2.savedFilePaths += filePath;
                }
            } else {
                AppConstants2.savedFilePaths += "APPIT" + filePath + "APPIT";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * False for a path StringUtils2.isEmpty rejects, for a missing file, or on any error.
     */
    public static boolean fileExists(String path) {
        boolean bFile = false;
        try {
            if (!StringUtils2.isEmpty(path)) {
                File sourceFile = new File(path);
                if(sourceFile.exists()) {
                    bFile = true;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return bFile;
    }

    /**
     * Deletes every subfolder of path except the one named ignorePath, compared ignoring case;
     * plain files stay. Both arguments must be non-empty or nothing happens, and any error,
     * including a path that cannot be listed, is printed and ends the sweep.
     */
    public static void deleteSubdirectories(String path, String ignorePath) {
        try {
            if (!StringUtils2.isEmpty(path) && !StringUtils2.isEmpty(ignorePath)) {
                File fileSourcePath = new File(path);
                File[] allDirNames = fileSourcePath.listFiles();
                for (File dir : allDirNames) {
                    if ((dir.exists()) && (dir.isDirectory())&& (!dir.getName().equalsIgnoreCase(ignorePath))) {
                       FileUtils2.deleteRecursively(dir);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Encodes with the Play services Base64Utils and returns null when the file cannot be opened
     * or read.
     */
    public static String readFileAsBase64(File file) {
        String base64Encoded = null;
        try {
            // Reading the file from file system
            FileInputStream imageInFile = new FileInputStream(file);
            byte imageData[] = new byte[(int) file.length()];
            try {
                imageInFile.read(imageData);
            } finally {
                imageInFile.close();
            }

            // Converting the byte array into Base64 String
            base64Encoded = new String(Base64Utils.encode(imageData));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return base64Encoded;
    }
}
