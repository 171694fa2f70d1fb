/*
 * Serves a video-recording command over HTTP. A RequestType of Recording, PopUp or PopUpPlay
 * starts a camera capture and blocks until it ends. Polling then hands back the recorded video one
 * base64 slice per call. The recording path stores the video's base64 text, its slice size and a
 * read position in static fields, so a later Polling request on any handler instance continues
 * where the previous one stopped. The capture status flows from SDKAPICall.videoRecordingStatus
 * into the static result code, which processHandler wraps into the JSON reply that handle sends
 * back.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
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

public class VideoRecordingCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    /**
     * Suffix appended to the WebKey and WebData entry names passed to decryptor.
     */
    private static String CALL_TYPE = "VIDEO_RECORD";
    /**
     * JSON text built by waitForResult or sendPollingData, then encrypted or base64-encoded in
     * processHandler before it goes into the reply.
     */
    private String resultData;
    private Activity context;

    /**
     * Static, so the code survives between requests; -1 until first set. After a capture it is
     * whatever status ended the wait, and 51 marks a served polling slice.
     */
    private static int mResultVideoRecord = -1;
    static byte[] bytesVideo;
    /**
     * Whole video as base64, filled by waitForResult only when the status is 42; while it is null,
     * a Polling request ends in -1 through the exception in sendPollingData.
     */
    static String base64VideoString;
    /**
     * Length of each polling slice; 0 until waitForResult computes it.
     */
    static int videoChunkSize = 0;

    /**
     * Index into base64VideoString where the next slice starts; reset to 0 at each new capture and
     * advanced by sendPollingData.
     */
    static int startChunkPosition = 0;

    /**
     * Runs on the server thread and blocks inside processHandler, which for a capture waits until
     * recording ends. The reply object is complete before the entity is made, so the
     * ContentProducer only serialises it when the body is written.
     */
    @Override
    public void handle(HttpRequest request, final HttpResponse response,
                       HttpContext context) throws HttpException, IOException {
        // Records the current web action in the WebTemp preferences.
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVideoRecording", Idm.getContext());
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                // Only entity-enclosing requests carry a body; for any other request
                // requestMessage is left untouched.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }
        // Idm.getActivity() becomes the context that waitForResult later hands to
        // MediaMetadataRetriever.
        final JSONObject myObj = processHandler(null, Idm.getActivity());
        EntityTemplate body =
                new EntityTemplate(new ContentProducer() {
                    public void writeTo(final OutputStream outstream) throws IOException {
                        OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                        writer.write(myObj.toString());
                        writer.flush();
                    }
                });
        clearData();
        response.setHeader("Content-type", "text/html");

        // No-cache headers stop repeated polls from being answered out of a cache, since each poll
        // must return a new slice.
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");

        // CORS headers let a page from any origin POST JSON here, with the preflight answer
        // reusable for 86400 seconds, one day.
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");

        response.setEntity(body);
    }

    public VideoRecordingCommandHandler() {
        super();
    }

    public VideoRecordingCommandHandler(boolean isEncryptedCommunication, String mInputData) {
        super(isEncryptedCommunication, mInputData);
    }

    /**
     * Sets the status code and fills resultData, then returns {responseCode, responseMessage,
     * responseData}. responseData is [payload, marker, transaction key] for codes 41, 42 and 51,
     * and only [transaction key] otherwise.
     */
    public JSONObject processHandler(FrameLayout mXWalkViewContainer, Activity context) {
        this.context = context;
        requestWebDataMap = parseRequestData();
        int recordingDuration = 10;
        String fieldId = "PSGFKEY";
        String videoId = "";
        String recordingType = "";
        // With an update pending and the network up, the reply is code 19 and no capture or
        // polling runs.
        if (UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())) {
            mResultVideoRecord = 19;
        } else {
            // The key entry is decrypted before the data entry, then the decrypted WebData is
            // read.
            decryptor("WebKey" + CALL_TYPE, "YOUR_TRANSPORT_KEY");
            decryptor("WebData" + CALL_TYPE, "YOUR_TRANSPORT_KEY");
            String webData = decryptedRequestWebDataMap.get("WebData");
            try {
                // Expected shape: {"videoRecording":{"RequestType":..., "fieldID":...,
                // "duration":"10"}}. fieldID and duration are read only for an exact "Recording";
                // a parse error leaves RequestType empty and the duration at 10.
                JSONObject jObject = new JSONObject(webData);
                jObject = jObject.getJSONObject("videoRecording");
                recordingType = jObject.getString("RequestType");
                if ("Recording".equals(recordingType)) {
                    fieldId = jObject.getString("fieldID");
                    String duration = jObject.getString("duration");
                    // trim lets " 15 " parse to 15.
                    recordingDuration = Integer.parseInt(duration.trim());
                }
            } catch (Exception ex) {
                HandyLogger.debug("VideoRecordingCommandHandler.processHandler Exception: "+ex);
            }

            // This match ignores case while the check above does not, so "recording" starts a
            // capture with the default 10 seconds. Any other RequestType leaves the result code at
            // the previous request's value.
            if ("Recording".equalsIgnoreCase(recordingType) || "PopUp".equalsIgnoreCase(recordingType) || "PopUpPlay".equalsIgnoreCase(recordingType)) {
                videoRecordingExecutorService(recordingDuration, fieldId, recordingType, videoId, mXWalkViewContainer,context);
            } else if ("Polling".equalsIgnoreCase(recordingType)) {
                pollingExecutorService();
            }
        }

        JSONArray responseData = new JSONArray();
        if (42 == mResultVideoRecord ||
                41 == mResultVideoRecord ||
                51 == mResultVideoRecord) {

            if (isEncryptedCommunication) {
                resultData = encryptorTemplate(resultData);
            } else {
                resultData = encodeResponseToBase64String(resultData);
            }

            responseData.put(resultData);
            // Fixed marker string placed right after the payload.
            responseData.put("idmssmdi");
        }
        // The transaction key is the last element in every reply.
        responseData.put(mEncryptedTransactionKey);
        JSONObject jResponse = new JSONObject();
        try {
            jResponse.put("responseCode", mResultVideoRecord + "");
            jResponse.put("responseMessage", mResultMessage);
            jResponse.put("responseData", responseData);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER VideoRecordingCommandHandler.handle :: " + e);
        }
        return jResponse;
    }

    /**
     * Runs the capture on a one-thread executor and blocks the caller on future.get. Returns true
     * when the task completes and false if it threw; the executor is shut down in finally either
     * way.
     */
    public Boolean videoRecordingExecutorService(final int recordingDuration, final String fieldId,
                                                 final String requestType, final String videoId,
                                                 final FrameLayout mXWalkViewContainer, final Activity context) {

        final AtomicBoolean videoRecordingResult = new AtomicBoolean();

        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();

        Future<Boolean> future = threadPoolExecutor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    boolean isVideoFeedbackEnable = false;
                    String msg = "";
                    // Status 40 must be set before the UI call, because waitForResult loops while
                    // it stays 40. Clearing the chunk state makes polling for this new video start
                    // at position 0.
                    SDKAPICall.videoRecordingStatus = 40;
                    SDKAPICall.currentVideoPath = "";
                    bytesVideo = null;
                    videoChunkSize = 0;
                    startChunkPosition = 0;
                    base64VideoString = null;

                    String webData = decryptedRequestWebDataMap.get("WebData");
                    // Optional display text and feedback flag. Any parse error is swallowed,
                    // keeping "" and false.
                    if (!TextUtils.isEmpty(webData)) {
                        try {
                            JSONObject jObject = new JSONObject(webData);
                            if (jObject.has("videoRecording")) {
                                jObject = jObject.getJSONObject("videoRecording");
                                if (jObject.has("textOnVideoScreen")) {
                                    try {
                                        msg = jObject.getString("textOnVideoScreen");
                                    } catch (Exception ex) {
                                        HandyLogger.debug("VideoRecordingCommandHandler.VideoRecordingCommandHandler textOnVideoScreen exc "+ex);
                                    }
                                }
                                if (jObject.has("showVideoFeedback")) {
                                    String isVideoFeedback = jObject.getString("showVideoFeedback");
                                    try {
                                        // Any value other than "N" in any case, such as "Y" or
                                        // "yes", turns feedback on; an absent key keeps it off.
                                        isVideoFeedbackEnable = isVideoFeedback.equalsIgnoreCase("N")? false:true;
                                    } catch (Exception ex) {
                                        HandyLogger.debug("VideoRecordingCommandHandler.VideoRecordingCommandHandler showVideoFeedback exc "+ex);
                                    }
                                }
                            }

                        } catch (Exception ex) {
                        }
                    }

                    // Effectively-final copies are needed for use inside the Runnable.
                    String popupMsg = msg;
                    boolean isRecordVideoFeedbackEnable = isVideoFeedbackEnable;

                    // The capture starts on the UI thread while this worker thread goes on to
                    // wait.
                    Idm.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new SDKAPICall().captureVideoAPICall(context, recordingDuration, popupMsg, isRecordVideoFeedbackEnable);
                        }
                    });

                    // waitForResult must run first, since it sets the result code that
                    // processMessage then reads.
                    waitForResult();
                    processMessage(mResultVideoRecord);

                    videoRecordingResult.set(true);
                } catch (Exception ex) {
                    HandyLogger.error(":::::SERVER VideoRecordingCommandHandler.videoRecordingExecutorService :: " + ex);
                    // Rethrown so future.get fails and the method returns false.
                    throw new RuntimeException(ex);
                }
                return videoRecordingResult.get();
            }
        });
        try {
            return future.get();
        } catch (Exception ex) {
            HandyLogger.error(":::::SERVER VideoRecordingCommandHandler.videoRecordingExecutorService :: " + ex);
            return false;
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Same blocking pattern as the capture path: the next slice is cut, then processMessage reads
     * the code it set.
     */
    public Boolean pollingExecutorService() {

        final AtomicBoolean videoRecordingResult = new AtomicBoolean();

        ExecutorService threadPoolExecutor = Executors.newSingleThreadExecutor();

        Future<Boolean> future = threadPoolExecutor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {

                    sendPollingData();
                    processMessage(mResultVideoRecord);

                    videoRecordingResult.set(true);
                } catch (Exception ex) {
                    HandyLogger.error(":::::SERVER VideoRecordingCommandHandler.pollingExecutorService :: " + ex);
                    throw new RuntimeException(ex);
                }
                return videoRecordingResult.get();
            }
        });
        try {
            return future.get();
        } catch (Exception ex) {
            HandyLogger.error(":::::SERVER VideoRecordingCommandHandler.pollingExecutorService :: " + ex);
            return false;
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Cuts the next slice of base64VideoString. For example, with length 1000 and slice size 333,
     * polls return 0–333, 333–666 and 666–999 as PENDING. The next has chunkTo 1332 ≥ 1000 and
     * returns 999–1000 as FINISH. A further poll starts past the end, substring throws, and the
     * code becomes -1.
     */
    private void sendPollingData() {
        try {
            JSONObject jResponse = new JSONObject();
            String chunkSequence = "";
            int chunkFrom = startChunkPosition;
            int chunkTo = chunkFrom + videoChunkSize;
            if (chunkTo >= base64VideoString.length()) {
                chunkSequence = base64VideoString.substring(chunkFrom, base64VideoString.length());
                jResponse.put("FileStatus", "FINISH");
            } else {
                chunkSequence = base64VideoString.substring(chunkFrom, chunkTo);
                jResponse.put("FileStatus", "PENDING");
            }

            // Advanced even after FINISH.
            startChunkPosition = chunkTo;
            jResponse.put("VideoData", chunkSequence);
            resultData = jResponse.toString();

            // 51 makes processHandler include resultData in the reply.
            mResultVideoRecord = 51;
        } catch (Exception ex) {
            ex.printStackTrace();
            mResultVideoRecord = -1;
        }
    }

    /**
     * Blocks, checking every 500 ms, until SDKAPICall.videoRecordingStatus leaves 40. Then builds
     * the Snapshot JSON and copies that status into the result code. The loop has no exit other
     * than that status change.
     */
    private void waitForResult() throws Exception {
        WebConstants.Device_Timeout = 3000000;
        WebConstants.Device_Timeout_Start = System.currentTimeMillis();

        while (40 == SDKAPICall.videoRecordingStatus) {
            try {
                Thread.sleep(500);
            } catch (Exception ex) {

            }
        }

        String snapshotNumber = "";
        int numberOfParts = 1;
        // Only status 42 reads the file; any other status replies with an empty Snapshot.
        if (42 == SDKAPICall.videoRecordingStatus) {

            File videoFile = new File(SDKAPICall.currentVideoPath);
            if (videoFile.exists()) {
                try {
                    // If encoding fails the error is logged and base64VideoString stays null.
                    base64VideoString = WebUtils.encodeFileToBase64_VideoRec(videoFile);
                } catch (IOException e) {
                    HandyLogger.debug("VideoRecordingCommandHandler: bytesVideo : "+e);
                }

                try {
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(SDKAPICall.currentVideoPath,
                            MediaStore.Images.Thumbnails.MINI_KIND);
                    String encodedString = ImageUtilsOld.encodeBitmapTobase64(thumb);
                    // Removes line breaks so the thumbnail is one unbroken base64 string.
                    encodedString = encodedString.replaceAll("[\r\n]+", "");
                    snapshotNumber = encodedString;
                    // Frees the bitmap's pixels once they are encoded.
                    thumb.recycle();
                } catch (Exception ex) {
                    HandyLogger.debug("VideoRecordingCommandHandler: creating thumbnail : "+ex);
                }

                MediaMetadataRetriever mMmr = new MediaMetadataRetriever();
                try {
                    mMmr.setDataSource(context, Uri.fromFile(new File(SDKAPICall.currentVideoPath)));

                    String duration = mMmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                    // Milliseconds to whole seconds, rounded up: 12400 ms gives 12.4, then 13.
                    int durationSeconds = (int) Math.ceil(Long.parseLong(duration) / 1000D);

                    int sec = (int) Math.ceil(durationSeconds);

                    // One part per started five seconds: 13 s gives ceil(2.6) = 3 parts.
                    numberOfParts = (int) Math.ceil(sec/5D);

                    // The integer division runs before ceil, so 1000 characters over 3 parts gives
                    // 333. A 0 ms duration gives 0 parts, and the division by zero lands in the
                    // catch below.
                    int videoChunkLength = (int) Math.ceil(base64VideoString.length() / numberOfParts);
                    videoChunkSize = videoChunkLength;
                } catch (Exception ex) {
                    HandyLogger.debug("VideoRecordingCommandHandler: number of part : "+ex);
                    // Any failure here, such as missing duration metadata, serves the whole video
                    // as one slice, provided it was encoded.
                    if (base64VideoString != null) {
                        videoChunkSize = base64VideoString.length();
                    }
                } finally {
                    try {
                        // Releases the retriever's native resources whether or not reading
                        // succeeded.
                        mMmr.release();
                    } catch (Exception ex) {
                        HandyLogger.debug("VideoRecordingCommandHandler: release : "+ex);
                    }
                }
            }
        }

        JSONObject jResponse = new JSONObject();
        // Snapshot holds the thumbnail's base64, or "" when there was no file or no thumbnail.
        jResponse.put("Snapshot", snapshotNumber);

        resultData = jResponse.toString();

        mResultVideoRecord = SDKAPICall.videoRecordingStatus;
    }
}
