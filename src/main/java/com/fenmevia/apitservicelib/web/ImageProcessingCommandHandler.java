/*
 * Handles an HTTP request from an embedded web page that asks the app to start an ID image
 * capture, and answers with a JSON status object. handle reads the request body into the inherited
 * requestMessage and calls processHandler. processHandler decodes the request fields, resets
 * static capture state shared with other handlers, and then does one of two things: it returns
 * code 19 when an update is pending and the network is up, or it runs
 * imageProcessingMainExecutorService and waits for it. That worker reads the "imageProcessing"
 * JSON array into capture settings. It then either writes static scanner fields and starts an
 * activity, or builds a request JSON for SDKAPICall. Most of this state is static, so each request
 * overwrites what the previous one set for every other class that reads it.
 */
package com.fenmevia.apitservicelib.web;

import android.content.Intent;
import android.os.Bundle;

import com.fenmevia.imageprocessing.SkipImageProcessingActivity;
import com.fenmevia.acquisitionapp.activities.TemplateScannerActivity;
import com.fenmevia.acquisitionapp.imageprocessing.DataExtractorThread;
import com.fenmevia.acquisitionapp.imageprocessing.GoodImageDetectorThread;
import com.fenmevia.acquisitionapp.imageprocessing.ImageUtilsOld;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.apitservicelib.SDKAPICall;
import com.fenmevia.apitservicelib.snippet.SnippetData;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.CommonUtils;
import com.fenmevia.appit.utils.UIUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ImageType;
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

/**
 * Gets its shared request and response fields (mResult, requestMessage, requestWebDataMap and
 * others) from BaseCommandHandler. It implements HttpRequestHandler so an embedded HTTP server can
 * route requests to handle.
 */
