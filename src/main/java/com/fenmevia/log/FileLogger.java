/*
 * Appends text lines to log.txt in a per-app-id Logs folder under the app's external files
 * directory, rebuilding the folder path before every write.
 */
package com.fenmevia.log;

import android.content.Context;

import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger {
    public File logsDir = null;
    File mNewFile = null;
    public static String FILE_NAME = "log.txt";

    private String mAppId = null;
    private Context mContext;

    public FileLogger(String appId, Context context) {
        this.mAppId = appId;
        this.mContext = context;
    }

    public void append(String message) {
        try {
            // Rebuilding the folder on every call lets logging resume if it was removed;
            // FileWriter in append mode creates the file when it is absent.
            createNewFile();
            FileWriter fw = new FileWriter(mNewFile, true);

            // append new log
            if (message != null) {
                fw.append(message + "\n");
            }

            fw.flush();
            fw.close();
        } catch (IOException e) {
            HandyLogger.error(e);
        } catch (Exception e) {
            HandyLogger.error(e);
        }
    }

    public void createNewFile() {
        createLogDirectory();
        // Only builds the File path; the file itself is first created by FileWriter in append.
        if (mNewFile == null || !mNewFile.exists()) {
            mNewFile = new File(logsDir.getAbsolutePath() + File.separator + FILE_NAME);
        }
    }

    private void createLogDirectory() {
        String root = mContext.getExternalFilesDir(null).getAbsolutePath();
        logsDir = new File(root + File.separator + "Logs" + File.separator + mAppId);
        // mkdirs does nothing and returns false when the folder already exists.
        logsDir.mkdirs();
    }

}
