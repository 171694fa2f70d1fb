/*
 * Fetches the face mask model in the background. A credentialed XML request asks the server for
 * the current model, and when the reply's key id differs from the one in SessionData, the file at
 * the returned URL is downloaded. downloadFile writes to a temporary file and checks through
 * isValidModel that it loads as a TensorFlow Lite model. Only then does it rename the file into
 * place and record the result in preferences, SessionData and ImageProcessingSDK. A rejected file
 * triggers one more full request through the askedAgain flag, and all inputs come from the
 * constructor rather than the task parameters.
 */
package com.fenmevia.passivefacedetection;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.client.ImageProcessingSDK;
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

import org.apache.commons.lang3.StringEscapeUtils;
import org.tensorflow.lite.Interpreter;

public class FaceMaskModelDownloadTask extends AsyncTask {

    private static String TAG = "PassiveFaceMaskTrainingModelDataDownload";
    private String loginId = "";
    private String password = "";
    private String url = "";
    private String merchantId = "";
    private String appCode = "";
    private String keyUniqueId = "";
    private String previousKeyUniqueId = "";
    private String saveDirectory = "";
    private boolean askedAgain = false;

    /**
     * Holds the latest parsed reply; an empty reply leaves its earlier contents in place.
     */
    Map<String,String> responseMap = new HashMap<String,String>();

    /**
     * Preference keys under which a successful download stores the served file name and the
     * request URL.
     */
    public static String modelFileNameKey = "FACE_MASK_MODEL_FILE_NAME";
    public static String saveUrlKey = "SAVE_FACE_MASK_URL";

    private Activity activity;

    @Override
    protected void onPostExecute(Object o) {
        finishDownload((String) o);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // Copies the varargs into a String[] for performDownload, which ignores them and returns
        // null, so onPostExecute receives null.
        return performDownload(Arrays.copyOf(objects, objects.length, String[].class));
    }