public class ImageProcessingCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    /**
     * These keys name the Intent extras that the template scanner and instruction activities are
     * started with, so the sending and receiving sides must use the same strings. The fields are
     * public and not final, so any class can reassign them.
     */
    public static String IS_DEBUGGABLE = "IS_DEBUGGABLE";
    public static String ENVIRONMENT = "ENVIRONMENT";
    public static String TEMPLATE_IDS = "TEMPLATE_IDS";
    public static String HIGH_RES_IMG_MODE = "HIGH_RES_IMG_MODE";
    public static String HIGH_RES_IMG_HEIGHT = "HIGH_RES_IMG_HEIGHT";
    public static String HIGH_RES_IMG_WIDTH = "HIGH_RES_IMG_WIDTH";
    public static String HIGH_RES_IMG_MODE_PORTRAIT = "HIGH_RES_IMG_MODE_PORTRAIT";
    public static String CAPTURE_IMAGE_ENABLE = "CAPTURE_IMAGE_ENABLE";
    /**
     * Static "Y"/"N" marker that other classes can read. processHandler resets it to "N" at the
     * start of every request. The worker sets it to the request's flag only after the snippet
     * mapping array has parsed without a JSONException.
     */
    public static String isSnippetCaptureFlag = "N";
    /**
     * Instance list that the worker's snippet parsing appends to; the Callable refers to this
     * field, not to the list passed into processHandler. The worker then publishes this same list
     * as SnippetCaptureCommandHandler.snippetDataList.
     */
    ArrayList<SnippetData> snippetList = new ArrayList<SnippetData>();
    /**
     * Maps each snippet display name, including its trailing "*" when the snippet is mandatory, to
     * its IsMandatory flag. It is sent to snippetCaptureAPICall. Two snippets with the same
     * display name leave only the last flag in the map.
     */
    private HashMap<String, String> snippet_name_map = new HashMap<>();

    /**
     * Leaves every inherited field at the default that BaseCommandHandler gives it; handle fills
     * requestMessage from the HTTP body later.
     */
    public ImageProcessingCommandHandler() {
    }

    /**
     * Takes the request message up front, so processHandler can be called directly without going
     * through handle. The encrypt flag is passed straight on to the base class.
     */
    public ImageProcessingCommandHandler(boolean encrypt, String requestMessage) {
        super(encrypt, requestMessage);
    }

    /**
     * Entry point called by the HTTP server for each request. It reads the body, builds the JSON
     * result synchronously, and installs a response entity that serialises that result. The
     * calling thread blocks until the capture has been launched, because processHandler waits for
     * the worker.
     */
    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        // Resets the result code so that any path that never assigns mResult reports "-1" in
        // responseCode. One example is an exception in the worker before it reaches the success
        // assignment.
        mResult = -1;
        // Stores the marker WebImageProc through WebUtils under the names WebTemp and WebAction,
        // before any request data is parsed.
        WebUtils.setSharedPreferencesString("WebTemp","WebAction","WebImageProc", Idm.getContext());
        // Only entity-enclosing requests, such as POST, carry a body. For any other request,
        // requestMessage keeps whatever value the constructor or an earlier call left in it.
        if(request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest)request).getEntity();
            if(entity != null) {
                // The body is decoded as UTF-8 into the inherited requestMessage, which
                // parseRequestData later reads. consumeContent then releases the underlying
                // stream.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }
        // A fresh list goes to processHandler, which installs it as
        // SnippetCaptureCommandHandler.snippetDataList whenever that static list is already
        // non-null.
        ArrayList<SnippetData> snippetList = new ArrayList<SnippetData>();
        // Both flag arguments are null on this route. The returned object is complete before the
        // response is built, because processHandler waits for the worker to finish.
        final JSONObject myObj = processHandler(snippetList, null, null);
        // EntityTemplate writes lazily: writeTo runs only when the server sends the response, and
        // it serialises the captured final myObj as UTF-8. flush pushes out the writer's buffered
        // characters without closing the server's stream.
        EntityTemplate entityTemplate = new EntityTemplate(new ContentProducer() {

            @Override
            public void writeTo(OutputStream outStream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outStream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });
        // clearData runs only after myObj is complete, so whatever inherited state it resets
        // cannot change the body, which writes nothing but myObj.
        clearData();
        // The cache headers stop the page or any proxy from reusing an earlier capture response.
        // The CORS headers let a page from any origin POST with a Content-Type header, and
        // browsers cache the preflight for 86400 seconds, which is 24 hours.
        response.setHeader("Content-type","text/html");
        response.setHeader("Cache-control","no-cache, no-store");
        response.setHeader("Pragma","no-cache");
        response.setHeader("Expires","-1");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");
        response.setEntity(entityTemplate);
    }

    /**
     * Builds the response object: it decodes the request map, resets shared state, decides between
     * the update answer and a capture run, and wraps mResult, mResultMessage and the encrypted
     * transaction key. It returns a JSON object even when the worker fails; in that case
     * responseCode carries whatever mResult held.
     */
    public JSONObject processHandler(ArrayList<SnippetData> snippetList, String snippetFlag, String skipImageProcessingFlag) {
        // Must run first, because the worker reads WebKey and WebData from requestWebDataMap
        // rather than from requestMessage.
        requestWebDataMap = parseRequestData();
        String appitInfo = requestWebDataMap.get("WebAppitInfo");
        // WebAppitInfo is decrypted with the same key name the worker uses. The decrypted value is
        // used only for the update check below.
        appitInfo = decryption(appitInfo, "YOUR_WEB_DATA_KEY");
        // These static fields on SDKAPICall are reset before every request, so barcode and MRZ
        // results from an earlier capture cannot be read as results of this one. Auto capture is
        // switched back on each time.
        isSnippetCaptureFlag = "N";
        SDKAPICall.barcodePresentFlag = "N";
        SDKAPICall.barcodeExtractData = "";
        SDKAPICall.mrzPresentFlag = "N";
        SDKAPICall.mrzExtractData = "";
        SDKAPICall.isAutoCapture = "Y";
        // The old static list is emptied and then replaced by the caller's list. When the static
        // list is null it stays null at this point, and only the worker's snippet parsing assigns
        // it.
        if(SnippetCaptureCommandHandler.snippetDataList != null) {
            SnippetCaptureCommandHandler.snippetDataList.clear();
            SnippetCaptureCommandHandler.snippetDataList = snippetList;
        }
        // Code 19 is returned only when an update is reported and the network is available. With
        // no network, the capture goes ahead even though an update exists, and the worker is not
        // started in the update case.
        boolean updateResult = UpdateActivity.isAppitUpdateAvailable(appitInfo);
        if(updateResult && Utils.isNetworkAvailable(Idm.getContext())) {
            mResult = 19;
        } else {
            try {
                // Returns false instead of throwing when the Callable fails, so this catch only
                // sees exceptions raised outside the Future, such as a rejected submit.
                imageProcessingMainExecutorService();
            } catch (Exception ex) {
                HandyLogger.debug(":::::SERVER imageProc: "+ex);
            }
        }
        // The response data is a one-element array holding the inherited encrypted transaction
        // key, whatever its value is at this point.
        final JSONArray responseData = new JSONArray();
        responseData.put(mEncryptedTransactionKey);
        JSONObject myObj = new JSONObject();
        try {
            // The code is sent as a string. For example, "31" means the capture was launched, "19"
            // means an update is required, and "-1" means handle's reset was never overwritten.
            myObj.put("responseCode", ""+mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", responseData);
            myObj.put("responseType", AppGlobalConstants.IMAGE_TYPE);
        } catch (JSONException ex) {
            // If a put fails, the error is logged and the partly filled object is still returned
            // to the caller.
            HandyLogger.error(":::::SERVER ImageProcessingCommandHandler.handle :: "+ex);
        }
        return myObj;
    }

    /**
     * Runs the parsing and launch work on a new single-thread executor and blocks the caller until
     * it finishes, so it gives no parallelism to the caller. It returns true on success and false
     * when the Callable threw; every call creates a new executor and shuts it down.
     */
    public Boolean imageProcessingMainExecutorService() {
        // Starts out false and is set to true only after processMessage has returned, so the false
        // returned on failure comes from the catch at the end of the method, not from this flag.
        final AtomicBoolean isImageProcessingExecutedSuccessfully = new AtomicBoolean();
        final ExecutorService imageProcessingTask = Executors.newSingleThreadExecutor();
        Future<Boolean> imageProcFuture = imageProcessingTask.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                try {
                    String privateKey = "YOUR_WEB_DATA_KEY";
                    decryption(requestWebDataMap.get("WebKey"), privateKey);
                    // WebData is decrypted into JSON text whose "imageProcessing" array holds
                    // every capture setting read below.
                    String  decryptedWebData = requestWebDataMap.get("WebData");
                    decryptedWebData = decryption(decryptedWebData, privateKey);
                    // Takes the current SDK title, hint and title-image alignment and visibility
                    // as defaults. Booleans are turned into "true"/"false" strings so that request
                    // values can replace them and Boolean.valueOf can read them back later.
                    String currentIdAlignment = ImageProcessingSDK.idTitleImgMsgAlignment;
                    String currentHideIdTitleImage = ""+ImageProcessingSDK.hideIdCaptureTitleImg;
                    String currentIdTitleAlignment = ImageProcessingSDK.idTitleAlignment;
                    String currentHideIdTitle = ""+ImageProcessingSDK.hideIdCaptureTitle;
                    String currentIdHintMessageAlignment = ImageProcessingSDK.idHintMsgAlignment;
                    String currentHideIdHintMessage = ""+ImageProcessingSDK.hideIdCaptureHintMsg;
                    // Text that is not valid JSON, or that has no "imageProcessing" array, throws
                    // here. The catch at the end of the Callable then handles it, and mResult
                    // keeps its earlier value.
                    JSONObject jsonObjectWebData = new JSONObject(decryptedWebData);
                    JSONArray jsonArray = jsonObjectWebData.getJSONArray("imageProcessing");
                    String  templateIds = "";
                    String  environment = "";
                    // Defaults used when a key is absent or its value does not parse as an
                    // integer. For example, the image size limit stays 500, the capture count
                    // stays 5, and the capture button time stays 60.
                    boolean debuggable = true;
                    int  minLightThreshold = 70, minFocusThreshold = 12, maxFocusThreshold = 35, glarePercentageThreshold = 25,
                            imageSizeLimit = 500, barcodeScanMaxLimit = 15, enableCaptureButtonTime = 60;
                    int imageCaptureCount = 5;
                    boolean enableCaptureBtn = false, isLabelShadowEnable = true, isRectangleDrawingDisable = true, isOpenCamerainIdFront = true;
                    boolean captureRealIdPortrait = false, showInstructionScreen = false, enableGlareDetection = false, enableRealIdCheck = false,
                            skipTemplateForBarcodeMrz = true, highResolutionImageMode = false;
                    int highResolutionImageHeight = 800, highResolutionImageWidth = 1170,  idInstructionImageResourceId = 0;
                    int id_image_edgeThreshold = 70, id_mrz_retry_count = 15, id_focus_score = 500, id_saturation_score = 5;
                    // Alpha values stay as strings, defaulting to "1". They are converted with
                    // CommonUtils.getAlpha only when the bundle is built, and are sent unconverted
                    // in the request JSON.
                    String id_outline_color_alpha = "1", detected_id_outline_color_alpha = "1", id_outside_outline_color_aplha = "1",
                            detected_id_outside_outline_color_alpha = "1", id_back_button_color_alpha = "1", id_label_text_alpha = "1",
                            id_header_text_label_alpha = "1", id_instruction_button_color_alpha ="1", id_instruction_button_txt_alpha = "1",
                            id_retry_button_color_alpha = "1", id_retry_button_border_color_alpha = "1", id_confirm_button_color_alpha = "1",
                            id_confirm_button_background_color_alpha = "1", id_capture_button_alpha = "1", id_capture_background_color_alpha = "1",
                            id_capture_success_message_color_alpha = "1";
                    // Colours are six-digit hex strings without a leading '#'. The capture button,
                    // capture background and success-message colours default to empty strings.
                    String id_outline_color = "FFFFFF", detected_id_outline_color = "6EB24C", id_outside_outline_color = "FFFFFF",
                            detected_id_outside_outline_color = "487D95", id_back_button_color = "FFAD36", id_label_typeface_type = "DEFAULT",
                            id_label_typeface_style = "NORMAL", id_label_text_color = "FFFFFF",
                            id_header_text_label_color = "FFFFFF", id_instruction_button_color = "FFFFFF", id_instruction_button_txt_color = "487D95",
                            id_retry_button_color = "FFAD36", id_retry_button_border_color = "FFAD36", id_confirm_button_color = "FFAD36",
                            id_confirm_button_background_color = "FFFFFF", id_generic_doc_fieldname = "", id_capture_button_color = "",
                            id_capture_background_color = "", id_capture_success_message_color = "";
                    String header_text_label_size = "", label_text_size = "",
                            id_header_text_label_size = "", id_label_text_size = "", id_header_text_typeface_type = "DEFAULT",
                            id_header_text_typeface_style = "NORMAL", id_capture_border_style = "Thick",
                            id_title_img_bitmap_base64 = "";
                    JSONObject jsonobj = null;
                    // processedImageType is replaced only through convertImageType. country, state
                    // and idType go into the SDK request JSON unchanged.
                    String country = "", state = "", idType = "", processedImageType = "ID_BACK";
                    String snippetPresentFlag = "";
                    String sourcePsgfKey = "";
                    // Every element of the array is checked for every key. A key that appears in
                    // several elements takes the value from the last one, so the settings may be
                    // split across any number of objects.
                    for(int i=0;i<jsonArray.length();i++) {
                        jsonobj = jsonArray.getJSONObject(i);
                        if(jsonobj.has("Environment")) {
                            environment = jsonobj.getString("Environment");
                        }
                        if(jsonobj.has("TemplateIds")) {
                            templateIds = jsonobj.getString("TemplateIds");
                        }
                        if(jsonobj.has("Debuggable")) {
                            // Yes/no values count as true only when they equal "Y", ignoring case.
                            // Any other text, such as "yes" or "1", gives false, even when the
                            // default was true.
                            debuggable = jsonobj.getString("Debuggable").equalsIgnoreCase("Y");
                        }
                        // Numbers arrive as strings and are trimmed and then parsed. A failed
                        // parse is logged and the previous value is kept. For example, " 800 "
                        // becomes 800, but "800px" leaves the limit at 500 or at the value from an
                        // earlier element.
                        if(jsonobj.has("ImageSizeLimit")) {
                            String imageSize = jsonobj.getString("ImageSizeLimit");
                            try {
                                imageSizeLimit = Integer.parseInt(imageSize.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService MAX_IMAGE_SIZE exc "+exImg);
                            }
                        }
                        if(jsonobj.has("ImageCaptureCount")) {
                            String count = jsonobj.getString("ImageCaptureCount");
                            try {
                                imageCaptureCount = Integer.parseInt(count.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService IMAGE_CAPTURE_COUNT exc "+exImg);
                            }
                        }
                        // FocusScoreThreshold sets the maximum focus threshold. The template path
                        // later copies that value into both MaxFocusScoreThreshold and
                        // FocusScoreThreshold.
                        if(jsonobj.has("FocusScoreThreshold")) {
                            String focusScoreTh = jsonobj.getString("FocusScoreThreshold");
                            try {
                                maxFocusThreshold = Integer.parseInt(focusScoreTh.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService FOCUS_SCORE_THRESHOLD exc "+exImg);
                            }
                        }
                        if(jsonobj.has("MinFocusScoreThreshold")) {
                            String focusScoreTh = jsonobj.getString("MinFocusScoreThreshold");
                            try {
                                minFocusThreshold = Integer.parseInt(focusScoreTh.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService MIN_FOCUS_SCORE_THRESHOLD exc "+exImg);
                            }
                        }
                        if(jsonobj.has("SkipTemplateForBarcodeAndMRZ")) {
                            skipTemplateForBarcodeMrz = jsonobj.getString("SkipTemplateForBarcodeAndMRZ").equalsIgnoreCase("Y");
                        }
                        // Chooses between the two launch paths further down: "Y" sends the capture
                        // through SDKAPICall, and anything else uses the template scanner
                        // activity.
                        if(jsonobj.has("HighResolutionImageMode")) {
                            highResolutionImageMode = jsonobj.getString("HighResolutionImageMode").equalsIgnoreCase("Y");
                        }
                        // Height and width keep their parsed meaning here. They are swapped only
                        // when they are written out below.
                        if(jsonobj.has("HighResolutionImageHeight")) {
                            String highResImgHeight = jsonobj.getString("HighResolutionImageHeight");
                            try {
                                highResolutionImageHeight = Integer.parseInt(highResImgHeight.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService HIGH_RES_IMG_HEIGHT exc "+exImg);
                            }
                        }
                        if(jsonobj.has("HighResolutionImageWidth")) {
                            String highResImgWidth = jsonobj.getString("HighResolutionImageWidth");
                            try {
                                highResolutionImageWidth = Integer.parseInt(highResImgWidth.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService HIGH_RES_IMG_WIDTH exc "+exImg);
                            }
                        }
                        if(jsonobj.has("OCRMinimumLightThreshold")) {
                            String lightTh = jsonobj.getString("OCRMinimumLightThreshold");
                            try {
                                minLightThreshold = Integer.parseInt(lightTh.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService OCR_MIN_LIGHT_THRESHOLD exc "+exImg);
                            }
                        }
                        if(jsonobj.has("EnableCaptureButton")) {
                            enableCaptureBtn = jsonobj.getString("EnableCaptureButton").equalsIgnoreCase("Y");
                        }
                        if(jsonobj.has("EnableCaptureButtonTime")) {
                            String enableCaptureTime = jsonobj.getString("EnableCaptureButtonTime");
                            try {
                                enableCaptureButtonTime = Integer.parseInt(enableCaptureTime.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ENABLE_CAPTURE_BUTTON_TIME exc "+exImg);
                            }
                        }
                        if(jsonobj.has("EnableGlareDetection")) {
                            enableGlareDetection = jsonobj.getString("EnableGlareDetection").equalsIgnoreCase("Y");
                        }
                        if(jsonobj.has("GlarePercentageThreshold")) {
                            String glarePerThreshold = jsonobj.getString("GlarePercentageThreshold");
                            try {
                                glarePercentageThreshold = Integer.parseInt(glarePerThreshold.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService GLARE_PERCENTAGE_THRESHOLD exc "+exImg);
                            }
                        }
                        if(jsonobj.has("CapturePortrait")) {
                            captureRealIdPortrait = jsonobj.getString("CapturePortrait").equalsIgnoreCase("Y");
                        }
                        if(jsonobj.has("EnableRealIdCheck")) {
                            enableRealIdCheck = jsonobj.getString("EnableRealIdCheck").equalsIgnoreCase("Y");
                        }
                        // The PSGF key is copied unchanged to TemplateScannerActivity or to
                        // SkipImageProcessingActivity, depending on which launch path runs.
                        if(jsonobj.has("SourcePSGFKey")) {
                            sourcePsgfKey = jsonobj.getString("SourcePSGFKey");
                        }
                        if(jsonobj.has("AppItConfig")) {
                            jsonobj.getString("AppItConfig");
                        }
                        if(jsonobj.has("ShowInstructionScreen")) {
                            showInstructionScreen = jsonobj.getString("ShowInstructionScreen").equalsIgnoreCase("Y");
                        }
                        // A leading '#' is stripped. Otherwise the string is kept as sent,
                        // whatever its length, because the else-if branch assigns the same value
                        // again. For example, "#6EB24C" becomes "6EB24C", and "FFF" stays "FFF".
                        if(jsonobj.has("IdOutlineColor")) {
                            id_outline_color = jsonobj.getString("IdOutlineColor");
                            if(id_outline_color.startsWith("#")) {
                                id_outline_color = jsonobj.getString("IdOutlineColor").substring(1);
                            } else if(id_outline_color.length() == 6) {
                                id_outline_color = jsonobj.getString("IdOutlineColor");
                            }
                        }
                        if(jsonobj.has("IdOutlineColorAlpha")) {
                            // Alpha values are kept as raw strings, in the same form as the
                            // defaults.
                            id_outline_color_alpha = jsonobj.getString("IdOutlineColorAlpha");
                        }
                        if(jsonobj.has("DetectedIdOutlineColor")) {
                            detected_id_outline_color = jsonobj.getString("DetectedIdOutlineColor");
                            if(detected_id_outline_color.startsWith("#")) {
                                detected_id_outline_color = jsonobj.getString("DetectedIdOutlineColor").substring(1);
                            } else if(detected_id_outline_color.length() == 6) {
                                detected_id_outline_color = jsonobj.getString("DetectedIdOutlineColor");
                            }
                        }
                        if(jsonobj.has("DetectedIdOutlineColorAlpha")) {
                            detected_id_outline_color_alpha = jsonobj.getString("DetectedIdOutlineColorAlpha");
                        }
                        if(jsonobj.has("ColorOutsideOutline")) {
                            id_outside_outline_color = jsonobj.getString("ColorOutsideOutline");
                            if(id_outside_outline_color.startsWith("#")) {
                                id_outside_outline_color = jsonobj.getString("ColorOutsideOutline").substring(1);
                            } else if(id_outside_outline_color.length() == 6) {
                                id_outside_outline_color = jsonobj.getString("ColorOutsideOutline");
                            }
                        }
                        if(jsonobj.has("ColorOutsideOutlineAlpha")) {
                            id_outside_outline_color_aplha = jsonobj.getString("ColorOutsideOutlineAlpha");
                        }
                        if(jsonobj.has("DetectedColorOutsideOutline")) {
                            detected_id_outside_outline_color = jsonobj.getString("DetectedColorOutsideOutline");
                            if(detected_id_outside_outline_color.startsWith("#")) {
                                detected_id_outside_outline_color = jsonobj.getString("DetectedColorOutsideOutline").substring(1);
                            } else if(detected_id_outside_outline_color.length() == 6) {
                                detected_id_outside_outline_color = jsonobj.getString("DetectedColorOutsideOutline");
                            }
                        }
                        if(jsonobj.has("DetectedColorOutsideOutlineAlpha")) {
                            detected_id_outside_outline_color_alpha = jsonobj.getString("DetectedColorOutsideOutlineAlpha");
                        }
                        // Only a flag of "Y" reads imageSnippetConfig.ImageSnippetReverseMapping.
                        // Each entry needs ResponseFormFieldKey, SnippetName and IsMandatory, and
                        // a mandatory entry gets a "*" added to its name, so "Photo" with
                        // IsMandatory "Y" becomes "Photo*".
                        if(jsonobj.has("imageSnippetPresentFlag")) {
                            snippetPresentFlag = jsonobj.getString("imageSnippetPresentFlag");
                            if(snippetPresentFlag.equalsIgnoreCase("Y")) {
                                try {
                                    JSONObject snippetConfig = jsonobj.getJSONObject("imageSnippetConfig");
                                    JSONArray imgFieldArray = snippetConfig.getJSONArray("ImageSnippetReverseMapping");
                                    for(int j=0; j< imgFieldArray.length(); j++) {
                                        JSONObject snippetMapping = imgFieldArray.getJSONObject(j);
                                        String fieldKey = snippetMapping.getString("ResponseFormFieldKey");
                                        String snippetName = snippetMapping.getString("SnippetName");
                                        String mandatoryFlag = snippetMapping.getString("IsMandatory");
                                        if(mandatoryFlag.equalsIgnoreCase("Y")) {
                                            snippetName = snippetName+"*";
                                        }
                                        // When a later entry throws, entries already added stay in
                                        // the list, but isSnippetCaptureFlag stays "N" while
                                        // snippetPresentFlag still reads "Y".
                                        snippetList.add(new SnippetData(fieldKey, snippetName, mandatoryFlag));
                                    }
                                    // Publishes the filled list so that
                                    // SnippetCaptureCommandHandler reads the same snippet
                                    // definitions.
                                    SnippetCaptureCommandHandler.snippetDataList = snippetList;
                                    isSnippetCaptureFlag = snippetPresentFlag;
                                } catch(JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        if(jsonobj.has("type")) {
                            id_label_typeface_type = jsonobj.getString("type");
                        }
                        if(jsonobj.has("style")) {
                            id_label_typeface_style = jsonobj.getString("style");
                        }
                        if(jsonobj.has("backButtonColor")) {
                            id_back_button_color = jsonobj.getString("backButtonColor");
                            if(id_back_button_color.startsWith("#")) {
                                id_back_button_color = jsonobj.getString("backButtonColor").substring(1);
                            } else if(id_back_button_color.length() == 6) {
                                id_back_button_color = jsonobj.getString("backButtonColor");
                            }
                        }
                        if(jsonobj.has("backButtonColorAlpha")) {
                            id_back_button_color_alpha = jsonobj.getString("backButtonColorAlpha");
                        }
                        if(jsonobj.has("textLabelColor")) {
                            id_label_text_color = jsonobj.getString("textLabelColor");
                            if(id_label_text_color.startsWith("#")) {
                                id_label_text_color = jsonobj.getString("textLabelColor").substring(1);
                            } else if(id_label_text_color.length() == 6) {
                                id_label_text_color = jsonobj.getString("textLabelColor");
                            }
                        }
                        if(jsonobj.has("textLabelAlpha")) {
                            id_label_text_alpha = jsonobj.getString("textLabelAlpha");
                        }
                        if(jsonobj.has("headerTextLabelColor")) {
                            id_header_text_label_color = jsonobj.getString("headerTextLabelColor");
                            if(id_header_text_label_color.startsWith("#")) {
                                id_header_text_label_color = jsonobj.getString("headerTextLabelColor").substring(1);
                            } else if(id_header_text_label_color.length() == 6) {
                                id_header_text_label_color = jsonobj.getString("headerTextLabelColor");
                            }
                        }
                        if(jsonobj.has("headerTextLabelAlpha")) {
                            id_header_text_label_alpha = jsonobj.getString("headerTextLabelAlpha");
                        }
                        // The size is copied into two variables: header_text_label_size goes into
                        // the bundle, and id_header_text_label_size goes into the SDK request
                        // JSON. The same holds for the label size below.
                        if(jsonobj.has("headerTextLabelSize")) {
                            header_text_label_size = jsonobj.getString("headerTextLabelSize");
                            id_header_text_label_size = header_text_label_size;
                        }
                        if(jsonobj.has("textLabelSize")) {
                            label_text_size = jsonobj.getString("textLabelSize");
                            id_label_text_size = label_text_size;
                        }
                        if(jsonobj.has("headerType")) {
                            id_header_text_typeface_type = jsonobj.getString("headerType");
                        }
                        if(jsonobj.has("headerStyle")) {
                            id_header_text_typeface_style = jsonobj.getString("headerStyle");
                        }
                        if(jsonobj.has("idCaptureBorder")) {
                            id_capture_border_style = jsonobj.getString("idCaptureBorder");
                        }
                        if(jsonobj.has("instructionButtonColor")) {
                            id_instruction_button_color = jsonobj.getString("instructionButtonColor");
                            if(id_instruction_button_color.startsWith("#")) {
                                id_instruction_button_color = jsonobj.getString("instructionButtonColor").substring(1);
                            } else if(id_instruction_button_color.length() == 6) {
                                id_instruction_button_color = jsonobj.getString("instructionButtonColor");
                            }
                        }
                        if(jsonobj.has("instructionButtonColorAlpha")) {
                            id_instruction_button_color_alpha = jsonobj.getString("instructionButtonColorAlpha");
                        }
                        if(jsonobj.has("instructionButtonTXTColor")) {
                            id_instruction_button_txt_color = jsonobj.getString("instructionButtonTXTColor");
                            if(id_instruction_button_txt_color.startsWith("#")) {
                                id_instruction_button_txt_color = jsonobj.getString("instructionButtonTXTColor").substring(1);
                            } else if(id_instruction_button_txt_color.length() == 6) {
                                id_instruction_button_txt_color = jsonobj.getString("instructionButtonTXTColor");
                            }
                        }
                        if(jsonobj.has("instructionButtonTXTColorAlpha")) {
                            id_instruction_button_txt_alpha = jsonobj.getString("instructionButtonTXTColorAlpha");
                        }
                        if(jsonobj.has("retryButtonColor")) {
                            id_retry_button_color = jsonobj.getString("retryButtonColor");
                            if(id_retry_button_color.startsWith("#")) {
                                id_retry_button_color = jsonobj.getString("retryButtonColor").substring(1);
                            } else if(id_retry_button_color.length() == 6) {
                                id_retry_button_color = jsonobj.getString("retryButtonColor");
                            }
                        }
                        if(jsonobj.has("retryButtonColorAlpha")) {
                            id_retry_button_color_alpha = jsonobj.getString("retryButtonColorAlpha");
                        }
                        if(jsonobj.has("retryButtonBorderColor")) {
                            id_retry_button_border_color = jsonobj.getString("retryButtonBorderColor");
                            if(id_retry_button_border_color.startsWith("#")) {
                                id_retry_button_border_color = jsonobj.getString("retryButtonBorderColor").substring(1);
                            } else if(id_retry_button_border_color.length() == 6) {
                                id_retry_button_border_color = jsonobj.getString("retryButtonBorderColor");
                            }
                        }
                        if(jsonobj.has("retryButtonBorderColorAlpha")) {
                            id_retry_button_border_color_alpha = jsonobj.getString("retryButtonBorderColorAlpha");
                        }
                        if(jsonobj.has("confirmButtonColor")) {
                            id_confirm_button_color = jsonobj.getString("confirmButtonColor");
                            if(id_confirm_button_color.startsWith("#")) {
                                id_confirm_button_color = jsonobj.getString("confirmButtonColor").substring(1);
                            } else if(id_confirm_button_color.length() == 6) {
                                id_confirm_button_color = jsonobj.getString("confirmButtonColor");
                            }
                        }
                        if(jsonobj.has("confirmButtonColorAlpha")) {
                            id_confirm_button_color_alpha = jsonobj.getString("confirmButtonColorAlpha");
                        }
                        if(jsonobj.has("confirmButtonStyle")) {
                            id_confirm_button_background_color = jsonobj.getString("confirmButtonStyle");
                            if(id_confirm_button_background_color.startsWith("#")) {
                                id_confirm_button_background_color = jsonobj.getString("confirmButtonStyle").substring(1);
                            } else if(id_confirm_button_background_color.length() == 6) {
                                id_confirm_button_background_color = jsonobj.getString("confirmButtonStyle");
                            }
                        }
                        if(jsonobj.has("confirmButtonStyleAlpha")) {
                            id_confirm_button_background_color_alpha = jsonobj.getString("confirmButtonStyleAlpha");
                        }
                        if(jsonobj.has("IdAlignmentValue")) {
                            currentIdTitleAlignment = jsonobj.getString("IdAlignmentValue");
                        }
                        // A value of "Y" means show, so the stored hide flag becomes "false". Any
                        // other value hides the item. For example, IdTitleAlignment "Y" gives
                        // "false", and that later becomes id_hide_id_title_label "N".
                        if(jsonobj.has("IdTitleAlignment")){
                            currentHideIdTitle = jsonobj.getString("IdTitleAlignment").equalsIgnoreCase("Y")? "false" : "true";
                        }
                        if(jsonobj.has("IdHintMessageAlignmentValue")) {
                            currentIdHintMessageAlignment = jsonobj.getString("IdHintMessageAlignmentValue");
                        }
                        if(jsonobj.has("IdHintMessageAlignment")) {
                            currentHideIdHintMessage = jsonobj.getString("IdHintMessageAlignment").equalsIgnoreCase("Y")? "false" : "true";
                        }
                        if(jsonobj.has("IdTitleImageAlignmentValue")) {
                            currentIdAlignment = jsonobj.getString("IdTitleImageAlignmentValue");
                        }
                        if(jsonobj.has("IdTitleImageAlignment")) {
                            currentHideIdTitleImage = jsonobj.getString("IdTitleImageAlignment").equalsIgnoreCase("Y")? "false" : "true";
                        }
                        // convertImageType turns "ID_BACK" or "ID_FRONT", in any case, into the
                        // matching ImageType text. Any other value gives an empty string.
                        if(jsonobj.has(WebConstants.PROCESSED_IMAGES_TYPES)) {
                            processedImageType  = ImageProcessingCommandHandler.convertImageType(jsonobj.getString(WebConstants.PROCESSED_IMAGES_TYPES));
                        }
                        if(jsonobj.has("country")) {
                            country = jsonobj.getString("country");
                        }
                        if(jsonobj.has("state")) {
                            state = jsonobj.getString("state");
                        }
                        if(jsonobj.has("idType")) {
                            idType = jsonobj.getString("idType");
                        }
                        // These two drawing flags reach the SDK only on the snippet capture path.
                        if(jsonobj.has("id_label_shadow_enable")) {
                            isLabelShadowEnable = jsonobj.getString("id_label_shadow_enable").equalsIgnoreCase("Y");
                        }
                        if(jsonobj.has("id_disable_rectangle_drawing")) {
                            isRectangleDrawingDisable = jsonobj.getString("id_disable_rectangle_drawing").equalsIgnoreCase("Y");
                        }
                        // An invalid resource id is logged and the id stays 0.
                        if(jsonobj.has("id_instruction_img_resource_id")) {
                            String instructionImageResId = jsonobj.getString("id_instruction_img_resource_id");
                            try {
                                idInstructionImageResourceId = Integer.parseInt(instructionImageResId.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.ID_INSTRUCTION_IMG_RESOURCE_ID"+exImg);
                            }
                        }
                        if(jsonobj.has("id_image_edgethresh")) {
                            String imageEdgeThreshold = jsonobj.getString("id_image_edgethresh");
                            try {
                                id_image_edgeThreshold = Integer.parseInt(imageEdgeThreshold.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_IMAGE_EDGETHRESH exc "+exImg);
                            }
                        }
                        if(jsonobj.has("barcode_scan_max_limit")) {
                            String scanLimit = jsonobj.getString("barcode_scan_max_limit");
                            try {
                                barcodeScanMaxLimit = Integer.parseInt(scanLimit.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService BARCODE_SCAN_MAX_LIMIT exc "+exImg);
                            }
                        }
                        if(jsonobj.has("barcode_scan_max_limit")) {
                            String mrzRetryCount = jsonobj.getString("barcode_scan_max_limit");
                            try {
                                id_mrz_retry_count = Integer.parseInt(mrzRetryCount.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_MRZ_RETRY_COUNT exc "+exImg);
                            }
                        }
                        if(jsonobj.has("id_focus_score")) {
                            String focusScore = jsonobj.getString("id_focus_score");
                            try {
                                id_focus_score = Integer.parseInt(focusScore.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_FOCUS_SCORE exc "+exImg);
                            }
                        }
                        if(jsonobj.has("id_saturation_score")) {
                            String saturationScore = jsonobj.getString("id_saturation_score");
                            try {
                                id_saturation_score = Integer.parseInt(saturationScore.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_SATURATION_SCORE exc "+exImg);
                            }
                        }
                        if(jsonobj.has("id_zoom_score")) {
                            String id_zoom_score_str = jsonobj.getString("id_zoom_score");
                            try {
                                Integer.parseInt(id_zoom_score_str.trim());
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_ZOOM_SCORE exc "+exImg);
                            }
                        }
                        // The field name is taken as sent and is forwarded only when a snippet
                        // capture is requested.
                        if(jsonobj.has("id_generic_doc_fieldname")) {
                            try {
                                id_generic_doc_fieldname = jsonobj.getString("id_generic_doc_fieldname");
                            } catch(Exception exImg) {
                                HandyLogger.debug("ImageProcessingCommandHandler.imageProcessingMainExecutorService ID_GENERIC_DOC_FIELDNAME exc "+exImg);
                            }
                        }
                        if(jsonobj.has("id_capture_button_color")) {
                            id_capture_button_color = jsonobj.getString("id_capture_button_color");
                            if(id_capture_button_color.startsWith("#")) {
                                id_capture_button_color = jsonobj.getString("id_capture_button_color").substring(1);
                            } else if(id_confirm_button_background_color.length() == 6) {
                                id_capture_button_color = jsonobj.getString("id_capture_button_color");
                            }
                        }
                        if(jsonobj.has("id_capture_button_alpha")) {
                            id_capture_button_alpha = jsonobj.getString("id_capture_button_alpha");
                        }
                        if(jsonobj.has("id_capture_background_color")) {
                            id_capture_background_color = jsonobj.getString("id_capture_background_color");
                            if(id_capture_background_color.startsWith("#")) {
                                id_capture_background_color = jsonobj.getString("id_capture_background_color").substring(1);
                            } else if(id_confirm_button_background_color.length() == 6) {
                                id_capture_background_color = jsonobj.getString("id_capture_background_color");
                            }
                        }
                        if(jsonobj.has("id_capture_background_color_alpha")) {
                            id_capture_background_color_alpha = jsonobj.getString("id_capture_background_color_alpha");
                        }
                        if(jsonobj.has("id_capture_background_color")) {
                            id_capture_background_color = jsonobj.getString("id_capture_background_color");
                            if(id_capture_background_color.startsWith("#")) {
                                id_capture_background_color = jsonobj.getString("id_capture_background_color").substring(1);
                            } else if(id_confirm_button_background_color.length() == 6) {
                                id_capture_background_color = jsonobj.getString("id_capture_background_color");
                            }
                        }
                        if(jsonobj.has("id_capture_background_color_alpha")) {
                            id_capture_background_color_alpha = jsonobj.getString("id_capture_background_color_alpha");
                        }
                        // Normalised like the other colours: a leading '#' is removed and any
                        // other string is kept as sent.
                        if(jsonobj.has("id_capture_success_message_color")) {
                            id_capture_success_message_color = jsonobj.getString("id_capture_success_message_color");
                            if(id_capture_success_message_color.startsWith("#")) {
                                id_capture_success_message_color = jsonobj.getString("id_capture_success_message_color").substring(1);
                            } else if(id_capture_success_message_color.length() == 6) {
                                id_capture_success_message_color = jsonobj.getString("id_capture_success_message_color");
                            }
                        }
                        if(jsonobj.has("id_capture_success_message_color_alpha")) {
                            id_capture_success_message_color_alpha = jsonobj.getString("id_capture_success_message_color_alpha");
                        }
                        // The base64 title image is passed to the SDK as-is and is never decoded
                        // here.
                        if(jsonobj.has("id_title_img_bitmap_base64")) {
                            id_title_img_bitmap_base64 = jsonobj.getString("id_title_img_bitmap_base64");
                        }
                        // Only "Y" keeps the camera opening on the ID front. Any other value
                        // switches this flag off, and it is forwarded only on the snippet path.
                        if(jsonobj.has("id_open_camera")) {
                            isOpenCamerainIdFront = jsonobj.getString("id_open_camera").equalsIgnoreCase("Y");
                        }
                    }
                    // The size limit is written to static state before the mode branch, so it
                    // applies to both launch paths.
                    ImageUtilsOld.MAX_IMAGE_SIZE = imageSizeLimit;
                    // pending before the capture starts: the SDK may refuse it at once (SDKAPICall)
                    ImageProcessingResultCommandHandler.RESPONSE_CODE = 32;
                    // Clears the data from any earlier capture, so a result request made before
                    // this capture finishes does not return stale data.
                    ImageProcessingResultCommandHandler.RESPONSE_DATA = "";
                    // The template path hands its thresholds to the scanner and detector classes
                    // through static fields assigned before the activity starts, rather than
                    // through Intent extras.
                    if(!highResolutionImageMode) {
                        GoodImageDetectorThread.IMAGE_TO_ACQUIRE = imageCaptureCount;
                        TemplateScannerActivity.IMAGE_TO_ACQUIRE = imageCaptureCount;
                        GoodImageDetectorThread.MaxFocusScoreThreshold = maxFocusThreshold;
                        // A single parsed value feeds both the maximum focus threshold and the
                        // focus threshold.
                        GoodImageDetectorThread.FocusScoreThreshold = maxFocusThreshold;
                        GoodImageDetectorThread.MinFocusScoreThreshold = minFocusThreshold;
                        GoodImageDetectorThread.LowLightThresholdValue = minLightThreshold;
                        GoodImageDetectorThread.EnableGlareDetection = enableGlareDetection;
                        GoodImageDetectorThread.GlarePercentageThreshold = glarePercentageThreshold;
                        DataExtractorThread.SKIP_TEMPLATE_FOR_BARCODE_MRZ = skipTemplateForBarcodeMrz;
                        // These two values are fixed and do not come from the request.
                        TemplateScannerActivity.IsCurrentlyLandscape = true;
                        TemplateScannerActivity.IsCaptureImageEnable = false;
                        TemplateScannerActivity.imageCaptureButtonEnableTime = enableCaptureButtonTime;
                        TemplateScannerActivity.currentSourcePSGFKey = sourcePsgfKey;

                        // With the instruction screen on, InstructionActivityOld is started with
                        // the same extras as the scanner, plus an instruction bundle of type
                        // TEMPLATE_ID_INSTRUCTION with image resource 0.
                        if(showInstructionScreen) {
                            Bundle instructionBundle = new Bundle();
                            instructionBundle.putString("INSTRUCTION_TYPE", "TEMPLATE_ID_INSTRUCTION");
                            instructionBundle.putInt("INSTRUCTION_IMAGE_RES_ID", 0);
                            Intent intent = new Intent(Idm.getActivity(), InstructionActivityOld.class);
                            intent.putExtra(ImageProcessingCommandHandler.ENVIRONMENT, environment);
                            intent.putExtra(ImageProcessingCommandHandler.TEMPLATE_IDS, templateIds);
                            intent.putExtra(ImageProcessingCommandHandler.IS_DEBUGGABLE, debuggable);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE, highResolutionImageMode);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE_PORTRAIT, captureRealIdPortrait);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_HEIGHT, highResolutionImageHeight);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_WIDTH, highResolutionImageWidth);
                            intent.putExtra(ImageProcessingCommandHandler.CAPTURE_IMAGE_ENABLE, enableCaptureBtn);
                            intent.putExtra("INSTRUCTION_BUNDLE", instructionBundle);
                            Idm.getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(Idm.getActivity(), TemplateScannerActivity.class);
                            // CLEAR_TASK together with NEW_TASK finishes every activity in the
                            // target task before the scanner starts. When
                            // WebConstants.crosswalkWebview is true, only NEW_TASK is added, so
                            // the existing task is left in place.
                            if(!WebConstants.crosswalkWebview) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.putExtra(ImageProcessingCommandHandler.ENVIRONMENT, environment);
                            intent.putExtra(ImageProcessingCommandHandler.TEMPLATE_IDS, templateIds);
                            intent.putExtra(ImageProcessingCommandHandler.IS_DEBUGGABLE, debuggable);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE, highResolutionImageMode);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_MODE_PORTRAIT, captureRealIdPortrait);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_HEIGHT, highResolutionImageHeight);
                            intent.putExtra(ImageProcessingCommandHandler.HIGH_RES_IMG_WIDTH, highResolutionImageWidth);
                            intent.putExtra(ImageProcessingCommandHandler.CAPTURE_IMAGE_ENABLE, enableCaptureBtn);
                            Idm.getActivity().startActivity(intent);
                        }
                    } else {
                        // In high-resolution mode the capture is started through SDKAPICall, not
                        // through an activity started here. The bundle converts alphas with
                        // CommonUtils.getAlpha and typeface styles with UIUtils.getTypeFaceStyle.
                        Bundle intentBundle = new Bundle();
                        intentBundle.putBoolean(WebConstants.CAPTURE_PORTRAIT, captureRealIdPortrait);
                        intentBundle.putBoolean("EnableRealIdCheck", enableRealIdCheck);
                        intentBundle.putBoolean("HighResolutionImageMode", true);
                        intentBundle.putInt("HighResolutionImageHeight", highResolutionImageWidth);
                        intentBundle.putInt("HighResolutionImageWidth", highResolutionImageHeight);
                        intentBundle.putBoolean(WebConstants.CAPTURE_IMAGE_ENABLE, enableCaptureBtn);
                        intentBundle.putInt(WebConstants.CAPTURE_BTN_ENABLE_TIMING, enableCaptureButtonTime);
                        intentBundle.putInt(WebConstants.MIN_LIGHT_THRESHOLD, minLightThreshold);
                        intentBundle.putInt(WebConstants.MIN_FOCUS_THRESHOLD, minFocusThreshold);
                        intentBundle.putInt(WebConstants.MAX_FOCUS_THRESHOLD, maxFocusThreshold);
                        intentBundle.putInt(WebConstants.GLARE_PERCENT_THRESHOLD, glarePercentageThreshold);
                        intentBundle.putString("ID_OUTLINE_COLOR", id_outline_color);
                        intentBundle.putFloat("ID_OUTLINE_ALPHA", CommonUtils.getAlpha(id_outline_color_alpha));
                        intentBundle.putString("DETECTED_ID_OUTLINE_COLOR", detected_id_outline_color);
                        intentBundle.putFloat("DETECTED_ID_OUTLINE_ALPHA", CommonUtils.getAlpha(detected_id_outline_color_alpha));
                        intentBundle.putString("ID_OUTSIDE_OUTLINE_COLOR", id_outside_outline_color);
                        intentBundle.putFloat("ID_OUTSIDE_OUTLINE_ALPHA", CommonUtils.getAlpha(id_outside_outline_color_aplha));
                        intentBundle.putString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", detected_id_outside_outline_color);
                        intentBundle.putFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", CommonUtils.getAlpha(detected_id_outside_outline_color_alpha));
                        intentBundle.putBoolean(WebConstants.CAPTURE_BUTTON_ENABLE, false);
                        intentBundle.putSerializable("SNIPPET_FIELD", snippetList);
                        intentBundle.putString(WebConstants.SNIPPET_CAPTURE_FLAG, snippetPresentFlag);
                        intentBundle.putString("type", id_label_typeface_type);
                        intentBundle.putInt("style", UIUtils.getTypeFaceStyle(id_label_typeface_style));
                        intentBundle.putString("backButtonColor", id_back_button_color);
                        intentBundle.putFloat("backButtonColorAlpha", CommonUtils.getAlpha(id_back_button_color_alpha));
                        intentBundle.putString("textLabelColor", id_label_text_color);
                        intentBundle.putFloat("textLabelAlpha", CommonUtils.getAlpha(id_label_text_alpha));
                        intentBundle.putString("headerTextLabelColor", id_header_text_label_color);
                        intentBundle.putFloat("headerTextLabelAlpha", CommonUtils.getAlpha(id_header_text_label_alpha));
                        intentBundle.putString("headerTextLabelSize", header_text_label_size);
                        intentBundle.putString("textLabelSize", label_text_size);
                        intentBundle.putString("headerType", id_header_text_typeface_type);
                        intentBundle.putInt("headerStyle", UIUtils.getTypeFaceStyle(id_header_text_typeface_style));
                        intentBundle.putString("idCaptureBorder", id_capture_border_style);
                        intentBundle.putString("instructionButtonColor", id_instruction_button_color);
                        intentBundle.putFloat("instructionButtonColorAlpha", CommonUtils.getAlpha(id_instruction_button_color_alpha));
                        intentBundle.putString("instructionButtonTXTColor", id_instruction_button_txt_color);
                        intentBundle.putFloat("instructionButtonTXTColorAlpha", CommonUtils.getAlpha(id_instruction_button_txt_alpha));
                        intentBundle.putString("retryButtonColor", id_retry_button_color);
                        intentBundle.putFloat("retryButtonColorAlpha", CommonUtils.getAlpha(id_retry_button_color_alpha));
                        intentBundle.putString("retryButtonBorderColor", id_retry_button_border_color);
                        intentBundle.putFloat("retryButtonBorderColorAlpha", CommonUtils.getAlpha(id_retry_button_border_color_alpha));
                        intentBundle.putString("confirmButtonColor", id_confirm_button_color);
                        intentBundle.putFloat("confirmButtonColorAlpha", CommonUtils.getAlpha(id_confirm_button_color_alpha));
                        intentBundle.putString("confirmButtonStyle", id_confirm_button_background_color);
                        intentBundle.putFloat("confirmButtonStyleAlpha", CommonUtils.getAlpha(id_confirm_button_background_color_alpha));
                        intentBundle.putString("IdAlignmentValue", currentIdTitleAlignment);
                        intentBundle.putString("IdTitleAlignment", currentHideIdTitle);
                        intentBundle.putString("IdHintMessageAlignmentValue", currentIdHintMessageAlignment);
                        intentBundle.putString("IdHintMessageAlignment", currentHideIdHintMessage);
                        intentBundle.putString("IdTitleImageAlignmentValue", currentIdAlignment);
                        intentBundle.putString("IdTitleImageAlignment", currentHideIdTitleImage);
                        // The PSGF key goes to SkipImageProcessingActivity here, where the
                        // template path gives it to TemplateScannerActivity instead.
                        SkipImageProcessingActivity.currentSourcePSGFKey = sourcePsgfKey;
                        HandyLogger.debug("ImageProcessingCommandHandler PSGF key: " + SkipImageProcessingActivity.currentSourcePSGFKey);

                        intentBundle.putString("INSTRUCTION_TYPE", "ID_INSTRUCTION");
                        intentBundle.putInt("INSTRUCTION_IMAGE_RES_ID", 0);


                        // The SDK request uses "Y"/"N" for booleans and strings for most numbers.
                        // The real-ID capture threshold is always 75 and is not read from the
                        // request.
                        JSONObject requestJson = new JSONObject();
                        requestJson.put("id_capture_portrait", captureRealIdPortrait?"Y":"N");
                        requestJson.put("id_enable_real_id_check", enableRealIdCheck?"Y":"N");
                        requestJson.put("id_real_id_capturing_threshold", 75);
                        requestJson.put("id_light_threshold", ""+minLightThreshold);
                        requestJson.put("id_min_focus_threshold", ""+minFocusThreshold);
                        requestJson.put("id_max_focus_threshold", ""+maxFocusThreshold);
                        requestJson.put("id_glare_percentage", ""+glarePercentageThreshold);
                        requestJson.put("id_enable_capture_button_time", ""+enableCaptureButtonTime);
                        requestJson.put("id_max_image_size", ""+imageSizeLimit);
                        requestJson.put("id_capture_enable", enableCaptureBtn?"Y":"N");
                        requestJson.put("id_outline_color", id_outline_color);
                        requestJson.put("id_outline_color_alpha", id_outline_color_alpha);
                        requestJson.put("id_detected_id_outline_color", detected_id_outline_color);
                        requestJson.put("id_detected_id_outline_color_alpha", detected_id_outline_color_alpha);
                        requestJson.put("id_outside_outline_color", id_outside_outline_color);
                        requestJson.put("id_outside_outline_color_aplha", id_outside_outline_color_aplha);
                        requestJson.put("id_detected_id_outside_outline_color", detected_id_outside_outline_color);
                        requestJson.put("id_detected_id_outside_outline_color_alpha", detected_id_outside_outline_color_alpha);
                        requestJson.put("id_back_button_color", id_back_button_color);
                        requestJson.put("id_back_button_color_alpha", id_back_button_color_alpha);
                        requestJson.put("id_retry_button_color", id_retry_button_color);
                        requestJson.put("id_retry_button_color_alpha", id_retry_button_color_alpha);
                        requestJson.put("id_retry_button_border_color", id_retry_button_border_color);
                        requestJson.put("id_retry_button_border_color_alpha", id_retry_button_border_color_alpha);
                        requestJson.put("id_confirm_button_color", id_confirm_button_color);
                        requestJson.put("id_confirm_button_color_alpha", id_confirm_button_color_alpha);
                        requestJson.put("id_confirm_button_background_color", id_confirm_button_background_color);
                        requestJson.put("id_confirm_button_background_color_alpha", id_confirm_button_background_color_alpha);
                        requestJson.put("id_label_text_color", id_label_text_color);
                        requestJson.put("id_label_text_alpha", id_label_text_alpha);
                        requestJson.put("id_instruction_button_color", id_instruction_button_color);
                        requestJson.put("id_instruction_button_alpha", id_instruction_button_color_alpha);
                        requestJson.put("id_instruction_button_txt_color", id_instruction_button_txt_color);
                        requestJson.put("id_instruction_button_txt_alpha", id_instruction_button_txt_alpha);
                        requestJson.put("id_header_text_label_color", id_header_text_label_color);
                        requestJson.put("id_header_text_label_alpha", id_header_text_label_alpha);
                        requestJson.put("id_header_text_label_size", id_header_text_label_size);
                        requestJson.put("id_label_text_size", id_label_text_size);
                        requestJson.put("id_show_instruction",showInstructionScreen?"Y":"N");
                        requestJson.put("id_label_text_typeface_type", id_label_typeface_type);
                        requestJson.put("id_label_text_typeface_style", id_label_typeface_style);
                        requestJson.put("id_header_text_typeface_type", id_header_text_typeface_type);
                        requestJson.put("id_header_text_typeface_style", id_header_text_typeface_style);
                        requestJson.put("id_capture_border_style", id_capture_border_style);
                        requestJson.put("id_title_label_alignment", currentIdTitleAlignment);
                        requestJson.put("id_hint_message_alignment", currentIdHintMessageAlignment);
                        requestJson.put("id_title_image_alignment", currentIdAlignment);
                        // Boolean.valueOf gives true only for "true", ignoring case. So "true"
                        // becomes "Y", and "false" or any other text becomes "N".
                        requestJson.put("id_hide_id_title_label", Boolean.valueOf(currentHideIdTitle)?"Y":"N");
                        requestJson.put("id_hide_id_hint_message", Boolean.valueOf(currentHideIdHintMessage)?"Y":"N");
                        requestJson.put("id_hide_id_title_image", Boolean.valueOf(currentHideIdTitleImage)?"Y":"N");
                        requestJson.put("id_country", country);
                        requestJson.put("id_state", state);
                        requestJson.put("id_type", idType);
                        // Height and width are sent swapped relative to the parsed values
                        if(captureRealIdPortrait) {
                            requestJson.put("id_image_height", ""+highResolutionImageWidth);
                            requestJson.put("id_image_width", ""+highResolutionImageHeight);
                        } else {
                            // For a passport ("PP", any case) whose parsed height is over 550, the
                            // width is capped at the integer 550. For example, height 800 and
                            // width 1170 give id_image_height "1170" and id_image_width 550.
                            if(idType.equalsIgnoreCase("PP") && highResolutionImageHeight > 550) {
                                requestJson.put("id_image_height", ""+highResolutionImageWidth);
                                requestJson.put("id_image_width", 550);
                            } else {
                                // With the defaults, this branch sends id_image_height "1170" and
                                // id_image_width "800".
                                requestJson.put("id_image_height", ""+highResolutionImageWidth);
                                requestJson.put("id_image_width", ""+highResolutionImageHeight);
                            }
                        }

                        // Only a snippet request adds the extra drawing, threshold, colour and
                        // camera keys and calls snippetCaptureAPICall. Every other request goes to
                        // idCaptureAPICall with a single image side.
                        if(snippetPresentFlag.equalsIgnoreCase("Y")) {

                            // The map keys are the display names, with "*" on mandatory snippets,
                            // so they match the names stored in snippetList.
                            for(SnippetData data : snippetList) {
                                String keyName = data.getSnippetName();
                                String isMandatory = data.getIsMandatory();
                                snippet_name_map.put(keyName, isMandatory);
                            }

                            requestJson.put("id_label_shadow_enable", isLabelShadowEnable);
                            requestJson.put("id_disable_rectangle_drawing", isRectangleDrawingDisable);
                            requestJson.put("id_instruction_img_resource_id", idInstructionImageResourceId);
                            requestJson.put("id_image_edgethresh", id_image_edgeThreshold);
                            requestJson.put("barcode_scan_max_limit", barcodeScanMaxLimit);
                            requestJson.put("barcode_scan_max_limit", id_mrz_retry_count);
                            requestJson.put("id_focus_score", id_focus_score);
                            requestJson.put("id_saturation_score", id_saturation_score);
                            requestJson.put("id_generic_doc_fieldname", id_generic_doc_fieldname);
                            requestJson.put("id_capture_button_color", id_capture_button_color);
                            requestJson.put("id_capture_button_alpha", id_capture_button_alpha);
                            requestJson.put("id_capture_background_color", id_capture_background_color);
                            requestJson.put("id_capture_background_color_alpha", id_capture_background_color_alpha);
                            requestJson.put("id_capture_success_message_color", id_capture_success_message_color);
                            requestJson.put("id_capture_success_message_color_alpha", id_capture_success_message_color_alpha);
                            requestJson.put("id_title_img_bitmap_base64", id_title_img_bitmap_base64);
                            requestJson.put("id_open_camera", isOpenCamerainIdFront);
                            SDKAPICall sdkAPICall = new SDKAPICall();
                            sdkAPICall.snippetCaptureAPICall(Idm.getActivity(), requestJson, snippet_name_map);
                        } else {
                            // BACK is chosen only when the stored type equals "BACK", ignoring
                            // case. Any other text, including an empty string from
                            // convertImageType, selects FRONT.
                            ImageType imgType = processedImageType.equalsIgnoreCase("BACK") ? ImageType.BACK : ImageType.FRONT;
                            SDKAPICall sdkapiCall = new SDKAPICall();
                            sdkapiCall.idCaptureAPICall(Idm.getActivity(), requestJson, imgType);
                        }
                    }
                    // Both launch paths reach this line only when nothing above threw, and then
                    // the code becomes 31. The result handler's completion flag, the image map and
                    // the best-quality score are reset for the new capture.
                    mResult = 31;
                    ImageProcessingResultCommandHandler.ALL_IMAGE_CAPTURED = false;
                    XmlTemplate.RESPONSE_IMAGE_MAP.clear();
                    XmlTemplate.CURRENT_BEST_QUALITY_FOR_PROCESSED_IMAGE = 0;
                    // processMessage runs after mResult is set to 31, and the success flag is
                    // raised only once it returns without throwing.
                    processMessage();
                    isImageProcessingExecutedSuccessfully.set(true);
                } catch (Exception ex) {
                    HandyLogger.error(":::::SERVER ImageProcessingCommandHandler.imageProcessingMainExecutorService :: "+ex);
                    // Rethrowing makes Future.get throw an ExecutionException. That is caught
                    // below and turned into false, while mResult keeps the value it had before
                    // this run.
                    throw new RuntimeException(ex);
                }
                // Reached only on success, so the value returned here is always true.
                return isImageProcessingExecutedSuccessfully.get();
            }
        });
        try {
            // Blocks with no timeout until the Callable finishes, including any startActivity or
            // SDK call it makes.
            return imageProcFuture.get();
        } catch (Exception ex2) {
            HandyLogger.error(":::::SERVER ImageProcessingCommandHandler.imageProcessingMainExecutorService :: "+ex2);
            return false;
        } finally {
            // Shuts down the executor whether the task succeeded or not, so its single thread can
            // end. The next call builds a new executor.
            imageProcessingTask.shutdown();
        }
    }

    /**
     * Maps "ID_BACK" or "ID_FRONT", ignoring case, to the string form of ImageType.BACK or
     * ImageType.FRONT, and returns an empty string for any other value. A null argument throws,
     * because equalsIgnoreCase is called on it.
     */
    public static String convertImageType(String imgType) {
        String imageType = "";
        if(imgType.equalsIgnoreCase("ID_BACK")) {
            imageType = ImageType.BACK.toString();
        } else if(imgType.equalsIgnoreCase("ID_FRONT")) {
            imageType = ImageType.FRONT.toString();
        }
        return imageType;
    }
}
