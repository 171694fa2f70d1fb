package com.fenmevia.apitservicelib.web;


import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the page's poll for the result of the image processing that /imageProc started: 32
 * while the capture screens work, then the code they leave (0 with the result XML, 9 failed,
 * 33 a requested template is not among the downloaded ones), -1 when no processing was started.
 */
public class ImageProcessingResultCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public static int RESPONSE_CODE = -1;
    public static String RESPONSE_DATA = "";
    /** Set by the capture screen once every image of the template is taken. */
    public static boolean ALL_IMAGE_CAPTURED = false;

    public ImageProcessingResultCommandHandler() {
        super();
    }

    public ImageProcessingResultCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebImageProcessingResult", Idm.getContext());
        readRequest(request);
        sendReply(response, processHandler());
    }

    public JSONObject processHandler() {
        parseRequestData();
        mResult = RESPONSE_CODE;
        processMessage(mResult);
        return reply(mResult == 0 ? RESPONSE_DATA : null);
    }

    /** The reply {responseCode, responseMessage, responseData}; data (when given) is encrypted or Base64, then the transaction key. */
    private JSONObject reply(String data) {
        JSONArray rspData = new JSONArray();
        if (data != null) {
            rspData.put(isEncryptedCommunication ? encryptorTemplate(data) : encodeResponseToBase64String(data));
            rspData.put("idmssmdi");
        }
        rspData.put(mEncryptedTransactionKey);
        JSONObject myObj = new JSONObject();
        try {
            myObj.put("responseCode", "" + mResult);
            myObj.put("responseMessage", mResultMessage);
            myObj.put("responseData", rspData);
        } catch (JSONException e) {
            HandyLogger.error(":::::SERVER ImageProcessingResultCommandHandler.handle :: " + e);
        }
        return myObj;
    }
}
