/*
 * Periodically uploads log files from the app's external "Logs/<appID>" folder and deletes each
 * file the server accepts. run reads the scheduler interval once, then loops. In each pass
 * uploadAvilableFiles walks the folder and builds each file's upload URL with getUrl from the
 * shared config map. It sends the file through SecureConnecationToServer when the URL starts with
 * "https", and through a plain HttpURLConnection POST otherwise. A file is deleted only after a
 * positive reply, so failed files are retried on the next pass, and the loop ends once
 * stopSchedulerThread has set the volatile flag and the current pass and sleep finish.
 */
package com.fenmevia.log;

import android.content.Context;

import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.https.SecureConnecationToServer;
import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.idcs.commons.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

public class UploadSchedulerThread extends Thread {

    //variable
    private FileLogger fileLogger = null;
    private Context mContext = null;
    private String TAG = "APPIT";
    private String mLogAppID = null;
    /**
     * Shared by every uploadFile call; it is opened there and disconnected in that method's
     * finally block.
     */
    private HttpURLConnection connection = null;
    /**
     * Keyed first by log application ID, then by setting name; this class reads
     * "schedulerDuration" and "logServerUrl" from it.
     */
    private HashMap<String, HashMap<String, String>> mConfigMap = null;
    /**
     * Volatile so a write from another thread is seen by the loop in run.
     */
    public volatile boolean stopThread = false;

    private static final int SECOND = 1000;
    private static final int MINUTE = 60 * SECOND;


    public UploadSchedulerThread(String logAppID, FileLogger fLogger,
                                 HashMap<String, HashMap<String, String>> configMap, Context context) {
        mLogAppID = logAppID;
        mConfigMap = configMap;
        fileLogger = fLogger;
        mContext = context;
    }

    public void run() {
        // Read once before the loop, so the interval stays fixed for the thread's life; a value
        // that isn't an integer throws here and run ends before any upload.
        final int uploadFrequency = Integer.parseInt(getAppConfig(mLogAppID, "schedulerDuration"));
        do {
            try {
                uploadAvilableFiles();
                // Converts minutes to milliseconds: a duration of 5 sleeps 5 * 60000 = 300000 ms.
                // An interrupt is caught below like any other exception, and the loop goes on
                // unless stopThread is set.
                Thread.sleep(uploadFrequency * MINUTE);
            } catch (Exception ex) {
                HandyLogger.error(ex);
            }
        } while (!stopThread); //sleep $frequency minute
    }

    /**
     * method to stop a thread
     */
    public void stopSchedulerThread() {
        // Takes effect only when run next tests the flag, after the current upload pass and sleep.
        stopThread = true;
    }

