/*
 * Serves one HTTP endpoint that runs a face capture flow across repeated polling requests and
 * answers each with a JSON object holding responseCode, responseMessage and responseData. handle
 * reads the request body into the inherited requestMessage and lets processHandler choose a branch
 * from static WebConstants flags (stopFaceDetection, isFaceDetectionActive,
 * isFaceDetectionComplete). When no detection is active, the main task parses the "faceDetection"
 * configuration array into a flat config object and passes it to SDKAPICall.selfieCaptureAPICall.
 * Later polls report a pending code until isFaceDetectionComplete is true. The secondary task then
 * encrypts or Base64-encodes WebConstants.FACE_DETECTION_DATA, which processHandler returns once
 * and clears. Both tasks block the calling thread until they finish, so state passes between
 * requests only through WebConstants statics and the inherited fields.
 */
package com.fenmevia.apitservicelib.web;

import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apitservicelib.activities.WebKitActivity;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageProcessingSDK1;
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

/**
 * Request handler for the face capture endpoint; keeps no fields of its own, so everything it
 * reads or writes across requests lives in BaseCommandHandler fields or WebConstants statics.
 */
public class FaceDetectionCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    /**
     * Default construction; all inherited state comes from the no-argument BaseCommandHandler
     * constructor.
     */
    public FaceDetectionCommandHandler() {
        super();
    }

    /**
     * Hands the encryption choice and an initial request message to BaseCommandHandler;
     * isEncryptedCommunication, read in the secondary task, decides whether captured data is
     * AES-encrypted or only Base64-encoded.
     */
    public FaceDetectionCommandHandler(boolean encryptedCommunication, String requestMessage) {
        super(encryptedCommunication, requestMessage);

    }

    /**
     * Reads the body, computes the reply with processHandler, then attaches it with no-cache and
     * CORS headers. The JSON is built fully before the entity is attached, so the ContentProducer
     * only serialises an object that no longer changes.
     */
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {


        // Records the value FACE_DETECTION_DATA holds on entry, before processHandler can replace
        // it with the encoded form or clear it, so the stored string reflects the state left by
        // the previous request.
        WebUtils.setSharedPreferencesString("WebTemp","WebAction", WebConstants.FACE_DETECTION_DATA, Idm.getContext());

        HttpEntity entity = null;
        // Only entity-enclosing requests such as POST carry a body; for others requestMessage
        // keeps whatever value it already had and parseRequestData works from that.
        if(request instanceof HttpEntityEnclosingRequest) {
            entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if(entity != null) {
                // We assume there is a request body
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                // Releases the entity's underlying stream after it has been read in full as UTF-8
                // text.
                entity.consumeContent();
            }
        }

        // All branching and side effects on WebConstants happen inside this call; by the time it
        // returns the response code, message and data are fixed in myObj.
        final JSONObject myObj = processHandler();

        // EntityTemplate writes lazily when the response is sent, which is why myObj must be final
        // and complete here rather than assembled afterwards.
        final EntityTemplate body = new EntityTemplate(new ContentProducer() {

            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");

                // Serialises the whole reply as one JSON string in UTF-8.
                writer.write(myObj.toString());
                // The writer is never closed, so without this flush the characters could stay in
                // its buffer and the client would receive an empty or truncated body.
                writer.flush();
            }
        });

        // Runs only after myObj has captured every value it needs, so whatever clearData resets
        // cannot change the reply already built.
        clearData();

        response.setHeader("Content-type", "text/html");
        // These three headers together keep browsers and proxies from caching a poll result, so
        // each poll reaches the handler and sees the current detection state.
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        // CORS headers let a page from any origin POST with a Content-Type header; the preflight
        // answer may be cached for 86400 seconds, that is 24 hours.
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");

        // Attaching the entity is the last step; the HTTP framework then calls writeTo above when
        // it streams the response.
        response.setEntity(body);

    }


    /**
     * Chooses one of four branches in priority order (app update, stop request, active detection,
     * start detection) and then wraps the resulting mResult, mResultMessage and transaction key in
     * the reply object.
     */
    public JSONObject processHandler() {

        // Must come first, because the next line and both executor tasks read
        // decryptedRequestWebDataMap, which this call fills from requestMessage.
        parseRequestData();

        // The update check takes precedence over every face detection state and only applies while
        // the network is available; this branch sets result code 19 and does not start, stop or
        // advance detection, nor call processMessage.
        if(UpdateActivity.isAppitUpdateAvailable(decryptedRequestWebDataMap.get("WebAppitInfo")) && Utils.isNetworkAvailable(Idm.getContext())){
            mResult = 19;
        }
        else if (WebConstants.stopFaceDetection) {
            // Resetting the flag makes a stop request reported on exactly one poll; the next poll
            // falls through to the active or start branches.
            WebConstants.stopFaceDetection = false;

            // A scan safety result of 26 is passed through unchanged; every other value, including
            // the 12 set before capture starts, is reported as 18.
            if(WebConstants.scanSafetyResult == 26) {
                mResult = 26;
            } else {
                mResult = 18;
            }

            // Restores the same value the main task sets before launching a capture, so a later
            // stop does not see a stale 26 from this run.
            WebConstants.scanSafetyResult = 12;

            processMessage(mResult);

        } else if (WebConstants.isFaceDetectionActive) {
            // Active but not complete means capture is still running; complete means the captured
            // data is ready to be encoded and returned.
            if (WebConstants.isFaceDetectionComplete) {
                // The secondary task also sets isFaceDetectionActive to false, so after the data
                // is delivered the next poll takes the start branch and launches a new capture.
                faceDetectionSecondaryExecutorService();
                // Cleared after encoding so the same completed capture is not encoded and returned
                // a second time.
                WebConstants.isFaceDetectionComplete = false;
            } else {
                // Result 16 is the same code the main task sets right after launching capture, so
                // the client sees one unchanging code from launch until the data is ready.
                mResult = 16;
                processMessage(mResult);
            }
        } else {
            // No capture is active: parse the request's configuration and start one; the boolean
            // it returns is not used, so a failed launch shows only through mResult and
            // mResultMessage.
            faceDetectionMainExecutorService();
        }

        // responseData ends up as either [encodedData, marker, transactionKey] when mResult is 0,
        // or just [transactionKey] otherwise.
        JSONArray jsonArray = new JSONArray();

        // mResult is 0 only when the secondary task copied a 0 from WebConstants.scanSafetyResult,
        // so captured data is sent only for that outcome; for example a scanSafetyResult of 26
        // returns the key alone.
        if (mResult == 0) {
            jsonArray.put(WebConstants.FACE_DETECTION_DATA);
            jsonArray.put("idmssmdi");
            // Clearing after copying means the encoded capture is sent once; a repeated poll
            // cannot return it again.
            WebConstants.FACE_DETECTION_DATA = "";
        }
        // The encrypted transaction key is appended last in every branch, so clients can read it
        // as the final array element regardless of length.
        jsonArray.put(mEncryptedTransactionKey);

        JSONObject myObj = new JSONObject();
        try {
            // Concatenation with an empty string turns the int into text, so a code of 16 is sent
            // as "16", not as a JSON number.
            myObj.put("responseCode", "" + mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", jsonArray);
        } catch (JSONException e) {
            // A JSONException here is only logged; the caller still gets myObj with whichever
            // fields were put before the failure.
            HandyLogger.error(e);
        }

        return myObj;
    }

    /**
     * Runs the configuration parse and capture launch on a fresh single-thread executor but waits
     * for it with future.get, so the calling thread is blocked until the task ends. Returns true
     * only if every step in the task completed; any exception inside leaves the flag false.
     */
    public Boolean faceDetectionMainExecutorService() {
        // Holds the task's success flag; it is set only after the last step, so reaching the
        // return without it means an exception was logged.
        final AtomicBoolean atomicBoolean = new AtomicBoolean();

        // Obtain ExecutorService instance from Executors utility class
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<Boolean> task = new Callable<Boolean>() {
            @Override
            public Boolean call() {

                try {
                    // Starts from the SDK's current hide settings; only non-empty
                    // HideFaceTitleAlignment or HideFaceHintMessageAlignment values in the
                    // configuration override them.
                    boolean isfaceTitleHintShowTemp = ImageProcessingSDK.hideFaceTitle;
                    boolean isfaceHintMessageshowTemp = ImageProcessingSDK.hideFacehintMsg;

                    // Comes from the map filled by parseRequestData; the configuration JSON is
                    // either this whole string or one segment of it.
                    String webData = decryptedRequestWebDataMap.get("WebData");

                    // String.split treats the argument as a regular expression, here matching the
                    // literal letters, and drops trailing empty segments; for
                    // "s0APPITs1APPIT...APPITs7" arr[7] is "s7". With fewer than eight segments
                    // the index throws, the outer catch logs it, and no capture is started.
                    if(webData.contains("APPIT")){
                        String arr[] = webData.split("APPIT"); // The face detection configuration is at index 7
                        webData = arr[7];
                    }

                    // The chosen segment must parse as a JSON object containing a "faceDetection"
                    // array; otherwise a JSONException reaches the outer catch and nothing is
                    // launched.
                    JSONObject webDataObj = new JSONObject(webData);
                    JSONArray faceDetectionConfigarray = webDataObj.getJSONArray("faceDetection");

                    // Default colours are six hex digits without a leading '#', the same form the
                    // parsing loop produces after stripping '#'.
                    String faceOutlineHexColor = "FF0000";
                    String detectedFaceOutlineHexColor = "6EB24C";
                    String outsideColorOfFaceOutline = "FFFFFF";
                    String faceDetectionMethod = "Passive";
                    String outsideDetectedColorOfFaceOutline = "FFFFFF";
                    String backButtonColor = "FFAD36";
                    String labelTextColor = "FFFFFF";
                    String headerTextColor = "FFFFFF";
                    String headerTextSize = "";
                    String labelTextSize = "";
                    String headerType = "DEFAULT";
                    String headerStyle = "NORMAL";
                    String labelType = "DEFAULT";
                    String labelStyle = "NORMAL";
                    String faceContours = "Zero";
                    String instructionButtonColorString = "FFFFFF";
                    String instructionButtonTXtColorString = "487D95";
                    String retryButtonColorString = "FFAD36";
                    String confirmButtonColorString = "FFAD36";
                    String retryButtonBorderColorString = "FFAD36";
                    String confirmButtonStyleString = "FFFFFF";
                    String previewBackgroundColor = "FFFFFF";
                    String successMsgColor = "33CC33";
                    String dummyImageColor = "5CBAEA";
                    // Alpha values stay strings throughout and are copied to the config without
                    // any range check.
                    String fd_faceOutlineColorAlpha = "1";
                    String fd_detectedFaceOutlineColorAlpha = "1";
                    String fd_outsideFaceOutlineColorAlpha = "1";
                    String fd_outsideDetectedFaceOutlineColorAlpha = "1";
                    String fd_backButtonColorAlpha = "1";
                    String fd_retryButtonColorAlpha = "1";
                    String fd_retryButtonBorderColorAlpha = "1";
                    String fd_confirmButtonColorAlpha = "1";
                    String fd_confirmButtonStyleAlpha = "1";
                    String fd_labelTextColorAlpha = "1";
                    String fd_instructionButtonColorAlpha = "1";
                    String fd_instructionButtonTXtColorAlpha = "1";
                    String fd_headerTextColorAlpha = "1";
                    String fd_outsidePassiveColorOfOutline = "FFFFFF";
                    String fd_outsidePassiveColorOfOutlineAlpha = "1";
                    String fd_previewBackgroundColorAlpha = "1";
                    String fd_successMsgColorAlpha = "1";
                    String fd_dummyImageColorAlpha = "1";

                    // Empty strings mean the option was not supplied; they are passed on unchanged
                    // as empty values in the config.
                    String fdTitleAlignment="", fdHintAlignment="", fd_show_custom_ui="", fd_face_outline_image_id="", fd_face_turn_arrow_list="",fd_outside_face_outline_image_id="";
                    String fd_face_outline_progress_images="", fd_face_outline_progress_images_delay="", fd_toggle_camera_button_icon="", fd_preview_screen="ENABLE";

                    String fd_title_img_bitmap_base64="";
                    // Numeric defaults used whenever a key is missing or its value does not parse
                    // as an integer.
                    int fd_minLightThres = 70;
                    int fd_focusThres = 15;
                    int fd_faceDetectThres = 90;
                    int fd_imageSize = 500;
                    int fd_eye_open_threshold = 40;//EYE OPEN
                    int fd_Spoof_Detection_threshold = 90;//Spoof
                    int fd_saturation_value = 5;
                    int fd_enable_manual_capture_time = 60;
                    int fd_enable_manual_capture_retry_count = 2;
                    // Front camera is the default launch facing; preview and instruction screens
                    // are off unless set to "Y".
                    boolean fd_LaunchCameraFacing = true ,fd_showPreviewScreen = false, fd_showInstructionScreen = false;
                    // Alignment and both-camera options are held as 0 or 1 and turned into "Y" or
                    // "N" when the config is built.
                    int fdBothCameras = 0, fdHintIconOnTop = 0;
                    int fdHeaderTextOnTop = 0, fdRetryBackButtonLabelOnTop = 0, fdTitleAlignmentImage = 0;

                    boolean upload_facedata = true;
                    boolean enableLableShade = true;
                    boolean fd_enable_manual_capture = false;

                    int fd_instruction_img_resource_id = 0;
                    boolean fd_enablecropping=false;
                    boolean fd_enabledonotcapture=false;
                    boolean fd_enablebgr=false;
                    boolean fd_hide_face_hint_text=false;
                    boolean fd_hide_title_image=false;
                    int fd_minimum_camera_megapixel = 1;

                    // Every element of the array is checked for every key, and each match
                    // overwrites the same local variable, so a later element wins; with
                    // [{"ImageSize":"400"},{"ImageSize":"600"}] the image size becomes 600.
                    for(int i =0; i< faceDetectionConfigarray.length(); i++){
                        JSONObject faceDetectionDict= faceDetectionConfigarray.getJSONObject(i);

                        // Only the four recognised camera types change anything; an empty or
                        // unknown value leaves the facing and toggle settings as they were.
                        if(faceDetectionDict.has("CameraType")) {
                            String cameraTypeStr = faceDetectionDict.getString("CameraType");
                            if(!StringUtil.isEmpty(cameraTypeStr)) {
                                // FRONT sets front facing but leaves fdBothCameras alone, so a
                                // both-camera setting from an earlier element stays in force.
                                if (cameraTypeStr.equalsIgnoreCase("FRONT")) {
                                    fd_LaunchCameraFacing = true;
                                } else if (cameraTypeStr.equalsIgnoreCase("BOTH")) {
                                    // For BOTH, LaunchFrontCamera "Y" chooses front and any other
                                    // present value chooses back; if the key is absent the current
                                    // facing, true by default, is kept.
                                    if (faceDetectionDict.has("LaunchFrontCamera")) {
                                        fd_LaunchCameraFacing = faceDetectionDict.getString("LaunchFrontCamera").equalsIgnoreCase("Y");
                                    }
                                    fdBothCameras = 1;
                                } else if(cameraTypeStr.equalsIgnoreCase("bothDefaultBack")){
                                    fd_LaunchCameraFacing = false;
                                    fdBothCameras = 1;
                                } else if(cameraTypeStr.equalsIgnoreCase("bothDefaultFront")){
                                    fd_LaunchCameraFacing = true;
                                    fdBothCameras = 1;
                                }
                            }
                        }

                        // Numeric values are trimmed before parsing, so " 80 " gives 80, while
                        // "80%" throws NumberFormatException, which is logged and leaves the
                        // default 70.
                        if (faceDetectionDict.has("MinLightThreshold")) {
                            String minLightThresStr = faceDetectionDict.getString("MinLightThreshold");
                            try {
                                fd_minLightThres = Integer.parseInt(minLightThresStr.trim());
                            } catch (Exception e) {
                                HandyLogger.debug("FaceDetectionCommandHandler.faceDetectionMainExecutorService FD_MIN_LIGHT_THRES exc " + e);
                            }
                        }

                        if (faceDetectionDict.has("FocusThreshold")) {
                            String focusThresStr = faceDetectionDict.getString("FocusThreshold");
                            try {
                                fd_focusThres = Integer.parseInt(focusThresStr.trim());
                            } catch (Exception e) {
                                HandyLogger.debug("FaceDetectionCommandHandler.faceDetectionMainExecutorService FD_FOCUS_THRES exc " + e);
                            }
                        }

                        if (faceDetectionDict.has("FaceDetectionThreshold")) {
                            String faceDetectThresStr = faceDetectionDict.getString("FaceDetectionThreshold");
                            try {
                                fd_faceDetectThres = Integer.parseInt(faceDetectThresStr.trim());
                            } catch (Exception e) {
                                HandyLogger.debug("FaceDetectionCommandHandler.faceDetectionMainExecutorService FD_FACE_DETECT_THRES exc " + e);
                            }
                        }

                        // The parsed size is later written to ImageUtilsOld.MAX_IMAGE_SIZE as well
                        // as into the config, so it affects that static beyond this capture.
                        if (faceDetectionDict.has("ImageSize")) {
                            String imageSizeStr = faceDetectionDict.getString("ImageSize");
                            try {
                                fd_imageSize = Integer.parseInt(imageSizeStr.trim());
                            } catch (Exception e) {
                                HandyLogger.debug("FaceDetectionCommandHandler.faceDetectionMainExecutorService FD_IMAGE_SIZE exc " + e);
                            }
                        }

                        // Only "Y" in any letter case turns the instruction screen on; any other
                        // present value, including "N" or "", turns it off.
                        if (faceDetectionDict.has("ShowInstructionScreen")) {
                            fd_showInstructionScreen = faceDetectionDict.getString("ShowInstructionScreen").equalsIgnoreCase("Y");
                        }

                        // A single leading '#' is stripped, so "#6EB24C" and "6EB24C" both store
                        // "6EB24C"; any other form is kept as given.
                        if (faceDetectionDict.has("FaceOutlineColor")) {
                            if(faceDetectionDict.getString("FaceOutlineColor").startsWith("#")) {
                                faceOutlineHexColor = faceDetectionDict.getString("FaceOutlineColor").substring(1);
                            } else {
                                faceOutlineHexColor=faceDetectionDict.getString("FaceOutlineColor");
                            }
                        }

                        // Alpha keys are read independently of their colour keys, so an alpha can
                        // change while the colour keeps its default.
                        if (faceDetectionDict.has("faceOutlineHexColorAlpha")) {
                            fd_faceOutlineColorAlpha = faceDetectionDict.getString("faceOutlineHexColorAlpha");
                        }

                        if (faceDetectionDict.has("DetectedFaceOutlineColor")) {
                            if(faceDetectionDict.getString("DetectedFaceOutlineColor").startsWith("#")) {
                                detectedFaceOutlineHexColor= faceDetectionDict.getString("DetectedFaceOutlineColor").substring(1);
                            } else {
                                detectedFaceOutlineHexColor=faceDetectionDict.getString("DetectedFaceOutlineColor");
                            }
                        }

                        if (faceDetectionDict.has("detectedFaceOutlineHexColorAlpha")) {
                            fd_detectedFaceOutlineColorAlpha = faceDetectionDict.getString("detectedFaceOutlineHexColorAlpha");
                        }

                        if (faceDetectionDict.has("OutsideColorOfFaceOutline")) {
                            if(faceDetectionDict.getString("OutsideColorOfFaceOutline").startsWith("#")) {
                                outsideColorOfFaceOutline = faceDetectionDict.getString("OutsideColorOfFaceOutline").substring(1);
                            } else {
                                outsideColorOfFaceOutline = faceDetectionDict.getString("OutsideColorOfFaceOutline");
                            }
                        }

                        if (faceDetectionDict.has("outsideFaceOutlineColorAlpha")) {
                            fd_outsideFaceOutlineColorAlpha = faceDetectionDict.getString("outsideFaceOutlineColorAlpha");
                        }

                        if (faceDetectionDict.has("OutsideDetectedColorOfFaceOutline")) {
                            if(faceDetectionDict.getString("OutsideDetectedColorOfFaceOutline").startsWith("#")) {
                                outsideDetectedColorOfFaceOutline = faceDetectionDict.getString("OutsideDetectedColorOfFaceOutline").substring(1);
                            } else {
                                outsideDetectedColorOfFaceOutline = faceDetectionDict.getString("OutsideDetectedColorOfFaceOutline");
                            }
                        }

                        if (faceDetectionDict.has("detectedFaceOutsideColorAlpha")) {
                            fd_outsideDetectedFaceOutlineColorAlpha = faceDetectionDict.getString("detectedFaceOutsideColorAlpha");
                        }

                        // Separate from fd_preview_screen below; both values reach the config
                        // under different keys.
                        if (faceDetectionDict.has("ShowPreviewScreen")) {
                            fd_showPreviewScreen = faceDetectionDict.getString("ShowPreviewScreen").equalsIgnoreCase("Y");
                        }

                        // Sets the ImageProcessingSDK1 flag immediately during parsing, before
                        // capture is launched; any value other than "Top", including an empty
                        // string, sets it to false.
                        if (faceDetectionDict.has("FaceTitleAlignment")) {
                            fdTitleAlignment = faceDetectionDict.getString("FaceTitleAlignment");
                            if ("Top".equalsIgnoreCase(fdTitleAlignment)) {
                                ImageProcessingSDK1.setFdTitleOnTop(true);
                            } else {
                                ImageProcessingSDK1.setFdTitleOnTop(false);
                            }
                        }

                        // Same handling for the hint message; the same key is read again further
                        // down to set fdRetryBackButtonLabelOnTop for the config.
                        if (faceDetectionDict.has("FaceHintMessageAlignment")) {
                            fdHintAlignment = faceDetectionDict.getString("FaceHintMessageAlignment");
                            if ("Top".equalsIgnoreCase(fdHintAlignment)) {
                                ImageProcessingSDK1.setFdHintOnTop(true);
                            } else {
                                ImageProcessingSDK1.setFdHintOnTop(false);
                            }
                        }

                        // Passed through unchanged; the default is the string "Zero".
                        if (faceDetectionDict.has("FACE_CONTOURS")) {
                            faceContours = faceDetectionDict.getString("FACE_CONTOURS");
                        }

                        // The generic keys "type" and "style" apply to the label text typeface,
                        // not the header, which has its own headerType and headerStyle keys.
                        if (faceDetectionDict.has("type")) {
                            labelType = faceDetectionDict.getString("type");
                        }

                        if (faceDetectionDict.has("style")) {
                            labelStyle = faceDetectionDict.getString("style");
                        }

                        if (faceDetectionDict.has("backButtonColor")) {
                            if(faceDetectionDict.getString("backButtonColor").startsWith("#")) {
                                backButtonColor = faceDetectionDict.getString("backButtonColor").substring(1);
                            } else {
                                backButtonColor = faceDetectionDict.getString("backButtonColor");
                            }
                        }

                        if (faceDetectionDict.has("backButtonColorAlpha")) {
                            fd_backButtonColorAlpha = faceDetectionDict.getString("backButtonColorAlpha");
                        }

                        if (faceDetectionDict.has("textLabelColor")) {
                            if(faceDetectionDict.getString("textLabelColor").startsWith("#")) {
                                labelTextColor = faceDetectionDict.getString("textLabelColor").substring(1);
                            } else {
                                labelTextColor = faceDetectionDict.getString("textLabelColor");
                            }
                        }

                        if (faceDetectionDict.has("textLabelAlpha")) {
                            fd_labelTextColorAlpha = faceDetectionDict.getString("textLabelAlpha");
                        }

                        if (faceDetectionDict.has("headerTextLabelColor")) {
                            if(faceDetectionDict.getString("headerTextLabelColor").startsWith("#")) {
                                headerTextColor = faceDetectionDict.getString("headerTextLabelColor").substring(1);
                            } else {
                                headerTextColor = faceDetectionDict.getString("headerTextLabelColor");
                            }
                        }

                        if (faceDetectionDict.has("headerTextLabelAlpha")) {
                            fd_headerTextColorAlpha = faceDetectionDict.getString("headerTextLabelAlpha");
                        }

                        // Sizes are kept as raw strings, and an empty default is passed on when
                        // the key is missing.
                        if (faceDetectionDict.has("headerTextLabelSize")) {
                            headerTextSize = faceDetectionDict.getString("headerTextLabelSize");
                        }

                        if (faceDetectionDict.has("textLabelSize")) {
                            labelTextSize = faceDetectionDict.getString("textLabelSize");
                        }

                        if (faceDetectionDict.has("headerType")) {
                            headerType = faceDetectionDict.getString("headerType");
                        }

                        if (faceDetectionDict.has("headerStyle")) {
                            headerStyle = faceDetectionDict.getString("headerStyle");
                        }

                        if (faceDetectionDict.has("instructionButtonColor")) {
                            if(faceDetectionDict.getString("instructionButtonColor").startsWith("#")) {
                                instructionButtonColorString = faceDetectionDict.getString("instructionButtonColor").substring(1);
                            } else {
                                instructionButtonColorString = faceDetectionDict.getString("instructionButtonColor");
                            }
                        }

                        if (faceDetectionDict.has("instructionButtonColorAlpha")) {
                            fd_instructionButtonColorAlpha = faceDetectionDict.getString("instructionButtonColorAlpha");
                        }

                        if (faceDetectionDict.has("instructionButtonTXTColor")) {
                            if(faceDetectionDict.getString("instructionButtonTXTColor").startsWith("#")) {
                                instructionButtonTXtColorString = faceDetectionDict.getString("instructionButtonTXTColor").substring(1);
                            } else {
                                instructionButtonTXtColorString = faceDetectionDict.getString("instructionButtonTXTColor");
                            }
                        }

                        if (faceDetectionDict.has("instructionButtonTXTColorAlpha")) {
                            fd_instructionButtonTXtColorAlpha = faceDetectionDict.getString("instructionButtonTXTColorAlpha");
                        }

                        if (faceDetectionDict.has("retryButtonColor")) {
                            if(faceDetectionDict.getString("retryButtonColor").startsWith("#")) {
                                retryButtonColorString = faceDetectionDict.getString("retryButtonColor").substring(1);
                            } else {
                                retryButtonColorString = faceDetectionDict.getString("retryButtonColor");
                            }
                        }

                        if (faceDetectionDict.has("retryButtonColorAlpha")) {
                            fd_retryButtonColorAlpha = faceDetectionDict.getString("retryButtonColorAlpha");
                        }

                        if (faceDetectionDict.has("confirmButtonColor")) {
                            if(faceDetectionDict.getString("confirmButtonColor").startsWith("#")) {
                                confirmButtonColorString = faceDetectionDict.getString("confirmButtonColor").substring(1);
                            } else {
                                confirmButtonColorString = faceDetectionDict.getString("confirmButtonColor");
                            }
                        }

                        if (faceDetectionDict.has("confirmButtonColorAlpha")) {
                            fd_confirmButtonColorAlpha = faceDetectionDict.getString("confirmButtonColorAlpha");
                        }

                        if (faceDetectionDict.has("confirmButtonStyle")) {
                            if(faceDetectionDict.getString("confirmButtonStyle").startsWith("#")) {
                                confirmButtonStyleString = faceDetectionDict.getString("confirmButtonStyle").substring(1);
                            } else {
                                confirmButtonStyleString = faceDetectionDict.getString("confirmButtonStyle");
                            }
                        }

                        if (faceDetectionDict.has("confirmButtonStyleAlpha")) {
                            fd_confirmButtonStyleAlpha = faceDetectionDict.getString("confirmButtonStyleAlpha");
                        }

                        if (faceDetectionDict.has("retryButtonBorderColor")) {
                            if(faceDetectionDict.getString("retryButtonBorderColor").startsWith("#")) {
                                retryButtonBorderColorString = faceDetectionDict.getString("retryButtonBorderColor").substring(1);
                            } else {
                                retryButtonBorderColorString = faceDetectionDict.getString("retryButtonBorderColor");
                            }
                        }

                        if (faceDetectionDict.has("retryButtonBorderColorAlpha")) {
                            fd_retryButtonBorderColorAlpha = faceDetectionDict.getString("retryButtonBorderColorAlpha");
                        }

                        // Unlike the SDK flag set earlier from this key, an empty value here
                        // leaves fdHeaderTextOnTop unchanged instead of forcing it to 0.
                        if (faceDetectionDict.has("FaceTitleAlignment")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("FaceTitleAlignment"))) {
                            String fd_titleAlignmentstr = faceDetectionDict.getString("FaceTitleAlignment");
                            fdHeaderTextOnTop = (fd_titleAlignmentstr.equalsIgnoreCase("Top"))?1:0;
                        }

                        // The hint message alignment sets fdRetryBackButtonLabelOnTop, which is
                        // emitted as fd_face_hint_message_on_top.
                        if (faceDetectionDict.has("FaceHintMessageAlignment")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("FaceHintMessageAlignment"))) {
                            String fd_hintAlignmentstr = faceDetectionDict.getString("FaceHintMessageAlignment");
                            fdRetryBackButtonLabelOnTop = (fd_hintAlignmentstr.equalsIgnoreCase("Top"))?1:0;
                        }

                        // No emptiness check is needed here; an empty string is not "Top" and so
                        // yields 0.
                        if (faceDetectionDict.has("FaceHintIconAlignment")) {
                            String fd_hintalignmentstr = faceDetectionDict.getString("FaceHintIconAlignment");
                            fdHintIconOnTop = (fd_hintalignmentstr.equalsIgnoreCase("Top"))?1:0;
                        }

                        if (faceDetectionDict.has("FaceTitleImageAlignment")) {
                            String fd_titleAlignmentimagestr = faceDetectionDict.getString("FaceTitleImageAlignment");
                            fdTitleAlignmentImage = (fd_titleAlignmentimagestr.equalsIgnoreCase("Top"))?1:0;
                        }

                        // "Y" means hide; an empty value keeps the SDK default captured at the
                        // start of the task instead of forcing false.
                        if (faceDetectionDict.has("HideFaceTitleAlignment")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("HideFaceTitleAlignment"))) {
                            String fd_tittleshowstr = faceDetectionDict.getString("HideFaceTitleAlignment");
                            isfaceTitleHintShowTemp = fd_tittleshowstr.equalsIgnoreCase("Y");
                        }

                        if (faceDetectionDict.has("HideFaceHintMessageAlignment")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("HideFaceHintMessageAlignment"))) {
                            String fd_tittleshowstr = faceDetectionDict.getString("HideFaceHintMessageAlignment");
                            isfaceHintMessageshowTemp = fd_tittleshowstr.equalsIgnoreCase("Y");
                        }

                        // Manual capture is enabled only by "Y"; its time and retry count below
                        // are sent whether or not it is enabled.
                        if (faceDetectionDict.has("EnableManualCapture")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("EnableManualCapture"))) {
                            String enable_manual_capture_str = faceDetectionDict.getString("EnableManualCapture");

                            fd_enable_manual_capture = (enable_manual_capture_str.equalsIgnoreCase("Y")) ? true : false;
                        }

                        // Any non-empty method name is stored, but only "Passive" in any case
                        // later turns into fd_enable_passive_face_detection "Y"; for example
                        // "Active" gives "N".
                        if (faceDetectionDict.has("FaceDetectionMethod")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("FaceDetectionMethod"))) {
                            String fd_tittleshowstr = faceDetectionDict.getString("FaceDetectionMethod");
                            faceDetectionMethod = fd_tittleshowstr;
                        }

                        // The Base64 title image is stored as given, with no decoding or size
                        // check here.
                        if (faceDetectionDict.has("fd_title_img_bitmap_base64")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("fd_title_img_bitmap_base64"))) {
                            fd_title_img_bitmap_base64= faceDetectionDict.getString("fd_title_img_bitmap_base64");
                        }

                        // These integer options swallow parse errors without logging and keep
                        // their defaults, unlike the thresholds above which log the exception.
                        if(faceDetectionDict.has("fd_eye_open_threshold")){
                            String fd_eye_open_threshold_str = faceDetectionDict.getString("fd_eye_open_threshold");
                            try{
                                fd_eye_open_threshold = Integer.parseInt(fd_eye_open_threshold_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        if(faceDetectionDict.has("fd_Spoof_Detection_threshold")){
                            String fd_spoof_detection_threshold_str = faceDetectionDict.getString("fd_Spoof_Detection_threshold");
                            try{
                                fd_Spoof_Detection_threshold = Integer.parseInt(fd_spoof_detection_threshold_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        if(faceDetectionDict.has("fd_saturation_value")){
                            String fd_saturation_value_str = faceDetectionDict.getString("fd_saturation_value");
                            try{
                                fd_saturation_value = Integer.parseInt(fd_saturation_value_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        if(faceDetectionDict.has("fd_enable_manual_capture_time")){
                            String fd_enable_manual_capture_time_str = faceDetectionDict.getString("fd_enable_manual_capture_time");
                            try{
                                fd_enable_manual_capture_time = Integer.parseInt(fd_enable_manual_capture_time_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        if(faceDetectionDict.has("fd_enable_manual_capture_retry_count")){
                            String fd_enable_manual_capture_retry_count_str = faceDetectionDict.getString("fd_enable_manual_capture_retry_count");
                            try{
                                fd_enable_manual_capture_retry_count = Integer.parseInt(fd_enable_manual_capture_retry_count_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        // Label shadow defaults to on; only a non-empty value other than "Y" turns
                        // it off.
                        if (faceDetectionDict.has("fd_enable_label_shadow")
                                && !StringUtil.isEmpty(faceDetectionDict.getString("fd_enable_label_shadow"))) {
                            String fd_enable_lable_shade_str = faceDetectionDict.getString("fd_enable_label_shadow");
                            enableLableShade = fd_enable_lable_shade_str.equalsIgnoreCase("Y");
                        }

                        // Colour options with lowercase fd_ keys follow the same single '#'
                        // stripping rule as the ones above.
                        if(faceDetectionDict.has("fd_passive_outside_face_outline_color")){
                            if(faceDetectionDict.getString("fd_passive_outside_face_outline_color").startsWith("#")) {
                                fd_outsidePassiveColorOfOutline = faceDetectionDict.getString("fd_passive_outside_face_outline_color").substring(1);
                            } else {
                                fd_outsidePassiveColorOfOutline = faceDetectionDict.getString("fd_passive_outside_face_outline_color");
                            }
                        }

                        if(faceDetectionDict.has("fd_passive_outside_face_outline_color_alpha")){
                            fd_outsidePassiveColorOfOutlineAlpha = faceDetectionDict.getString("fd_passive_outside_face_outline_color_alpha");
                        }

                        if(faceDetectionDict.has("fd_instruction_preview_background_color")){
                            if(faceDetectionDict.getString("fd_instruction_preview_background_color").startsWith("#")) {
                                previewBackgroundColor = faceDetectionDict.getString("fd_instruction_preview_background_color").substring(1);
                            } else {
                                previewBackgroundColor = faceDetectionDict.getString("fd_instruction_preview_background_color");
                            }
                        }

                        if(faceDetectionDict.has("fd_instruction_preview_background_color_alpha")){
                            fd_previewBackgroundColorAlpha = faceDetectionDict.getString("fd_instruction_preview_background_color_alpha");
                        }

                        if(faceDetectionDict.has("fd_capture_success_message_color")){
                            if(faceDetectionDict.getString("fd_capture_success_message_color").startsWith("#")) {
                                successMsgColor = faceDetectionDict.getString("fd_capture_success_message_color").substring(1);
                            } else {
                                successMsgColor = faceDetectionDict.getString("fd_capture_success_message_color");
                            }
                        }

                        if(faceDetectionDict.has("fd_capture_success_message_color_alpha")){
                            fd_successMsgColorAlpha = faceDetectionDict.getString("fd_capture_success_message_color_alpha");
                        }

                        if(faceDetectionDict.has("fd_dummy_image_color")){
                            if(faceDetectionDict.getString("fd_dummy_image_color").startsWith("#")) {
                                dummyImageColor = faceDetectionDict.getString("fd_dummy_image_color").substring(1);
                            } else {
                                dummyImageColor = faceDetectionDict.getString("fd_dummy_image_color");
                            }
                        }

                        if(faceDetectionDict.has("fd_dummy_image_color_alpha")){
                            fd_dummyImageColorAlpha = faceDetectionDict.getString("fd_dummy_image_color_alpha");
                        }

                        // A resource id that does not parse stays 0.
                        if(faceDetectionDict.has("fd_instruction_img_resource_id")){
                            String fd_instruction_img_resource_id_str = faceDetectionDict.getString("fd_instruction_img_resource_id");
                            try{
                                fd_instruction_img_resource_id = Integer.parseInt(fd_instruction_img_resource_id_str.trim());
                            } catch (Exception ex){

                            }
                        }

                        // Each of these switches defaults to off, except fd_upload_facedata which
                        // defaults to on, and becomes true only for "Y".
                        if (faceDetectionDict.has("fd_enable_cropping") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_enable_cropping"))) {
                            String fd_enablecropping_str = faceDetectionDict.getString("fd_enable_cropping");
                            fd_enablecropping = fd_enablecropping_str.equalsIgnoreCase("Y");
                        }

                        if (faceDetectionDict.has("fd_enable_donotcapture") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_enable_donotcapture"))) {
                            String fd_enabledonotcapture_str = faceDetectionDict.getString("fd_enable_donotcapture");
                            fd_enabledonotcapture = fd_enabledonotcapture_str.equalsIgnoreCase("Y");
                        }

                        if (faceDetectionDict.has("fd_upload_facedata") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_upload_facedata"))) {
                            String fd_upload_facedata_str = faceDetectionDict.getString("fd_upload_facedata");
                            upload_facedata = fd_upload_facedata_str.equalsIgnoreCase("Y");
                        }

                        if (faceDetectionDict.has("fd_enable_bgr") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_enable_bgr"))) {
                            String fd_enablebgr_str = faceDetectionDict.getString("fd_enable_bgr");
                            fd_enablebgr = fd_enablebgr_str.equalsIgnoreCase("Y");
                        }

                        // Custom UI, outline image, progress image and arrow options are opaque
                        // strings passed straight through; empty values are skipped, so the empty
                        // defaults survive.
                        if (faceDetectionDict.has("fd_show_custom_ui") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_show_custom_ui"))) {
                            fd_show_custom_ui = faceDetectionDict.getString("fd_show_custom_ui");
                        }

                        if (faceDetectionDict.has("fd_face_outline_image_id") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_face_outline_image_id"))) {
                            fd_face_outline_image_id = faceDetectionDict.getString("fd_face_outline_image_id");
                        }

                        if (faceDetectionDict.has("fd_outside_face_outline_image_id") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_outside_face_outline_image_id"))) {
                            fd_outside_face_outline_image_id = faceDetectionDict.getString("fd_outside_face_outline_image_id");
                        }

                        if (faceDetectionDict.has("fd_face_outline_progress_images") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_face_outline_progress_images"))) {
                            fd_face_outline_progress_images = faceDetectionDict.getString("fd_face_outline_progress_images");
                        }

                        if (faceDetectionDict.has("fd_face_outline_progress_images_delay") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_face_outline_progress_images_delay"))) {
                            fd_face_outline_progress_images_delay = faceDetectionDict.getString("fd_face_outline_progress_images_delay");
                        }

                        if (faceDetectionDict.has("fd_face_turn_arrow_list") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_face_turn_arrow_list"))) {
                            fd_face_turn_arrow_list = faceDetectionDict.getString("fd_face_turn_arrow_list");
                        }

                        if (faceDetectionDict.has("fd_toggle_camera_button_icon") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_toggle_camera_button_icon"))) {
                            fd_toggle_camera_button_icon = faceDetectionDict.getString("fd_toggle_camera_button_icon");
                        }

                        // Defaults to "ENABLE" when absent or empty and is otherwise passed
                        // through unchecked.
                        if (faceDetectionDict.has("fd_preview_screen") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_preview_screen"))) {
                            fd_preview_screen = faceDetectionDict.getString("fd_preview_screen");
                        }

                        // The value read from fd_hide_face_hint_icon is held in
                        // fd_hide_face_hint_text and written back under fd_hide_face_hint_icon, so
                        // the key name is the same on input and output.
                        if (faceDetectionDict.has("fd_hide_face_hint_icon") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_hide_face_hint_icon"))) {
                            fd_hide_face_hint_text = faceDetectionDict.getString("fd_hide_face_hint_icon").equalsIgnoreCase("Y");
                        }

                        if (faceDetectionDict.has("fd_hide_title_image") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_hide_title_image"))) {
                            fd_hide_title_image = faceDetectionDict.getString("fd_hide_title_image").equalsIgnoreCase("Y");
                        }

                        // A value that fails to parse is logged and leaves the minimum at 1.
                        if (faceDetectionDict.has("fd_minimum_camera_megapixel") && !StringUtil.isEmpty(faceDetectionDict.getString("fd_minimum_camera_megapixel"))) {
                            String minMegapixelCamera = faceDetectionDict.getString("fd_minimum_camera_megapixel");
                            try {
                                fd_minimum_camera_megapixel = Integer.parseInt(minMegapixelCamera.trim());
                            } catch (Exception e) {
                                HandyLogger.debug("FaceDetection minMegapixelCamera exc "+e);
                            }
                        }
                    }
                    // Writes a static field before capture starts, so the size applies to every
                    // later user of ImageUtilsOld, not just this request.
                    ImageUtilsOld.MAX_IMAGE_SIZE = fd_imageSize;

                    // Called after parsing succeeds and before the capture call, so a malformed
                    // configuration never reaches this call.
                    WebKitActivity.initiateFaceDetectionLibraryDownload(Idm.getActivity());

                    // Builds a flat config keyed by fd_ names. The earlier entries store
                    // thresholds as strings and flags as "Y" or "N", for example
                    // fd_light_threshold "70", while entries from fd_eye_open_threshold on store
                    // raw ints and booleans, such as 40 and true; a consumer must accept both
                    // forms.
                    JSONObject configObj = new JSONObject();
                    configObj.put("fd_light_threshold",fd_minLightThres+ "");
                    configObj.put("fd_focus_threshold",fd_focusThres+ "");
                    configObj.put("fd_detection_threshold",fd_faceDetectThres+ "");
                    configObj.put("fd_max_image_size",fd_imageSize + "");
                    configObj.put("fd_launch_front_camera",fd_LaunchCameraFacing?"Y":"N");
                    configObj.put("fd_show_preview_screen",fd_showPreviewScreen?"Y":"N");
                    configObj.put("fd_show_instruction_screen",fd_showInstructionScreen?"Y":"N");
                    // fdBothCameras is 1 only when a BOTH or bothDefault camera type appeared in
                    // some element.
                    configObj.put("fd_toggle_camera",fdBothCameras==1?"Y":"N");
                    configObj.put("fd_outline_color",faceOutlineHexColor);
                    configObj.put("fd_outline_color_alpha",fd_faceOutlineColorAlpha);
                    configObj.put("fd_detected_face_outline_color",detectedFaceOutlineHexColor);
                    configObj.put("fd_detected_face_outline_color_alpha",fd_detectedFaceOutlineColorAlpha);
                    configObj.put("fd_outside_face_outline_color",outsideColorOfFaceOutline);
                    configObj.put("fd_outside_face_outline_color_alpha",fd_outsideFaceOutlineColorAlpha);
                    configObj.put("fd_detected_outside_face_outline_color",outsideDetectedColorOfFaceOutline);
                    configObj.put("fd_detected_outside_face_outline_color_alpha",fd_outsideDetectedFaceOutlineColorAlpha);
                    configObj.put("fd_back_button_color",backButtonColor);
                    configObj.put("fd_back_button_color_alpha",fd_backButtonColorAlpha);
                    configObj.put("fd_retry_button_color",retryButtonColorString);
                    configObj.put("fd_retry_button_color_alpha",fd_retryButtonColorAlpha);
                    configObj.put("fd_retry_button_border_color",retryButtonBorderColorString);
                    configObj.put("fd_retry_button_border_color_alpha",fd_retryButtonBorderColorAlpha);
                    configObj.put("fd_confirm_button_color",confirmButtonColorString);
                    configObj.put("fd_confirm_button_color_alpha",fd_confirmButtonColorAlpha);
                    configObj.put("fd_confirm_button_background_color",confirmButtonStyleString);
                    configObj.put("fd_confirm_button_background_color_alpha",fd_confirmButtonStyleAlpha);
                    configObj.put("fd_label_text_color",labelTextColor);
                    configObj.put("fd_label_text_alpha",fd_labelTextColorAlpha);
                    configObj.put("fd_instruction_button_color",instructionButtonColorString);
                    configObj.put("fd_instruction_button_alpha",fd_instructionButtonColorAlpha);
                    configObj.put("fd_instruction_button_txt_color",instructionButtonTXtColorString);
                    configObj.put("fd_instruction_button_txt_alpha",fd_instructionButtonTXtColorAlpha);
                    configObj.put("fd_header_text_label_color",headerTextColor);
                    configObj.put("fd_header_text_label_alpha",fd_headerTextColorAlpha);
                    configObj.put("fd_header_text_label_size",headerTextSize);
                    configObj.put("fd_label_text_size",labelTextSize);
                    configObj.put("fd_face_contours",faceContours);
                    configObj.put("fd_header_text_typeface_type",headerType);
                    configObj.put("fd_header_text_typeface_style",headerStyle);
                    configObj.put("fd_label_text_typeface_type",labelType);
                    configObj.put("fd_label_text_typeface_style",labelStyle);
                    // Converts the 0/1 alignment ints into "Y"/"N"; the hint message alignment is
                    // held in fdRetryBackButtonLabelOnTop.
                    configObj.put("fd_face_title_label_on_top",fdHeaderTextOnTop == 1?"Y":"N");
                    configObj.put("fd_face_hint_message_on_top",fdRetryBackButtonLabelOnTop == 1?"Y":"N");
                    configObj.put("fd_face_hint_icon_on_top",fdHintIconOnTop == 1?"Y":"N");
                    configObj.put("fd_title_image_on_top",fdTitleAlignmentImage == 1?"Y":"N");
                    // Despite the Temp suffix, these are the final hide settings: SDK defaults
                    // overridden by any non-empty configuration value.
                    configObj.put("fd_hide_face_title_lable",isfaceTitleHintShowTemp?"Y":"N");
                    configObj.put("fd_hide_face_hint_message",isfaceHintMessageshowTemp?"Y":"N");
                    configObj.put("fd_enable_passive_face_detection",faceDetectionMethod.equalsIgnoreCase("Passive")?"Y":"N");
                    configObj.put("fd_enable_manual_capture",fd_enable_manual_capture?"Y":"N");
                    configObj.put("fd_title_img_bitmap_base64",fd_title_img_bitmap_base64);
                    configObj.put("fd_eye_open_threshold",fd_eye_open_threshold);
                    configObj.put("fd_Spoof_Detection_threshold",fd_Spoof_Detection_threshold);
                    configObj.put("fd_saturation_value",fd_saturation_value);
                    configObj.put("fd_upload_facedata",upload_facedata);
                    configObj.put("fd_enable_manual_capture_time",fd_enable_manual_capture_time);
                    configObj.put("fd_enable_manual_capture_retry_count",fd_enable_manual_capture_retry_count);
                    configObj.put("fd_enable_label_shadow",enableLableShade);
                    configObj.put("fd_passive_outside_face_outline_color",fd_outsidePassiveColorOfOutline);
                    configObj.put("fd_passive_outside_face_outline_color_alpha",fd_outsidePassiveColorOfOutlineAlpha);
                    configObj.put("fd_instruction_preview_background_color",previewBackgroundColor);
                    configObj.put("fd_instruction_preview_background_color_alpha",fd_previewBackgroundColorAlpha);
                    configObj.put("fd_capture_success_message_color",successMsgColor);
                    configObj.put("fd_capture_success_message_color_alpha",fd_successMsgColorAlpha);
                    configObj.put("fd_preview_screen",fd_preview_screen);
                    configObj.put("fd_dummy_image_color",dummyImageColor);
                    configObj.put("fd_dummy_image_color_alpha",fd_dummyImageColorAlpha);
                    configObj.put("fd_instruction_img_resource_id",fd_instruction_img_resource_id);
                    configObj.put("fd_enable_cropping",fd_enablecropping);
                    configObj.put("fd_enable_donotcapture",fd_enabledonotcapture);
                    configObj.put("fd_enable_bgr",fd_enablebgr);
                    configObj.put("fd_hide_face_hint_icon",fd_hide_face_hint_text);
                    configObj.put("fd_hide_title_image",fd_hide_title_image);
                    configObj.put("fd_show_custom_ui",fd_show_custom_ui);
                    configObj.put("fd_face_outline_image_id",fd_face_outline_image_id);
                    configObj.put("fd_outside_face_outline_image_id",fd_outside_face_outline_image_id);
                    configObj.put("fd_face_outline_progress_images",fd_face_outline_progress_images);
                    configObj.put("fd_face_outline_progress_images_delay",fd_face_outline_progress_images_delay);
                    configObj.put("fd_face_turn_arrow_list",fd_face_turn_arrow_list);
                    configObj.put("fd_toggle_camera_button_icon",fd_toggle_camera_button_icon);
                    configObj.put("fd_minimum_camera_megapixel",fd_minimum_camera_megapixel);

                    // Resets the scan safety result before launch, so the stop branch and the
                    // secondary task do not report a value left over from an earlier capture.
                    WebConstants.scanSafetyResult = 12;
                    SDKAPICall sdkapiCall = new SDKAPICall();
                    // Hands the complete config to the capture call on the current activity.
                    sdkapiCall.selfieCaptureAPICall(Idm.getActivity(), configObj);

                    // Result 16 is returned to the client for this poll and, via the active
                    // branch, for every poll until completion.
                    mResult = 16;

                    // Created lazily with arguments 128 and 50; the same null check appears in the
                    // secondary task, so whichever runs first creates the shared instance.
                    if (WebConstants.WEB_AESUTIL == null)
                        WebConstants.WEB_AESUTIL = new AesUtil(128, 50);

                    // Called with the final result so the inherited message can be set before
                    // processHandler reads mResultMessage.
                    processMessage(mResult);

                    // Reached only when every step above completed without throwing.
                    atomicBoolean.set(true);

                } catch (Exception e) {
                    // After a logged exception, mResult keeps whatever value it had when the
                    // exception was thrown; processMessage is not called on this path.
                    HandyLogger.error(e);
                }
                return atomicBoolean.get();
            }
        };
        // Each call creates its own executor, and the blocking get means at most one task per call
        // runs at a time on the thread it creates.
        Future<Boolean> future = executor.submit(task);
        Boolean result;
        try {
            result = future.get();
        } catch (Exception e) {
            // The task catches its own exceptions, so this only sees interruption of the waiting
            // thread or an error thrown from inside the task.
            result = false;
        }
        // Shut down after the single task has finished, so the executor's thread ends and nothing
        // is left queued.
        executor.shutdown();
        return result;
    }

    /**
     * Encodes the captured face data once capture is complete, copies the scan safety result into
     * mResult and marks detection inactive. Like the main task it runs on a fresh executor and
     * blocks until done, returning true only if every step succeeded.
     */
    public Boolean faceDetectionSecondaryExecutorService() {
        final AtomicBoolean atomicBoolean = new AtomicBoolean();

        // Obtain ExecutorService instance from Executors utility class
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Callable<Boolean> task = new Callable<Boolean>() {
            @Override
            public Boolean call() {

                try {
                    // Calls the inherited decryptor with the "WebKey" name and a fixed string
                    // before the data is encoded.
                    String lawString = "<WEB_KEY_SECRET>";
                    decryptor("WebKey", lawString);

                    // The mode chosen at construction decides the output form: AES encryption
                    // through encryptorTemplate or plain Base64 through
                    // encodeResponseToBase64String.
                    if (isEncryptedCommunication) {
                        if (WebConstants.WEB_AESUTIL == null)
                            WebConstants.WEB_AESUTIL = new AesUtil(128, 50);

                        // Overwrites the raw data in place, so processHandler later sends this
                        // encoded form; the raw value is no longer held here.
                        WebConstants.FACE_DETECTION_DATA = encryptorTemplate(WebConstants.FACE_DETECTION_DATA);

                    } else {
                        WebConstants.FACE_DETECTION_DATA = encodeResponseToBase64String(WebConstants.FACE_DETECTION_DATA);
                    }

                    // The capture outcome decides responseCode; only a 0 makes processHandler
                    // include the encoded data in responseData.
                    mResult = WebConstants.scanSafetyResult;
                    // Clearing the flag makes the next poll take the start branch and launch a new
                    // capture.
                    WebConstants.isFaceDetectionActive = false;
                    processMessage(mResult);

                    atomicBoolean.set(true);

                } catch (Exception e) {
                    // If encoding fails the exception is logged, isFaceDetectionActive stays true
                    // and FACE_DETECTION_DATA may be left in its raw form.
                    HandyLogger.error(e);
                }
                return atomicBoolean.get();
            }
        };
        Future<Boolean> future = executor.submit(task);
        Boolean result;
        try {
            // Blocks until the task has returned; as in the main task, interruption or an error
            // thrown inside it yields false.
            result = future.get();
        } catch (Exception e) {
            result = false;
        }
        executor.shutdown();
        return result;
    }

}
