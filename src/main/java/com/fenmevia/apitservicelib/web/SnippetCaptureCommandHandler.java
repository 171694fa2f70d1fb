/*
 * Serves a snippet-capture request on the local HTTP server and answers only once the capture has
 * ended. handle reads the request body and then calls processHandler. processHandler parses the
 * body, sets the static SDKAPICall.snippetCaptureStatus to 58, and blocks while a single worker
 * thread starts the SDK capture and polls that status every 500 ms. Unless the status is 59, the
 * result text is encrypted or Base64-encoded, then returned with the status in a JSON object.
 */
package com.fenmevia.apitservicelib.web;

import android.util.Log;

import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apitservicelib.snippet.SnippetData;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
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

public class SnippetCaptureCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public static String SNIPPET_CAPTURE = "snippetCapture";
    /**
     * Static, so every handler instance shares it. processHandler replaces it only when given a
     * non-empty list; otherwise the previous list is used again.
     */
    public static ArrayList<SnippetData> snippetDataList = new ArrayList<SnippetData>();
    /**
     * Maps snippet name to mandatory flag. It is filled on the worker thread and not cleared
     * between requests, so earlier names stay in it, and a repeated name keeps the flag of its
     * last item.
     */
    private HashMap<String, String> snippet_name_map = new HashMap<String, String>();

    /**
     * Set by waitForResult before the encoding step. A final status other than 0 or 59 leaves it
     * at its previous value.
     */
    private String resultData;

    public SnippetCaptureCommandHandler() {
    }

    public SnippetCaptureCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    @Override
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVoiceRecording", Idm.getContext());
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                // The body is decoded as UTF-8 into the inherited requestMessage field before
                // processHandler runs. A request without an entity leaves that field as it was.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }
        // An empty list makes processHandler keep the current static snippetDataList.
        ArrayList<SnippetData> snippetList = new ArrayList<SnippetData>();
        JSONObject myObj = processHandler(snippetList);

        // The producer writes myObj only when the server sends the entity. The JSON is already
        // complete by then, so clearData below does not alter the body.
        EntityTemplate envelope = new EntityTemplate(new ContentProducer() {
            @Override
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });
        clearData();
        // The body is JSON but is labelled text/html. The CORS headers let a page from any origin
        // POST here, and let browsers cache the preflight reply for 86400 seconds (one day).
        response.setHeader("Content-type", "text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");
        response.setEntity(envelope);
    }

    public JSONObject processHandler(ArrayList<SnippetData> snippetList) {
        if (snippetList.size() != 0) {
            snippetDataList.clear();
            snippetDataList = snippetList;
        }
        requestWebDataMap = parseRequestData();
        String WebAppitInfo = decryptedRequestWebDataMap.get("WebAppitInfo");

        // 58: capture in progress
        SDKAPICall.snippetCaptureStatus = 58;
        ImageProcessingCommandHandler.isSnippetCaptureFlag = "N";
        // Must come after the status is set to 58. waitForResult loops only while the status is
        // 58, so a stale value would let it return at once. This call blocks until the capture
        // ends.
        snippetCaptureMainExecutorService(snippetDataList);

        JSONArray dataArr = new JSONArray();

        // 59: capture cancelled, nothing to encode
        if (isEncryptedCommunication) {
            if (SDKAPICall.snippetCaptureStatus != 59) {
                resultData = encryptorTemplate(resultData);
            }
        } else {
            if (SDKAPICall.snippetCaptureStatus != 59) {
                resultData = encodeResponseToBase64String(resultData);
            }
        }
        // The array order is fixed: the result, then the literal tag, then the encrypted
        // transaction key.
        dataArr.put(resultData);
        dataArr.put("idmssmdi");
        dataArr.put(mEncryptedTransactionKey);

        JSONObject myObj = new JSONObject();
        try {
            // mResult was copied from the capture status in waitForResult, so responseCode is, for
            // example, "0" on success or "59" on cancel.
            myObj.put("responseCode", "" + mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", dataArr);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER CaptureSignatureCommandHandler.handle :: " + e);
        }

        return myObj;
    }

    /**
     * Blocks the caller on future.get until the worker returns; any exception from get, including
     * interruption, returns false. Calling shutdown right after submit still lets the submitted
     * task run, then releases the thread.
     */
    public Boolean snippetCaptureMainExecutorService(final ArrayList<SnippetData> snippetList) {
        AtomicBoolean snippetCaptureMainResult = new AtomicBoolean();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    String currentWebSessionKey = SnippetCaptureCommandHandler.this.decryptedRequestWebDataMap.get("WebKey");

                    for (SnippetData item:snippetList) {
                        snippet_name_map.put(item.getSnippetName(),item.getIsMandatory());
                    }
                    JSONObject obj = new JSONObject();

                    obj.put("id_open_camera", "N");
                    // The SDK call starts the capture. Its outcome arrives through SDKAPICall's
                    // static status and response fields, which waitForResult reads.
                    new SDKAPICall().snippetCaptureAPICall(Idm.getActivity(), obj, snippet_name_map);
                    SnippetCaptureCommandHandler.this.waitForResult();
                } catch (Exception e2) {
                    HandyLogger.error(e2);
                }

                return snippetCaptureMainResult.get();
            }
        };
        Future<Boolean> future = executor.submit(callable);
        executor.shutdown();
        try {
            Boolean result = future.get();

            return result;
        } catch (Exception e) {
            return false;
        }
    }

    private void waitForResult() throws Exception {
        // Poll until the capture leaves the in-progress state
        while (58 == SDKAPICall.snippetCaptureStatus) {
            try {
                // An interrupted sleep is ignored, so only a status change ends the loop.
                Thread.sleep(500L);
            } catch (Exception e) {
            }
        }
        // Example: the SDK sets status 0, the loop exits within 500 ms, resultData becomes the SDK
        // response text, and mResult becomes 0.
        if (SDKAPICall.snippetCaptureStatus == 0) {
            Log.d("Snippet Capture Data", "Snippet Capture Success");
            resultData = SDKAPICall.snippetCaptureResponse.toString();
        }
        if (59 == SDKAPICall.snippetCaptureStatus) {
            Log.d("Snippet Capture Data", "Snippet Capture Cancel");
            resultData = "";
        }
        mResult = SDKAPICall.snippetCaptureStatus;
    }
}
