package com.fenmevia.client;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import com.CalveRia.GenerateTemplateTask;
import com.CalveRia.GenerateXsltTask;
import com.CalveRia.GetTemplateInfoTask;
import com.CalveRia.OCRLayoutDefs;
import com.CalveRia.Template;
import com.CalveRia.XsltFormat;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.docdetect.ModelDownloadTask;
import com.fenmevia.docdetect.ModelDownloadTask2;
import com.fenmevia.docdetect.detection.TfLiteDetector2;
import com.fenmevia.graphics.PreferenceUtils2;
import com.fenmevia.imageprocessing.SessionData;
import com.fenmevia.launch.LocationHub;
import com.fenmevia.passivefacedetection.FaceMaskModelDownloadTask;
import com.fenmevia.passivefacedetection.FaceModelDownloadTask;
import com.fenmevia.passivefacedetection.TfLiteFaceMaskDetector;
import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.signature.CaptureSignatureActivity;
import com.fenmevia.snippet.SnippetCaptureActivity;
import com.fenmevia.snippet.SnippetView;
import com.fenmevia.voicerecording.VoiceRecordingCommandHandler2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * SDK entry point whose login, merchant, product and service state lives in static fields, so
 * every caller in the process shares one configuration.
 */
public class ImageProcessingSDK implements LocationHub.GpsConnectionListener, VoiceRecordingCommandHandler2.VoiceRecordingListener2 {

    public static ImageProcessingSDK imageProcessingSDK;
    private static boolean isInitialized;
    private static String url;
    private static final boolean isFPDeviceSupportEnabled = true;
    private static String loginID = "", password = "", companyId = "", companyName = "";
    private static String[] defaultServiceID;
    private static Map<String, String> verificationResponse;
    /**
     * Set by InitializeSDKTask: 0 while the login result is pending, 1 when Status_Code is "000",
     * and 2 for an empty response or any other status.
     */
    private static int verificationStatus;
    private static String merchantID;
    private static Integer productID;
    private static String productName, language;
    private static boolean enableDebug;
    /**
     * Filled from the login result and must be non-null before InitializeSDKTask runs, because the
     * task clears and refills it in place.
     */
    private static ArrayList<String> servicesList;