    public FaceMaskModelDownloadTask(Activity context, String login, String pwd, String url1, String merchantId, String appCode, String keyUniqueId, String saveDirectory, String previousKeyUniqueId){
        this.loginId = login;
        this.password = pwd;
        this.url = url1;
        this.merchantId = merchantId;
        this.activity = context;
        this.appCode=appCode;
        this.keyUniqueId = keyUniqueId;
        this.saveDirectory = saveDirectory;
        this.previousKeyUniqueId = previousKeyUniqueId;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    protected String performDownload(String... strings) {
        downloadModel();
        return null;
    }

    protected void finishDownload(String result) {
        super.onPostExecute(result);
    }

    private void downloadModel() {
        try {
            String requestXml = buildRequestXml(loginId, password, merchantId, keyUniqueId, previousKeyUniqueId, appCode);
            // The logged copy of the request is built with blank login and password so the
            // credentials stay out of the log; only requestXml is sent.
            StringUtils2.log("FaceMaskModelTrainingDataDownload Request XML", buildRequestXml("", "", merchantId, keyUniqueId, previousKeyUniqueId, appCode));
            String responseString = new HttpRequester(true).postXml(requestXml, this.url, false);
            StringUtils2.log("FaceMaskModelTrainingDataDownload Response XML", responseString);
            // An empty reply skips parsing, so the check below sees whatever responseMap already
            // held.
            if (!StringUtils2.isEmpty(responseString))
                responseMap = XmlResponseParser.parse(responseString);

            if(!responseMap.isEmpty() && responseMap.size()>0){
                // The previous public key is stored before any download decision, even when the
                // reply carries no URL.
                SessionData.setFaceMaskPreviousPublicKey(responseMap.get("PreviousPublicKey"));
                String fileName = responseMap.get("Name");
                if (!StringUtils2.isEmpty(responseMap.get("URL"))) {
                    // The URL arrives XML-escaped; turning &amp; back into & restores a query such
                    // as a=1&amp;b=2 to a=1&b=2.
                    String url = (responseMap.get("URL")).replace("&amp;", "&");
                    String savePath = saveDirectory + File.separator + AppConstants2.FACE_MASK_MODEL_FILE;
                    // A missing KeyUniqueId becomes an empty string, so the equals call below
                    // never runs on null.
                    String keyUniqueId = !StringUtils2.isEmpty(responseMap.get("KeyUniqueId")) ? responseMap.get("KeyUniqueId") : "";
                    // Only download when the server offers a different model
                    if (!keyUniqueId.equals(SessionData.getFaceMaskModelKeyId())) {
                        downloadFile(url,savePath,fileName);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only login id and password pass through escapeXml10; merchant id, app code and key ids are
     * inserted as given, so they must already be XML-safe. An empty previous key id leaves out the
     * PreviousKeyUniqueId element entirely.
     */
    protected String buildRequestXml(String loginId, String password, String merchantId, String keyUniqueId,String previousKeyUniqueId, String appCode) {
        String loginIdXml = new StringBuilder("<Login_Id>")
                .append(StringEscapeUtils.escapeXml10(loginId))
                .append("</Login_Id>")
                .toString();

        String appCodeXml = new StringBuilder("<Application_Code>")
                .append(appCode)
                .append("</Application_Code>")
                .toString();
        String passwordXml = new StringBuilder("<Password>")
                .append(StringEscapeUtils.escapeXml10(password))
                .append("</Password>")
                .toString();
        String merchantIdXml = new StringBuilder("<Merchant_Id>")
                .append(merchantId)
                .append("</Merchant_Id>").toString();
        String keyUniqueIdXml = new StringBuilder("<KeyUniqueId>")
                .append(keyUniqueId)
                .append("</KeyUniqueId>")
                .toString();

        return new StringBuilder("<ThirdPartyTrainingDataDownloadRq>")
                .append("<Security_Data>")
                .append("<Unique_Data>")
                .append("<Login_Data>")
                .append(loginIdXml)
                .append(appCodeXml)
                .append("</Login_Data>")
                .append("</Unique_Data>")
                .append(passwordXml)
                .append(merchantIdXml)
                .append("</Security_Data>")
                .append("<TrainingDataDetails>")
                .append("<KeyInfo>")
                .append(keyUniqueIdXml)
                .append(buildPreviousKeyXml(previousKeyUniqueId))
                .append("</KeyInfo>")
                .append("<TrainingData>")
                .append("<Type>PassiveFaceTrainingModel</Type>")
                .append("<ResponseType>URL</ResponseType>")
                .append("</TrainingData>")
                .append("</TrainingDataDetails>")
                .append("</ThirdPartyTrainingDataDownloadRq>").toString();
    }
    /**
     * Returns true only when the body was downloaded, validated and renamed onto savePath;
     * fileName is used only as the stored preference value.
     */
    public boolean downloadFile(String url, String savePath, String fileName) {

        OutputStream outputStream = null;
        InputStream inputStream = null;

        HttpURLConnection httpCon = null;
        // Writing to savePath plus .tmp leaves any model already at savePath untouched until the
        // new file has passed validation.
        String tempPath = savePath + ".tmp";
        try {
            URL url_ = new URL(url);
            httpCon = (HttpURLConnection) url_.openConnection();
            httpCon.setRequestProperty("Content-Encoding", "gzip");
            httpCon.setRequestProperty("content-type", "text/xml; charset=UTF-8");
            httpCon.setRequestProperty("Accept-Encoding-IDM-SDK", "gzip");

            httpCon.connect();
            // The status is read but not checked; an error status makes getInputStream throw,
            // which lands in the catch below.
            httpCon.getResponseCode();

            inputStream = httpCon.getInputStream();

            outputStream = new FileOutputStream(tempPath);
            byte[] buffer = new byte[4096];
            int count = 0;

            // read may fill only part of the buffer, so only count bytes are written; a
            // 10,000-byte body may arrive as 4096, 4096 and 1808.
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            // Closing here flushes the file before isValidModel reads it back; the finally block
            // closes it again, which has no effect on a closed FileOutputStream.
            outputStream.close();
            // Because && short-circuits, the rename runs only after validation succeeds, and a
            // failed rename is handled the same as a rejected file.
            if(isValidModel(tempPath) && new File(tempPath).renameTo(new File(savePath))){
                Log.d(TAG,"#################FACE MASK MODEL DOWNLOAD##################");
                PreferenceUtils.setPreference(activity,modelFileNameKey, fileName);
                ImageProcessingSDK.setIsFaceMaskModelDownloaded(true);
                FileUtils2.deleteSubdirectories(AppConstants2.FACE_MASK_MODEL_ROOT, AppConstants2.FACE_MASK_MODEL_FOLDER);
                // Both session key ids are cleared after a successful swap, so a later request
                // starts without them.
                SessionData.setFaceMaskModelKeyId("");
                SessionData.setFaceMaskPreviousPublicKey("");
                // Saves this.url, the request endpoint, not the file URL taken from the reply.
                PreferenceUtils.setPreference(activity, saveUrlKey, this.url);
            }else{
                FileUtils2.deleteDirectory(tempPath);
                ImageProcessingSDK.setIsFaceMaskModelDownloaded(false);
                // A rejected file is asked for once more; a second rejection ends the download.
                if (!askedAgain) {
                    askedAgain = true;
                    // The retry reuses this object's fields and responseMap, and its outcome is
                    // not passed back; this call still returns false.
                    downloadModel();
                }
                return false;
            }

        } catch (Exception e) {
            // An exception deletes the partial temp file and clears the flag but, unlike a
            // rejection, does not request again.
            e.printStackTrace();
            FileUtils2.deleteDirectory(tempPath);
            ImageProcessingSDK.setIsFaceMaskModelDownloaded(false);
            return false;
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (httpCon != null)
                httpCon.disconnect();
        }
        return true;
    }
    /**
     * Judges a file valid when the bytes SecureDataCache gives for it, with
     * SessionData.getCaptionText() as the second argument, build a TensorFlow Lite Interpreter
     * without throwing. The interpreter is closed at once, so only the answer is kept.
     */
    public static boolean isValidModel(String modelFilePath){
        Interpreter.Options tfliteOptions = new Interpreter.Options();
        // The thread count affects only this throwaway interpreter.
        tfliteOptions.setNumThreads(4);
        boolean flag = false;

        SecureDataCache model = SecureDataCache.getInstance(modelFilePath, SessionData.getCaptionText());
        if (model.getData() != null) {
            // The Interpreter reads an in-memory model from a direct ByteBuffer in native byte
            // order, so the bytes are copied into one.
            ByteBuffer buffer = ByteBuffer.allocateDirect(model.getData().length);
            buffer.order(ByteOrder.nativeOrder());
            buffer.put(model.getData());
            try {
                Interpreter tensorFaceDetectionGenInterpreter = new Interpreter(buffer, tfliteOptions);
                tensorFaceDetectionGenInterpreter.close();
                flag=true;
            }catch (Exception e){
                Log.d(TAG, "Unable to Load model from Path"+e.getMessage());
            }
        }

        return flag;
    }
    /**
     * Returns the element, or an empty string when StringUtils2.isEmpty reports the id empty, so
     * the caller can append the result unconditionally.
     */
    public static String buildPreviousKeyXml(String previousKeyUniqueId) {
        StringBuilder sb = new StringBuilder();
        if (!StringUtils2.isEmpty(previousKeyUniqueId)) {
            sb.append("<PreviousKeyUniqueId>" + previousKeyUniqueId + "</PreviousKeyUniqueId>");
        } else {
            sb.append("");
        }
        return sb.toString();
    }
}
