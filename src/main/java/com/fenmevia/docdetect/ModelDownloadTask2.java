/*
 * Fetches a detection model in the background and installs it only if it loads.
 * requestTrainingData posts an XML request built from the constructor's credentials to serverUrl
 * and parses the response into fields. When the response carries a URL and a KeyUniqueId that
 * differs from the session's current one, downloadModel streams the file to a temporary path.
 * isValidModel then decrypts it and test-loads it into a TensorFlow Lite interpreter. Only a file
 * that passes is renamed into place, after which preferences and session keys are updated; a
 * rejected file triggers exactly one repeat of the whole request. The task's result is always
 * null; every outcome is a side effect.
 */
package com.fenmevia.docdetect;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.imageprocessing.SessionData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

/**
 * Raw AsyncTask: params, progress and result are untyped, so values are cast in doInBackground and
 * onPostExecute.
 */
public class ModelDownloadTask2 extends AsyncTask {

    private String loginId = "";
    private String password = "";
    private String serverUrl = "";
    private String merchantId = "";
    private String applicationCode = "";
    private String keyUniqueId = "";
    private String previousKeyUniqueId = "";
    private Activity activity;
    private static String TAG = "IDTrainingModelDataDownload";
    public static String SAVE_URL_ID_MODEL = "SAVE_URL_ID_MODEL";
    public static String ID_MODEL_FILE_NAME = "ID_MODEL_FILE_NAME";
    private String modelDirectory = "";
    /**
     * Set on the first rejected download so that the repeat request in downloadModel happens at
     * most once per task.
     */
    private boolean askedAgain = false;
    /**
     * Holds the fields of the last non-empty response; an empty response leaves the earlier map in
     * place, including on the repeat request.
     */
    Map<String, String> responseFields = new HashMap<String, String>();