    /**
     * Only "Y" (any case) yields true. Any other non-empty value yields false, and an empty value
     * yields isDefaultChecked.
     */
    public static boolean getBooleanUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, boolean isDefaultChecked) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? (config.equalsIgnoreCase("Y")) : isDefaultChecked;
    }

    /**
     * A non-empty value must be a plain integer; otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    public static int getIntUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, int defaultValue) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? Integer.parseInt(config) : defaultValue;
    }

    public static float getFloatUIConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String key, float defaultValue) {
        String config = getStringUIConfig(uiSettings, themeMap, uiConfigMap, key, "");
        return !StringUtils2.isEmpty(config) ? Float.parseFloat(config) : defaultValue;
    }

    /**
     * The opacity value, whether configured or the alpha default, must parse as an int, or
     * NumberFormatException is thrown.
     */
    public static ColorCode getColorCodeConfig(JSONObject uiSettings, HashMap<String, String> themeMap, HashMap<String, String> uiConfigMap, String colorKey, String defaultColor, String alphaKey, String alpha) {
        String colorCode = getStringUIConfig(uiSettings, themeMap, uiConfigMap, colorKey, defaultColor);
        String opacity = getStringUIConfig(uiSettings, themeMap, uiConfigMap, alphaKey, alpha);
        return new ColorCode(colorCode, Integer.parseInt(opacity));
    }

    public static void clearSnippetData() {
        SnippetCaptureActivity.selectedRegions.clear();
        SnippetView.snippets.clear();
    }

    public static void clearSnippetImage() {
        if (!StringUtils2.isEmpty(SessionData.getSnippetData())) {
            SessionData.setSnippetData("");
        }
        // sourceBitmap must be non-null, and after recycle() it can no longer be drawn.
        SnippetCaptureActivity.sourceBitmap.recycle();
    }

    public static void clearCalveRia() {
        // Each list is cleared only if it exists and is non-empty; a null list is left null.
        if (Template.templateList != null && Template.templateList.size() > 0) {
            Template.templateList.clear();
        }
        if (XsltFormat.XsltList != null && XsltFormat.XsltList.size() > 0) {
            XsltFormat.XsltList.clear();
        }
        if (OCRLayoutDefs.OCRLayoutDefsList != null && OCRLayoutDefs.OCRLayoutDefsList.size() > 0) {
            OCRLayoutDefs.OCRLayoutDefsList.clear();
        }
    }

    /**
     * Cached template, XSLT and layout lists are emptied first so results for a different merchant
     * are not mixed in. The three tasks then run in parallel on the thread pool, with no ordering
     * between them.
     */
    private static void downloadTemplateDetail(Activity activity) {
        clearCalveRia();

        //Get Template Detail
        GetTemplateInfoTask getTemplateInfoTask = new GetTemplateInfoTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        getTemplateInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Generate Template
        GenerateTemplateTask generateTemplateTask = new GenerateTemplateTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        generateTemplateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        //Generate XSLT
        GenerateXsltTask generateXsltTask = new GenerateXsltTask(activity, loginID, password, url, merchantID, false, AppConstants2.applicationCode);
        generateXsltTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Logs in against the derived ids endpoint, stores the company, key and training-data
     * credentials from the reply, and narrows servicesList to the subscribed services.
     * doInBackground runs off the UI thread; onPostExecute runs on it.
     */
    private static class InitializeSDKTask extends AsyncTask<String, String, String> {

        private String loginID = "", password = "", merchantID = "", productName = "", language = "", idServerUrl = "";
        private boolean isAsyncInitialize, enableDebug, enableGPS;
        private Context context;
        private int productID;

        public InitializeSDKTask(Activity activity, String idServerUrl, String loginID, String password, boolean isAsyncInitialize, String merchantID, int productID, String productName, String language, boolean enableDebug, boolean enableGPS) {
            this.context = activity;
            this.loginID = loginID;
            this.password = password;
            this.idServerUrl = idServerUrl;
            this.isAsyncInitialize = isAsyncInitialize;
            this.merchantID = merchantID;
            this.productID = productID;
            this.productName = productName;
            this.language = language;
            this.enableDebug = enableDebug;
            this.enableGPS = enableGPS;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Login id and password are inserted into the XML without escaping, so they must
                // not contain markup characters such as '<' or '&'.
                String strStart = "<Interface><Employee_Interface><LoginRQ><Application_Code>" + AppConstants2.applicationCode + "</Application_Code>";
                String strLoginId = "<Login_Id>" + loginID + "</Login_Id>";
                String strPassword = "<Password>" + password + "</Password>";
                String strEnd = "<Lite_Response>Y</Lite_Response></LoginRQ></Employee_Interface></Interface>";

                String strLoginRequest = strStart + strLoginId + strPassword + strEnd;

                String authurl = idServerUrl;
                try {
                    // Everything from the first "service" onward is replaced with "service/ids/",
                    // so ".../app/service/upsert" becomes ".../app/service/ids/". A URL without
                    // "service" gets the suffix appended to the whole string. A URL that is
                    // exactly "service" splits to an empty array, so it is left unchanged.
                    String[] urlSplit = authurl.split("service");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        dataurl = dataurl + "service/ids/";
                        authurl = dataurl;
                    }
                } catch (Exception e) {
                    Log.d("InitializeSDKTask", "InitializeSDKTask Exc : " + e);
                }

                // the password is masked before the request is logged
                StringUtils2.logDebug("InitializeSDKTask Request XML", strStart + strLoginId + "<Password>****</Password>" + strEnd);
                String strResponse = new HttpRequester(true).post(strLoginRequest, authurl);
                if (!StringUtils2.isEmpty(strResponse)) {
                    verificationResponse = XmlResponseParser.parse(strResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so defaultServiceID must already be set; a null array
            // would throw here rather than be caught.
            List<String> serviceIDList = new ArrayList<String>(Arrays.asList(defaultServiceID));
            List<String> allowedSubscribedServiceIdList = new ArrayList<String>();
            verificationStatus = 0;
            // verificationResponse must be non-null here. If the request failed before parsing,
            // the map still holds whatever the previous run left in it.
            if (verificationResponse.isEmpty()) {
                if (AppConstants2.activeSession == null) {
                    verificationStatus = 2;
                } else {
                    verificationStatus = 2;
                }

            } else {
                if (verificationResponse.get("Status_Code") != null && verificationResponse.get("Status_Code").equalsIgnoreCase("000")) {
                    companyId = verificationResponse.get("Company_Id");
                    companyName = verificationResponse.get("Company_Name");

                    PreferenceUtils2.saveString(context, "FACE_TRAINING_DATA_AUTH_LOGIN", verificationResponse.get("FACE_TRAINING_DATA_AUTH_LOGIN"));
                    PreferenceUtils2.saveString(context, "FACE_TRAINING_DATA_AUTH_PWD", verificationResponse.get("FACE_TRAINING_DATA_AUTH_PWD"));
                    PreferenceUtils2.saveString(context, "ID_TRAINING_DATA_AUTH_LOGIN", verificationResponse.get("ID_TRAINING_DATA_AUTH_LOGIN"));
                    PreferenceUtils2.saveString(context, "ID_TRAINING_DATA_AUTH_PWD", verificationResponse.get("ID_TRAINING_DATA_AUTH_PWD"));

                    String allowedServices = verificationResponse.get("SUBSCRIBED_SDK_SERVICES");
                    if (!StringUtils2.isEmpty(allowedServices)) {
                        // Entries are compared exactly as split on ",", so a value with
                        // surrounding spaces will not match a default service id. The order
                        // follows the server list, and duplicates in it are kept.
                        String[] subscribedServices = allowedServices.split(",");
                        List<String> subscribedServicesList = new ArrayList<String>(Arrays.asList(subscribedServices));
                        for(String subscribedService : subscribedServicesList){
                            if(serviceIDList.contains(subscribedService)){
                                allowedSubscribedServiceIdList.add(subscribedService);
                            }
                        }
                    }

                    String UNIQUE_KEY_ID = verificationResponse.get("UNIQUE_KEY_ID");
                    String PUBLIC_KEY = verificationResponse.get("PUBLIC_KEY");

                    // Missing keys are stored as "" so SessionData never holds null. The model
                    // download methods treat an empty unique key id as "skip".
                    if (StringUtils2.isEmpty(UNIQUE_KEY_ID)) {
                        UNIQUE_KEY_ID = "";
                    }

                    if (StringUtils2.isEmpty(PUBLIC_KEY)) {
                        PUBLIC_KEY = "";
                    }

                    SessionData.setUniqueKeyId(UNIQUE_KEY_ID);
                    SessionData.setPublicKey(PUBLIC_KEY);

                    verificationStatus = 1;
                } else {
                    verificationStatus = 2;
                }
            }

            // Only services present in both the subscription and the defaults are kept. When that
            // intersection is empty, the full default list is used instead, so the list is never
            // left empty unless the defaults are empty.
            servicesList.clear();
            if(!allowedSubscribedServiceIdList.isEmpty()){
                servicesList.addAll(allowedSubscribedServiceIdList);
            }else{
                servicesList.addAll(serviceIDList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String strResponse) {
            super.onPostExecute(strResponse);

            // Only asynchronous initialization reports through the callbacks and clears the
            // response. In the synchronous path the map is left for the caller to read.
            if (isAsyncInitialize) {
                if (verificationStatus == 1) {
                    imageProcessingSDK.isInitialized = true;
                    onInitializeSuccess(null, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS), AppContextHolder.getActivity(), idServerUrl, loginID, password, merchantID, productID, productName, language, enableDebug, enableGPS);
                } else {
                    imageProcessingSDK.isInitialized = false;
                    if (verificationResponse.isEmpty()) {
                        Response response = ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED);
                        onInitializeRequestComplete(null, response);
                    } else {
                        Response response = ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED);
                        response.setStatusMessage("Error : " + verificationResponse.get("Status_Message"));
                        onInitializeRequestComplete(null, response);
                    }
                }
                // Clearing ensures the next run cannot reuse this result: a later request that
                // fails before parsing finds an empty map and reports status 2.
                verificationResponse.clear();
            }
        }
    }

    public static class CreateSDKEnvironment extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return null;
        }
    }

    public static String getIDModelName(Activity fContext) {
        return PreferenceUtils2.getString2(fContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");
    }

    public static String getFaceModelName(Activity fContext) {
        return PreferenceUtils2.getString2(fContext, FaceModelDownloadTask.modelFileNameKey, "");
    }

    public static String getIDDocModelName(Activity fContext) {
        return "V0002-doc-detect.tflite";
    }

    /**
     * Does nothing when no unique key id has been received from login. A valid cached model for
     * this key is reused. Otherwise the bundled model is installed and a download into the
     * key-specific folder is started.
     */
    private static void downloadFaceMaskModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getUniqueKeyId())) {
            AppConstants2.faceMaskModelDirName = "PassiveFaceMaskTrainingModel_" + SessionData.getUniqueKeyId();

            String modelFilePath = AppConstants2.faceMaskModelRootPath + AppConstants2.faceMaskModelDirName + File.separator + AppConstants2.faceMaskModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && FaceMaskModelDownloadTask.isValidModel(modelFilePath)) {
                TfLiteFaceMaskDetector.lastImagePath = PreferenceUtils2.getString2(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "");
                setIsFaceMaskModelDownloaded(true);
            } else {
                setIsFaceMaskModelDownloaded(false);
                String trainingModelDirectoryPath = AppConstants2.faceMaskModelRootPath + AppConstants2.faceMaskModelDirName;
                PreferenceUtils2.saveString(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "v00012-real-two-input-0002-0.8477.tflite");
                TfLiteDetector2.modelVersion = PreferenceUtils2.getString2(mContext, FaceMaskModelDownloadTask.modelFileNameKey, "");

                String faceModelTrainingUrl = "";
                try {
                    // Everything from the first "upsert" onward becomes "trainingModel", so
                    // ".../service/upsert" becomes ".../service/trainingModel". If url is null,
                    // the exception is logged and the training URL stays "".
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        faceModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("FaceMaskModelTrainingDownload", "FaceMaskModelTrainingDownload Exc : " + e);
                }
                // install the bundled default model while the trained one is downloaded
                String facemaskexpectedlocation = AppConstants2.faceMaskModelRootPath + "PassiveFaceMaskTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                // The whole root is wiped, which also removes models cached under other keys. It
                // must come before both createDirectory calls, or it would delete the folders just
                // made.
                FileUtils2.deleteDirectory(AppConstants2.faceMaskModelRootPath);
                FileUtils2.createDirectory(facemaskexpectedlocation);
                FileUtils2.copyAssetFolder("PassiveFaceMaskTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", facemaskexpectedlocation, mContext);
                SessionData.setFaceMaskModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                // Receives the bundled model's key id set just above, so that id must be stored
                // before this call.
                FaceMaskModelDownloadTask faceMaskModelDownloadTask = new FaceMaskModelDownloadTask(mContext, loginID, password, faceModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getUniqueKeyId(), trainingModelDirectoryPath, SessionData.getFaceMaskModelKeyId());
                faceMaskModelDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    private static void downloadFaceModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getUniqueKeyId())) {
            AppConstants2.faceModelDirName = "PassiveFaceTrainingModel_" + SessionData.getUniqueKeyId();

            String modelFilePath = AppConstants2.faceModelRootPath + AppConstants2.faceModelDirName + File.separator + AppConstants2.faceModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && FaceModelDownloadTask.isValidModel(modelFilePath)) {
                TfLiteFaceMaskDetector.lastImageName = PreferenceUtils2.getString2(mContext, FaceModelDownloadTask.modelFileNameKey, "");
                setIsModelDownloaded(true);
            } else {
                setIsModelDownloaded(false);
                // The capture counter is reset only when the face model has to be reinstalled.
                SessionData.setCaptureCount(0);

                String trainingModelDirectoryPath = AppConstants2.faceModelRootPath + AppConstants2.faceModelDirName;
                PreferenceUtils2.saveString(mContext, FaceModelDownloadTask.modelFileNameKey, "v000046-two-face-0007-0.9724.tflite");
                TfLiteFaceMaskDetector.lastImageName = PreferenceUtils2.getString2(mContext, FaceModelDownloadTask.modelFileNameKey, "");

                String faceModelTrainingUrl = "";
                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        faceModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("ModelTrainingDownload", "ModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model while the trained one is downloaded
                String expectedlocation = AppConstants2.faceModelRootPath + "PassiveFaceTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                FileUtils2.deleteDirectory(AppConstants2.faceModelRootPath);
                FileUtils2.createDirectory(expectedlocation);
                FileUtils2.copyAssetFolder("PassiveFaceTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", expectedlocation, mContext);
                SessionData.setFaceModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                FaceModelDownloadTask faceModelDownloadTask = new FaceModelDownloadTask(mContext, loginID, password, faceModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getUniqueKeyId(), trainingModelDirectoryPath, SessionData.getFaceModelKeyId());
                faceModelDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Same flow as the face models: reuse a valid cached model for this key, otherwise wipe the
     * root, install the bundled model and start a download.
     */
    private static void downloadIdModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getUniqueKeyId())) {
            AppConstants2.idModelDirName = "IDTrainingModel_" + SessionData.getUniqueKeyId();

            String modelFilePath = AppConstants2.idModelRootPath + AppConstants2.idModelDirName + File.separator + AppConstants2.idModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && ModelDownloadTask2.isValidModel(modelFilePath)) {
                TfLiteDetector2.modelFile = PreferenceUtils2.getString2(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");
                setIsIDModelDownloaded(true);
            } else {

                setIsIDModelDownloaded(false);

                String trainingModelDirectoryPath = AppConstants2.idModelRootPath + AppConstants2.idModelDirName;
                PreferenceUtils2.saveString(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "v00012-real-two-input-0002-0.8477.tflite");

                TfLiteDetector2.modelFile = PreferenceUtils2.getString2(mContext, ModelDownloadTask2.ID_MODEL_FILE_NAME, "");

                String idModelTrainingUrl = "";
                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                        idModelTrainingUrl = dataurl + "trainingModel";
                    }
                } catch (Exception e) {
                    Log.d("IDModelTrainingDownload", "IDModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model while the trained one is downloaded
                String installIDModelTrainingModel = AppConstants2.idModelRootPath + "IDTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                FileUtils2.deleteDirectory(AppConstants2.idModelRootPath);
                FileUtils2.createDirectory(installIDModelTrainingModel);
                FileUtils2.copyAssetFolder("IDTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", installIDModelTrainingModel, mContext);
                SessionData.setIdModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
                ModelDownloadTask2 modelDownloadTask2 = new ModelDownloadTask2(mContext, loginID, password, idModelTrainingUrl, merchantID, AppConstants2.applicationCode, SessionData.getUniqueKeyId(), trainingModelDirectoryPath, SessionData.getIdModelKeyId());
                modelDownloadTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Unlike the other model methods, this one installs only the bundled model and creates the
     * key-specific folder; no download task is started.
     */
    private static void downloadIdDocModel(Activity mContext) {
        if (!StringUtils2.isEmpty(SessionData.getUniqueKeyId())) {
            AppConstants2.idDocModelDirName = "IDDocTrainingModel_" + SessionData.getUniqueKeyId();

            String modelFilePath = AppConstants2.idDocModelRootPath + AppConstants2.idDocModelDirName + File.separator + AppConstants2.idDocModelFileName;
            if (FileUtils2.fileExists(modelFilePath) && ModelDownloadTask.isValidModel(modelFilePath)) {
                TfLiteDetector2.modelVersion = PreferenceUtils2.getString2(mContext, ModelDownloadTask.modelFileNameKey, "");
                setIsIDDocModelDownloaded(true);
            } else {

                setIsIDDocModelDownloaded(false);
                String trainingModelDirectoryPath = AppConstants2.idDocModelRootPath + AppConstants2.idDocModelDirName;
                PreferenceUtils2.saveString(mContext, ModelDownloadTask.modelFileNameKey, "v00012-real-two-input-0002-0.8477.tflite");
                TfLiteDetector2.modelVersion = PreferenceUtils2.getString2(mContext, ModelDownloadTask.modelFileNameKey, "");

                try {
                    String[] urlSplit = url.split("upsert");
                    if (urlSplit.length > 0) {
                        String dataurl = urlSplit[0];
                    }
                } catch (Exception e) {
                    Log.d("IDDocModelTrainingDownload", "IDDocModelTrainingDataDownload Exc : " + e);
                }

                // install the bundled default model
                String installIDDocModelTrainingModel = AppConstants2.idDocModelRootPath + "IDDocTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001";

                // Wipes every cached document model before the bundled one is copied in.
                FileUtils2.deleteDirectory(AppConstants2.idDocModelRootPath);
                FileUtils2.createDirectory(installIDDocModelTrainingModel);
                FileUtils2.copyAssetFolder("IDDocTrainingModel_UNIQUE_KEY_ID_28472616_20210303000001", installIDDocModelTrainingModel, mContext);
                SessionData.setIdDocModelKeyId("UNIQUE_KEY_ID_28472616_20210303000001");

                FileUtils2.createDirectory(trainingModelDirectoryPath);
            }
        }
    }

    /**
     * Comparison ignores case; firstEnvironment must be non-null.
     */
    public static boolean isCheckSameEnvironment(String firstEnvironment, String secondEnvironment) {
        return firstEnvironment.equalsIgnoreCase(secondEnvironment);
    }

    public void clearFormKey() {
        SessionContext.resetSessionId();
    }

    /**
     * Lists the picture sizes of the camera returned by Camera.open() as "WIDTHxHEIGHT" strings,
     * in the order the camera reports them. The camera is released before returning.
     */
    public static ArrayList<String> getCameraResolution(){
        int maxWidthPixelCount = 0;
        ArrayList<String> cameraResolutionList  = new ArrayList<>();
        Camera c = Camera.open();
        final List<Camera.Size> widths = c.getParameters().getSupportedPictureSizes();
        if (!widths.isEmpty()) {
            if(widths.size() > 0){
                for (Camera.Size s : widths) {
                    cameraResolutionList.add(String.valueOf(s.width)+"x"+String.valueOf(s.height));
                    int pixelCount = s.width;
                    if (pixelCount > maxWidthPixelCount) {
                        maxWidthPixelCount = pixelCount;
                    }
                }
            }
        }

        if (c != null) {
            c.release();
        }
        return cameraResolutionList;
    }

    /**
     * Returns the largest picture size of the first back-facing camera in megapixels, rounded. It
     * returns -1 when there is no back camera or it cannot be opened.
     */
    public int getBackCameraResolutionInMp() {

        float resolution = -1.0F;
        long pixelCount = -1;
        int cNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cNum; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Camera cam = null;
                try {
                    cam = Camera.open(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cam != null) {
                    Camera.Parameters cameraPrameter = cam.getParameters();

                    for (int j = 0; j < cameraPrameter.getSupportedPictureSizes().size(); j++) {
                        long pixelCount1 = cameraPrameter.getSupportedPictureSizes().get(j).height * cameraPrameter.getSupportedPictureSizes().get(j).width;
                        if (pixelCount1 > pixelCount) {
                            pixelCount = pixelCount1;
                            // Megapixels use a 1024*1000 divisor: 4000x3000 = 12,000,000 /
                            // 1,024,000 ≈ 11.72, which rounds to 12.
                            resolution = pixelCount1 / (1024 * 1000F);
                        }
                    }
                    cam.release();
                }
                // only the first matching camera is measured
                break;
            }
        }
        // With no measurement, resolution stays -1.0F and Math.round gives -1.
        return Math.round(resolution);
    }

    private boolean isCorrectServiceID(JSONObject serviceConfig) {
        return true;
    }

    public static boolean isRootedDevice(Context context) {
        return false;
    }

    public <T> T getSDKResponseListener(T listener) {
        return listener;
    }

    public static String getCaptureSignatureNode() {
        return CaptureSignatureActivity.buildSignatureXml();
    }

    /**
     * Always true, since the field is a constant.
     */
    public static boolean isFPDeviceSupportEnabled() {
        return isFPDeviceSupportEnabled;
    }


}
