/*
 * Background task that makes sure a usable face token exists, zips the face processor's stored
 * data and POSTs it as Base64 inside JSON. doInBackground first chooses between keeping the cached
 * token, creating one or calling the refresh method. It then always calls generateTemplateRequest,
 * which reads the token from the FaceGteEngineTokenInfo singleton that those calls may have just
 * updated. The server reply is only printed.
 */
package com.talrito.engine;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.passivefacedetection.FaceProcessor;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * AsyncTask API that uploads the Face ZIP file to GTE-engine.
 */
public class GteEngineUploadFaceZipTask extends AsyncTask<String, String, String> {

    private Context context;
    private String loginID = "", password = "", merchantID = "", formKey = "", productID = "", realOrSpoof = "", base64TrainingData = "", url = "";
    private String idDataUploadEnvironment;
    private FaceProcessor processor;

    public GteEngineUploadFaceZipTask(Context context, String url, String loginID, String password, String merchantID, String formKey, String productID, String realOrSpoof, FaceProcessor processor, String idDataUploadEnvironment) {
        super();
        this.context = context;
        this.url = url;
        this.loginID = loginID;
        this.password = password;
        this.merchantID = merchantID;
        this.formKey = formKey;
        this.productID = productID;
        this.realOrSpoof = realOrSpoof;
        this.processor = processor;
        this.idDataUploadEnvironment = idDataUploadEnvironment;
    }

    /**
     * Returns null in all cases, so onPostExecute receives no result to act on.
     */
    @Override
    protected String doInBackground(String... strings) {
        Calendar cal2 = Calendar.getInstance();
        FaceGteEngineTokenInfo faceGteTokenInfo4 = FaceGteEngineTokenInfo.getInstance(context);

        // A token made for another environment is never reused. A null idDataUploadEnvironment
        // throws a NullPointerException here.
        if (!idDataUploadEnvironment.equals(faceGteTokenInfo4.getTokenCreatedEnvironment())) {
            // Create a new access token
            GteEngineCreateTokenForFaceTask.createTokenRequest(context, idDataUploadEnvironment);
        } else {
            // An empty expiry field or missing expiry time counts as no token, so a new one is
            // created rather than refreshed.
            if (TextUtils.isEmpty(faceGteTokenInfo4.getExpiresIn()) || faceGteTokenInfo4.getExpiresTimeCal() == null) {
                GteEngineCreateTokenForFaceTask.createTokenRequest(context, idDataUploadEnvironment);
            } else {
                // Strictly later than the expiry time triggers a refresh; at or before it, the
                // cached token is kept with no network call.
                if (cal2.getTimeInMillis() > FaceGteEngineTokenInfo.getInstance(context).getExpiresTimeCal().getTimeInMillis()) {
                    // Refresh the access token
                    GteEngineCreateTokenForFaceTask.refreshTokenRequest(context, idDataUploadEnvironment);
                }
            }
        }

        // Runs even if the token call above failed, because those methods swallow their errors.
        generateTemplateRequest();
        return null;
    }

    private void generateTemplateRequest() {
        // Set the URL for the face zip file upload
        if ("KYC".equalsIgnoreCase(idDataUploadEnvironment)) {
            // The preference, when set, serves both environments; otherwise the environment picks
            // the default upload endpoint.
            url = PreferenceUtils.getPreference(context, "GTE_ENGINE_UPLOAD_URL", "https://prodk8s.example/gtewrapper/v1/upload-data/zip");
        } else {
            url = PreferenceUtils.getPreference(context, "GTE_ENGINE_UPLOAD_URL", "https://demok8s.example/gtewrapper/v1/upload-data/zip");
        }

        // Zip the file
        File zip = null;
        try {
            // dumpHistory runs before zipping; an IOException from either step ends the method
            // before anything is sent.
            processor.dumpHistory();
            zip = processor.storage.zipFaceData();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Log.d("PERFORMANCE", "Finished Zipping into " + zip);

        // Convert the zip file to Base64 format
        base64TrainingData = FileUtils2.readFileAsBase64(zip);
        // Removes any CR/LF runs so the JSON string holds one unbroken Base64 value.
        base64TrainingData = base64TrainingData.replaceAll("[\r\n]+", "");

        JSONObject jsonBody = new JSONObject();
        try {
            // Create the JSON payload for the face zip file upload
            jsonBody.put("imageType", "FACE");
            jsonBody.put("imageSource", "MobileSDK");
            jsonBody.put("fileContent", base64TrainingData);
            JSONObject metaDataJSonObject = new JSONObject();
            metaDataJSonObject.put("companyID", ImageProcessingSDK.getInstance().getCompanyId());
            metaDataJSonObject.put("loginID", loginID);
            metaDataJSonObject.put("sdkVersion", DeviceUtils.getSdkVersion((Context) AppContextHolder.getActivity()));
            metaDataJSonObject.put("realOrSpoofLabel", realOrSpoof);
            jsonBody.putOpt("metaData", metaDataJSonObject);

            // Make the HTTP request to upload the zip file
            String json = jsonBody.toString();
            HttpRequester requester = new HttpRequester(true);
            // The token is read at send time, so it reflects any create or refresh done in
            // doInBackground.
            String responseXML = requester.postJson(json, url, context, FaceGteEngineTokenInfo.getInstance(context).getAccessToken());
            // The reply is only logged; the upload outcome is not checked or returned.
            System.out.println("responseXML : " + responseXML);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