    @Override
    protected Object doInBackground(Object[] params) {
        // Arrays.copyOf with String[].class throws ArrayStoreException if any argument is not a
        // String, even though runDownload ignores its parameters.
        return runDownload(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast is to String, and runDownload always returns null, so null is passed on.
        deliverResult((String) result);
    }

    public ModelDownloadTask2(Activity activity, String loginId, String password, String serverUrl, String merchantId, String applicationCode, String keyUniqueId, String modelDirectory, String previousKeyUniqueId) {
        this.loginId = loginId;
        this.password = password;
        this.serverUrl = serverUrl;
        this.merchantId = merchantId;
        this.activity = activity;
        this.applicationCode = applicationCode;
        this.keyUniqueId = keyUniqueId;
        this.modelDirectory = modelDirectory;
        this.previousKeyUniqueId=previousKeyUniqueId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String runDownload(String... params) {
        requestTrainingData();
        // The work and its outcome live entirely in requestTrainingData's side effects, so callers
        // get null either way.
        return null;
    }

    protected void deliverResult(String tr) {
        // Calls the base AsyncTask implementation rather than this class's override, which avoids
        // re-entering onPostExecute.
        super.onPostExecute(tr);
    }

    private void requestTrainingData() {
        try {
            String requestXml = buildRequestXml(loginId, password, merchantId, keyUniqueId,previousKeyUniqueId, applicationCode);
            // The logged copy is built with empty login and password, so the credentials do not
            // appear in the log.
            StringUtils2.log("IDModelTrainingDataDownload Request XML", buildRequestXml("", "", merchantId, keyUniqueId, previousKeyUniqueId, applicationCode));
            String responseXml = new HttpRequester(true).postXml(requestXml, serverUrl, false);
            StringUtils2.log("IDModelTrainingDataDownload Response XML", responseXml);
            if (!StringUtils2.isEmpty(responseXml)) {
                responseFields = XmlResponseParser.parse(responseXml);
            }
            if (!responseFields.isEmpty() && responseFields.size() > 0) {
                // The previous public key is stored from any non-empty response, even when no
                // model URL follows.
                SessionData.setPreviousPublicKey(responseFields.get("PreviousPublicKey"));
                String modelName = responseFields.get("Name");
                if (!StringUtils2.isEmpty(responseFields.get("URL"))) {
                    // The URL arrives XML-escaped, so &amp; is turned back into & before the URL
                    // is used.
                    String url = responseFields.get("URL").replace("&amp;", "&");
                    // The file is always saved under the fixed AppConstants2.ID_MODEL_FILE name;
                    // the server's Name is only recorded in preferences.
                    String destinationPath = modelDirectory + File.separator + AppConstants2.ID_MODEL_FILE;
                    String keyUniqueId = responseFields.get("KeyUniqueId");
                    // A missing id becomes "" so that the comparison below cannot hit null; if the
                    // session id is also empty, no download happens.
                    if (StringUtils2.isEmpty(keyUniqueId))
                        keyUniqueId = "";
                    // Only download when the server offers a model other than the current one
                    if (!keyUniqueId.equals(SessionData.getIdModelKeyId())) {
                        downloadModel(url, destinationPath, modelName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every value is escaped with htmlEncode; a null value makes escapeXml return null, which
     * string concatenation writes as the text null. The PreviousKeyUniqueId element is added only
     * when that id is non-empty.
     */
    protected String buildRequestXml(String loginId, String password, String merchantId, String keyUniqueId,String previousKeyUniqueId, String baseApplicationCode) {
        String xmlLoginId = "<Login_Id>" + escapeXml(loginId) + "</Login_Id>";
        String applicationCode = "<Application_Code>" + escapeXml(baseApplicationCode) + "</Application_Code>";
        String xmlPassword = "<Password>" + escapeXml(password) + "</Password>";
        String xmlMerchantId = "<Merchant_Id>" + escapeXml(merchantId) + "</Merchant_Id>";
        String xmlKeyUniqueId = "<KeyUniqueId>" + escapeXml(keyUniqueId) + "</KeyUniqueId>";
        String useDataRequestRq = "<ThirdPartyTrainingDataDownloadRq><Security_Data><Unique_Data>" + "<Login_Data>" + xmlLoginId + applicationCode + "</Login_Data>" + "</Unique_Data>" + xmlPassword + xmlMerchantId + "</Security_Data>"
                + "<TrainingDataDetails><KeyInfo>" + xmlKeyUniqueId +buildPreviousKeyXml(previousKeyUniqueId)+ "</KeyInfo><TrainingData><Type>IDCaptureTrainingModel</Type><ResponseType>URL</ResponseType></TrainingData></TrainingDataDetails></ThirdPartyTrainingDataDownloadRq>";
        return useDataRequestRq;
    }

    public boolean downloadModel(String apiUrl, String destinationPath, String modelFileName) {
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Bytes go to a .tmp file first, so a partial or rejected download never overwrites the
        // model already at destinationPath.
        String tempPath = destinationPath + ".tmp";
        try {
            URL url = new URL(apiUrl);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setRequestProperty("Content-Encoding", "gzip");
            urlConnection.setRequestProperty("content-type", "text/xml; charset=UTF-8");
            urlConnection.setRequestProperty("Accept-Encoding-IDM-SDK", "gzip");
            urlConnection.connect();
            // The status code is not checked; on an error status getInputStream throws, and the
            // catch below cleans up.
            urlConnection.getResponseCode();
            inputStream = urlConnection.getInputStream();
            outputStream = new FileOutputStream(tempPath);
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // The stream is closed before validation so every byte is on disk; the second close in
            // finally is harmless.
            outputStream.close();
            // A failed rename is handled exactly like an invalid model: the temp file is deleted
            // and the request may be repeated.
            if (isValidModel(tempPath) && new File(tempPath).renameTo(new File(destinationPath))) {
                Log.d(TAG, "#################ID MODEL DOWNLOAD##################");
                PreferenceUtils.setPreference(activity, ModelDownloadTask2.ID_MODEL_FILE_NAME, modelFileName);
                ImageProcessingSDK.setIsIDModelDownloaded(true);
                // Once the new file is in place, old model subdirectories are removed and the
                // session key ids are cleared.
                FileUtils2.deleteSubdirectories(AppConstants2.idModelRootPath, AppConstants2.idModelDirName);
                SessionData.setIdModelKeyId("");
                SessionData.setPreviousPublicKey("");
                PreferenceUtils.setPreference(activity, ModelDownloadTask2.SAVE_URL_ID_MODEL, serverUrl);
            } else {
                FileUtils2.deleteDirectory(tempPath);
                ImageProcessingSDK.setIsIDModelDownloaded(false);
                // A rejected file is asked for once more; a second rejection ends the download.
                if (!askedAgain) {
                    askedAgain = true;
                    requestTrainingData();
                }
                return false;
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            FileUtils2.deleteDirectory(tempPath);
            ImageProcessingSDK.setIsIDModelDownloaded(false);

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return false;
    }

    /**
     * Decrypts the file with the session caption text and reports whether a TensorFlow Lite
     * interpreter accepts the bytes. Undecryptable input yields false. The interpreter needs a
     * direct ByteBuffer in native byte order, hence the copy, and it is closed straight away; the
     * four-thread setting only affects this test load.
     */
    public static boolean isValidModel(String modelPath) {
        Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(4);
        ModelDecryptor modelDecryptor = new ModelDecryptor(modelPath, SessionData.getCaptionText());
        boolean isModelPresent = false;
        if (modelDecryptor.getModelBytes() != null) {
            ByteBuffer modelBuffer = ByteBuffer.allocateDirect(modelDecryptor.getModelBytes().length);
            modelBuffer.order(ByteOrder.nativeOrder());
            modelBuffer.put(modelDecryptor.getModelBytes());
            try {
                // The model counts as valid when the interpreter can load it
                new Interpreter(modelBuffer, options).close();
                isModelPresent = true;
            } catch (Exception e) {
                Log.d(TAG, "Unable to Load model from Path" + e.getMessage());
            }
        }
        return isModelPresent;
    }

    /**
     * Returns the PreviousKeyUniqueId element for a non-empty id, and an empty string for null or
     * empty.
     */
    public static String buildPreviousKeyXml(String previousKeyUniqueId) {
        String xmlPreviousKeyUniqueId;
        StringBuilder previousKeyRequest = new StringBuilder();
        if (!StringUtils2.isEmpty(previousKeyUniqueId)) {
            xmlPreviousKeyUniqueId = "<PreviousKeyUniqueId>" + escapeXml(previousKeyUniqueId) + "</PreviousKeyUniqueId>";
            previousKeyRequest.append(xmlPreviousKeyUniqueId);
        } else {
            previousKeyRequest.append("");
        }
        return previousKeyRequest.toString();
    }

    /**
     * Escapes <, >, &, and quotes so values cannot break the request XML; null passes through
     * unchanged.
     */
    private static String escapeXml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }


}
