package com.fenmevia.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Keeps all settings in static fields. The instance getters and setters read and write those
 * statics, so every instance and every static accessor share one configuration. The private
 * constructor leaves instance creation to this class.
 */
public class ImageProcessingSDK1 {
    /**
     * The int getters unbox these Integer fields. Each one starts non-null, so its getter works
     * before any setter runs. The initial values match the d-prefixed defaults below: 500, 25, 15,
     * 830, 1170, 60, 15 and 2.
     */
    private static Integer maxImageSize = 500;
    private static Integer focusThreshold = 25;
    private static Integer minimumFocusThreshold = 15;
    private static Integer imageHeight = 830;
    private static Integer imageWidth = 1170;
    private static Integer minimumLightThreshold = 60;
    private static Integer enableCaptureButtonTime = 15;
    private static Integer glarePercentageThreshold = 2;
    private static String url;
    private static String loginID;
    private static String password;
    private static String merchantID;
    private static String productName;
    /**
     * Starts null. getProductID unboxes it and throws NullPointerException until setProductID has
     * run. isSDKInitialized reaches the same unboxing once every string field is non-empty.
     */
    private static Integer productID;
    private static String language;
    private static boolean enableDebug = false;

    private static ImageProcessingSDK1 imageProcessingSDK;
    private static HashMap<String, String> englishLabels = new HashMap<String, String>();
    private static HashMap<String, String> spanishLabels = new HashMap<String, String>();

    /**
     * Applied with String.matches, so the whole key must fit. The first character must be a
     * letter, underscore or colon, and the rest may also use digits and dots. "name_1" and
     * "ns:tag" pass; "1name", "a-b" and "" fail.
     */
    private static final String XML_NODE_REGULAR_EXPRESSION = "[a-zA-Z_:]([a-zA-Z0-9_:.])*";

    private static boolean fdTitleOnTop = false;
    private static boolean fdHintOnTop = true;
    private static boolean fdHintIconOnTop = true;
    private static boolean fdTitleImageOnTop = true;
    private static Bitmap fdTitleImageBitmap;
    private static Bitmap titleImageCaptureBitmap;

    public static boolean hideIdCaptureTitle = false;
    public static boolean hideIdCaptureHintMsg = false;
    public static boolean hideIdCaptureTitleImg = false;
    public static boolean hideFaceTitle = false;
    public static boolean hideFacehintMsg = false;
    public static boolean hideFacehintIcon = false;
    public static boolean hideFacetitleImage = false;

    public static String idTitleAlignment = "Top";
    public static String idHintMsgAlignment = "Center";
    public static String idTitleImgMsgAlignment = "Bottom";

    /**
     * Starts as an empty string, not null.
     */
    private static String HARDWARE_ID = "";

    /**
     * These are compile-time constants, so their values are copied into other classes when those
     * are compiled. A change here takes effect there only after those classes are rebuilt.
     */
    public static final int dFingerprintDeviceTimeout = 50;
    public static final int dFingerprintNFIQValue = 3;
    public static final int dFingerprintImageSize = 20;

    // Customizable Borders
    public static final String dIdOutlineColor = "FFAD36";
    /**
     * The color values here and just above are six hex digits with no leading '#'.
     */
    public static final String dFaceOutlineColor = "FFAD36";
    public static final String dDetectedIdOutlineColor = "6EB24C";
    public static final String dOutsideIdOutlineColor = "487D95";
    public static final String dDetectedFaceOutlineColor = "6EB24C";
    public static final String dOutsideFaceOutlineColor = "487D95";
    public static final String retryButtonColor = "FFAD36";
    public static final String retryButtonBorderColor = "FFAD36";
    public static final String confirmButtonColor = "FFAD36";
    public static final String confirmButtonStyle = "FFFFFF";
    public static final String backButtonColor = "FFAD36";
    public static final String textLabelColor = "FFFFFF";
    public static final String typeFaceType = "DEFAULT";
    public static final String typeFaceStyle = "NORMAL";
    public static final String dFaceContour = "Zero";
    public static final String instructionContinueButtonColor = "FFFFFF";
    public static final String instructionContinueButtonTextColor = "487D95";
    public static final String dIdCaptureBorder = "Thick";

