/*
 * Serves an HTTP request that asks the device to capture an iris, answering with a JSON object of
 * responseCode, responseMessage and responseData. handle reads the request body into the inherited
 * requestMessage, and processHandler then parses it and, unless an update is pending and the
 * network is up, runs the capture. The capture starts CaptureIrisActivity and blocks the request
 * thread until WebConstants.scanSafetyResult drops to 0, then encrypts or Base64-encodes
 * WebConstants.IRIS_DATA in place. Result state travels through the inherited fields mResult and
 * mResultMessage and through static WebConstants fields shared with the capture activity.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;

import com.fenmevia.apitservicelib.iris.CaptureIrisActivity;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.crypto.AesUtil;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IrisCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public IrisCommandHandler() {
        super();
    }

    public IrisCommandHandler(boolean param, String userArgs) {
        super(param, userArgs);
    }

    public void handle(final HttpRequest request, final HttpResponse response,
                       final HttpContext context) throws HttpException, IOException {
        // Stores a marker in the WebTemp shared preferences naming the iris action before any
        // processing.
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebIris", Idm.getContext());
        HttpEntity entity = null;
        if (request instanceof HttpEntityEnclosingRequest) {
            entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                // The body is read as UTF-8 text and the entity is consumed so its stream is
                // released; a request without an entity leaves requestMessage unchanged.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }

        // The response JSON is built fully here, before clearData runs, so the producer below
        // writes this already-built object when the response is sent.
        final JSONObject myObj = processHandler();
        EntityTemplate body = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });
        clearData();
        response.setHeader("Content-type", "text/html");
        response.setHeader("Cache-control", "no-cache, no-store"); // Tells HTTP 1.1 clients
        response.setHeader("Pragma", "no-cache"); // HTTP 1.0
        response.setHeader("Expires", "-1"); // Prevents caching at the proxy server
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        // Browsers may cache the CORS preflight result for 86400 seconds, which is one day.
        response.setHeader("Access-Control-Max-Age", "86400");
        response.setEntity(body);
    }

    public JSONObject processHandler() {
        requestWebDataMap = parseRequestData();
        JSONArray responseDataArray = new JSONArray();
        // Result code 19 is returned without any capture when an update is available and a network
        // connection exists.
        if (UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo"))
                && Utils.isNetworkAvailable(Idm.getContext())) {
            mResult = 19;
        } else {
            // Resetting the shared flag to a non-zero value before the launch matters: the polling
            // loop waits for it to become 0, so a 0 left over from an earlier capture would end
            // the wait at once.
            WebConstants.scanSafetyResult = 16;
            irisCaptureMainExecutorService();
        }
        // Only a successful capture adds the iris data and the marker string; the transaction key
        // is appended in every case, and the code is sent as a string.
        if (mResult == 0) {
            responseDataArray.put(WebConstants.IRIS_DATA);
            responseDataArray.put("idmssmdi");
        }
        responseDataArray.put(mEncryptedTransactionKey);
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put("responseCode", "" + mResult);
            responseObject.put("responseMessage", mResultMessage);
            responseObject.put("responseData", responseDataArray);
        } catch (JSONException e) {
            HandyLogger.error(e);
        }
        return responseObject;
    }

    public Boolean irisCaptureMainExecutorService() {
        final AtomicBoolean irisMainResult = new AtomicBoolean();
        // The callable runs on its own single thread, and future.get makes the calling request
        // thread block until the capture finishes; shutdown lets that thread end once the task
        // completes.
        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();
        Future<Boolean> future = threadPoolExecutor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    Intent captureFaceIntent = new Intent(Idm.getActivity(), CaptureIrisActivity.class);
                    // Outside the crosswalk webview the capture starts in a cleared new task; with
                    // crosswalk it only gets FLAG_ACTIVITY_NEW_TASK.
                    if (!WebConstants.crosswalkWebview) {
                        captureFaceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        captureFaceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    Idm.getContext().startActivity(captureFaceIntent);
                    // Wait until the capture activity reports a result
                    while (WebConstants.scanSafetyResult != 0) {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                            HandyLogger.error(e);
                        }
                    }
                    mResult = 0;
                    if (isEncryptedCommunication) {
                        // The shared AesUtil is created on first use and then reused by later
                        // requests.
                        if (WebConstants.WEB_AESUTIL == null) {
                            WebConstants.WEB_AESUTIL = new AesUtil(128, 50);
                        }
                        // IRIS_DATA is overwritten with its encrypted or Base64 form, so
                        // processHandler sends the encoded value.
                        WebConstants.IRIS_DATA = encryptorTemplate(WebConstants.IRIS_DATA);
                    } else {
                        WebConstants.IRIS_DATA = encodeResponseToBase64String(WebConstants.IRIS_DATA);
                    }
                    processMessage(mResult);
                    irisMainResult.set(true);
                } catch (Exception e) {
                    HandyLogger.error(e);
                    // Any exception during launch, waiting or encoding yields result code 11, and
                    // irisMainResult stays false.
                    mResult = 11;
                    processMessage(mResult);
                }

                return irisMainResult.get();
            }
        });//end of submit
        threadPoolExecutor.shutdown();
        try {
            // Returns true only when the callable completed normally, and false if future.get
            // throws; processHandler ignores this value and reads mResult instead.
            return (boolean) future.get();
        } catch (Exception e) {
            return false;
        }
    }// end of method
}
