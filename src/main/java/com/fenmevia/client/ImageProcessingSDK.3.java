package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.ArrayMap;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.customization.LabelRepository;
import com.fenmevia.docdetect.IDCaptureModelActivity;
import com.fenmevia.docdetect.IDCaptureModelLandscapeActivity;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.genericdocument.GenericDocumentUploadActivity;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.imageprocessing.R;
import com.fenmevia.imageprocessing.SkipImageProcessingFotoapparat;
import com.fenmevia.imageprocessing.SkipImageProcessingPortraitActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCaptureLandscapeActivity;
import com.fenmevia.imageprocessing.slantimagecapture.SlantedIdCapturePortraitActivity;
import com.fenmevia.location.GpsConnectionHelper;
import com.fenmevia.snippet.SnippetCaptureActivity;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Settings, credentials and label maps live in static fields, so each capture request overwrites
 * state that is shared by all later requests.
 */
public class ImageProcessingSDK implements GpsConnectionHelper.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    private static ImageProcessingResponseListener imageProcessingResponseListener;
    /**
     * Both label maps are cleared and refilled on every autoCapture call, so they must exist
     * before the first call.
     */
    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;
    private static String idShowCaseUserEmailId = "";
    private static String loginID = "";
    private static String merchantID;
    private static String password = "";
    private static Integer productID;
    private static String productName;
    private static Bitmap titleImageCaptureBitmap;
    private static String url;
    private static boolean isAppitEnabled;

    //id capture title, hint message and title image configuration
    public static String idTitleAlignment;
    public static String idHintMsgAlignment;
    public static String idTitleImgMsgAlignment;
    public static boolean hideIdCaptureTitle = false;
    public static boolean hideIdCaptureHintMsg = false;
    public static boolean hideIdCaptureTitleImg = false;
    /**
     * Last id type and country seen on a FRONT or BACK call, compared against the next such call.
     */
    public static String prev_id_type;
    public static String prev_id_country;
    //eof id capture title, subtitle and image alignment

    public static boolean callNewIdDetection = false;
    public static boolean clear_back_image = false; // set when id type or country changed since the last capture

    /**
     * Default capture resolution, used when no configuration supplies id_image_resolution_width or
     * id_image_resolution_height.
     */
    public static int dIDImageResolutionHeight = 1080;
    public static int dIDImageResolutionWidth  = 1920;

    private IDMSDKCallBackListener sdkResponseListener;

    /**
     * Validates the request, resolves the settings for the image type from uiConfiguration and the
     * stored configuration, then starts the matching screen with all settings in one bundle.
     * snippetFieldValue is required only for SNIPPET_CAPTURE.
     */
    public void autoCapture(final Activity activity,
                            final ImageType imageType,
                            final JSONObject uiConfiguration,
                            final JSONObject additionalData,
                            HashMap<String, String> snippetFieldValue){

        // Set only for FRONT and BACK when id type or country is missing. It causes a rejection
        // only when isAppitEnabled is false.
        boolean flag = false;
        String id_type, id_country;
        //detect a change of id type or country between front and back captures
        if(imageType.toString().equals(ImageType.FRONT.toString()) || imageType.toString().equals(ImageType.BACK.toString())) {
            // Only uiConfiguration is read here, with no repository maps. An id type or country
            // that exists only in the stored configuration still counts as missing for this check.
            id_type = getStringUIConfig(uiConfiguration, null, null, "id_type", "");
            id_country = getStringUIConfig(uiConfiguration, null, null, "id_country", "");

            if (StringUtils2.isNullOrEmpty(id_type) || StringUtils2.isNullOrEmpty(id_country))
                //id type and country are required
                flag = true;
            else{
                // prev_id_type and prev_id_country must be non-null before the first FRONT or BACK
                // call, because equals is called on them. A change in either value since the
                // previous FRONT or BACK call sets clear_back_image.
                if (prev_id_type.equals(id_type) && prev_id_country.equals(id_country))
                    ImageProcessingSDK.clear_back_image = false;
                else ImageProcessingSDK.clear_back_image = true;

                // The new values are stored before the initialization and parameter checks below.
                // A call that is then rejected still counts as the previous capture for the next
                // comparison.
                ImageProcessingSDK.prev_id_type = id_type;
                ImageProcessingSDK.prev_id_country = id_country;
            }
        }

        // Checks run in a fixed order and only the first failure is reported: initialization, then
        // snippet fields, then id type and country. Each failure goes to
        // imageProcessingResponseListener if it is set, otherwise to sdkResponseListener. In that
        // case sdkResponseListener must be an AutoImageCaptureListener for the cast to succeed.
        // With neither listener set, a failed call returns without any report.
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));

        } else if (imageType.toString().equals(ImageType.SNIPPET_CAPTURE.toString()) &&
                (snippetFieldValue == null || snippetFieldValue.isEmpty())) {
            // Snippet capture needs at least one field value, and null and empty maps are both
            // rejected.
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }else if(!isAppitEnabled && flag){
            if (imageProcessingResponseListener != null)
                imageProcessingResponseListener.onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                        ResponseStatusCode.getResponse(ResponseStatusCode.ID_TYPE_COUNTRY_REQUIRED));
            else if (sdkResponseListener != null)
                ((AutoImageCaptureListener) getInstance().getSDKResponseListener()).
                        onAutoImageCaptureResultAvailable(new HashMap<String, String>(),
                                ResponseStatusCode.getResponse(ResponseStatusCode.ID_TYPE_COUNTRY_REQUIRED));
        }
        else {
            boolean capturePortraitCfg, disableRectDrawCfg, isRealIDCheckRequired,
                    uploadIDDATA, enableDoNotCapture, enableGenericFileUpload, showInstructionCfg, openCamera, labelShadowBool,
                    enableRealIdCheck, uploadIdData, enableDoNotCapture1, genericFileUploadEnable;

            HashMap<String, String> cstmConfig = null;
            HashMap<String, String> cstmLabels = null;
            HashMap<String, String> defaultConfig = null;
            HashMap<String, String> defaultLabels = null;

            // Image types are compared by their string form. Each listed type has its own custom
            // and default configuration and label sets, and any other type uses the front sets.
            if (imageType.toString().equals(ImageType.FRONT.toString())) {
                cstmConfig = LabelRepository.front().getConfiguration();
                defaultConfig = LabelRepository.frontDefault().getConfiguration();
                cstmLabels = LabelRepository.front().getLabels();
                defaultLabels = LabelRepository.frontDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.BACK.toString())) {
                cstmConfig = LabelRepository.back().getConfiguration();
                defaultConfig = LabelRepository.backDefault().getConfiguration();
                cstmLabels = LabelRepository.back().getLabels();
                defaultLabels = LabelRepository.backDefault().getLabels();

                // Each of the four back maps falls back to a front map on its own when it is null
                // or empty. A back capture can therefore mix back and front sources.
                if (cstmConfig == null || cstmConfig.isEmpty())
                    cstmConfig = LabelRepository.front().getConfiguration();
                if (defaultConfig == null || defaultConfig.isEmpty())
                    defaultConfig = LabelRepository.frontDefault().getConfiguration();

                if (cstmLabels == null || cstmLabels.isEmpty())
                    cstmLabels = LabelRepository.front().getLabels();
                if (defaultLabels == null || defaultLabels.isEmpty())
                    defaultLabels = LabelRepository.front().getLabels();

            } else if (imageType.toString().equals(ImageType.GENERIC_DOCUMENT.toString())) {
                cstmConfig = LabelRepository.genericDocument().getConfiguration();
                defaultConfig = LabelRepository.genericDocumentDefault().getConfiguration();
                cstmLabels = LabelRepository.genericDocument().getLabels();
                defaultLabels = LabelRepository.genericDocumentDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.SNIPPET_CAPTURE.toString())) {
                cstmConfig = LabelRepository.snippet().getConfiguration();
                defaultConfig = LabelRepository.snippetDefault().getConfiguration();
                cstmLabels = LabelRepository.snippet().getLabels();
                defaultLabels = LabelRepository.snippetDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.SLANTED_IMAGE_CAPTURE.toString())) {
                cstmConfig = LabelRepository.slanted().getConfiguration();
                defaultConfig = LabelRepository.slantedDefault().getConfiguration();
                cstmLabels = LabelRepository.slanted().getLabels();
                defaultLabels = LabelRepository.slantedDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.FRONT_SECONDARY.toString())) {
                cstmConfig = LabelRepository.frontSecondary().getConfiguration();
                defaultConfig = LabelRepository.frontSecondaryDefault().getConfiguration();
                cstmLabels = LabelRepository.frontSecondary().getLabels();
                defaultLabels = LabelRepository.frontSecondaryDefault().getLabels();
            } else if (imageType.toString().equals(ImageType.BACK_SECONDARY.toString())) {
                cstmConfig = LabelRepository.backSecondary().getConfiguration();
                defaultConfig = LabelRepository.backSecondaryDefault().getConfiguration();
                cstmLabels = LabelRepository.backSecondary().getLabels();
                defaultLabels = LabelRepository.backSecondaryDefault().getLabels();
            } else {
                cstmConfig = LabelRepository.front().getConfiguration();
                defaultConfig = LabelRepository.frontDefault().getConfiguration();
                cstmLabels = LabelRepository.front().getLabels();
                defaultLabels = LabelRepository.frontDefault().getLabels();
            }

            // The shared label maps are emptied on every call, so labels from an earlier image
            // type never carry over. A null or empty resolved set leaves them empty.
            customizedLabels.clear();
            if (cstmLabels != null && !cstmLabels.isEmpty())
                customizedLabels.putAll(cstmLabels);

            // The local defaultLabels shadows the static field, so the class-qualified name is
            // needed to reach the shared map.
            ImageProcessingSDK.defaultLabels.clear();
            if (defaultLabels != null && !defaultLabels.isEmpty())
                ImageProcessingSDK.defaultLabels.putAll(defaultLabels);


            capturePortraitCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_portrait", false);
            showInstructionCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_show_instruction", false);
            openCamera = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_open_camera", true);
            labelShadowBool = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_label_shadow", true);
            disableRectDrawCfg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_disable_rectangle_drawing", true);
            // Both names in each pair hold the same value, and the code below reads either one.
            // Changing one assignment means changing both.
            isRealIDCheckRequired = enableRealIdCheck = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_real_id_check", false);
            uploadIDDATA = uploadIdData = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_upload_id_data", true);
            enableDoNotCapture = enableDoNotCapture1 = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_do_not_capture", false);
            enableGenericFileUpload = genericFileUploadEnable = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_generic_file_upload_enable", false);

            // Kept in a static field, so the value outlasts this call and is overwritten on the
            // next one.
            idShowCaseUserEmailId = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_showcase_user_email_id","");

            int lightThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_light_threshold", 70);
            int minFocusThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_min_focus_threshold", 12);
            int maxFocusThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_max_focus_threshold", 35);
            int glarePercentage = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_glare_percentage", 25);
            int maxImageSize = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_max_image_size", 500);
            int imageHeightCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_height", 800);
            int imageWidthCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_width", 1170);

            int instructionImagResId = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_img_resource_id", 0);
            int edgeThreshold = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_edge_threshold", 70);
            int focusScore = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_focus_score", 500);
            int saturationScore = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_saturation_score", 5);

            int mrzBarcodeRetryTimeCfg = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_mrz_barcode_retry_time", 5);
            int capturingRealIdThres = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_real_id_capturing_threshold", 0);
            // Falls back to the static defaults, not a literal, so changing those statics changes
            // the fallback for later calls.
            int imageResolutionWidth = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_resolution_width", dIDImageResolutionWidth);
            int imageResolutionHeight = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_image_resolution_height", dIDImageResolutionHeight);
            String genericDocFieldName = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_generic_doc_fieldname", "");

            String typeFaceType = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_typeface_type", "DEFAULT");
            String typeFaceStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_typeface_style", "NORMAL");
            String headerTextLabelTypeFaceType = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_typeface_type", "DEFAULT");
            String headerTextLabelTypeFaceStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_typeface_style", "NORMAL");

            String headerTextLabelFontSize = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_label_size", "");
            String labelTextSize = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_size", "");

            String captureBorderStyle = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_border_style", "Thick");


            // Read again here with the repository maps as fallbacks. These values, not the ones
            // checked above, are what the launched screen receives.
            id_country = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_country", "");
            String id_state = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_state", "");
            id_type = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_type", "");
            String idDataUploadEnv = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_data_upload_environment", "KYC");
            idDataUploadEnv = url.startsWith("https://kyc") ? "KYC" : "DEMO";
            String idPreviewScreen = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_preview_screen", "ENABLE");

           // The current static value is the fallback, so a hide flag set on one call stays in
           // effect for later calls until a configuration sets it again.
           hideIdCaptureTitle = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_title_label", ImageProcessingSDK.hideIdCaptureTitle);
            hideIdCaptureHintMsg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_hint_message", ImageProcessingSDK.hideIdCaptureHintMsg);
            hideIdCaptureTitleImg = getBooleanUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hide_id_title_image", ImageProcessingSDK.hideIdCaptureTitleImg);

            ColorCode idOutLineColorCode = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_outline_color", "FFFFFF", "id_outline_color_alpha", "1");
            ColorCode idDetectedOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_detected_id_outline_color", "6EB24C", "id_detected_id_outline_color_alpha", "1");
            // Keys are matched exactly, so this alpha key must be supplied with the spelling
            // shown.
            ColorCode idOutsideOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_outside_outline_color", "FFFFFF", "id_outside_outline_color_aplha", "1");
            ColorCode idDetectedOutsideOutlineColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_detected_id_outside_outline_color", "487D95", "id_detected_id_outside_outline_color_alpha", "1");
            ColorCode backButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_back_button_color", "FFAD36", "id_back_button_color_alpha", "1");
            ColorCode retryButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_retry_button_color", "FFAD36", "id_retry_button_color_alpha", "1");
            ColorCode retryButtonBorderColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_retry_button_border_color", "FFAD36", "id_retry_button_border_color_alpha", "1");
            ColorCode confirmButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_confirm_button_color", "FFAD36", "id_confirm_button_color_alpha", "1");
            ColorCode confirmButtonBackgroundColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_confirm_button_background_color", "FFFFFF", "id_confirm_button_background_color_alpha", "1");
            ColorCode labelTextColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_label_text_color", "FFFFFF", "id_label_text_alpha", "1");
            ColorCode instructionImageButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_button_color", "FFFFFF", "id_instruction_button_alpha", "1");
            ColorCode instructionImageButtonTextColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_instruction_button_txt_color", "487D95", "id_instruction_button_txt_alpha", "1");
            ColorCode headerTextLabelColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_header_text_label_color", "FFFFFF", "id_header_text_label_alpha", "1");
            ColorCode idCaptureButtonColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_button_color", "", "id_capture_button_alpha", "1");
            ColorCode captureBackgroundColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_background_color", "", "id_capture_background_color_alpha", "50");
            ColorCode captureSuccessMessageColor = getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_capture_success_message_color", "", "id_capture_success_message_color_alpha", "1");

            ColorCode dummyImageColor =  getColorCodeConfig(uiConfiguration, cstmConfig, defaultConfig, "id_dummy_image_color", "5CBAEA", "id_dummy_image_color_alpha", "1");

            //title image as a base64-encoded bitmap
            String titleImageBitmapBase64 = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_img_bitmap_base64", "");

            // As with the hide flags, an alignment persists across calls until a configuration
            // supplies a new one.
            ImageProcessingSDK.idTitleAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_label_alignment", ImageProcessingSDK.idTitleAlignment);
            ImageProcessingSDK.idHintMsgAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_hint_message_alignment", ImageProcessingSDK.idHintMsgAlignment);
            ImageProcessingSDK.idTitleImgMsgAlignment = getStringUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_title_image_alignment", ImageProcessingSDK.idTitleImgMsgAlignment);


            AppContextHolder.setActivity(activity, true);
            ImageUtils.glareThreshold = maxImageSize;

            // A supplied base64 image replaces the title bitmap. Without one, any earlier bitmap
            // is recycled and cleared so it is not shown again. The catch absorbs the exception
            // raised when there is no earlier bitmap to recycle.
            if (!StringUtils2.isNullOrEmpty(titleImageBitmapBase64))
                ImageProcessingSDK.titleImageCaptureBitmap = ImageUtils.base64ToBitmap(titleImageBitmapBase64);
            else {
                try {
                    ImageProcessingSDK.titleImageCaptureBitmap.recycle();
                } catch (Exception e) {
                }
                ImageProcessingSDK.titleImageCaptureBitmap = null;
            }

            // Every value is stored as text, so true becomes "true" and 70 becomes "70". The map
            // is kept on the shared instance.
            Map<String, String> cameraConfiguration = new ArrayMap<>();
            cameraConfiguration.put("capturePortrait", capturePortraitCfg + "");
            cameraConfiguration.put("disableRectDrawing", disableRectDrawCfg + "");
            cameraConfiguration.put("isRealIDCheckRequired", isRealIDCheckRequired + "");
            cameraConfiguration.put("uploadIDData", uploadIDDATA + "");
            cameraConfiguration.put("enableDoNotCapture", enableDoNotCapture + "");
            cameraConfiguration.put("enableGenericFileUpload", enableGenericFileUpload + "");
            // Image resizing is always off, here and in the bundle.
            cameraConfiguration.put("enableImageResize", false + "");
            cameraConfiguration.put("lightThreshold", lightThreshold + "");
            cameraConfiguration.put("minFocusThreshold", minFocusThreshold + "");
            cameraConfiguration.put("maxFocusThreshold", maxFocusThreshold + "");
            cameraConfiguration.put("glarePercentage", glarePercentage + "");
            cameraConfiguration.put("maxImageSize", maxImageSize + "");
            cameraConfiguration.put("imageHeight", imageHeightCfg + "");
            cameraConfiguration.put("imageWidth", imageWidthCfg + "");
            cameraConfiguration.put("edgeThresh", edgeThreshold + "");
            cameraConfiguration.put("laplaceFocus", focusScore + "");
            cameraConfiguration.put("saturation", saturationScore + "");
            cameraConfiguration.put("mrzBarcodeRetryTime", mrzBarcodeRetryTimeCfg + "");
            cameraConfiguration.put("real_id_capture_threshold",capturingRealIdThres+"");
            cameraConfiguration.put("imageResolutionWidth", imageResolutionWidth+"");
            cameraConfiguration.put("imageResolutionHeight", imageResolutionHeight+"");
            ImageProcessingSDK.getInstance().setIdCaptureConfiguration(cameraConfiguration);

            // Every activity started below receives this same bundle.
            Bundle skipImageProcessingBundle = new Bundle();
            skipImageProcessingBundle.putBoolean(Constants2.CAPTURE_PORTRAIT, capturePortraitCfg);
            skipImageProcessingBundle.putBoolean(Constants2.AUTO_CAPTURE_ENABLED, true);
            skipImageProcessingBundle.putInt(Constants2.IMAGE_HEIGHT, imageHeightCfg);
            skipImageProcessingBundle.putInt(Constants2.IMAGE_WIDTH, imageWidthCfg);
            skipImageProcessingBundle.putBoolean(Constants2.ENABLE_IMAGE_RESIZE, false);
            skipImageProcessingBundle.putString(Constants2.IMAGE_TYPE, imageType.toString());
            // 60 is the timeout on every path except new ID detection, which replaces it with
            // id_enable_capture_button_time.
            skipImageProcessingBundle.putInt(Constants2.CAPTURE_TIMEOUT, 60);
            skipImageProcessingBundle.putInt(Constants2.LIGHT_THRESHOLD, lightThreshold);
            skipImageProcessingBundle.putInt(Constants2.MIN_FOCUS_THRESHOLD, minFocusThreshold);
            skipImageProcessingBundle.putInt(Constants2.MAX_FOCUS_THRESHOLD, maxFocusThreshold);
            skipImageProcessingBundle.putInt(Constants2.GLARE_PERCENTAGE, glarePercentage);
            skipImageProcessingBundle.putInt(Constants2.EDGE_THRESHOLD, edgeThreshold);
            skipImageProcessingBundle.putString("ID_OUTLINE_COLOR", idOutLineColorCode.getHexColorCode());
            // The four outline alphas are passed as getAlpha() unchanged. Every other alpha below
            // goes through percentToFraction(getTransparency()), so keep each key on the
            // convention it uses now.
            skipImageProcessingBundle.putFloat("ID_OUTLINE_ALPHA", idOutLineColorCode.getAlpha());
            skipImageProcessingBundle.putString("DETECTED_ID_OUTLINE_COLOR", idDetectedOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("DETECTED_ID_OUTLINE_ALPHA", idDetectedOutlineColor.getAlpha());
            skipImageProcessingBundle.putString("ID_OUTSIDE_OUTLINE_COLOR", idOutsideOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("ID_OUTSIDE_OUTLINE_ALPHA", idOutsideOutlineColor.getAlpha());
            skipImageProcessingBundle.putString("DETECTED_ID_OUTSIDE_OUTLINE_COLOR", idDetectedOutsideOutlineColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("DETECTED_ID_OUTSIDE_OUTLINE_ALPHA", idDetectedOutsideOutlineColor.getAlpha());
            //1st param - bundle tag, 2nd param - bundle value
            skipImageProcessingBundle.putString("FIELD_NAME", genericDocFieldName);
            // Stored even when null, which is accepted for every type other than SNIPPET_CAPTURE.
            skipImageProcessingBundle.putSerializable("SNIPPET_FIELD", snippetFieldValue);

            skipImageProcessingBundle.putString("TYPEFACE_TYPE", typeFaceType);
            skipImageProcessingBundle.putInt("TYPEFACE_STYLE", FontUtils.getTextStyle(typeFaceStyle));
            skipImageProcessingBundle.putString("BACK_BUTTON_COLOR", backButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(backButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("RETRY_BUTTON_COLOR", retryButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("RETRY_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(retryButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("RETRY_BUTTON_BORDER_COLOR", retryButtonBorderColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA", ImageUtils.percentToFraction(retryButtonBorderColor.getTransparency()));
            skipImageProcessingBundle.putString("CONFIRM_BUTTON_COLOR", confirmButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("CONFIRM_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(confirmButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("CONFIRM_BUTTON_STYLE", confirmButtonBackgroundColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("CONFIRM_BUTTON_STYLE_ALPHA", ImageUtils.percentToFraction(confirmButtonBackgroundColor.getTransparency()));
            skipImageProcessingBundle.putString("TEXT_LABEL_COLOR", labelTextColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(labelTextColor.getTransparency()));
            skipImageProcessingBundle.putString("INST_BTN_COLOR", instructionImageButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("INST_BTN_ALPHA", ImageUtils.percentToFraction(instructionImageButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("INST_BTN_TXT_COLOR", instructionImageButtonTextColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("INST_BTN_TXT_ALPHA", ImageUtils.percentToFraction(instructionImageButtonTextColor.getTransparency()));
            skipImageProcessingBundle.putString("HEADER_TEXT_LABEL_COLOR", headerTextLabelColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("HEADER_TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(headerTextLabelColor.getTransparency()));
            skipImageProcessingBundle.putString("HEADER_TYPEFACE_TYPE", headerTextLabelTypeFaceType);
            skipImageProcessingBundle.putInt("HEADER_TYPEFACE_STYLE", FontUtils.getTextStyle(headerTextLabelTypeFaceStyle));
            skipImageProcessingBundle.putString("HEADER_TEXT_LABEL_SIZE", headerTextLabelFontSize);
            skipImageProcessingBundle.putString("TEXT_LABEL_SIZE", labelTextSize);

            skipImageProcessingBundle.putString("ID_CAPTURE_BORDER", captureBorderStyle);

            skipImageProcessingBundle.putString("idCaptureButtonColor", idCaptureButtonColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("idCaptureButtonAlpha", ImageUtils.percentToFraction(idCaptureButtonColor.getTransparency()));
            skipImageProcessingBundle.putString("id_capture_background_color", captureBackgroundColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_background_color_alpha", ImageUtils.percentToFraction(captureBackgroundColor.getTransparency()));
            skipImageProcessingBundle.putString("id_capture_success_message_color", captureSuccessMessageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_success_message_color_alpha", ImageUtils.percentToFraction(captureSuccessMessageColor.getTransparency()));


            skipImageProcessingBundle.putString("id_capture_success_message_color", captureSuccessMessageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_capture_success_message_color_alpha", ImageUtils.percentToFraction(captureSuccessMessageColor.getTransparency()));
            skipImageProcessingBundle.putString("id_dummy_image_color", dummyImageColor.getHexColorCode());
            skipImageProcessingBundle.putFloat("id_dummy_image_color_alpha", ImageUtils.percentToFraction(dummyImageColor.getTransparency()));
            //end of color configuration



            skipImageProcessingBundle.putString("IDServerUrl", ImageProcessingSDK.url);
            skipImageProcessingBundle.putString("loginId", ImageProcessingSDK.loginID);
            skipImageProcessingBundle.putString("password", ImageProcessingSDK.password);
            skipImageProcessingBundle.putString("applicationCode", AppConstants2.APPLICATION_CODE);
            skipImageProcessingBundle.putString("merchantId", ImageProcessingSDK.merchantID);
            // String concatenation turns an unset productID into the text "null", and the same
            // holds for productName below.
            skipImageProcessingBundle.putString("productId", ImageProcessingSDK.productID + "");
            skipImageProcessingBundle.putString("productName", ImageProcessingSDK.productName + "");
            skipImageProcessingBundle.putString("country_id", id_country);
            skipImageProcessingBundle.putString("state_id", id_state);
            skipImageProcessingBundle.putString("id_type", id_type);
            // Scan counts and the zoom score are fixed values here and are not read from any
            // configuration.
            skipImageProcessingBundle.putInt("maxBarcodeScan", 15);
            skipImageProcessingBundle.putBoolean("labelShadeEnable", labelShadowBool);
            skipImageProcessingBundle.putInt("maxMRZScanCount", 15);
            skipImageProcessingBundle.putInt("laplaceFocusScore", focusScore);
            skipImageProcessingBundle.putInt("idSaturationScore", saturationScore);
            skipImageProcessingBundle.putInt("idZoomScore", 20);
            skipImageProcessingBundle.putBoolean("idDisableRectDrawing", disableRectDrawCfg);
            skipImageProcessingBundle.putBoolean("id_enable_real_id_check", enableRealIdCheck);
            skipImageProcessingBundle.putBoolean("idUploadIDData", uploadIdData);
            skipImageProcessingBundle.putBoolean("idEnableDoNotCapture", enableDoNotCapture);
            skipImageProcessingBundle.putString("idDataUploadEnvironment", idDataUploadEnv);
            skipImageProcessingBundle.putString("idPreviewScreen", idPreviewScreen);
            skipImageProcessingBundle.putInt("maxMRZBarcodeScanCount", 15);
            skipImageProcessingBundle.putInt("mrzBarcodeScanTime", mrzBarcodeRetryTimeCfg);
            skipImageProcessingBundle.putBoolean("id_generic_file_upload_enable", enableGenericFileUpload);
            skipImageProcessingBundle.putInt("id_real_id_capturing_threshold",capturingRealIdThres);
            skipImageProcessingBundle.putInt("id_image_resolution_height",imageResolutionHeight);
            skipImageProcessingBundle.putInt("id_image_resolution_width",imageResolutionWidth);
            skipImageProcessingBundle.putBoolean("id_enable_image_resize",false);


            // The key is left out entirely when additionalData is null or an empty object.
            if (additionalData != null && additionalData.length() > 0) {
                skipImageProcessingBundle.putString("additionalDataJSON", additionalData.toString());
            }

            skipImageProcessingBundle.putString("INSTRUCTION_TYPE", "ID_INSTRUCTION");
            // A positive configured resource id wins. The default 0 selects a drawable by image
            // type: front and back each have their own, and every other type gets the generic one.
            if (instructionImagResId > 0) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", instructionImagResId);
            } else if (imageType == ImageType.FRONT) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_front_instruction);
            } else if (imageType == ImageType.BACK) {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_back_instruction);
            }else {
                skipImageProcessingBundle.putInt("INSTRUCTION_IMAGE_RES_ID", R.drawable.id_capture_instruction);
            }

            // Routing order matters. Snippet capture with the camera disabled comes first. The
            // instruction screen comes next and takes precedence over every capture screen,
            // including slanted and new ID detection.
            if (imageType.equals(ImageType.SNIPPET_CAPTURE) && !openCamera) {
                Intent snippetCaptureFragmentIntent = new Intent(activity, SnippetCaptureActivity.class);
                snippetCaptureFragmentIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(snippetCaptureFragmentIntent);
            } else if (showInstructionCfg) {
                // Marks a slanted capture for the instruction screen, and other types leave this
                // key unset.
                if (imageType == ImageType.SLANTED_IMAGE_CAPTURE)
                    skipImageProcessingBundle.putString("RETRY_ACTIVITY_TYPE",
                            "SLANT_IMAGE_ACTIVITY");

                Intent idInstructionIntent = new Intent(activity, InstructionActivity.class);
                // The instruction screen receives the bundle under INSTRUCTION_BUNDLE, while every
                // other screen gets it under SKIP_IMAGE_PROCESSING_BUNDLE.
                idInstructionIntent.putExtra("INSTRUCTION_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(idInstructionIntent);
            } else if (imageType == ImageType.SLANTED_IMAGE_CAPTURE) {
                Intent SlantIdInstructionIntent;
                if (capturePortraitCfg)
                    SlantIdInstructionIntent = new Intent(activity, SlantedIdCapturePortraitActivity.class);
                else
                    SlantIdInstructionIntent = new Intent(activity, SlantedIdCaptureLandscapeActivity.class);
                SlantIdInstructionIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(SlantIdInstructionIntent);
            } else if (callNewIdDetection) {
               // This setting is read only on the new ID detection path, so other paths keep the
               // fixed 60.
               int enableCaptureButtonTime = getIntUIConfig(uiConfiguration, cstmConfig, defaultConfig, "id_enable_capture_button_time", 60);
                skipImageProcessingBundle.putInt(Constants2.CAPTURE_TIMEOUT, enableCaptureButtonTime);
                // Generic file upload ignores the portrait setting, and only document capture
                // picks an activity by orientation.
                if(genericFileUploadEnable){
                    Intent documentcapturing = new Intent(activity, GenericDocumentUploadActivity.class);
                    documentcapturing.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                    activity.startActivity(documentcapturing);
                }else {
                    Intent documentcapturing;
                    if(capturePortraitCfg)
                        documentcapturing = new Intent(activity, IDCaptureModelActivity.class);
                    else
                        documentcapturing = new Intent(activity, IDCaptureModelLandscapeActivity.class);
                    documentcapturing.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                    activity.startActivity(documentcapturing);
                }
            }else {
                Intent skipImageProcessingFragmentIntent;
                if (capturePortraitCfg)
                    skipImageProcessingFragmentIntent = new Intent(activity, SkipImageProcessingPortraitActivity.class);
                else
                    skipImageProcessingFragmentIntent = new Intent(activity, SkipImageProcessingFotoapparat.class);

                skipImageProcessingFragmentIntent.putExtra("SKIP_IMAGE_PROCESSING_BUNDLE", skipImageProcessingBundle);
                activity.startActivity(skipImageProcessingFragmentIntent);
            }
        }
    }

}
