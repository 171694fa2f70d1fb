package com.fenmevia.apitservicelib.web;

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
 * Stores the people's fingerprint templates that the page downloads, for the offline
 * fingerprint lookup of /scanFingerprint (DatabaseHelper, Appit.db). WebData is
 * {"fingerprintDownload":[{userName, productID, fpData, employeeID or customerID, ...}]}; a
 * person's earlier entry is replaced, and the lookup's names and search values are kept in upper
 * case as the lookup searches them. 11 when WebData has no row, a row lacks userName or productID, or a
 * row cannot be read or stored.
 */
public class FingerprintDownloadCommandHandler extends BaseCommandHandler implements HttpRequestHandler {

    public FingerprintDownloadCommandHandler() {
        super();
    }

    public FingerprintDownloadCommandHandler(boolean isEncryptedCommunication, String requestJsonData) {
        super(isEncryptedCommunication, requestJsonData);
    }

    public void handle(HttpRequest request, final HttpResponse response, HttpContext context) throws HttpException, IOException {
        WebUtils.setSharedPreferencesString("WebTemp", "WebAction", "WebFingerprintDownload", Idm.getContext());
        readRequest(request);
        sendReply(response, processHandler());
    }

    public JSONObject processHandler() {
        parseRequestData();
        int stored = 0;
        mResult = 11;
        DatabaseHelper databaseHelper = null;
        try {
            JSONArray rows = new JSONObject(decryptedRequestWebDataMap.get("WebData")).getJSONArray("fingerprintDownload");
            databaseHelper = new DatabaseHelper(Idm.getContext());
            mResult = rows.length() > 0 ? 0 : 11;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String userName = row.optString("userName").toUpperCase();
                String productID = row.optString("productID");
                if (StringUtil.isEmpty(userName) || StringUtil.isEmpty(productID)) {
                    mResult = 11;
                    continue;
                }
                String employeeID = row.optString("employeeID").toUpperCase();
                String customerID = row.optString("customerID").toUpperCase();
                if (!StringUtil.isEmpty(employeeID)) {
                    databaseHelper.deleteEmployee(userName, employeeID, productID);
                }
                if (!StringUtil.isEmpty(customerID)) {
                    databaseHelper.deleteCustomer(userName, customerID, productID);
                }
                if (databaseHelper.persistRequest(userName, row.optString("userCompany"), row.optString("employeeCode").toUpperCase(),
                        row.optString("employeeCreatedOn"), row.optString("employeeUpdatedOn"), row.optString("employeeEmail").toUpperCase(),
                        row.optString("employeePhone").toUpperCase(), row.optString("clientCustomerNumber").toUpperCase(),
                        row.optString("customerCreatedOn"), row.optString("customerUpdatedOn"), row.optString("customerEmail").toUpperCase(),
                        row.optString("customerPhone").toUpperCase(), row.optString("fpData"), row.optString("personID"),
                        customerID, employeeID, productID)) {
                    stored++;
                } else {
                    mResult = 11;
                }
            }
        } catch (Exception e) {
            HandyLogger.debug("FingerprintDownloadCommandHandler: WebData " + e);
            mResult = 11;
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        processMessage(mResult);
        return reply(mResult == 0 ? String.valueOf(stored) : null);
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
            HandyLogger.error(":::::SERVER FingerprintDownloadCommandHandler.handle :: " + e);
        }
        return myObj;
    }
}
