package com.fenmevia.apitservicelib.web;

import com.fenmevia.apitservicelib.SDKAPICall;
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
 * Opens the signature screen through SDKAPICall and waits for it: 0 with the signature data,
 * 59 when the user cancels, or the screen's error code. WebData may carry the screen's
 * settings as {"signatureCapture":[{...}]}.
 */
public class CaptureSignatureCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public CaptureSignatureCommandHandler() {
        super();
    }

    public CaptureSignatureCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebCaptureSignature", Idm.getContext());
        readRequest(request);
        sendReply(response, processHandler());
    }

    public JSONObject processHandler() {
        parseRequestData();
        JSONObject additionalData = new JSONObject();
        try {
            String data = decryptedRequestWebDataMap.get("WebData");
            if (!com.fenmevia.appit.utils.StringUtil.isEmpty(data)) {
                JSONArray rows = new JSONObject(data).optJSONArray("signatureCapture");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        additionalData.put(key, row.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            HandyLogger.debug("CaptureSignatureCommandHandler: WebData " + e);
        }
        new SDKAPICall().signatureCaptureAPICall(Idm.getActivity(), additionalData);
        while (58 == SDKAPICall.signatureCaptureStatus) {
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
            }
        }
        mResult = SDKAPICall.signatureCaptureStatus;
        processMessage(mResult);
        return reply(mResult == 0 ? SDKAPICall.signatureCaptureResponse.toString() : null);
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
            HandyLogger.error(":::::SERVER CaptureSignatureCommandHandler.handle :: " + e);
        }
        return myObj;
    }
}
