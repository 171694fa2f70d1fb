package com.fenmevia.client;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.customization.LabelRepository;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.graphics.LocaleUtils;
import com.fenmevia.imageprocessing.CustomizedProductExecutionActivity;
import com.fenmevia.imageprocessing.OperationGate;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.passivefacedetection.EncryptedModel;
import com.fenmevia.passivefacedetection.SecureDataCache;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Nearly all state is static, so setters called through any instance write the same shared fields.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {


    public static ImageProcessingSDK imageProcessingSDK;

    public static boolean enableKinesisFirehose = false;

    private static ImageProcessingResponseListener imageProcessingResponseListener;

    private static String fdShowCaseUserEmailId = "";
    private static String idShowCaseUserEmailId = "";
    private static String loginID = "";
    private static String password = "";
    private static String merchantID;
    private static Integer productID;
    private static String productName;
    private static String url;
    private static String language;
    private static boolean enableDebug = false;
    private static HashMap<String, String> customizedLabels;
    private static HashMap<String, String> defaultLabels;
    private static HashMap<String, String> englishLabels;
    private static HashMap<String, String> spanishLabels;
    private static boolean fdTitleOnTop = false;
    private static boolean fdHintOnTop = false;
    private static boolean fdHintIconOnTop = false;
    private static boolean fdTitleImageOnTop = false;

    private static Bitmap fdTitleImageBitmap;
    private static Bitmap titleImageCaptureBitmap;

    private static boolean isInitialized;
    private static String HARDWARE_ID;

    private static int verificationStatus;
    private static Map<String, String> verificationResponse;
    private static boolean isAppitEnabled = false;

    private IDMSDKCallBackListener sdkResponseListener;

    private String SERVICE_ID_ERROR = " Selected Service ID is not supported";


    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        ImageProcessingSDK.language = language;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void setEnableDebug(boolean enableDebug) {
        ImageProcessingSDK.enableDebug = enableDebug;
    }

    public static String getHardwareId() {
        return HARDWARE_ID;
    }

    public static void setHardwareId(String mHardwareId) {
        HARDWARE_ID = mHardwareId;
    }

    /**
     * Lookup order: customized labels first. "es" then uses the Spanish map. "my", "ar" and "fr"
     * go straight to the English map and skip the default labels. Other languages use the default
     * labels when they hold the key, and fall back to English otherwise. customizedLabels must be
     * set before this is called. A key found in no map returns null.
     */
    public static String getLabelForKey(String key) {
        if (customizedLabels.containsKey(key))
            return customizedLabels.get(key);
        else {
            if("es".equals(language)) {
                return spanishLabels.get(key);
            }
            else if("my".equals(language)) {
                return englishLabels.get(key);
            }
            else if("ar".equals(language)) {
                return englishLabels.get(key);
            }
            else if("fr".equals(language)) {
                return englishLabels.get(key);
            }
            else if (defaultLabels.containsKey(key))
                return defaultLabels.get(key);
        }
        return englishLabels.get(key);
    }

    public static boolean isFdTitleOnTop() {
        return fdTitleOnTop;
    }

    public static void setFdTitleOnTop(boolean fdTitleOnTop) {
        ImageProcessingSDK.fdTitleOnTop = fdTitleOnTop;
    }

    public static boolean isFdHintOnTop() {
        return fdHintOnTop;
    }

    public static void setFdHintOnTop(boolean fdHintOnTop) {
        ImageProcessingSDK.fdHintOnTop = fdHintOnTop;
    }

    public static boolean isFdHintIconOnTop() {
        return fdHintIconOnTop;
    }

    public static void setFdHintIconOnTop(boolean fdHintIconOnTop) {
        ImageProcessingSDK.fdHintIconOnTop = fdHintIconOnTop;
    }

    public static boolean isFdTitleImageOnTop() {
        return fdTitleImageOnTop;
    }

    public static void setFdTitleImageOnTop(boolean fdTitleImageOnTop) {
        ImageProcessingSDK.fdTitleImageOnTop = fdTitleImageOnTop;
    }

    public static Bitmap getFdTitleImageBitmap() {
        return fdTitleImageBitmap;
    }

    public static void setFdTitleImageBitmap(Bitmap fdTitleImageBitmap) {
        ImageProcessingSDK.fdTitleImageBitmap = fdTitleImageBitmap;
    }

    public static Bitmap getTitleImageCaptureBitmap() {
        return titleImageCaptureBitmap;
    }

    public static void setTitleImageCaptureBitmap(Bitmap titleImageCaptureBitmap) {
        ImageProcessingSDK.titleImageCaptureBitmap = titleImageCaptureBitmap;
    }

    public static void initializeAsync(final Activity activity, final String url, final String loginId, final String password,
                                       final String merchantId, final Integer productId, final String productName, final String language, boolean finalSubmit) {

        initializeAsync(activity, url, loginId, password, merchantId, productId, productName, language, false, finalSubmit);

    }

    /**
     * Checks the inputs in a fixed order: rooted device, URL, product name, login, password,
     * merchant, product ID, language. The first failure is reported through
     * onInitializeRequestComplete with a null result, and nothing is started. When verification is
     * not required, success is reported at once without starting the task.
     */
    public static void initializeAsync(final Activity activity, final String url, final String loginId, final String password,
                                       final String merchantId, final Integer productId, final String productName, final String language, boolean finalSubmit, boolean clearFormKey) {

        // The activity is registered before AppConstants2.init reads from it. The generic API
        // operation is marked completed so a later canStart check for it is not held by an earlier
        // run.
        AppContextHolder.setActivity(activity, true);
        AppConstants2.init(activity);
        OperationGate.markCompleted(OperationGate.Operation.PROCESS_GENERIC_API_CALL);

        if (isRootedDevice(activity)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.DEVICE_NOT_SUPPORTED);
            errorResponse.setStatusMessage("Error in Processing : Device is Rooted");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!DeviceUtils.isValidUrl(url)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : URL");
            onInitializeRequestComplete(null, errorResponse);

        } else if (StringUtils2.isEmpty(productName) || !productName.matches("[a-zA-Z_:]([a-zA-Z0-9_:.])*")) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Product Name");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(loginId)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Login ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(password)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Password");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty(merchantId)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Merchant ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (StringUtils2.isEmpty("" + productId) || productId == 0) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Product ID");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!StringUtils2.isEmpty(language) && !LocaleUtils.isSupportedLanguage(language)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage("Invalid request parameter : Language");
            onInitializeRequestComplete(null, errorResponse);
        } else if (!isInitializationRequired(loginId, password)) {
            onInitializeSuccess(null, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS), activity, url, loginId, password, merchantId, productId, productName, language, finalSubmit, clearFormKey);
        } else {
            // Resets the shared result before starting the task, so a status or message left by an
            // earlier run is not read as this run's result.
            verificationStatus = 0;
            verificationResponse = new HashMap<>();
            new InitializeSDKTask(activity, url, loginId, password, true, merchantId, productId, productName, language, finalSubmit, clearFormKey).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Uses no .dat removal, final submit on and no UI config.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, true);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, removeDatFile);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, JSONObject jsonObject) throws InitializationException {
        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, false, removeDatFile, jsonObject);
    }

    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, boolean isFinalSubmit) throws InitializationException {

        return initialize(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit, null);

    }

    /**
     * Clears the showcase emails and loads the face and face-mask models before any parameter is
     * checked. The rooted-device and input checks then throw InitializationException with the same
     * messages the async path reports.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean removeDatFile, boolean isFinalSubmit, JSONObject jsonObject) throws InitializationException {

        fdShowCaseUserEmailId = "";
        idShowCaseUserEmailId = "";

        AppContextHolder.setContext(activity);
        // Downloaded model path, e.g. version "3" gives FACE_MODEL_DIRECTORY +
        // "PassiveFaceTrainingModel_3" + separator + FACE_MODEL_FILE_NAME. The bundled path uses
        // DEFAULT_FACE_MODEL_FOLDER instead.
        String trainingModelFileName = AppConstants2.FACE_MODEL_DIRECTORY + "PassiveFaceTrainingModel_"+SessionData.getFaceModelVersion() +  File.separator + AppConstants2.FACE_MODEL_FILE_NAME;
        String faceModelDatFileName = AppConstants2.FACE_MODEL_DIRECTORY + AppConstants2.DEFAULT_FACE_MODEL_FOLDER+ File.separator+AppConstants2.FACE_MODEL_FILE_NAME;

        // Use the downloaded face model when it is present, else the bundled one
        if (!StringUtils2.isEmpty(SessionData.getFaceModelVersion()) && !StringUtils2.isEmpty(SessionData.getFaceModelKey()) && FileUtils2.fileExists(trainingModelFileName)) {
            EncryptedModel.getInstance(trainingModelFileName, SessionData.getFaceModelKey());
            setIsModelDownloaded(true);
        }
        else{
            EncryptedModel.getInstance(faceModelDatFileName, SessionData.getDefaultModelKey());
        }

        String faceMaskTrainingModelFileName = AppConstants2.FACE_MASK_MODEL_DIRECTORY+ "PassiveFaceMaskTrainingModel_"+SessionData.getFaceMaskModelVersion() +  File.separator + AppConstants2.FACE_MASK_MODEL_FILE_NAME;
        String faceMaskDatFileName = AppConstants2.FACE_MASK_MODEL_DIRECTORY + AppConstants2.DEFAULT_FACE_MASK_MODEL_FOLDER+File.separator +AppConstants2.FACE_MASK_MODEL_FILE_NAME;

        // Same rule as the face model: the downloaded mask model needs a version, a key and an
        // existing file. Otherwise the bundled file is opened with the default model key.
        if (!StringUtils2.isEmpty(SessionData.getFaceMaskModelVersion()) && !StringUtils2.isEmpty(SessionData.getFaceMaskModelKey()) && FileUtils2.fileExists(faceMaskTrainingModelFileName)) {
            SecureDataCache.getInstance(faceMaskTrainingModelFileName, SessionData.getFaceMaskModelKey());
            setIsFaceMaskModelDownloaded(true);
        }
        else{
            SecureDataCache.getInstance(faceMaskDatFileName,SessionData.getDefaultModelKey());
        }

        DeviceUtils.initialize();
        AppConstants2.init(activity);
        // jsonObject may be null here, since the overloads without UI config pass null.
        enableKinesisFirehose = getBooleanUIConfig(jsonObject, null, null, "enable_kinesis_firehose", true);

        if (isRootedDevice(activity)) {
            throw new InitializationException("Error in Processing : Device is Rooted");

        } else if (!DeviceUtils.isValidUrl(url)) {
            throw new InitializationException("Invalid request parameter : URL");
        } else if (StringUtils2.isEmpty(productName) || !productName.matches("[a-zA-Z_:]([a-zA-Z0-9_:.])*")) {
            throw new InitializationException("Invalid request parameter : Product Name");
        } else if (StringUtils2.isEmpty(loginId)) {
            throw new InitializationException("Invalid request parameter : Login ID");
        } else if (StringUtils2.isEmpty(password)) {
            throw new InitializationException("Invalid request parameter : Password");
        } else if (StringUtils2.isEmpty(merchantId)) {
            throw new InitializationException("Invalid request parameter : Merchant ID");
        } else if (StringUtils2.isEmpty("" + productId) || productId == 0) {
            throw new InitializationException("Invalid request parameter : Product ID");
        } else if (!StringUtils2.isEmpty(language) && !LocaleUtils.isSupportedLanguage(language)) {
            throw new InitializationException("Invalid request parameter : Language");
        } else if (!isInitializationRequired(loginId, password)) {
            initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit);
            return ImageProcessingSDK.getInstance();
        } else {
            verificationStatus = 0;
            verificationResponse = new HashMap<>();
            new InitializeSDKTask(activity, url, loginId, password, false, merchantId, productId, productName, language, removeDatFile, isFinalSubmit).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Block until the verification task reports a result
            while (verificationStatus == 0) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }

            // isInitialized is set before initializeSuccess runs. The model and template downloads
            // start only after it.
            if (verificationStatus == 1) {
                isInitialized = true;
                verificationResponse.clear();
                initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, removeDatFile, isFinalSubmit);


                downloadFaceModel(activity);
                downloadIdModel(activity);
                downloadTemplateDetail(activity);

            } else {
                isInitialized = false;
                // An empty map means the task reported no details, so a generic message is thrown.
                // Otherwise the server's Status_Message is included.
                if (verificationResponse.isEmpty()) {
                    throw new InitializationException("An error has occurred, please try again");
                } else {
                    throw new InitializationException("Error : " + verificationResponse.get("Status_Message"));
                }
            }

            return ImageProcessingSDK.getInstance();
        }
    }

    /**
     * Returns null unless isAppitEnabled and forceInitialize are both true. When they are, all
     * parameter checks and server verification are skipped and the SDK is marked initialized
     * directly.
     */
    public static ImageProcessingSDK initialize(Activity activity, String url, String loginId, String password, String merchantId, Integer productId, String productName, String language, boolean isFinalSubmit, boolean removeDatFile, boolean forceInitialize) throws IllegalArgumentException {
        if (!isAppitEnabled) {
            return null;
        }
        AppContextHolder.setContext(activity);
        AppConstants2.init(activity);

        if (forceInitialize) {
            isInitialized = true;
            initializeSuccess(activity, url, loginId, password, merchantId, productId, productName, language, isFinalSubmit, removeDatFile);
            return ImageProcessingSDK.getInstance();
        }
        return null;
    }

    /**
     * Reads the keys "loginId", "password", "IDServerUrl", "merchantId" and "applicationCode"
     * from the given JSON object.
     */
    public static void downloadXslt(Activity activity, JSONObject jsonObject) {

        String loginId = getStringUIConfig(jsonObject, null, null, "loginId", "");
        String password = getStringUIConfig(jsonObject, null, null, "password", "");
        String url = getStringUIConfig(jsonObject, null, null, "IDServerUrl", "");
        String merchantId = getStringUIConfig(jsonObject, null, null, "merchantId", "");
        String appCode = getStringUIConfig(jsonObject, null, null, "applicationCode", "");

        // Network availability is checked before any key. Each failure goes to
        // imageProcessingResponseListener when it is set. Otherwise the SDK response listener is
        // cast to DownloadXsltResultListener, so it must implement that interface.
        if (!isNetworkAvailable(activity)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.NO_INTERNET_CONNECTIVITY));
            }
        } else if (StringUtils2.isEmpty(loginId)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(password)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(url)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(merchantId)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else if (StringUtils2.isEmpty(appCode)) {
            if (imageProcessingResponseListener != null) {
                imageProcessingResponseListener.onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            } else {
                ((DownloadXsltResultListener) ImageProcessingSDK.getInstance().getSDKResponseListener()).onDownloadXsltResultAvailable(null, ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER));
            }
        } else {

            try {
                // Keeps the text before the first "service" and appends the fixed endpoint path.
                // "host/app/service/abc" becomes "host/app/service/integ/idm/thirdparty/upsert". A
                // URL without "service" gets the path appended to the whole string. A URL equal to
                // "service" splits to an empty array and is left unchanged.
                String[] newURLArray = url.split("service");
                if (newURLArray.length > 0) {
                    url = newURLArray[0] + "service/integ/idm/thirdparty/upsert";
                }
            } catch (Exception e) {
                Log.d("downloadXslt", "downloadXslt Exc : " + e);
            }
            // Stored globally before initialization starts, because executeGenericRequest later
            // passes AppConstants2.applicationCode to the launched activity.
            AppConstants2.applicationCode = appCode;
            // Product ID 1 and the product name are fixed here. The language is taken from the
            // static field.
            initializeAsync(activity, url, loginId, password, merchantId, 1, "Identity_Validation_and_Face_Matching", language, false, false);

        }
    }


    /**
     * Created on first call and reused afterwards.
     */
    public static ImageProcessingSDK getInstance() {
        if (imageProcessingSDK == null)
            imageProcessingSDK = new ImageProcessingSDK();

        return imageProcessingSDK;
    }

    /**
     * Writes the static field, so the listener is shared by every caller of the SDK.
     */
    public void setImageProcessingResponseListener(ImageProcessingResponseListener imageProcessingResponseListener) {
        this.imageProcessingResponseListener = imageProcessingResponseListener;
    }

    public ImageProcessingResponseListener getImageProcessingResponseListener() {
        return imageProcessingResponseListener;
    }

    public void setSDKResponseListener(IDMSDKCallBackListener mSDKResponseListener) {
        this.sdkResponseListener = mSDKResponseListener;
    }

    public IDMSDKCallBackListener getSDKResponseListener() {
        return sdkResponseListener;
    }


    /**
     * Stored in static fields read by getLabelForKey. The English map is the final fallback there
     * and must be set before labels are requested.
     */
    public void initializeLabels(HashMap<String, String> englishLabels, HashMap<String, String> spanishLabels) {
        this.englishLabels = englishLabels;
        this.spanishLabels = spanishLabels;

    }

    public void customizeUserInterface(boolean isTitleOnTop, boolean isHintOnTop, boolean isHintIconOnTop, boolean isFDTitleImageOnTop, String fdFallBackTitle, String fdFallBackHint, String fdHintIconName) {
        imageProcessingSDK.customizeUserInterface(isTitleOnTop, false, isHintOnTop, false, isHintIconOnTop, false, isFDTitleImageOnTop, false, fdFallBackTitle, false, fdFallBackHint, false, fdHintIconName, false, this);
    }

    /**
     * A null object is ignored and leaves the current UI config in place.
     */
    public void customizeUserInterface(JSONObject jsonObject) {
        if (jsonObject != null) {
            customizeUserInterface(jsonObject.toString());
        }
    }

    public void customizeUserInterface(String uiConfig) {
        LabelRepository.applyUIConfig(uiConfig);
    }


    /**
     * Claims the custom-product gate before any other check. isAccessible is 1 only when this call
     * moved the gate to in-progress, and 0 when another execution already holds it.
     */
    public void executeGenericRequest(Activity activity, JSONObject productDefinition, JSONObject additionalDataJSON, JSONObject employeeDataJSON, boolean isFinalSubmit, boolean isClearFormKey) {

        int isAccessible = 0;
        if (OperationGate.canStart(OperationGate.Operation.CUSTOM_PRODUCT_EXECUTION)) {
            isAccessible = 1;
            OperationGate.markInProgress(OperationGate.Operation.CUSTOM_PRODUCT_EXECUTION);
        }
        // Errors are reported in a fixed priority: missing initialization, then an execution
        // already running, then an unsupported service ID. Only the first of these ever reaches
        // the listener.
        if (!isSDKInitialized()) {
            // This branch reports an empty map, while the other error branches report null, so
            // listeners must handle both.
            this.onExecuteCustomProductRequestComplete(new HashMap<String, String>(), ResponseStatusCode.getResponse(ResponseStatusCode.INITIALIZATION_REQUIRED));
        } else if (isAccessible == 0) {
            this.onExecuteCustomProductRequestComplete(null, ResponseStatusCode.getResponse(ResponseStatusCode.REQUEST_ALREADY_RUNNING));
        } else if (!isCorrectServiceID(additionalDataJSON)) {
            Response errorResponse = ResponseStatusCode.getResponse(ResponseStatusCode.INVALID_REQUEST_PARAMETER);
            errorResponse.setStatusMessage(errorResponse.getStatusMessage() + SERVICE_ID_ERROR);
            this.onExecuteCustomProductRequestComplete(null, errorResponse);
        } else {

            // Resets the session ID only when asked, before the activity starts, so that activity
            // begins with a new session.
            if (isClearFormKey) {
                SessionContext.resetSessionId();
            }

            Intent customizedProductIntent = new Intent(activity, CustomizedProductExecutionActivity.class);
            // The credentials come from the static fields set during initialization. productID is
            // turned into a string, so a value that was never set arrives as "null".
            customizedProductIntent.putExtra("loginId", loginID);
            customizedProductIntent.putExtra("password", password);
            customizedProductIntent.putExtra("applicationCode", AppConstants2.applicationCode);
            customizedProductIntent.putExtra("merchantId", merchantID);
            customizedProductIntent.putExtra("productId", "" + productID);
            customizedProductIntent.putExtra("productName", productName + "");
            customizedProductIntent.putExtra("IDServerUrl", url);

            // Each optional JSON extra is added only when non-null and non-empty, so the launched
            // activity must handle a missing key.
            if (additionalDataJSON != null && additionalDataJSON.length() > 0) {
                customizedProductIntent.putExtra("additionalDataJSON", "" + additionalDataJSON.toString());
            }
            if (employeeDataJSON != null && employeeDataJSON.length() > 0) {
                customizedProductIntent.putExtra("employeeDataJSON", "" + employeeDataJSON.toString());
            }
            if (productDefinition != null && productDefinition.length() > 0) {
                customizedProductIntent.putExtra("productDefinitionJSON", "" + productDefinition.toString());
            }
            customizedProductIntent.putExtra("final_submit", isFinalSubmit);
            customizedProductIntent.putExtra("clear_form_key", isClearFormKey);
            activity.startActivity(customizedProductIntent);
        }
    }

}