    // Default values
    public static final int dAggressivenessFactor4F = 1;
    public static final int dAlpha = 1;
    public static final int dImgaeWidth = 1170;
    public static final int dImageHeight = 830;
    public static final int dImgaeWidthPOA = 1170;
    public static final int dImageHeightPOA = 830;
    public static final int dSaveImageWidth4F = 500;
    public static final int dLightThresholdPOA = 60;
    public static final int dMinFocusThresholdPOA = 15;
    public static final int dMaxFocusThresholdPOA = 25;
    public static final int dGlarePercentagePOA = 2;
    public static final int dCaptureBtnEnableTimePOA = 15;
    public static final boolean dFDTitleOnTop = false;
    public static final boolean dFDHintOnTop = true;
    public static final boolean dFDHintIconOnTop = true;
    public static final boolean dFDTitleImageOnTop = true;
    public static final int dLightThreshold = 60;
    public static final int dMinFocusThreshold = 15;
    public static final int dMaxFocusThreshold = 25;
    public static final int dGlarePercentage = 2;
    public static final int dCaptureBtnEnableTime = 15;
    public static final int dImageSize = 500;
    public static final int dFaceDetectionThreshold = 20;
    public static final int dFaceLightThreshold = 60;
    public static final int dFaceFocusThreshold = 15;
    public static final int dImageSizeForFace = 500;

    public static final int dFocus4f = 15;
    public static final int dZoom4F = 20;
    public static final int dGlare4f = 30;
    public static final int dNumberOfFingerToCheck = 1;

    public static final boolean dIndexCapture = true;
    public static final boolean dMiddleCapture = false;
    public static final boolean dRingCapture = false;

    public static final int dBabyFingerThreshold4F = 30;
    public static final int dBabyFingerThreshold4FMin = 15;
    public static final boolean dBabyCapture = false;

    public static final int dIndexFingerThreshold4F = 60;
    public static final int dIndexFingerThreshold4FMin = 20;

    public static final int dMiddleFingerThreshold4F = 60;
    public static final int dMiddleFingerThreshold4FMin = 20;

    public static final int dRingFingerThreshold4F = 60;
    public static final int dRingFingerThreshold4FMin = 20;
    public static final int dRidgeWidth = 45;

    /**
     * Returns the default allowed size of image that is uploaded
     *
     * @return Image size in KB
     */
    public int getMaxImageSize() {
        return maxImageSize;
    }

    /**
     * Sets the maximum allowed image upload size in KB
     *
     * @param maxImageSize Maximum allowed image upload size.</p> Default value set to 500 KB
     */
    public void setMaxImageSize(int maxImageSize) {
        // Writes the shared static field through this instance, so the new size applies to every
        // instance.
        this.maxImageSize = maxImageSize;
    }

    /**
     * Returns the default minimum focus score threshold value of camera image
     */
    public int getFocusThreshold() {
        return focusThreshold;
    }

    /**
     * Sets minimum focus score threshold value of camera image. This parameter is used to identify
     * whether the image is blurred or not
     *
     * @param focusScoreThreshold Focus score threshold value.</p> Default minimum focus score
     *                            threshold value is 25
     */
    public void setFocusThreshold(int focusScoreThreshold) {
        focusThreshold = focusScoreThreshold;
    }

    /**
     * Returns the default minimum focus score threshold value of camera image
     */
    public int getMinFocusScoreThreshold() {
        return minimumFocusThreshold;
    }

