package com.fenmevia.apitservicelib.web;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.AppGlobalConstants;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.util.EntityUtils;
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
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null) {
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }

        final JSONObject myObj = processHandler();

        EntityTemplate body = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });

        clearData();
        response.setHeader("Content-type", "text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");
        response.setEntity(body);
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
