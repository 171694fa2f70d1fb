package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.StringUtil;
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
 * Answers the device position "latitude,longitude" from the service's location updates (or the
 * coordinates recorded at start), or 2 while no position is known.
 */
public class GetGPSCoordinatesCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public GetGPSCoordinatesCommandHandler() {
        super();
    }

    public GetGPSCoordinatesCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebGPSCoordinates", Idm.getContext());
        readRequest(request);
        sendReply(response, processHandler());
    }

    public JSONObject processHandler() {
        parseRequestData();
        String coordinates = AppItService.gpsLocationPlayServices != null ? AppItService.gpsLocationPlayServices.getGPSCoordinates() : "";
        if (StringUtil.isEmpty(coordinates)) {
            coordinates = AppGlobalConstants.gpsCoordinates;
        }
        mResult = StringUtil.isEmpty(coordinates) ? 2 : 0;
        processMessage(mResult);
        return reply(mResult == 0 ? coordinates : null);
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
            HandyLogger.error(":::::SERVER GetGPSCoordinatesCommandHandler.handle :: " + e);
        }
        return myObj;
    }
}