    /**
     * Sets minimum focus score threshold value of camera image. This parameter is used to identify
     * whether the image is blurred or not
     *
     * @param minFocusScoreThreshold Minimum focus score threshold value.</p> Default minimum focus
     *                               score threshold value is 15
     */
    public void setMinFocusScoreThreshold(int minFocusScoreThreshold) {
        minimumFocusThreshold = minFocusScoreThreshold;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageWidth) {
        ImageProcessingSDK1.imageHeight = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void seImageWidth(int imageWidth) {
        ImageProcessingSDK1.imageWidth = imageWidth;
    }

    /**
     * Returns the default minimum light threshold value.
     *
     * @return light threshold value in the camera image
     */
    public int getMinimumLightThreshold() {
        return minimumLightThreshold;
    }

    /**
     * Sets minimum light threshold value in the image captured.
     *
     * @param minimumLightThreshold Minimum light threshold value.</p> Default light threshold value
     *                              is 60
     */
    public void setMinimumLightThreshold(int minimumLightThreshold) {
        ImageProcessingSDK1.minimumLightThreshold = minimumLightThreshold;
    }

    /**
     * Returns the time set for enabling the Capture button on screen
     *
     * @return Time after which the capture button is enabled on Card Detection screen
     */
    public int getEnableCaptureButtonTime() {
        return enableCaptureButtonTime;
    }

    /**
     * Instead of waiting for auto image capture, capture button should be
     * enabled after time specified in this property
     *
     * @param enableCaptureButtonTime Default value is set to 15 seconds
     */
    public void setEnableCaptureButtonTime(int enableCaptureButtonTime) {
        ImageProcessingSDK1.enableCaptureButtonTime = enableCaptureButtonTime;
    }

    /**
     * Returns the default value of glare percentage.
     *
     * @return Maximun allowed glare percentage while capturing image
     */
    public int getGlarePercentageThreshold() {
        return glarePercentageThreshold;
    }

    /**
     * Sets the maximum glare percentage that is allowed while capturing the image.
     *
     * @param glarePercentageThreshold The default value of glare percentage is set to 2
     */
    public void setGlarePercentageThreshold(int glarePercentageThreshold) {
        ImageProcessingSDK1.glarePercentageThreshold = glarePercentageThreshold;
    }

    /**
     * Returns the stored instance of ImageProcessingSDK1
     *
     * @return ImageProcessingSDK1 instance, created on first call if none was set
     */
    public static ImageProcessingSDK1 getImageProcessingSDK() {
        if (imageProcessingSDK == null) {
            imageProcessingSDK = new ImageProcessingSDK1();
        }
        return imageProcessingSDK;
    }

    /**
     * Sets the instance of ImageProcessingSDK
     */
    public static void setImageProcessingSDK(ImageProcessingSDK1 imageProcessingSDK) {
        ImageProcessingSDK1.imageProcessingSDK = imageProcessingSDK;
    }

    /**
     * Returns URL used for OCR API call.
     *
     * @return URL used for OCR API.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets URL to be used for OCR API call.
     *
     * @param url URL address to be called for processing image API.
     */
    public void setUrl(String url) {
        ImageProcessingSDK1.url = url;
    }

    /**
     * Returns API user name used for OCR processing.
     *
     * @return API user name
     */
    public String getLoginID() {
        return loginID;
    }

    /**
     * Sets the API user name used for OCR processing
     *
     * @param loginID User name used for OCR processing.
     */
    public void setLoginID(String loginID) {
        ImageProcessingSDK1.loginID = loginID;
    }

    /**
     * Returns the password used for OCR processing.
     *
     * @return password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the password used for OCR processing.
     *
     * @param password password used for OCR processing.
     */
    public void setPassword(String password) {
        ImageProcessingSDK1.password = password;
    }

    /**
     * Returns the merchant ID used for OCR processing.
     *
     * @return merchant ID
     */
    public String getMerchantID() {
        return merchantID;
    }

    /**
     * Sets the merchant ID used for OCR processing.
     *
     * @param merchantID merchant ID used for OCR processing.
     */
    public void setMerchantID(String merchantID) {
        ImageProcessingSDK1.merchantID = merchantID;
    }

    /**
     * Returns product ID used for OCR processing.
     *
     * @return the product ID
     */
    public int getProductID() {
        return productID;
    }

    /**
     * Sets product ID used for OCR processing.
     *
     * @param productID product ID used for OCR processing.
     */
    public void setProductID(int productID) {
        // After this runs, the productID check in isSDKInitialized no longer throws. A value of 0
        // still counts as not initialized.
        ImageProcessingSDK1.productID = productID;
    }

    /**
     * Returns the current language
     */
    public static String getLanguage() {
        return language;
    }

    /**
     * Sets the language; "es" selects the Spanish labels, any other value the English ones.
     */
    public static void setLanguage(String language) {
        ImageProcessingSDK1.language = language;
    }

    /**
     * Returns the debug flag state.
     */
    public static boolean isEnableDebug() {
        return enableDebug;
    }

    /**
     * Sets the debug flag state.
     */
    public static void setEnableDebug(boolean enableDebug) {
        ImageProcessingSDK1.enableDebug = enableDebug;
    }

    /**
     * Returns the hardware ID
     */
    public static String getHardwareId() {
        return HARDWARE_ID;
    }

    /**
     * Sets the hardware ID
     */
    public static void setHardwareId(String hardwareId) {
        HARDWARE_ID = hardwareId;
    }

    /**
     * Returns the label for the given key in the current language
     */
    public static String getLabelForKey(String labelKey) {
        // "es" is the receiver, so a null language falls through to English. A key missing from
        // the chosen map returns null; there is no fallback to the other language.
        if ("es".equals(language)) {
            return spanishLabels.get(labelKey);
        }
        return englishLabels.get(labelKey);
    }

    /**
     * Stores the English and Spanish label maps that getLabelForKey reads.
     */
    public void initializeLabels(HashMap<String, String> englishLabels, HashMap<String, String> spanishLabels) {
        ImageProcessingSDK1.englishLabels = englishLabels;
        ImageProcessingSDK1.spanishLabels = spanishLabels;
    }

    /**
     * @return the fdTitleOnTop
     */

    public static boolean isFdTitleOnTop() {
        return fdTitleOnTop;
    }

    /**
     * Set Title on Top of the Page, Default is false, so if you want title on top you need to Set
     * it to true.
     *
     * @param fdTitleOnTop the fdTitleOnTop to set
     */
    public static void setFdTitleOnTop(boolean fdTitleOnTop) {
        ImageProcessingSDK1.fdTitleOnTop = fdTitleOnTop;
    }

    /**
     * @return the fdHintOnTop
     */

    public static boolean isFdHintOnTop() {
        return fdHintOnTop;
    }

    /**
     * Set Hint Text on Top of the Page, Default is true, so if you dont want the hint on top you need
     * to Set it to false.
     *
     * @param fdHintOnTop the fdHintOnTop to set
     */
    public static void setFdHintOnTop(boolean fdHintOnTop) {
        ImageProcessingSDK1.fdHintOnTop = fdHintOnTop;
    }

    /**
     * @return the fdHintIconOnTop
     */

    public static boolean isFdHintIconOnTop() {
        return fdHintIconOnTop;
    }

    /**
     * @param fdHintIconOnTop the fdHintIconOnTop to set
     */
    public static void setFdHintIconOnTop(boolean fdHintIconOnTop) {
        ImageProcessingSDK1.fdHintIconOnTop = fdHintIconOnTop;
    }

    /**
     * @return the fdTitleImageOnTop
     */
    public static boolean isFdTitleImageOnTop() {
        return fdTitleImageOnTop;
    }

    /**
     * @param fdTitleImageOnTop the fdTitleImageOnTop to set
     */
    public static void setFdTitleImageOnTop(boolean fdTitleImageOnTop) {
        ImageProcessingSDK1.fdTitleImageOnTop = fdTitleImageOnTop;
    }

    /**
     * @return the fdTitleImageBitmap
     */
    public static Bitmap getFdTitleImageBitmap() {
        return fdTitleImageBitmap;
    }

    /**
     * @param fdTitleImageBitmap the fdTitleImageBitmap to set
     */
    public static void setFdTitleImageBitmap(Bitmap fdTitleImageBitmap) {
        ImageProcessingSDK1.fdTitleImageBitmap = fdTitleImageBitmap;
    }

    /**
     * @return the titleImageCaptureBitmap
     */
    public static Bitmap getTitleImageCaptureBitmap() {
        return titleImageCaptureBitmap;
    }

    /**
     * @param titleImageCaptureBitmap the titleImageCaptureBitmap to set
     */
    public static void setTitleImageCaptureBitmap(Bitmap titleImageCaptureBitmap) {
        ImageProcessingSDK1.titleImageCaptureBitmap = titleImageCaptureBitmap;
    }

    /**
     * Default Constructor
     */
    private ImageProcessingSDK1() {
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            // Any exception, including one from a null context or a missing service, is reported
            // as no network.
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. Connected and available must
            // both hold.
            return (info != null && info.isConnected() && info.isAvailable());
        } catch (Exception e) {
            return false;
        }
    }

    public static class CreateSDKEnvironment extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;
        }
    }

    /**
     * To Check Whether SDK is Initialized or Not.
     */
    public boolean isSDKInitialized() {
        // TextUtils.isEmpty treats null and "" alike, so every checked string must be set and non-empty.
        // The checks short-circuit left to right, so productID is unboxed only when all the
        // strings pass.
        return !(TextUtils.isEmpty(url) || TextUtils.isEmpty(loginID) || TextUtils
                .isEmpty(password) || TextUtils.isEmpty(merchantID) || productID == 0);
    }

    /**
     * Stops at the first key that fails the pattern, and an empty iterator yields true. The
     * iterator is consumed, so any later pass needs a fresh one. A null key throws
     * NullPointerException.
     */
    private boolean isJSONKeyValidForXML(Iterator<String> iterator) {
        String key = null;
        while (iterator.hasNext()) {
            key = iterator.next();
            if (!key.matches(XML_NODE_REGULAR_EXPRESSION)) {
                return false;
            }
        }

        return true;
    }
}
