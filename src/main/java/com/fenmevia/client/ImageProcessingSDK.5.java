package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.ArrayMap;
import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.graphics.FontUtils;
import com.fenmevia.imageprocessing.InstructionActivity;
import com.fenmevia.labels.LabelRepository;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.passivefacedetection.FaceProcessor;
import com.fenmevia.passivefacedetection.PassiveFaceDetectionActivity;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry point for face capture. It also listens for GPS connection and voice recording events. The
 * statics set in detectFace are shared process-wide, so the most recent call's settings are the
 * ones other screens read.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {
    private static Integer productID;
    private static String merchantID;
    private static String url;
    private static String productName;
    private static ImageProcessingResponseListener imageProcessingResponseListener;
    private IDMSDKCallBackListener sdkResponseListener;
    private static String fdShowCaseUserEmailId = "";
    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;
    private static Bitmap fdTitleImageBitmap;
    private static boolean fdTitleOnTop;
    private static boolean fdHintOnTop;
    private static boolean fdHintIconOnTop;
    private static boolean fdTitleImageOnTop;
    private static String loginID = "";
    private static String password = "";
    public static boolean hideFaceTitle;
    public static boolean hideFacehintMsg;
    public static boolean hideFacehintIcon;
    public static boolean hideFacetitleImage;

    /**
     * Does one of two things: reports a status through a listener, or starts a capture activity.
     * Nothing is returned. The outcome reaches the caller only through the listener or the
     * launched screen.
     */
    public void detectFace(Activity context, JSONObject fdUIConfig, JSONObject additionalData) {

        // The static imageProcessingResponseListener takes precedence over the instance
        // sdkResponseListener. If neither is set, an uninitialized call returns silently.
        if(!isSDKInitialized()) {
            if(imageProcessingResponseListener!=null){
                imageProcessingResponseListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }else if(sdkResponseListener!=null){
                // The registered SDK listener must implement FaceDetectionListener, or this cast
                // throws ClassCastException.
                FaceDetectionListener faceDetectionListener = (FaceDetectionListener) getInstance().getSDKResponseListener();
                faceDetectionListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else {
            // Customized and default labels for face detection
            HashMap<String , String> customizedLabel = LabelRepository.getCustomized().getLabels();
            // Label shadows are merged into the static customizedLabels and defaultLabels maps,
            // and those maps must already exist. The lookups below use the repository label maps
            // fetched here, not the merged statics.
            HashMap<String, String> customizedLabelShadow = LabelRepository.getCustomized().getLabelShadows();
            HashMap<String , String> defaultLabel = LabelRepository.getDefaults().getLabels();
            HashMap<String, String> defaultLabelShadow = LabelRepository.getDefaults().getLabelShadows();
            if (customizedLabelShadow != null && !customizedLabelShadow.isEmpty()) {
                // putAll overwrites existing entries with the same key, so a shadow value replaces
                // any earlier one for that key.
                customizedLabels.putAll(customizedLabelShadow);
            }
            if (defaultLabelShadow != null && !defaultLabelShadow.isEmpty()) {
                defaultLabels.putAll(defaultLabelShadow);
            }

            String titleImageBitmapBase64 = getStringUIConfig(fdUIConfig , customizedLabel, defaultLabel, "fd_title_img_bitmap_base64", "");
            int fdLightThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_light_threshold", 60);
            int fdFocusThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_focus_threshold", 15);
            int fdEyesOpenThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_eye_open_threshold", 40);
            // The value of key "fd_max_image_size" is kept as fdGlareThreshold. It feeds
            // ImageUtils.glareThreshold and the "maxImageSize" configuration entry. The bundle's
            // GLARE_THRESHOLD is a fixed 10 and does not depend on it.
            int fdGlareThreshold = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_max_image_size", 500);
            int fdSaturation = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_saturation_value", 5);
            int fdMinimumCameraMegapixel = getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_minimum_camera_megapixel", 1);
            boolean fdLaunchFrontCamera = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_launch_front_camera", true);
            boolean fdShowPreviewScreen = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_show_preview_screen", false);
			boolean fdLabelShadowEnable = getBooleanUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_enable_label_shadow", true);
            ColorCode fdOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_outline_color", "FF0000", "fd_outline_color_alpha", "1");
            ColorCode fdDetectedFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_detected_face_outline_color", "6EB24C", "fd_detected_face_outline_color_alpha", "1");
            ColorCode fdOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_outside_face_outline_color", "FFFFFF", "fd_outside_face_outline_color_alpha", "1");
            ColorCode fdPassiveOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_passive_outside_face_outline_color", "FFFFFF", "fd_passive_outside_face_outline_color_alpha", "1");
            ColorCode fdDetectedOutsideFaceOutlineColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_detected_outside_face_outline_color", "FFFFFF", "fd_detected_outside_face_outline_color_alpha", "1");
            String fdTextTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_typeface_type", "");
            String fdTextTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_typeface_style", "");
            ColorCode fdBackButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_back_button_color", "FFAD36", "fd_back_button_color_alpha", "1");
            ColorCode fdRetryButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_retry_button_color", "FFAD36", "fd_retry_button_color_alpha", "1");
            ColorCode fdRetryButtonBorderColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_retry_button_border_color", "FFAD36", "fd_retry_button_border_color_alpha", "1");
            ColorCode fdConfirmButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_confirm_button_color", "FFAD36", "fd_confirm_button_color_alpha", "1");
            ColorCode fdConfirmButtonBackgroundColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_confirm_button_background_color", "FFFFFF", "fd_confirm_button_background_color_alpha", "1");
            ColorCode fdTextLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_color", "FFFFFF", "fd_label_text_alpha", "1");
            ColorCode fdInstButtonColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_button_color", "FFFFFF", "fd_instruction_button_alpha", "1");
            ColorCode fdInstButtonTxtColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_button_txt_color", "487D95", "fd_instruction_button_txt_alpha", "1");
            ColorCode fdHeaderTextLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_label_color", "FFFFFF", "fd_header_text_label_alpha", "1");
            ColorCode fdInstructionPreviewBackgroundColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_preview_background_color", "FFFFFF", "fd_instruction_preview_background_color_alpha", "1");
            ColorCode fdCaptureSuccessMessageColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_capture_success_message_color", "33CC33", "fd_capture_success_message_color_alpha", "1");
            ColorCode fdDummyImageColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_dummy_image_color", "5CBAEA", "fd_dummy_image_color_alpha", "1");
            ColorCode fdpassivetextHintLabelColor = getColorCodeConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_passive_text_hint_label_color", "FFFFFF", "fd_passive_text_hint_label_color_alpha", "1");
            String fdHeaderTextTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_typeface_type", "DEFAULT");
            String fdHeaderTextTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_typeface_style", "NORMAL");
            String fdHeaderTextLabelSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_header_text_label_size", "");
            String fdTextLabelSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_label_text_size", "");
			String fdSuccessMessageTypefaceType = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_typeface_type", "DEFAULT_BOLD");
			String fdSuccessMessageTypefaceStyle = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_typeface_style", "BOLD");
			String fdSuccessMessageSize = getStringUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_success_message_size", "23");
            int fdInstImgResID=getIntUIConfig(fdUIConfig ,customizedLabel, defaultLabel, "fd_instruction_img_resource_id", 0);
            boolean fdToggleCamera = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_toggle_camera",false);
            boolean fdEnableDoNotCapture = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_enable_donotcapture",false);
            boolean fdUploadFaceData = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_upload_facedata",true);
			// Kept in a static field so it outlives this call.
			fdShowCaseUserEmailId = getStringUIConfig(fdUIConfig, customizedLabel, defaultLabel, "fd_showcase_user_email_id", "");
            boolean fdShowInstructionScreen = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_show_instruction_screen",false);
           // Flags to position and hide labels
            fdTitleOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_title_label_on_top",false);
            fdHintOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_hint_message_on_top",false);
            fdHintIconOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_hint_icon_on_top",false);
            fdTitleImageOnTop = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_title_image_on_top",false);
           hideFaceTitle = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_title_lable",false);
           hideFacehintMsg = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_hint_message",false);
          hideFacehintIcon = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_face_hint_icon",false);
          hideFacetitleImage = getBooleanUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_hide_title_image",false);



            // Custom UI config keys
            String fdshowCustomUI = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_show_custom_ui","");
            String fdFaceOutlineImageID = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_image_id","");
            String fdFaceOutsideOutlineImageID = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_outside_face_outline_image_id","");
            String fdFaceProgressImages = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_progress_images","");
            String fdFaceProgressBarDelay = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_outline_progress_images_delay","");
            String fdFaceTurnArrowList = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_face_turn_arrow_list","");
            String fdFaceToggleCameraIcon = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_toggle_camera_button_icon","");
            String fdPreviewScreen = getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_preview_screen","ENABLE");

            // The configured upload environment is read but the server URL decides it
            getStringUIConfig(fdUIConfig,customizedLabel,defaultLabel,"fd_data_upload_environment","KYC");
            String env = "DEMO";
            if(url.startsWith("https://kyc"))
                env = "KYC";

            // Compared below against the configured selfie minimum. The comparison is an integer
            // one, so with the default minimum of 1, a reported 0 is refused.
            int resolutionInMp = getBackCameraResolutionInMp();
            // Every value is stored as a string built with ""+, for example 60 becomes "60" and
            // true becomes "true". Readers must parse them back.
            Map<String, String> configuration = new ArrayMap<>();
            configuration.put("lightThreshold", ""+fdLightThreshold);
            configuration.put("focusThreshold",""+fdFocusThreshold);
            configuration.put("eyesOpenThreshold",""+fdEyesOpenThreshold);
            configuration.put("maxImageSize", ""+fdGlareThreshold);
            configuration.put("saturation", ""+fdSaturation);
            configuration.put("selfieCameraMinMegaPixel", ""+fdMinimumCameraMegapixel);
            configuration.put("launchFrontCamera", ""+fdLaunchFrontCamera);
            configuration.put("toggleCamera", ""+fdToggleCamera);
            configuration.put("enableDoNotCapture", ""+fdEnableDoNotCapture);
            configuration.put("uploadFaceData",""+fdUploadFaceData);
            configuration.put("FaceDataUploadEnvironment",""+env);
            // Stored before the resolution check, so the configuration is in place even when
            // capture is then refused.
            ImageProcessingSDK.getInstance().setFaceCaptureConfiguration(configuration);

            // Minimum camera resolution check
            if ( resolutionInMp < fdMinimumCameraMegapixel) {
                if(imageProcessingResponseListener!=null){
                    imageProcessingResponseListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED));
                }else {
                    FaceDetectionListener faceDetectionListener = (FaceDetectionListener) getInstance().getSDKResponseListener();
                    faceDetectionListener.onFaceDetectionResultAvailable(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.MINIMUM_SELFIE_CAMERA_REQUIRED));
                }
            } else {
                // The activity is registered before any screen is launched from it.
                AppContextHolder.setActivity(context, true);
                ImageUtils.glareThreshold=fdGlareThreshold;
                if (!StringUtils2.isNullOrEmpty(titleImageBitmapBase64)) {
                    // A non-empty base64 string replaces the static title image.
                    fdTitleImageBitmap = ImageUtils.base64ToBitmap(titleImageBitmapBase64);
                } else {
                    try {
                        // If no image was set before, recycle throws and the empty catch absorbs
                        // it. Either way the field ends up null.
                        fdTitleImageBitmap.recycle();
                    } catch (Exception e) {
                    }
                    fdTitleImageBitmap = null;
                }

                Bundle bundle = new Bundle();

                //Common
                bundle.putInt("LEFT_DELTA", 25);
                bundle.putInt("RIGHT_DELTA", 25);
                bundle.putInt("UP_DELTA", 8);
                bundle.putInt("DOWN_DELTA", 12);
                bundle.putInt("GLARE_THRESHOLD", 10);
                bundle.putInt("LIGHT_THRESHOLD", fdLightThreshold);
                bundle.putInt("FOCUS_THRESHOLD", fdFocusThreshold);
                bundle.putInt("SMILE_THRESHOLD", 20);
                bundle.putInt("EYES_OPEN_THRESHOLD", fdEyesOpenThreshold);
				bundle.putInt("SPOOF_DETECTION_THRESHOLD", 90);
                bundle.putBoolean("LAUNCH_FRONT_CAMERA", fdLaunchFrontCamera);
                bundle.putBoolean("SHOW_PREVIEW_SCREEN", fdShowPreviewScreen);

                // The outline colours pass getAlpha() through unchanged. The button and label
                // colours below pass percentToFraction(getTransparency()) instead. Each key is
                // read with its own convention, so the two must not be swapped.
                bundle.putString("FACE_OUTLINE_COLOR", fdOutlineColor.getHexColorCode());
                bundle.putFloat("FACE_OUTLINE_COLOR_ALPHA", fdOutlineColor.getAlpha());
                bundle.putString("DETECTED_FACE_OUTLINE_COLOR", fdDetectedFaceOutlineColor.getHexColorCode());
                bundle.putFloat("DETECTED_FACE_OUTLINE_COLOR_ALPHA", fdDetectedFaceOutlineColor.getAlpha());
                bundle.putString("OUTSIDE_FACE_OUTLINE_COLOR", fdOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdOutsideFaceOutlineColor.getAlpha());
                bundle.putString("PASSIVE_OUTSIDE_FACE_OUTLINE_COLOR", fdPassiveOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("PASSIVE_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdPassiveOutsideFaceOutlineColor.getAlpha());
                bundle.putString("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR", fdDetectedOutsideFaceOutlineColor.getHexColorCode());
                bundle.putFloat("DETECTED_OUTSIDE_FACE_OUTLINE_COLOR_ALPHA", fdDetectedOutsideFaceOutlineColor.getAlpha());
                bundle.putString("TYPEFACE_TYPE", fdTextTypefaceType);
                // FontUtils turns the style name into the int style that is stored.
                bundle.putInt("TYPEFACE_STYLE", FontUtils.getTextStyle(fdTextTypefaceStyle));
                bundle.putString("BACK_BUTTON_COLOR", fdBackButtonColor.getHexColorCode());
                bundle.putFloat("BACK_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdBackButtonColor.getTransparency()));
                bundle.putString("RETRY_BUTTON_COLOR", fdRetryButtonColor.getHexColorCode());
                bundle.putFloat("RETRY_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdRetryButtonColor.getTransparency()));
                bundle.putString("RETRY_BUTTON_BORDER_COLOR", fdRetryButtonBorderColor.getHexColorCode());
                bundle.putFloat("RETRY_BUTTON_BORDER_COLOR_ALPHA", ImageUtils.percentToFraction(fdRetryButtonBorderColor.getTransparency()));
                bundle.putString("CONFIRM_BUTTON_COLOR", fdConfirmButtonColor.getHexColorCode());
                bundle.putFloat("CONFIRM_BUTTON_COLOR_ALPHA", ImageUtils.percentToFraction(fdConfirmButtonColor.getTransparency()));
                // The key says STYLE, but it carries the confirm button background colour.
                bundle.putString("CONFIRM_BUTTON_STYLE", fdConfirmButtonBackgroundColor.getHexColorCode());
                bundle.putFloat("CONFIRM_BUTTON_STYLE_ALPHA", ImageUtils.percentToFraction(fdConfirmButtonBackgroundColor.getTransparency()));
                bundle.putString("TEXT_LABEL_COLOR", fdTextLabelColor.getHexColorCode());
                bundle.putFloat("TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(fdTextLabelColor.getTransparency()));
                bundle.putString("INST_BTN_COLOR", fdInstButtonColor.getHexColorCode());
                bundle.putFloat("INST_BTN_ALPHA", ImageUtils.percentToFraction(fdInstButtonColor.getTransparency()));
                bundle.putString("INST_BTN_TXT_COLOR", fdInstButtonTxtColor.getHexColorCode());
                bundle.putFloat("INST_BTN_TXT_ALPHA", ImageUtils.percentToFraction(fdInstButtonTxtColor.getTransparency()));
                bundle.putString("HEADER_TEXT_LABEL_COLOR", fdHeaderTextLabelColor.getHexColorCode());
                bundle.putFloat("HEADER_TEXT_LABEL_ALPHA", ImageUtils.percentToFraction(fdHeaderTextLabelColor.getTransparency()));
                bundle.putString("HEADER_TYPEFACE_TYPE", fdHeaderTextTypefaceType);
                bundle.putInt("HEADER_TYPEFACE_STYLE", FontUtils.getTextStyle(fdHeaderTextTypefaceStyle));
                bundle.putString("HEADER_TEXT_LABEL_SIZE", fdHeaderTextLabelSize);
                bundle.putString("TEXT_LABEL_SIZE", fdTextLabelSize);

                bundle.putString("INSTRUCTION_PREVIEW_BACKGROUND_COLOR", fdInstructionPreviewBackgroundColor.getHexColorCode());
                bundle.putFloat("INSTRUCTION_PREVIEW_BACKGROUND_COLOR_ALPHA", ImageUtils.percentToFraction(fdInstructionPreviewBackgroundColor.getTransparency()));
                bundle.putString("fd_capture_success_message_color", fdCaptureSuccessMessageColor.getHexColorCode());
                bundle.putFloat("fd_capture_success_message_color_alpha", ImageUtils.percentToFraction(fdCaptureSuccessMessageColor.getTransparency()));
                bundle.putString("fd_dummy_image_color", fdDummyImageColor.getHexColorCode());
                bundle.putFloat("fd_dummy_image_color_alpha", ImageUtils.percentToFraction(fdDummyImageColor.getTransparency()));
                bundle.putString("INSTRUCTION_TYPE", "FACE_INSTRUCTION");
                bundle.putInt("INSTRUCTION_IMAGE_RES_ID", fdInstImgResID);
                bundle.putBoolean("ALLOW_BOTH_CAMERA", fdToggleCamera);
                bundle.putBoolean("ENABLE_CROPPING", false);
                bundle.putBoolean("ENABLE_DONOTCAPTURE", fdEnableDoNotCapture);
                bundle.putInt("SATURATION_VALUE", fdSaturation);
                bundle.putBoolean("UPLOAD_FACE_DATA", fdUploadFaceData);
                bundle.putBoolean("ENABLE_BGR", false);
                bundle.putString("FACE_CONTOURS", "Zero");
                bundle.putString("SHOW_CUSTOM_UI",fdshowCustomUI);
                bundle.putString("FACE_OUTLINE_IMG_ID" , fdFaceOutlineImageID);
                bundle.putString("FACE_OUTSIDE_OUTLINE_IMG_ID",fdFaceOutsideOutlineImageID);
                bundle.putString("FACE_PROGRESS_IMAGES",fdFaceProgressImages);
                bundle.putString("FACE_PROGRESS_BAR_DELAY", fdFaceProgressBarDelay);
                bundle.putString("FACE_TURN_ARROW_LIST",fdFaceTurnArrowList);
                bundle.putString("FACE_TOGGLE_CAMERA_ICON",fdFaceToggleCameraIcon);
				// Bundle put replaces any earlier value for the same key. Repeated keys such as
				// this one and IDServerUrl keep the last value, which here is identical.
				bundle.putBoolean("LAUNCH_FRONT_CAMERA", fdLaunchFrontCamera);
                bundle.putBoolean("fdLabelShadeEnable",fdLabelShadowEnable);
                bundle.putString("loginId", loginID);
                bundle.putString("password", password);
                bundle.putString("applicationCode", AppConstants2.applicationCode);
                bundle.putString("merchantId", merchantID);
                // String concatenation turns an unset productID or productName into the text
                // "null" instead of failing.
                bundle.putString("productId", productID + "");
                bundle.putString("productName", productName + "");
                bundle.putString("IDServerUrl", url );
                bundle.putBoolean("enable_manual_capture_button", false);
                bundle.putInt("manual_capture_time", 60);
                bundle.putInt("manual_capture_retry_count", 2);
                bundle.putString("fd_preview_screen",fdPreviewScreen);
                bundle.putString("fd_passive_text_hint_label_color", fdpassivetextHintLabelColor.getHexColorCode());
                bundle.putFloat("fd_passive_text_hint_label_color_alpha", ImageUtils.percentToFraction(fdpassivetextHintLabelColor.getTransparency()));
				bundle.putString("fd_success_message_typeface_type", fdSuccessMessageTypefaceType);
                bundle.putInt("fd_success_message_typeface_style", FontUtils.getTextStyle(fdSuccessMessageTypefaceStyle));
				bundle.putString("fd_success_message_size", fdSuccessMessageSize);
                // This sends the environment derived from the URL, not the configured
                // fd_data_upload_environment value.
                bundle.putString("fd_data_upload_environment", env);
                bundle.putString("IDServerUrl", url);
                // additionalData is forwarded only when it is non-null and has at least one key.
                // When it is skipped, OFFLINE_BACKGROUND_CALL is absent from the bundle, so the
                // reader falls back to its own default.
                if (additionalData != null && additionalData.length() > 0) {
                    bundle.putString("additionalDataJSON", additionalData.toString());
                    boolean fdOfflineBackgroundCall;
                    try {
                        // The has() check comes first so getString does not throw on a missing
                        // key. getString also converts a numeric 660 to text, so both "660" and
                        // 660 match, and the compare ignores case.
                        if (additionalData.has("Service_ID") && additionalData.getString("Service_ID").equalsIgnoreCase("660")) {
                            fdOfflineBackgroundCall = true;
                        } else {
                            fdOfflineBackgroundCall = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Any JSON failure counts as a normal, non-offline call.
                        fdOfflineBackgroundCall = false;
                    }
                    bundle.putBoolean("OFFLINE_BACKGROUND_CALL", fdOfflineBackgroundCall);
                }
                // The instruction path sends the bundle under INSTRUCTION_BUNDLE and marks which
                // activity comes next. The direct path sends it under FACE_DETECTION_BUNDLE with
                // the liveness mode set. Each receiver reads only its own key.
                if(fdShowInstructionScreen){
                    Intent intent = new Intent(context, InstructionActivity.class);
                    bundle.putString("RETRY_ACTIVITY_TYPE", "NEW_FD_ACTIVITY");
                    intent.putExtra("INSTRUCTION_BUNDLE", bundle);
                    context.startActivity(intent);
                } else {
                    Intent i = new Intent(context, PassiveFaceDetectionActivity.class);
                    i.putExtra("APP_MODE", FaceProcessor.Mode.LivenessPrediction);
                    i.putExtra("FACE_DETECTION_BUNDLE", bundle);
                    i.putExtra("LEFT_DELTA", 25);
                    i.putExtra("RIGHT_DELTA", 25);
                    i.putExtra("UP_DELTA", 8);
                    i.putExtra("DOWN_DELTA", 12);
                    context.startActivity(i);
                }
            }
        }
    }
}