    /**
     * method to upload a folder
     */
    private void uploadAvilableFiles() {
        File appPath = mContext.getExternalFilesDir(null);
        File logFolder = new File(appPath.getAbsolutePath() + File.separator + "Logs" + File.separator + mLogAppID);
        // list() returns null if the folder is missing, and the check below treats that like an
        // empty folder.
        String fileList[] = logFolder.list();

        if (fileList != null && fileList.length > 0) {
            for (int fileIndex = 0; fileIndex < fileList.length; fileIndex++) {
                // Each file has its own try, so one failure is logged and the loop moves on to the
                // next file.
                try {
                    // The file named FileLogger.FILE_NAME is never uploaded or deleted here.
                    if (!fileList[fileIndex].equals(FileLogger.FILE_NAME)) {
                        // Text before the first '.' is sent as the timestamp, so "12345.log" gives
                        // "12345". A name with no '.' makes indexOf return -1, substring throws,
                        // and that file is skipped this pass.
                        String timeInMillies = fileList[fileIndex].substring(0, fileList[fileIndex].indexOf('.'));
                        String uploadUrl = this.getUrl(mLogAppID, timeInMillies);

                        boolean isUploaded = false;
                        // getUrl returns "" when building fails, which does not start with
                        // "https", so such files go to uploadFile.
                        if (uploadUrl != null && uploadUrl.startsWith("https")) {
                            //upload to https server
                            final String msg = uploadFileToHttpsServer(fileList[fileIndex]);
                            final File deletefile = new File(appPath.getAbsolutePath() + File.separator + "Logs" + File.separator + mLogAppID + File.separator + fileList[fileIndex]);
                            // The HTTPS path deletes the file only when the returned text is
                            // exactly "success".
                            if (deletefile.exists() && !"".equals(msg) && msg.equals("success")) {
                                deletefile.delete();
                                System.out.println(TAG + "deleting :" + deletefile.getName());
                            }
                        } else {
                            isUploaded = uploadFile(fileList[fileIndex]);
                            final File deletefile = new File(appPath.getAbsolutePath() + File.separator + "Logs" + File.separator + mLogAppID + File.separator + fileList[fileIndex]);
                            // The plain path deletes only when uploadFile reported success;
                            // otherwise the file stays for the next pass.
                            if (deletefile.exists() && isUploaded) {
                                deletefile.delete();
                                System.out.println(TAG + "deleting :" + deletefile.getName());
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println(TAG + "Exception :" + e.getMessage());
                    HandyLogger.error(e);
                }
            }
        }
    }


    /**
     * Upload file to configured server
     */
    private boolean uploadFile(String fName) throws IOException {
        boolean isUploaded = false;
        FileInputStream fileInputStream = null;
        try {
            File appPath = mContext.getExternalFilesDir(null);
            // Builds the same Logs/<appID>/<name> path that uploadAvilableFiles lists.
            String uploadFileName = new File(appPath.getAbsolutePath() + File.separator + "Logs" + File.separator + mLogAppID) + File.separator + fName;
            fileInputStream = new FileInputStream(new File(uploadFileName));
            String timeInMillies = fName.substring(0, fName.indexOf('.'));
            // The URL is rebuilt from the file name; an empty string from getUrl makes the URL
            // constructor throw, which is caught below, so the result stays false.
            URL uploadUrl = new URL(this.getUrl(mLogAppID, timeInMillies));
            System.out.println(TAG + "uploadFileName :" + uploadFileName);
            System.out.println(TAG + "uploadUrl :" + uploadUrl);

            connection = (HttpURLConnection) uploadUrl.openConnection();
            // Two-minute connect and read timeouts, 120000 ms each.
            connection.setConnectTimeout(120000);
            connection.setReadTimeout(120000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");

            OutputStream out = connection.getOutputStream();
            try {
                System.out.println(TAG + "FileName :" + fName);
            } catch (Exception e) {
                System.out.println(TAG + "Exception :" + e.getMessage());
                HandyLogger.error(e);
            }

            // The whole body is sent as one array sized from available() and written in one call.
            int bytesAvailable = fileInputStream.available();
            byte fileData[] = new byte[bytesAvailable];

            int bytesRead = fileInputStream.read(fileData, 0, bytesAvailable);
            if (bytesRead > 0)
                out.write(fileData, 0, bytesAvailable);

            fileInputStream.close();
            out.flush();
            out.close();

            // For an error status getInputStream throws, which lands in the catch block and leaves
            // the result false.
            InputStream instr = connection.getInputStream();

            String result = connection.getResponseCode() + "";
            String msg = connection.getResponseMessage() + "";

            System.out.println("Response from the server->" +
                    result);
            System.out.println("Response from the server->" + msg);

            // Success needs status 200 and a reply whose first read chunk, up to 1024 bytes,
            // starts with "success".
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int readLength = 0;
                int requestSize = 1024;
                byte[] request = new byte[requestSize];
                readLength = instr.read(request);
                byte message[] = Arrays.copyOf(request, readLength);
                String str = new String(message);
                System.out.println("message :" + str);
                if (str.trim().length() > 0) {
                    if (str.startsWith("success")) {
                        isUploaded = true;
                    }
                }
            }
            instr.close();
        } catch (Exception e) {
            System.out.println(TAG + ": Exception in uploading file: \n");
            e.printStackTrace();
        } finally {
            // Closes the stream again in case an exception skipped the close above; the connection
            // is released in every case.
            StreamUtils.close(fileInputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return isUploaded;
    }

    /**
     * upload file to https server
     */
    private String uploadFileToHttpsServer(String fName) throws IOException {
        // Stays null when the file has no bytes or when any step throws, and the caller then keeps
        // the file.
        String msg = null;
        FileInputStream fileInputStream = null;
        try {
            File appPath = mContext.getExternalFilesDir(null);
            String uploadFileName = new File(appPath.getAbsolutePath() + File.separator + "Logs" + File.separator + mLogAppID) + File.separator + fName;

            String timeInMillies = fName.substring(0, fName.indexOf('.'));
            String uploadUrl = getUrl(mLogAppID, timeInMillies);
            System.out.println(TAG + "uploadFileName :" + uploadFileName);
            System.out.println(TAG + "uploadUrl :" + uploadUrl);

            fileInputStream = new FileInputStream(new File(uploadFileName));
            int bytesAvailable = fileInputStream.available();
            byte fileData[] = new byte[bytesAvailable];

            int bytesRead = fileInputStream.read(fileData, 0, bytesAvailable);
            if (bytesRead > 0) {
                // The POST itself is done by SecureConnecationToServer, and its returned text is
                // passed back unchanged.
                msg = new SecureConnecationToServer(mContext, uploadUrl).postFileData(fileData);
                System.out.println(TAG + msg);
            }
            fileInputStream.close();

        } catch (Exception e) {
            System.out.println(TAG + ": Exception in uploading file: \n");
            e.printStackTrace();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e1) {
                }
            }
        }
        return msg;
    }

    /**
     * Get the configured configuration's value for a given applicationID
     */
    private String getAppConfig(String mLogAppID, String key) {
        // Looks up the app's inner map, then the key; an absent key gives null.
        return mConfigMap.get(mLogAppID).get(key);
    }

    /**
     * get the configured url frotm configuration file
     */
    private String getUrl(final String mLogAppID, String timeInMillies) {
        // With no query, the base gets a trailing '/' and then
        // "?hardwareid=<id>&timestamp=<millis>". For example, base B and name "12345.txt" give
        // "B/?hardwareid=<id>&timestamp=12345".
        String m_logApplicationUrl = getAppConfig(mLogAppID, "logServerUrl");
        // Stays empty if building fails, and the empty string is what callers then receive.
        String url = "";
        try {
            String query = (new URL(m_logApplicationUrl)).getQuery();
            if (StringUtil.isEmpty(query) && !m_logApplicationUrl.endsWith("/")) {
                m_logApplicationUrl = m_logApplicationUrl + "/";
            }
            StringBuilder appender = new StringBuilder();
            appender.append(m_logApplicationUrl).append('?');
            if (!StringUtil.isEmpty(query)) {
                appender.append(query).append('&');
            }
            // The hardware ID comes from Idm's global context, not from mContext.
            String hardwareid = Utils.getHardwareId(Idm.getContext());
            url = appender.append("hardwareid=").append(hardwareid).append('&').append("timestamp=").append(timeInMillies).toString();
        } catch (Exception e) {
            // The exception is only printed, and "" is returned.
            e.printStackTrace();
        }
        System.out.println("APPIT::upload url=" + url);
        return url;

    }

}
