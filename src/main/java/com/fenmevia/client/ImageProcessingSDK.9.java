package com.fenmevia.client;

import android.app.Activity;
import android.graphics.Bitmap;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.imageprocessing.VerifyOtpTask;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;
import org.json.JSONObject;

/**
 * Entry points for OTP verification and document capture. Each public method checks its
 * preconditions in a fixed order. It reports the first failure through a callback with a null
 * result and does not throw.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    /**
     * These fields are static, so every instance sends the same merchant, product and credentials.
     */
    private static String merchantID;
    private static String productName;
    private static Integer productID;

    private static String loginID = "";
    private static String password = "";
    private static String url;

    // Appended to the status message when the request names an unsupported service ID.
    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";

    /**
     * When this listener is set it receives every result below. The instance's SDK response
     * listener is used only when this one is null.
     */
    private static ImageProcessingResponseListener imageProcessingResponseListener;


    /**
     * Checks run in this order: initialization, network, a non-empty OTP code, then the service
     * ID. Only the first failing check is reported.
     */
    public void verifyOTP(Activity activity, JSONObject serviceDataJson, String otpCode) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                // Returning here keeps the outcome to one callback. Without it the fallback
                // listener below would be called as well.
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, response);
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, response);
        } else if (StringUtils2.isEmpty(otpCode)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else if (!isCorrectServiceID(serviceDataJson)) {
            Response response2 = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            // The constant starts with a space, so the suffix stays separated from the standard
            // status message.
            response2.setStatusMessage(response2.getStatusMessage() + this.SERVICE_ID_ERROR);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onVerifyOTPFinished(null, response2);
                return;
            }
            ((VerifyOTPListener) getInstance().getSDKResponseListener()).onVerifyOTPFinished(null, response2);
        } else {
            // A null serviceDataJson is sent as the empty object "{}".
            if (serviceDataJson == null) {
                serviceDataJson = new JSONObject();
            }
            // String.valueOf on a null productID yields the text "null" and does not throw.
            new VerifyOtpTask(activity, loginID, password, url, merchantID, String.valueOf(productID), productName, serviceDataJson.toString(), otpCode).execute(new String[0]);
        }
    }


    public void captureBankStatement(Activity activity) {
        // Guidelines are shown by default.
        captureBankStatement(activity, true);
    }

    /**
     * Defaults in parameter order are frameHeightRatio 70, frameWidthRatio 12, leftPaddingRatio
     * 35, rightPaddingRatio 25, cropFrameHeightRatio 60, cropFrameWidthRatio 500, guideXaxis 1170
     * and guideYAxis 800. The generic document and birth certificate overloads use the same
     * values.
     */
    public void captureBankStatement(Activity activity, boolean showGuidelines) {
        captureBankStatement(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureBankStatement(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        // No service data by default. A null serviceDataJson passes the key and emptiness checks
        // in the full overload.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson) {
        // Default colors are text FFFFFF, title 6EB24C and header background FFFFFF.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }


    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        // Defaults are guide border 487D95 and no custom camera icon.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, new ColorCode("487D95", 1), null);
    }

    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false and imageCaptureTimeout 0.
        captureBankStatement(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0);
    }

    /**
     * Checks run in this order: initialization, network, serviceDataJson keys, then the service
     * ID.
     */
    public void captureBankStatement(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, response);
                return;
            }
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            // isCorrectServiceID is reached with null or an empty object as well as with validated
            // data.
            if (!isCorrectServiceID(serviceDataJson)) {
                Response response2 = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response2.setStatusMessage(response2.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, response2);
                    return;
                }
                ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, response2);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((BankStatementResultListener) getInstance().getSDKResponseListener()).onCaptureBankStatementResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    public void captureGenericDocument(Activity activity) {
        captureGenericDocument(activity, true);
    }

    public void captureGenericDocument(Activity activity, boolean showGuidelines) {
        captureGenericDocument(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureGenericDocument(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureGenericDocument(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis, JSONObject serviceDataJson) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }

    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, new ColorCode("487D95", 1), null);
    }


    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false, imageCaptureTimeout 0 and documentName null.
        captureGenericDocument(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0, null);
    }

    /**
     * Checks run in the same order as for bank statements: initialization, network,
     * serviceDataJson keys, then the service ID.
     */
    public void captureGenericDocument(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout, String documentName) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response);
                return;
            }
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response response2 = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response2.setStatusMessage(response2.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response2);
                    return;
                }
                ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, response2);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((GenericDocumentResultListener) getInstance().getSDKResponseListener()).onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    /**
     * This overload starts auto-capture of GENERIC_DOCUMENT once every check passes. Unlike the
     * overloads above it has no fallback to getSDKResponseListener(). With no static listener set,
     * a rejected request ends without any callback.
     */
    public void captureGenericDocument(Activity activity, JSONObject userInfo, JSONObject serviceDataJson) {


        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
            }
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response);
            }
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response response2 = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response2.setStatusMessage(response2.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, response2);
                }
            } else {
                // userInfo is passed on unchanged and is not checked here. The final null argument
                // is handed to autoCapture as is.
                autoCapture(activity, ImageType.GENERIC_DOCUMENT, userInfo, serviceDataJson, null);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureGenericDocumentResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }


    public void captureBirthCertificate(Activity activity) {
        // Guidelines are shown by default.
        captureBirthCertificate(activity, true);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines) {
        // Uses the same default frame, padding, crop and guide values as the bank statement
        // overloads.
        captureBirthCertificate(activity, showGuidelines, 70, 12, 35, 25, 60, 500, 1170, 800);
    }

    public void captureBirthCertificate(final Activity activity, final boolean showGuidelines, final int frameHeightRatio, final int frameWidthRatio, final int leftPaddingRatio, final int rightPaddingRatio, final int cropFrameHeightRatio, final int cropFrameWidthRatio, final int guideXaxis, final int guideYAxis) {
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, null);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson) {
        // Default colors are text FFFFFF, title 6EB24C and header background FFFFFF.
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, new ColorCode("FFFFFF", 1), new ColorCode("6EB24C", 1), new ColorCode("FFFFFF", 1));
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground) {
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, new ColorCode("487D95", 1), headerBackground, null);
    }

    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon) {
        // Defaults are isManualClick false and imageCaptureTimeout 0.
        captureBirthCertificate(activity, showGuidelines, frameHeightRatio, frameWidthRatio, leftPaddingRatio, rightPaddingRatio, cropFrameHeightRatio, cropFrameWidthRatio, guideXaxis, guideYAxis, serviceDataJson, textColor, titleColor, headerBackground, guideBorderColor, openCameraIcon, false, 0);
    }

    /**
     * Checks run in this order: initialization, network, serviceDataJson keys, then the service
     * ID. Only the first failure is reported.
     */
    public void captureBirthCertificate(Activity activity, boolean showGuidelines, int frameHeightRatio, int frameWidthRatio, int leftPaddingRatio, int rightPaddingRatio, int cropFrameHeightRatio, int cropFrameWidthRatio, int guideXaxis, int guideYAxis, JSONObject serviceDataJson, ColorCode textColor, ColorCode titleColor, ColorCode headerBackground, ColorCode guideBorderColor, Bitmap openCameraIcon, boolean isManualClick, int imageCaptureTimeout) {
        if (!isSDKInitialized()) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
                return;
            }
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (!isNetworkAvailable(activity)) {
            Response response = ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY);
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, response);
                return;
            }
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, response);
        } else if (serviceDataJson == null || serviceDataJson.length() <= 0 || isJSONKeyValidForXML(serviceDataJson.keys())) {
            if (!isCorrectServiceID(serviceDataJson)) {
                Response response2 = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
                response2.setStatusMessage(response2.getStatusMessage() + this.SERVICE_ID_ERROR);
                if (imageProcessingResponseListener != null) {
                    imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, response2);
                    return;
                }
                ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, response2);
            }
        } else if (imageProcessingResponseListener != null) {
            imageProcessingResponseListener.onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        } else {
            ((BirthCertificateResultListener) getInstance().getSDKResponseListener()).onCaptureBirthCertificateResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
        }
    }
}
