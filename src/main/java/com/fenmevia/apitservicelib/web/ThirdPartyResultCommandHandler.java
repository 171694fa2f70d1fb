/*
 * Accepts a third-party result over HTTP, passes it back to the current activity and replies with
 * JSON. handle records the action, reads the body as UTF-8 into requestMessage and calls
 * processHandler, then clears the data and sets headers around a streamed body. processHandler
 * replies 19 when isAppitUpdateAvailable and the network are both true. Otherwise it runs
 * thirdPartyResutExecutorService, whose worker reads the last ThirdPartyResultParam, sets it as
 * the activity result, finishes the activity and sets mResult to 0. Only a 0 result places the
 * encoded parameter in responseData.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Intent;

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

public class ThirdPartyResultCommandHandler extends BaseCommandHandler implements HttpRequestHandler {
    /**
     * Set by the worker, then replaced by its encrypted or Base64 form before it is placed in the
     * reply.
     */
    private String resultData;
    public ThirdPartyResultCommandHandler() {
        super();
    }
    public ThirdPartyResultCommandHandler(boolean isEncryptedCommunication, String requestJsonData){
        super(isEncryptedCommunication,requestJsonData);
    }
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp","WebAction","WebVoiceRecording", Idm.getContext());
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity incomingEntity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (incomingEntity != null) {
                // Reads the whole body as UTF-8, and consumeContent releases the entity. A request
                // without an entity leaves requestMessage as it was.
                requestMessage = EntityUtils.toString(incomingEntity, "UTF-8");
                incomingEntity.consumeContent();
            }

        }

        // Built before the response so the anonymous producer can capture it as a final value.
        final JSONObject myObj=processHandler();

        EntityTemplate body = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                // Writes lazily when the server streams the body. The writer is flushed but not
                // closed, leaving the server's stream open.
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });

        // Safe to call before the body is written, because myObj is already fully built.
        clearData();
        // Set up the HTTP response.
        response.setHeader("Content-type","text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        // CORS allows any origin and only POST, and browsers may cache the preflight for 86400
        // seconds (24 hours).
        response.setHeader("Access-Control-Allow-Origin","*");
        response.setHeader("Access-Control-Allow-Methods","POST");
        response.setHeader("Access-Control-Allow-Headers","Content-Type");
        response.setHeader("Access-Control-Max-Age","86400");
        response.setEntity(body);
    }
    public JSONObject processHandler(){
        parseRequestData();
        // Because && short-circuits, network availability is checked only when an update is
        // reported.
        if(UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())){
            mResult = 19;
        } else {
            // Preset to -1 so that a failed worker leaves the failure code in place.
            mResult = -1;
            thirdPartyResutExecutorService();
        }

        JSONArray rspData=new JSONArray();
        // On success responseData is [encoded result, "idmssmdi", key]; on any other code it is
        // only [key].
        if(mResult==0){
            if (isEncryptedCommunication) {
                resultData = encryptorTemplate(resultData);
            } else {
                resultData = encodeResponseToBase64String(resultData);
            }
            rspData.put(resultData);
            rspData.put("idmssmdi");
        }
        rspData.put(mEncryptedTransactionKey);
        JSONObject myObj=new JSONObject();
        try {
            myObj.put("responseCode",""+mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", rspData);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER VoiceRecordingCommandHandler.handle :: "+e);
        }

        return myObj;
    }
    /**
     * Exceptions are rethrown as RuntimeException, so get() throws, the catch returns false and
     * mResult stays -1.
     */
    public Boolean thirdPartyResutExecutorService() {
        final AtomicBoolean voiceRecordingResult = new AtomicBoolean();
        ExecutorService  voiceRecordingService = Executors.newSingleThreadExecutor();
        Future<Boolean> voiceRecordingTask = voiceRecordingService.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try{
                    String reqData = decryptedRequestWebDataMap.get("WebData");
                    String thirdPartyResultParam = "";
                    JSONObject obj = new JSONObject(reqData);
                    JSONArray vrarray = obj.getJSONArray("thirdPartyResult");
                    // The last row carrying ThirdPartyResultParam wins; with none, "" is returned
                    // to the activity.
                    for(int i = 0; i < vrarray.length(); i++){
                        JSONObject row = vrarray.getJSONObject(i);
                        if(row.has("ThirdPartyResultParam")){
                            thirdPartyResultParam = row.getString("ThirdPartyResultParam");
                        }
                    }
                    // Hand the result back to the calling activity and close it
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("RESULT", thirdPartyResultParam);
                    // The result is set before finish() so that the activity delivers it to its
                    // caller.
                    Idm.getActivity().setResult	(Activity.RESULT_OK, resultIntent);
                    Idm.getActivity().finish();
                    // Set only after the activity call succeeds; if that call throws, the reply
                    // keeps code -1.
                    resultData = thirdPartyResultParam;
                    mResult = 0;
                    processMessage(mResult);
                    voiceRecordingResult.set(true);
                }catch(Exception e){
                    HandyLogger.error(":::::SERVER ThirdPartyResultCommandHandler.thirdPartyResutExecutorService :: "+e);
                    throw new RuntimeException(e);
                }

                return voiceRecordingResult.get();
            }
        });
        Boolean result = false;
        try {
             result = voiceRecordingTask.get();
        } catch (Exception e) {
            HandyLogger.error(":::::SERVER ThirdPartyResultCommandHandler.thirdPartyResutExecutorService :: "+e);
            return false;
        } finally {
            voiceRecordingService.shutdown();
        }

        return result;
    }
}
