/*
 * Sends HTTP POST requests for the SDK and returns the response body as a string, or null on
 * failure. sendXmlRequest gzip-compresses an XML body, while postJson sends JSON uncompressed with
 * a bearer token; both share readStream, copyStream and closeQuietly and map failures to a
 * ResponseStatusCode. Each call first clears and then sets the static
 * AppConstants2.serverResponseStatusCode and errorMessage, so a caller reads those right after a
 * null result, and concurrent calls overwrite each other's values. When logging is requested,
 * debug mode for postXml and postJson, request and response go to LogUploadTask.
 */
package com.fenmevia.core;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpRequester {


    /**
     * Timeouts in milliseconds, 120000 = 2 minutes; they belong to each instance and are
     * reassigned the same value for trainingModel URLs and in postJson.
     */
    int connectTimeout = 120000;
    int readTimeout = 120000;
    /**
     * Static, so shared by every instance: set when the class loads and moved to the current time
     * by resetStartTime, e.g. when constructing with isReset true.
     */
    private static long startTime = System.currentTimeMillis();
    private String defaultToken = "NAe6Fr5XkbjQcDpZw7MrzcSR6n8Cp27JsDgCFZXr5rc=";

    /**
     * initSecurity calls getApplicationContext on the stored context, so
     * AppContextHolder.setContext or setActivity must have run first or a NullPointerException
     * escapes.
     */
    public HttpRequester(boolean isReset) {
        if (isReset) {
            resetStartTime();
        }
        initSecurity(AppContextHolder.getContext());
    }

    /**
     * Logging is on exactly when ImageProcessingSDK debug mode is enabled; isDocRequest is passed
     * on as isThirdPartyTransaction and adds the thirdPartyIntegUser header.
     */
    public String postXml(String xml, String url, boolean isDocRequest) {
        if (ImageProcessingSDK.isEnableDebug()) {
            return sendXmlRequest(xml, url, true, isDocRequest);
        } else {
            return sendXmlRequest(xml, url, false, isDocRequest);
        }
    }

    public String postXml(String xml, String url) {
        return postXml(xml,url,false);
    }

    /**
     * Compresses the XML in memory, writes it, reads the reply fully, then checks it; any
     * exception lands in the catch, which derives a status code, and the finally block closes the
     * streams and disconnects on every path.
     */
    public String sendXmlRequest(String xml, String url, boolean doLogging, boolean isThirdPartyTransaction) {
        String responseXml = null;
        long onStart = System.currentTimeMillis();
        // Cleared first so a value left by an earlier call is never taken for this call's outcome.
        AppConstants2.serverResponseStatusCode = null;
        AppConstants2.errorMessage = "";
        URLConnection c = null;
        OutputStream outStr = null;
        InputStream in = null;
        try {

            String postData = xml;
            byte[] postBytes = postData.getBytes("UTF-8");

            c = new URL(url).openConnection();

            if (c instanceof HttpsURLConnection) {

            }
            // A non-HTTP URL scheme fails this cast and ends in the catch as UNHANDLED_EXCEPTION.
            HttpURLConnection conn = (HttpURLConnection) c;
            // Tells the server the body is gzip data, matching the GZIPOutputStream below.
            conn.setRequestProperty("Content-Encoding", "gzip");
            conn.setRequestProperty("content-type", "text/xml; charset=UTF-8");

            if (isThirdPartyTransaction) {
                conn.setRequestProperty("thirdPartyIntegUser", "YES");
            }
            // Only trainingModel URLs ask for a gzip reply through this custom header, and only
            // for them is the reply unwrapped with GZIPInputStream further down; other replies are
            // read as raw bytes.
            if (url.contains("trainingModel")) {
                conn.setRequestProperty("Accept-Encoding-IDM-SDK", "gzip");
                connectTimeout = 120000;
                readTimeout = 120000;
            }
            // Chunk length 0 lets HttpURLConnection pick its default chunk size, so the body is
            // streamed without a Content-Length header.
            conn.setChunkedStreamingMode(0);
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            outStr = conn.getOutputStream();
            // Closing gzipOS writes the gzip trailer, so it must come before toByteArray or the
            // server would get an incomplete stream.
            ByteArrayOutputStream byteOS = new ByteArrayOutputStream();
            GZIPOutputStream gzipOS = new GZIPOutputStream(byteOS);
            Logger2.log("HttpXmlRequestConsumer gzipOS.write");
            gzipOS.write(postBytes);
            Logger2.log("HttpXmlRequestConsumer gzipOS.write Completed");
            gzipOS.flush();
            gzipOS.close();
            Logger2.log("HttpXmlRequestConsumer outStr.write");
            outStr.write(byteOS.toByteArray());
            Logger2.log("HttpXmlRequestConsumer outStr.write Completed");
            outStr.close();

            in = conn.getInputStream();


            InputStream uncompressedInputStream = in;
            if (url.contains("trainingModel")) {
                uncompressedInputStream = new GZIPInputStream(in);
            }

            Logger2.log("::::::HttpXmlRequestConsumer conn ", "" + conn.getContentLength());
            Logger2.log("HttpXmlRequestConsumer readFully");
            // close is false here; the finally block closes the underlying stream.
            byte[] byteResponse = readStream(uncompressedInputStream, false);
            Logger2.log("HttpXmlRequestConsumer readFully Completed");
            // Decoded with the platform default charset, not the UTF-8 used for the request.
            responseXml = new String(byteResponse);
            // An empty body goes to the catch: with a 200 reply getResponseCode gives 200, the
            // default case applies, and the outcome is UNHANDLED_EXCEPTION with errorMessage
            // "Received Empty Response".
            if (StringUtils2.isEmpty(responseXml)) {
                throw new Exception("Received Empty Response");
            }
            // Treated as a 404 without throwing, so the debug log below still runs, with a null
            // response.
            if (responseXml.contains("No Def Found")) {
                AppConstants2.serverResponseStatusCode = ResponseStatusCode.HTTP_ERROR_404;
                responseXml = null;
            }
            if (doLogging) {
                LogUploadTask logUpload = new LogUploadTask(postData, responseXml);
                logUpload.execute();
            }

        } catch (Throwable e) {
            Log.d("SDK", ":::PostData Catch");
            ResponseStatusCode error = null;
            // c is set right after openConnection, so this branch covers every failure once the
            // connection object exists; only 404, 500, 502, 503 and 504 get their own codes, and
            // e.g. a 401 becomes UNHANDLED_EXCEPTION carrying the exception's message.
            if (c != null && c instanceof HttpURLConnection) {
                try {
                    int responseCode = ((HttpURLConnection) c).getResponseCode();
                    Log.d("SDK", "Response code:" + responseCode);
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            error = ResponseStatusCode.HTTP_ERROR_404;
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                            error = ResponseStatusCode.HTTP_ERROR_502;
                            break;
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            error = ResponseStatusCode.HTTP_ERROR_503;
                            break;
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                            error = ResponseStatusCode.HTTP_ERROR_504;
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            error = ResponseStatusCode.HTTP_ERROR_500;
                            break;
                        default:
                            error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                            AppConstants2.errorMessage = e.getMessage();
                            break;
                    }
                    Log.d("SDK", "Response code:" + error);
                } catch (IOException ie) {
                    if (ie instanceof UnknownHostException) {
                        error = ResponseStatusCode.UNKNOWN_HOST_EXCEPTION;
                    } else {
                        error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                        AppConstants2.errorMessage = ie.getMessage();
                    }
                }
            } else {
                // Reached only when no HttpURLConnection exists, such as for a malformed URL; a
                // timeout is split by its message into READ_TIMEOUT or SOCKET_EXCEPTION.
                if (e instanceof SocketTimeoutException) {
                    if (e.getMessage().contains("Read timed out")) {
                        error = ResponseStatusCode.READ_TIMEOUT;
                    } else {
                        error = ResponseStatusCode.SOCKET_EXCEPTION;
                    }
                } else {
                    error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                    AppConstants2.errorMessage = e.getMessage();
                }
            }
            long timePassed = System.currentTimeMillis() - onStart;
            Log.d("SDK", "Message: " + e.getMessage() + " MyTimeout:" + (c != null ? c.getConnectTimeout() : connectTimeout) + " Actual time passed:  " + timePassed);
            e.printStackTrace();
            Log.d("SDK", new Date() + " - error - " + e);

            Log.d("SDK", " :::URL " + url);
            // Set only after the mapping, so a null status after a call means success and a set
            // status explains a null return.
            AppConstants2.serverResponseStatusCode = error;
            Log.d("SDK", "Constants.ServerResponseStatusCode " + AppConstants2.serverResponseStatusCode);
            // used for logging
            if (doLogging) {
                LogUploadTask logUpload = new LogUploadTask(xml, "");
                logUpload.execute();
            }
            // The finally block still runs, closing the streams and disconnecting before null is
            // returned.
            return null;
        } finally {
            closeQuietly(outStr, in);
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            }
        }
        return responseXml;
    }

    /**
     * Gathers the whole stream in memory; both callers pass close false, so the caller keeps
     * ownership of the stream.
     */
    private static byte[] readStream(InputStream in, boolean close)
            throws IOException {

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        copyStream(in, bout, close, 1024);
        return bout.toByteArray();

    }

    /**
     * Stops when read returns 0 or -1, since the loop needs a positive count.
     */
    private static void copyStream(InputStream in, OutputStream out, boolean close, int bufferSize)
            throws IOException {
        try {
            byte[] nextBytes = new byte[bufferSize];
            int bytesRead = 0;
            while ((bytesRead = in.read(nextBytes, 0, bufferSize)) > 0) {
                out.write(nextBytes, 0, bytesRead);
            }
        } finally {
            if (close) {
                closeQuietly(in, out);
                in.close();
            }
        }
    }

    /**
     * Closes each non-null argument in order and logs rather than throws, so one failing close
     * does not stop the rest.
     */
    private static void closeQuietly(Closeable... closeables) {
        if (closeables == null)
            return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ex) {
                    Log.e("SDK", "Error - ", ex);
                }
            }
        }
    }

    public static void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    public static long getStartTime() {
        return startTime;
    }


    /**
     * ProviderInstaller.installIfNeeded updates the device's security provider through Google Play
     * services and blocks while it runs; its Play services errors are printed and swallowed, so
     * requests go on with whatever provider is present. A null context throws NullPointerException
     * here.
     */
    public static void initSecurity(Context context) {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            ProviderInstaller.installIfNeeded(context.getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts UTF-8 JSON with an explicit POST method, Content-Length and a Bearer idmToken header;
     * unlike sendXmlRequest the body is not compressed and the reply is never gzip-unwrapped.
     * Failures map to the same status codes and a null return.
     */
    public String postJson(String data, String url, Context context, String idmToken) {
        String responseJson = null;
        long onStart = System.currentTimeMillis();
        AppConstants2.serverResponseStatusCode = null;
        AppConstants2.errorMessage = "";

        URLConnection c = null;
        OutputStream outStr = null;
        InputStream in = null;
        try {
            byte[] postBytes = data.getBytes("UTF-8");
            c = new URL(url).openConnection();

            HttpURLConnection conn = (HttpURLConnection) c;
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Length", Integer.toString(postBytes.length));
            conn.setRequestProperty("Authorization", "Bearer "+idmToken);
            connectTimeout = 120000;
            readTimeout = 120000;
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            // Buffered then written in one call, so the bytes sent match the Content-Length set
            // above.
            outStr = conn.getOutputStream();
            ByteArrayOutputStream byteOS = new ByteArrayOutputStream();
            byteOS.write(postBytes);
            byteOS.flush();
            byteOS.close();
            outStr.write(byteOS.toByteArray());
            outStr.close();
            in = conn.getInputStream();
            Logger2.log("::::::HttpXmlRequestConsumer conn ", "" + conn.getContentLength());
            Logger2.log("HttpXmlRequestConsumer readFully");
            byte[] byteResponse = readStream(in, false);
            Logger2.log("HttpXmlRequestConsumer readFully Completed");
            responseJson = new String(byteResponse);
            if (StringUtils2.isEmpty(responseJson)) {
                throw new Exception("Received Empty Response");
            }
            // Same "No Def Found" rule as the XML path: status 404 and a null result.
            if (responseJson.contains("No Def Found")) {
                AppConstants2.serverResponseStatusCode = ResponseStatusCode.HTTP_ERROR_404;
                responseJson = null;
            }
            if (ImageProcessingSDK.isEnableDebug()) {
                LogUploadTask logUpload = new LogUploadTask(data, responseJson);
                logUpload.execute();
            }

        } catch (Throwable e) {
            Log.d("SDK", ":::PostData Catch");
            ResponseStatusCode error = null;
            // Mapping mirrors sendXmlRequest: the five known codes, UNKNOWN_HOST_EXCEPTION when
            // getResponseCode cannot resolve the host, otherwise UNHANDLED_EXCEPTION with
            // errorMessage set.
            if (c != null && c instanceof HttpURLConnection) {
                try {
                    int responseCode = ((HttpURLConnection) c).getResponseCode();
                    Log.d("SDK", "Response code:" + responseCode);
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_NOT_FOUND:
                            error = ResponseStatusCode.HTTP_ERROR_404;
                            break;
                        case HttpURLConnection.HTTP_BAD_GATEWAY:
                            error = ResponseStatusCode.HTTP_ERROR_502;
                            break;
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            error = ResponseStatusCode.HTTP_ERROR_503;
                            break;
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                            error = ResponseStatusCode.HTTP_ERROR_504;
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            error = ResponseStatusCode.HTTP_ERROR_500;
                            break;
                        default:
                            error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                            AppConstants2.errorMessage = e.getMessage();
                            break;
                    }
                    Log.d("SDK", "Response code:" + error);
                } catch (IOException ie) {
                    if (ie instanceof UnknownHostException) {
                        error = ResponseStatusCode.UNKNOWN_HOST_EXCEPTION;
                    } else {
                        error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                        AppConstants2.errorMessage = ie.getMessage();
                    }
                }
            } else {
                if (e instanceof SocketTimeoutException) {
                    if (e.getMessage().contains("Read timed out")) {
                        error = ResponseStatusCode.READ_TIMEOUT;
                    } else {
                        error = ResponseStatusCode.SOCKET_EXCEPTION;
                    }
                } else {
                    error = ResponseStatusCode.UNHANDLED_EXCEPTION;
                    AppConstants2.errorMessage = e.getMessage();
                }
            }
            long timePassed = System.currentTimeMillis() - onStart;
            Log.d("SDK", "Message: " + e.getMessage() + " MyTimeout:" + (c != null ? c.getConnectTimeout() : connectTimeout) + " Actual time passed:  " + timePassed);
            e.printStackTrace();
            Log.d("SDK", new Date() + " - error - " + e);

            Log.d("SDK", " :::URL " + url);
            AppConstants2.serverResponseStatusCode = error;
            Log.d("SDK", "Constants.ServerResponseStatusCode " + AppConstants2.serverResponseStatusCode);
            // used for logging
            if (ImageProcessingSDK.isEnableDebug()) {
                LogUploadTask logUpload = new LogUploadTask(data, "");
                logUpload.execute();
            }
            return null;
        } finally {
            // Runs after either return, so the connection is always released.
            closeQuietly(outStr, in);
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            }
        }
        return responseJson;
    }
}
