/*
 * Sends the final-submit request for the current session and reports the result to
 * ImageProcessingSDK. onCreate copies login, merchant, product and server values from intent
 * extras into fields, starts CompleteOperationTask and then finishes the activity. The task runs
 * submitCompleteOperation off the main thread: it builds the request XML, posts it to idServerUrl
 * and parses any response into resultMap. A posted runnable then picks a status and calls the SDK
 * callback on the UI thread. A non-empty result also resets the session id.
 */
package com.fenmevia.imageprocessing;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.HttpRequester;
import com.fenmevia.core.Logger2;
import com.fenmevia.core.RequestBuilder;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.core.XmlResponseParser;
import com.fenmevia.graphics.DeviceUtils;
import com.fenmevia.launch.GeoLocation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CompleteOperation extends AppCompatActivity {

    FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Created during field initialisation, so it exists before onCreate runs.
     */
    RequestBuilder requestHelper = new RequestBuilder();
    /**
     * Each value starts as an empty string, so a missing extra reaches the request XML as empty
     * text rather than null.
     */
    String environment = "", loginId = "", password = "", applicationCode = "", idServerUrl = "", templateIds = "";
    String merchantId = "", productId = "";
    int appId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_download);
        // Makes this activity the current one in AppContextHolder before any extras are read or
        // the task starts.
        AppContextHolder.setActivity(CompleteOperation.this, true);
        if (getIntent().hasExtra("Environment")) {
            environment = getIntent().getStringExtra("Environment");
        }

        if (getIntent().hasExtra("loginId")) {
            loginId = getIntent().getStringExtra("loginId");
        }

        if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
        }

        if (getIntent().hasExtra("applicationCode")) {
            applicationCode = getIntent().getStringExtra("applicationCode");
        }

        if (getIntent().hasExtra("applicationCode")) {
            appId = getIntent().getIntExtra("appid", -1);
        }

        if (getIntent().hasExtra("merchantId")) {
            merchantId = getIntent().getStringExtra("merchantId");
        }

        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
        }

        if (getIntent().hasExtra("TemplateIds")) {
            templateIds = getIntent().getStringExtra("TemplateIds");
        }

        if (getIntent().hasExtra("IDServerUrl")) {
            idServerUrl = getIntent().getStringExtra("IDServerUrl");
        }

        // The task keeps running after finish(); runOnUiThread still posts its callback once the
        // request returns.
        new CompleteOperationTask().execute();
        finish();
    }

    /**
     * Written on the background thread and read later inside the UI runnable. It stays empty when
     * the post throws, the response is empty or parsing fails.
     */
    Map<String, String> resultMap = new HashMap<>();

    /**
     * Called from CompleteOperationTask.doInBackground, so the HTTP post runs off the main thread.
     * Exceptions are caught and printed, so the SDK callback still fires on failure.
     */
    public void submitCompleteOperation() {
        try {
            String request = buildCompleteOperationXml(loginId, applicationCode, password, merchantId,
                    productId, AppConstants2.basePath + File.separator + environment);
            StringUtils2.log("completeOperationTaskOnServer Request XML", request);

            HttpRequester requester = new HttpRequester(false);
            Logger2.log("CompleteOperation postData Called");
            String response = requester.postXml(request, idServerUrl);
            Logger2.log("CompleteOperation postData Complete");
            StringUtils2.log("completeOperationTaskOnServer Response XML", response);

            // An empty or missing response leaves resultMap empty, which the runnable below
            // reports as an error.
            if (!StringUtils2.isEmpty(response)) {
                resultMap = XmlResponseParser.convertTransformedXMLToMap(response);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // With no SDK instance, no callback is sent and the activity just finishes.
        if (ImageProcessingSDK.getInstance() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status choice: an empty map with no stored server status gives
                    // SOME_ERROR_OCCURRED, and an empty map with a stored status passes that
                    // status on. A non-empty map always reports SUCCESS.
                    if (resultMap.isEmpty()) {
                        if (AppConstants2.serverResponseStatusCode == null)
                            ImageProcessingSDK.getInstance().onCompleteOperationRequestComplete(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SOME_ERROR_OCCURRED));
                        else
                            ImageProcessingSDK.getInstance().onCompleteOperationRequestComplete(resultMap, ResponseStatusCode.getResponse(AppConstants2.serverResponseStatusCode));
                    } else {
                        // The session is reset before the callback, so a later
                        // getOrCreateSessionId call returns a new form key.
                        SessionContext.resetSessionId();
                        ImageProcessingSDK.getInstance().onCompleteOperationRequestComplete(resultMap, ResponseStatusCode.getResponse(ResponseStatusCode.SUCCESS));
                    }
                }
            });
        }
        finish();
    }

    /**
     * Builds the ThirdPartyFormUpdateRQ body. Credential and product values pass through
     * DeviceUtils.toXmlValue, and the form key comes from the current session.
     */
    protected String buildCompleteOperationXml(String username,
                                               String authCode,
                                               String password,
                                               String merchantId,
                                               String productId,
                                               String storeId) {
        StringBuilder sb = new StringBuilder();
        sb.append("<ThirdPartyFormUpdateRQ>");
        sb.append("<Security_Data>");
        sb.append("<Unique_Data>");
        sb.append("<Login_Data>");
        // Writes the requester start time into an XML comment inside Login_Data.
        sb.append("<!-- " + HttpRequester.getStartTime() + " -->");
        sb.append("<Login_Id>" + DeviceUtils.toXmlValue(username) + "</Login_Id>");
        sb.append("<Application_Code>" + DeviceUtils.toXmlValue(authCode) + "</Application_Code>");
        sb.append("</Login_Data>");
        sb.append("</Unique_Data>");
        sb.append("<Password>" + DeviceUtils.toXmlValue(password) + "</Password>");
        sb.append("<Merchant_Id>" + DeviceUtils.toXmlValue(merchantId) + "</Merchant_Id>");
        // Adds the auth-token fragment from GenerateTokenTask inside Security_Data.
        sb.append(GenerateTokenTask.buildAuthTokenXml());
        sb.append("</Security_Data>");

        sb.append("<FormDetails>");
        sb.append("<FormKey>" + SessionContext.getOrCreateSessionId() + "</FormKey>");
        sb.append("<ProductId>" + DeviceUtils.toXmlValue(productId) + "</ProductId>");
        sb.append("<SearchName>" + "IDS_FINAL_SUBMIT" + "</SearchName>");
        // Both coordinates must be non-empty and nonzero. For example, "12.5" and "77.1" add a
        // GeoLocationDetail block, while "0.0" for either one leaves it out. A non-numeric value
        // makes parseFloat throw.
        if (StringUtils2.isEmpty(GeoLocation.getLatitude()) == false && StringUtils2.isEmpty(GeoLocation.getLongitude()) == false) {
            if (Float.parseFloat(GeoLocation.getLatitude()) != 0 && Float.parseFloat(GeoLocation.getLongitude()) != 0) {
                sb.append("<GeoLocationDetail>");
                sb.append("<Latitude>" + GeoLocation.getLatitude() + "</Latitude>");
                sb.append("<Longitude>" + GeoLocation.getLongitude() + "</Longitude>");
                sb.append("</GeoLocationDetail>");
            }
        }
        sb.append("</FormDetails>");
        sb.append("</ThirdPartyFormUpdateRQ>");
        return sb.toString();
    }


    /**
     * Only doInBackground does any work; its result is always null and onPostExecute adds nothing.
     */
    class CompleteOperationTask extends AsyncTask<String, Void, String> {


        public CompleteOperationTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            submitCompleteOperation();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }
}
