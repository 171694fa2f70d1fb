/*
 * Serves an HTTP request that asks the app to download XSLT through the SDK. handle stores the
 * UTF-8 request body in requestMessage, then calls processHandler, which parses it and either
 * reports code 19 when an update is available and the network is up, or runs the download on a
 * worker thread. That worker polls the static SDKAPICall.downloadXsltStatus until it leaves 65,
 * then copies the outcome into mResult and resultData. processHandler turns these into a JSON
 * object with responseCode, responseMessage and responseData, which handle writes back with
 * no-cache and cross-origin headers.
 */
package com.fenmevia.CalveRia;

import android.util.Log;

import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.UpdateActivity;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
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

public class DownloadXsltCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
    /**
     * Written only by waitForResult: the SDK response text on status 67, or an empty string on
     * status 66; otherwise it keeps its previous value.
     */
    private String resultData;

    public DownloadXsltCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    public void handle(HttpRequest request, final HttpResponse response,
                       HttpContext context) throws HttpException, IOException {

        // Records the current web action in the WebTemp preferences before the request is
        // processed.
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVoiceRecording", Idm.getContext());

        // Only entity-enclosing requests such as POST carry a body; for any other request
        // requestMessage is not reassigned here.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                this.requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }

        // Blocks until the download thread finishes, because downloadXsltMainExecutorService waits
        // on its Future.
        JSONObject myObj = this.processHandler();

        // The producer writes the finished JSON text only when the entity is sent, encoding it as
        // UTF-8.
        EntityTemplate body = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });

        clearData();

        // Responses are never cached, any origin may POST with a Content-Type header, and browsers
        // may cache the preflight answer for 86400 seconds, one day.
        response.setHeader("Content-type", "text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods","POST");
        response.setHeader("Access-Control-Allow-Headers","Content-Type");
        response.setHeader("Access-Control-Max-Age","86400");
        response.setEntity(body);
    }

    public JSONObject processHandler(){

        this.parseRequestData();
        // Code 19 is chosen only when both checks pass; the download is skipped and responseData
        // then holds just the transaction key.
        if (UpdateActivity.isAppitUpdateAvailable(requestWebDataMap.get("WebData")) && Utils.isNetworkAvailable(Idm.getContext())) {
            mResult = 19;
        } else {
            // Must be set to 65 before the download starts: waitForResult loops while the status
            // is 65, and a status left over from an earlier call would end its wait at once.
            SDKAPICall.downloadXsltStatus = 65;
            this.downloadXsltMainExecutorService();
        }

        JSONArray resultJsonArray = new JSONArray();
        // Only success (67) and cancel (66) add data. On cancel resultData is empty and is left
        // unencoded; on success it is encrypted or Base64-encoded by mode.
        if (67 == mResult || 66 == mResult) {
            if (isEncryptedCommunication) {
                if (SDKAPICall.downloadXsltStatus != 66) {
                    resultData = encryptorTemplate(resultData);
                }
            } else {
                if (SDKAPICall.downloadXsltStatus != 66) {
                    resultData = encodeResponseToBase64String(resultData);
                }
            }
            // A data result gives the array [data, "idmssmdi", transaction key]; every other
            // result gives [transaction key].
            resultJsonArray.put(resultData);
            resultJsonArray.put("idmssmdi");
        }
        resultJsonArray.put(mEncryptedTransactionKey);
        JSONObject myObj = new JSONObject();
        try {
            // The code goes out as a string, for example "67" after a successful download.
            myObj.put("responseCode", "" + mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", resultJsonArray);

        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER downloadXsltMainExecutorService.handle :: " + e);
        }
        return myObj;
    }

    /**
     * The outcome processHandler reads is written into mResult and resultData by waitForResult,
     * not passed back through this return value.
     */
    public Boolean downloadXsltMainExecutorService() {

        final AtomicBoolean downloadXsltMainResult = new AtomicBoolean();
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Future<Boolean> future = executorService.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {

                    decryption(requestWebDataMap.get("WebKey"), "<KEY_PLACEHOLDER>");
                    String authenticatedRequestData = decryption(requestWebDataMap.get("WebData"), "<KEY_PLACEHOLDER>");

                    // getJSONObject and getString throw JSONException when xsltDownload or any of
                    // its five fields is missing; the catch logs it, waitForResult is skipped and
                    // mResult keeps its earlier value.
                    JSONObject authenticatedRequestJson = new JSONObject(authenticatedRequestData);
                    authenticatedRequestJson = authenticatedRequestJson.getJSONObject("xsltDownload");

                    String IDServerUrl = authenticatedRequestJson.getString("IDServerUrl");
                    String loginId = authenticatedRequestJson.getString("loginId");
                    String password = authenticatedRequestJson.getString("password");
                    String merchantId = authenticatedRequestJson.getString("merchantId");
                    String applicationCode = authenticatedRequestJson.getString("applicationCode");

                    // Only these five fields are copied into a new object for the SDK call; any
                    // other fields in the request are dropped.
                    JSONObject xsltDownloadData = new JSONObject();
                    xsltDownloadData.put("IDServerUrl", IDServerUrl);
                    xsltDownloadData.put("loginId", loginId);
                    xsltDownloadData.put("password", password);
                    xsltDownloadData.put("merchantId", merchantId);
                    xsltDownloadData.put("applicationCode", applicationCode);

                    SDKAPICall apiCall = new SDKAPICall();
                    apiCall.downloadXsltSDKCall(Idm.getActivity(), xsltDownloadData);
                    // Returns only after the SDK has moved downloadXsltStatus off the 65 set in
                    // processHandler.
                    waitForResult();

                } catch (Exception e) {
                    HandyLogger.error(e);
                }
                return downloadXsltMainResult.get();
            }
        });

        // shutdown lets the single thread exit once the task ends; future.get still waits for it,
        // and any interruption or execution failure returns false.
        executorService.shutdown();
        try {
            return future.get();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Polls every 500 ms with no upper limit and swallows interruptions. For example, status 67
     * stores the SDK response text and sets mResult to 67; any value other than 66 or 67 leaves
     * resultData unchanged but is still copied into mResult.
     */
    private void waitForResult() throws Exception {
        while (65 == SDKAPICall.downloadXsltStatus) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }

        if (67 == SDKAPICall.downloadXsltStatus) {
            Log.d("DOWNLOAD_XSLT_SUCCESS", "DOWNLOAD_XSLT_SUCCESS");
            resultData = SDKAPICall.response.toString();
        }
        if (66 == SDKAPICall.downloadXsltStatus) {
            Log.d("DOWNLOAD_XSLT_CANCEL", "DOWNLOAD_XSLT_CANCEL");
            resultData = "";
        }
        mResult = SDKAPICall.downloadXsltStatus;
    }
}
