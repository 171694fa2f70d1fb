/*
 * Serves a voice-recording command. It reads format and timing from the decrypted request, starts
 * audio capture through SDKAPICall, and holds the HTTP thread until both wait flags are raised. It
 * then replies with the audio file as base64. stopRecording() raises the first flag from another
 * thread; recordingStopped is public, so outside code can raise the second. Result code 0 means
 * audio was read, 9 that none was, 19 that an update is pending and -1 that the worker failed.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRecordingCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    private static String CALL_TYPE = "VOICE_RECORD";
    private String resultData;

    /**
     * volatile so the waiting worker thread sees writes made from other threads.
     */
    public static volatile boolean stopRecording;
    public static volatile boolean recordingStopped;
    /**
     * Static, so the code survives between requests.
     */
    public static int mResultVoiceRecord = -1;

    /**
     * Defaults, overwritten by the request and kept on this instance for later calls.
     */
    private String format = ".mp3";
    private int time = 20;
    /**
     * Sample rate and duration are sent in every reply; neither is changed in this class.
     */
    public static String sampleRateHertz = "44100";
    public static String audioDuration = "";


    /**
     * The reply is written only after processHandler returns, which for a recording waits until it
     * has stopped.
     */
    @Override
    public void handle(HttpRequest request, final HttpResponse response,
                       HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVoiceRecording", Idm.getContext());
        readRequest(request);
        sendReply(response, processHandler());
    }

    public VoiceRecordingCommandHandler() {
        super();
    }

    public VoiceRecordingCommandHandler(boolean isEncryptedCommunication, String mInputData) {
        super(isEncryptedCommunication, mInputData);
    }

    /**
     * Runs the recording unless an update is pending, then returns {responseCode, responseMessage,
     * sampleRateHertz, audioDuration, responseData}. The audio goes into responseData only for
     * code 0.
     */
    public JSONObject processHandler() {
        parseRequestData();

        if (UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())) {
            mResultVoiceRecord = 19;
        } else {
            voiceRecordingExecutorService();
        }

        JSONArray responseData = new JSONArray();
        if (0 == mResultVoiceRecord) {

            if (isEncryptedCommunication) {
                resultData = encryptorTemplate(resultData);
            } else {
                resultData = encodeResponseToBase64String(resultData);
            }

            responseData.put(resultData);
            responseData.put("idmssmdi");
        }
        responseData.put(mEncryptedTransactionKey);
        JSONObject jResponse = new JSONObject();
        try {
            jResponse.put("responseCode", mResultVoiceRecord + "");
            jResponse.put("responseMessage", mResultMessage);
            jResponse.put("sampleRateHertz", sampleRateHertz);
            jResponse.put("audioDuration", audioDuration);
            jResponse.put("responseData", responseData);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER VoiceRecordingCommandHandler.handle :: " + e);
        }
        return jResponse;
    }

    /**
     * shutdown straight after submit still lets the accepted task run; future.get then blocks
     * until it ends. A thrown task sets code -1 and returns false.
     */
    public Boolean voiceRecordingExecutorService() {

        final AtomicBoolean voiceRecordingResult = new AtomicBoolean();

        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();

        Future<Boolean> future = threadPoolExecutor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    String webData = decryptedRequestWebDataMap.get("WebData");

                    // Expected shape: {"voiceRecording":[{"format":...,"timing":"30"}]}; later
                    // array entries override earlier ones. Missing WebData or a missing array
                    // throws, which ends in code -1.
                    JSONObject jObject = new JSONObject(webData);

                    JSONArray jsonArray = jObject.getJSONArray("voiceRecording");
                    JSONObject jsonObject = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);

                        if (jsonObject.has("format")) {
                            String formatString = jsonObject.getString("format");
                            format = formatString.trim();
                        }
                        if (jsonObject.has("timing")) {
                            String recordingTime = jsonObject.getString("timing");
                            try {
                                // A non-numeric timing keeps the earlier value, 20 by default.
                                time = Integer.parseInt(recordingTime.trim());
                            } catch (Exception ex) {
                                HandyLogger.debug("VoiceRecordingCommandHandler.voiceRecordingExecutorService VOICE_RECORDING_TIME exc "+ex);
                            }
                        }
                    }

                    // The page's stop or the recording's end ends the first wait, the SDK's answer the second
                    stopRecording = false;
                    recordingStopped = false;
                    // Both flags were just cleared before capture starts, so a stop left over from
                    // an earlier recording cannot end these waits at once.
                    SDKAPICall apiCall = new SDKAPICall();
                    apiCall.startVoiceAPICall(Idm.getActivity(), time);

                    // Checked every 500 ms here and every 100 ms in the second loop.
                    while (!stopRecording) {
                        try {
                            Thread.sleep(500);
                        } catch (Exception ex) {

                        }
                    }

                    while (!recordingStopped) {
                        try {
                            Thread.sleep(100);
                        } catch (Exception ex) {

                        }
                    }

                    // Cleared first, so a missing or unreadable file leaves it empty and gives
                    // code 9.
                    resultData = null;
                    File audioFile = new File(SDKAPICall.voiceRecordingPath);
                    if (audioFile.exists()) {
                        try {
                            resultData = WebUtils.encodeFileToBase64(audioFile);
                        } catch (IOException e) {
                            HandyLogger.debug("VoiceRecordingCommandHandler: encoding response");
                        }
                    }

                    if (StringUtil.isEmpty(resultData)) {
                        mResultVoiceRecord = 9;
                    } else {
                        mResultVoiceRecord = 0;
                    }

                    processMessage(mResultVoiceRecord);

                    voiceRecordingResult.set(true);
                } catch (Exception ex) {
                    HandyLogger.error(":::::SERVER VoiceRecordingCommandHandler.voiceRecordingExecutorService :: " + ex);
                    throw new RuntimeException(ex);
                }
                return voiceRecordingResult.get();
            }
        });
        threadPoolExecutor.shutdown();
        try {
            return future.get();
        } catch (Exception ex) {
            HandyLogger.error(":::::SERVER VoiceRecordingCommandHandler.voiceRecordingExecutorService :: " + ex);
            mResultVoiceRecord = -1;
            return false;
        }
    }

    /**
     * Sets the flag before asking the SDK to stop, so the worker moves on to its second wait;
     * WebActivityOld calls this when the stopVoiceRecording parameter is present.
     */
    public static void stopRecording() {
        stopRecording = true;
        SDKAPICall apiCall = new SDKAPICall();
        apiCall.stopVoiceAPICall(Idm.getActivity());
    }
}
