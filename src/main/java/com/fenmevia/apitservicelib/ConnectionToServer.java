/*
 * Sends requests by HTTP POST to the URI given at construction and returns the response body.
 * postData posts an XML string with the Apache HttpClient and returns null on a protocol or I/O
 * failure. testStreamRequest streams a file's contents with HttpURLConnection and passes failures
 * on to the caller. Both use two-minute connect and read timeouts. The remaining TargetInterface
 * methods return null.
 */
package com.fenmevia.apitservicelib;

import android.app.ActivityManager;
import android.content.Context;

import com.fenmevia.api.TargetInterface;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class ConnectionToServer implements TargetInterface {
    Context context;
    private String uri;
    private BasicHttpParams mParams = null;

    public ConnectionToServer(String uri) {
        System.out.println("----------In connection to Server-------------------");
        this.uri = uri;
        mParams = new BasicHttpParams();
        // Both values are in milliseconds, so 120000 is two minutes. The same params object
        // configures every client that postData creates.
        HttpConnectionParams.setConnectionTimeout(mParams, 120000);
        HttpConnectionParams.setSoTimeout(mParams, 120000);
    }
    public long getFreeMemryInfo(Context contx) {
        if(contx != null){
            this.context = contx;
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) contx.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            // availMem is in bytes, so dividing by 1048576 gives whole megabytes: 536870912 bytes
            // yields 512. A null context returns 0 and leaves the field unchanged.
            return mi.availMem / 1048576L;
        }else{
            return 0;
        }
    }

    @Override
    public String postData(String xmlReqString) {
        System.out.println("APPIT:ConnectionToServer:request::" + xmlReqString);
        System.out.println("------------In postData-----------------:");
        HttpClient httpClient = null;
        // A new client is created for each call, and its connection manager is shut down in the
        // finally block.
        httpClient = new DefaultHttpClient(mParams);

        HttpPost postRequest = new HttpPost(uri);
        HttpResponse httpResponse = null;
        String reponseStringFromServer = null;

        try {
            postRequest.addHeader("Accept", "application/xml");
            // The body is encoded as UTF-8 and labelled application/xml, and the Accept header
            // asks for XML back.
            StringEntity stringEntity = new StringEntity(xmlReqString, "UTF-8");
            stringEntity.setContentType("application/xml");
            postRequest.setEntity(stringEntity);
            httpResponse = httpClient.execute(postRequest);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ((httpResponse.getEntity())).writeTo(byteArrayOutputStream);
            // The response bytes are decoded with the platform default charset, not a charset from
            // the response headers.
            reponseStringFromServer = new String(byteArrayOutputStream.toByteArray());
            System.out.println("APPIT:Response from server = " + reponseStringFromServer);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("exception 2");
            reponseStringFromServer = null;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        // context is non-null only if getFreeMemryInfo was called with a context before this
        // request. The call here sets it again, and the next line clears it, so later requests log
        // nothing until it is set anew.
        if(context != null){
            System.out.println("------------CTS:GOT RESPONSE8:" + (System.currentTimeMillis()) + " FREE MEMROY:" + getFreeMemryInfo(context));
        }
        context = null;
        return reponseStringFromServer;
    }

    @Override
    public File postDataAndStreamResponse(String s) {
        return null;
    }

    @Override
    public String postDataWithSSL(String s) {
        return null;
    }

    @Override
    public StringBuffer postDataJson(String s) {
        return null;
    }

    /**
     * xmlString is a file path, not XML text. The file is sent as the raw POST body in 2048-byte
     * chunks, and the response is read back into a string. Connection and I/O errors are printed
     * and then thrown on to the caller.
     */
    public String testStreamRequest(String xmlString)throws Exception {
    	System.out.println("-----------------------In test stream request------------------");
        BufferedInputStream fis = null;
        HttpURLConnection conn = null;
        OutputStream dos = null;
        byte[] buffer;
        int maxBufferSize = 2 * 1024;
        String xmlPath = xmlString;
        StringBuilder messageBuilder = null;

        buffer = new byte[maxBufferSize];

        // connection failures are propagated to the caller
        URL url = new URL(uri);

        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setAllowUserInteraction(true);
        conn.setConnectTimeout(120000);
        conn.setReadTimeout(120000);
        conn.setUseCaches(false);
        conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
        conn.setRequestProperty("Accept", "*/*");

        conn.connect();
        dos = conn.getOutputStream();

        try {
            fis = new BufferedInputStream(new FileInputStream(xmlPath));

            int bytesReadData = 0;

            System.out.println("Sending Request:\n");
            while ((bytesReadData = fis.read(buffer)) != -1) {
                String internalString = new String(buffer, 0, bytesReadData);
                dos.write(buffer, 0, bytesReadData);
            }
            dos.flush();

            messageBuilder = new StringBuilder();
            System.out.println("\n Sent Request !\n");

            System.out.println("\n Receiving Response ... !\n");
            // getResponseCode completes sending the request and reads the status line before the
            // body is read.
            System.out.println("RC:" + conn.getResponseCode());
            System.out.println("RM:" + conn.getResponseMessage());

            InputStream responseStream = conn.getInputStream();
            try {
            byte[] responseDataBuffer = new byte[maxBufferSize];
            int respDataRead = 0;
            while ((respDataRead = responseStream.read(responseDataBuffer)) != -1) {
                String responseDataLine = new String(responseDataBuffer, 0, respDataRead);
                messageBuilder.append(responseDataLine);
                System.out.print(responseDataLine);
            }
            } finally {
                responseStream.close();
            }
            System.out.println("\n Received Response !\n");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both streams are closed whether or not an exception occurred. A failure to close is
            // only printed, so it does not replace an exception already being thrown.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return messageBuilder != null ? messageBuilder.toString() : null;
    }
}
