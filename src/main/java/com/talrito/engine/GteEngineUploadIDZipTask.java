/*
 * Background task that ensures a valid ID-document token, zips the FolderArchiver's directory and
 * posts it as Base64 JSON to the upload endpoint. doInBackground decides whether to keep the
 * cached token, create a new one or call the refresh method. It then always runs
 * generateTemplateRequest. That method reads the current token from the IDGteEngineTokenInfo
 * singleton, so any token saved just before is used. The server's reply is printed and otherwise
 * ignored.
 */
package com.talrito.engine;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.fenmevia.core.FileUtils2;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.docdetect.FolderArchiver;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * AsyncTask API that uploads the ID ZIP file to GTE-engine.
 */
public class GteEngineUploadIDZipTask extends AsyncTask<String, String, String> {

    private Context context;
    private String loginID = "", password = "", merchantID = "", formKey = "", productID = "", base64TrainingData = "", url = "", id_side = "", idCountry = "", idState = "", idType = "", prediction = "";
    private FolderArchiver files;
    private String idDataUploadEnvironment;

    public GteEngineUploadIDZipTask(Context context, String url, String loginID, String password, String merchantID, String formKey, String productID, FolderArchiver files, String id_side, String idType, String idCountry, String idState, String prediction, String idDataUploadEnvironment) {
        super();
        this.context = context;
        this.url = url;
        this.loginID = loginID;
        this.password = password;
        this.merchantID = merchantID;
        this.formKey = formKey;
        this.productID = productID;
        this.files = files;
        this.id_side = id_side;
        this.idType = idType;
        this.idCountry = idCountry;
        this.idState = idState;
        this.prediction = prediction;
        this.idDataUploadEnvironment = idDataUploadEnvironment;
    }

    /**
     * Always returns null; the work's outcome is visible only in logs.
     */
    @Override
    protected String doInBackground(String... strings) {
        Calendar cal2 = Calendar.getInstance();
        IDGteEngineTokenInfo idGteEngineTokenInfo = IDGteEngineTokenInfo.getInstance(context);

        // A stored token from another environment forces a new token; a null environment argument
        // throws here.
        if (!idDataUploadEnvironment.equals(idGteEngineTokenInfo.getTokenCreatedEnvironment())) {
            // Create a new access token
            GteEngineCreateTokenForIDTask.createTokenRequest(context, idDataUploadEnvironment);
        } else {
            // Without a stored expiry, refreshing has nothing to check against, so a fresh token
            // is created.
            if (TextUtils.isEmpty(idGteEngineTokenInfo.getExpiresIn()) || idGteEngineTokenInfo.getExpiresTimeCal() == null) {

                // Generate a new access token
                GteEngineCreateTokenForIDTask.createTokenRequest(context, idDataUploadEnvironment);
            } else {
                // Refreshes only once the current time has passed the stored expiry; otherwise the
                // existing token is used as is.
                if (cal2.getTimeInMillis() > idGteEngineTokenInfo.getExpiresTimeCal().getTimeInMillis()) {

                    // Refresh the access token
                    GteEngineCreateTokenForIDTask.refreshTokenRequest(context, idDataUploadEnvironment);
                }
            }
        }

        // Proceeds whether or not the token call succeeded, since failures there are only printed.
        generateTemplateRequest();
        return null;
    }

    private void generateTemplateRequest() {
        // Set the URL for the API endpoint
        if ("KYC".equalsIgnoreCase(idDataUploadEnvironment)) {
            // A saved GTE_ENGINE_UPLOAD_URL wins in both environments; the defaults differ per
            // environment.
            url = PreferenceUtils.getPreference(context, "GTE_ENGINE_UPLOAD_URL", "https://prodk8s.example/gtewrapper/v1/upload-data/zip");
        } else {
            url = PreferenceUtils.getPreference(context, "GTE_ENGINE_UPLOAD_URL", "https://demok8s.example/gtewrapper/v1/upload-data/zip");
        }

        File zip = null;
        try {
            // If zipping fails, the method returns and no request is made.
            zip = files.zipDirectory();
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        Log.d("PERFORMANCE", "Finished Zipping into " + zip);
        base64TrainingData = FileUtils2.readFileAsBase64(zip);
        // Strips line breaks so that fileContent is a single Base64 string.
        base64TrainingData = base64TrainingData.replaceAll("[\r\n]+", "");
        JSONObject jsonBody = new JSONObject();
        try {
            // Set the file content and image type
            jsonBody.put("imageType", "ID");
            jsonBody.put("imageSource", "MobileSDK");
            jsonBody.put("fileContent", base64TrainingData);
            // Create a new JSONObject for meta data
            JSONObject metaDataJSonObject = new JSONObject();
            // Metadata keys here start with capitals (IDType, CompanyID), unlike the face upload's
            // companyID.
            metaDataJSonObject.put("IDType", idType);
            metaDataJSonObject.put("IDCountry", idCountry);
            metaDataJSonObject.put("CompanyID", ImageProcessingSDK.getInstance().getCompanyId());

            // Add the meta data to the main JSONObject
            jsonBody.putOpt("metaData", metaDataJSonObject);
            // Send the HTTP request to the API endpoint
            String json = jsonBody.toString();
            HttpRequester requester = new HttpRequester(true);
            // Sends with the token current at this moment; the response is just printed, and
            // exceptions are caught below.
            String responseXML = requester.postJson(json, url, context, IDGteEngineTokenInfo.getInstance(context).getAccessToken());
            System.out.println("responseXML : " + responseXML);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
