package com.fenmevia.core;

import android.os.AsyncTask;

/**
 * Debug log of one server exchange, run by HttpRequester while the SDK debug flag is set. Off the
 * calling thread it masks the password, keeps the request and the response in AppConstants2
 * (whole, and with long image contents cut out), where ImageProcessingSDK's last-request and
 * last-response getters read them, and writes both to the log.
 */
public class LogUploadTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "SDK";
    private final String requestXml;
    private final String responseXml;

    public LogUploadTask(String requestXml, String responseXml) {
        this.requestXml = requestXml;
        this.responseXml = responseXml;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String request = maskPassword(requestXml);
        AppConstants2.lastRequestXml = request;
        AppConstants2.lastRequestXmlWithoutImage = withoutImages(request);
        AppConstants2.lastResponseXml = responseXml;
        AppConstants2.lastResponseXmlWithoutImage = withoutImages(responseXml);
        Logger2.debug(TAG, "Request: " + AppConstants2.lastRequestXmlWithoutImage);
        Logger2.debug(TAG, "Response: " + AppConstants2.lastResponseXmlWithoutImage);
        return null;
    }

    private static String maskPassword(String xml) {
        if (xml == null) {
            return null;
        }
        return xml.replaceAll("(?s)<Password>.*?</Password>", "<Password>****</Password>");
    }

    /**
     * Contents of elements whose name holds "Image" and that run over 100 characters (Base64
     * images) are left out.
     */
    private static String withoutImages(String xml) {
        if (xml == null) {
            return null;
        }
        return xml.replaceAll("(?s)<(\\w*Image\\w*)>[^<]{100,}</\\1>", "<$1></$1>");
    }
}
