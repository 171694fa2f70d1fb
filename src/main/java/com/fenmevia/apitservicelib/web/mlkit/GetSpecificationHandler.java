/*
 * Answers an HTTP request with a JSON description of the running app: a fixed app tag, the OS, the
 * version name and code, and the hardware id. handle reads the body into the inherited
 * requestMessage field, then calls processHandler. processHandler parses the request, decrypts its
 * WebAppitInfo value, builds the description, and either encrypts it or Base64-encodes it
 * depending on isEncryptedCommunication. The result is wrapped in a response object with a code, a
 * message and a data array. handle then streams that object back with no-cache and CORS headers.
 * Shared fields from the base class (requestMessage, requestWebDataMap, mEncryptedTransactionKey)
 * connect these steps, so the body must be read before processHandler runs.
 */
package com.fenmevia.apitservicelib.web.mlkit;

import android.util.Log;

import com.fenmevia.apitservicelib.web.BaseCommandHandler;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.Utils;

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
import org.json.JSONObject;

public class GetSpecificationHandler extends BaseCommandHandler implements HttpRequestHandler {

    private String resultData;

    public GetSpecificationHandler(boolean isEncryptedCommunication, String request) {
        super(isEncryptedCommunication, request);
    }

    @SuppressWarnings("deprecation")
    public void handle(HttpRequest request, final HttpResponse response, HttpContext context)
            throws HttpException, IOException {
        Log.i("GetSpecificationHandler", "handle() start");

        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebVoiceRecording", Idm.getContext());

        // Retrieve the request entity to read the body.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (null != entity) {
                // The whole body is decoded as UTF-8 into the inherited requestMessage, and
                // consumeContent releases the stream afterwards. A request with no entity leaves
                // requestMessage holding whatever value it already had.
                requestMessage = EntityUtils.toString(entity, "UTF-8");
                entity.consumeContent();
            }
        }

        // Never null unless parsing or decryption throws: processHandler creates the object before
        // its try block, so an error inside that block returns the object only partly filled.
        JSONObject myObj = processHandler();

        // Return a JSON response.
        HttpEntity replyEntity = new EntityTemplate(new ContentProducer() {
            public void writeTo(final OutputStream outstream) throws IOException {
                OutputStreamWriter writer = new OutputStreamWriter(outstream, "UTF-8");
                writer.write(myObj.toString());
                writer.flush();
            }
        });

        // clearData runs before the entity is written; this is harmless because myObj is already
        // fully built and is not affected by clearing base-class data.
        this.clearData();
        response.setHeader("Content-type", "text/html");
        response.setHeader("Cache-control", "no-cache, no-store");
        response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");

        // These headers let browser pages from any origin POST here, and Max-Age 86400 lets a
        // preflight answer be cached for 86400 seconds, one day.
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setHeader("Access-Control-Allow-Methods", "POST");
        response.setHeader("Access-Control-Allow-Headers", "Content-Type");
        response.setHeader("Access-Control-Max-Age", "86400");

        response.setEntity(replyEntity);
    }

    @SuppressWarnings("deprecation")
    public JSONObject processHandler() {
        JSONObject resultJsonResponse = null;
        requestWebDataMap = parseRequestData();
        // decrypt the request data with the session key
        decryption(requestWebDataMap.get("WebAppitInfo"), "<WEB_SESSION_KEY>");

        resultJsonResponse = new JSONObject();
        try {
            JSONObject jsonObj = new JSONObject();
            // Both the version name and the version code are looked up for the current app
            // package; an empty name is replaced by "" before it is stored.
            String APPIT_VERSION = AppitUtils.getInstalledVersionName(AppitUtils.getCurrentAppPackageName());
            int APPIT_VERSION_CODE = AppitUtils.getInstalledVersion(AppitUtils.getCurrentAppPackageName());
            if (StringUtil.isEmpty(APPIT_VERSION)) {
                APPIT_VERSION = "";
            }

            String APPIT = "AndroidAppit";
            String OS = "Android";

            jsonObj.put("APPIT", APPIT);
            jsonObj.put("OS", OS);
            jsonObj.put("APPIT_VERSION", APPIT_VERSION);
            // Numbers are joined with "" so the JSON holds strings; for example, code 12 is stored
            // as "12", and a null hardware id would become "null".
            jsonObj.put("APPIT_VERSION_CODE", APPIT_VERSION_CODE + "");
            jsonObj.put("APPIT_HRADWARE_ID", Utils.getHardwareId(Idm.getContext()) + "");

            String specData = jsonObj.toString();

            String encryptedData = null;
            if (isEncryptedCommunication)
                encryptedData = encryptorTemplate(specData);

            else
                encryptedData = encodeResponseToBase64String(specData);

            // construct the response json data array
            JSONArray jsonArr = new JSONArray();
            // The array is positional: index 0 holds the encoded payload, index 1 a fixed marker
            // string, and index 2 the base class's encrypted transaction key.
            jsonArr.put(encryptedData);
            jsonArr.put("idmssmdi");
            jsonArr.put(mEncryptedTransactionKey);

            // The code "0" is set only after the payload is built. The message is whatever is
            // currently stored under WebResultMessage in the WebTemp preferences.
            resultJsonResponse.put("responseCode", "0");
            String resultMessage = WebUtils.getSharedPreferencesString("WebTemp", "WebResultMessage", Idm.getContext());
            resultJsonResponse.put("responseMessage", resultMessage);
            resultJsonResponse.put("responseData", jsonArr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultJsonResponse;
    }

}
