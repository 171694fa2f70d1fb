/*
 * Obtains an access token for ID-document uploads and stores it in the IDGteEngineTokenInfo
 * singleton. Both request methods read the ID upload login and password from preferences and use
 * the environment name to pick the auth URL default and client secret. They send a form body built
 * by getToken as a POST and parse the JSON reply. They then save eight token fields and the
 * environment through saveData. Exceptions are caught and printed, so a failed request leaves the
 * previous token in place and the caller is not told.
 */
package com.talrito.engine;

import android.content.Context;

import com.fenmevia.appit.utils.PreferenceUtils;
import com.fenmevia.idcs.commons.StreamUtils;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class GteEngineCreateTokenForIDTask {
    /**
     * Shared by both request methods; each one writes it before use, so it always holds the
     * endpoint for the latest environment choice.
     */
    private static String idServerUrl = "";

    /**
     * Runs the password grant and, on success, replaces the stored ID token with the new one and
     * records which environment created it.
     */
    public static void createTokenRequest(Context context, String idDataUploadEnvironment) {
        // These keys are separate from the face credentials; an absent value becomes "" and is
        // sent as an empty field.
        String idDataUploadUsername = PreferenceUtils.getPreference(context, "ID_TRAINING_DATA_AUTH_LOGIN", "");
        String idDataUploadPassword = PreferenceUtils.getPreference(context, "ID_TRAINING_DATA_AUTH_PWD", "");

        String clientSecret, requestPayload = "";

        // A case-insensitive match on "KYC" picks the first secret; every other value, null
        // included, gets the second.
        if ("KYC".equalsIgnoreCase(idDataUploadEnvironment)) {
            // When GTE_ENGINE_AUTH_URL is stored, both branches get that same URL and differ only
            // in the client secret.
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://auth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_KYC_CLIENT_SECRET";
        } else {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://demoauth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_DEMO_CLIENT_SECRET";
        }
        requestPayload = getToken(clientSecret, idDataUploadUsername, idDataUploadPassword);

        try {
            // Encoded once, so that the Content-Length header and the bytes written agree; for
            // multi-byte characters the byte count exceeds the string length.
            byte[] postData = requestPayload.getBytes(StandardCharsets.UTF_8);
            int postDataLength = postData.length;

            URL url = new URL(GteEngineCreateTokenForIDTask.idServerUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            // Redirects are not followed; a 3xx body would fail JSON parsing and be caught below.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
            conn.setUseCaches(false);

            // The body must be fully written and the stream closed before the response is
            // requested.
            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(postData);
            }
            String responseBody;
            try {
                // An HTTP error status makes getInputStream throw; the finally block still
                // disconnects and the outer catch handles it.
                responseBody = new String(StreamUtils.readFully(conn.getInputStream(), true), StandardCharsets.UTF_8);
            } finally {
                conn.disconnect();
            }
            // A missing key throws before the first setter runs, so the singleton keeps its old
            // values.
            JSONObject jsonResponse = new JSONObject(responseBody);
            String accessToken = jsonResponse.getString("access_token");
            String expiresIn = jsonResponse.getString("expires_in");
            String refreshExpiresIn = jsonResponse.getString("refresh_expires_in");
            String refreshToken = jsonResponse.getString("refresh_token");
            String tokenType = jsonResponse.getString("token_type");
            String notBeforePolicy = jsonResponse.getString("not-before-policy");
            String sessionState = jsonResponse.getString("session_state");
            String scope = jsonResponse.getString("scope");

            IDGteEngineTokenInfo idGteEngineTokenInfo = IDGteEngineTokenInfo.getInstance(context);
            idGteEngineTokenInfo.setAccessToken(accessToken);
            idGteEngineTokenInfo.setExpiresIn(expiresIn);
            idGteEngineTokenInfo.setRefreshExpiresIn(refreshExpiresIn);
            idGteEngineTokenInfo.setRefreshToken(refreshToken);
            idGteEngineTokenInfo.setTokenType(tokenType);
            idGteEngineTokenInfo.setNotBeforePolicy(notBeforePolicy);
            idGteEngineTokenInfo.setSessionState(sessionState);
            idGteEngineTokenInfo.setScope(scope);
            // The stored environment is compared by the upload task to decide whether this token
            // can be reused.
            idGteEngineTokenInfo.setTokenCreatedEnvironment(idDataUploadEnvironment);
            // Persisting is required for the token and its environment to outlive this process.
            idGteEngineTokenInfo.saveData(context);
        } catch (Exception e) {
            // Any failure ends here silently, apart from the printed trace.
            e.printStackTrace();
        }
    }

    /**
     * Despite the name, sends the same password-grant form as createTokenRequest, so the server
     * issues a new token from the stored login rather than exchanging the refresh token.
     */
    public static void refreshTokenRequest(Context context, String idDataUploadEnvironment) {
        String idDataUploadUsername = PreferenceUtils.getPreference(context, "ID_TRAINING_DATA_AUTH_LOGIN", "");
        String idDataUploadPassword = PreferenceUtils.getPreference(context, "ID_TRAINING_DATA_AUTH_PWD", "");

        String clientSecret, requestPayload = "";

        if ("KYC".equalsIgnoreCase(idDataUploadEnvironment)) {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://auth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_KYC_CLIENT_SECRET";
        } else {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://demoauth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_DEMO_CLIENT_SECRET";
        }
        // The stored refresh token is not part of this payload; only the client secret, login and
        // password vary.
        requestPayload = getToken(clientSecret, idDataUploadUsername, idDataUploadPassword);

        try {
            byte[] postData = requestPayload.getBytes(StandardCharsets.UTF_8);
            int postDataLength = postData.length;

            // Uses the field assigned just above, so the URL matches the chosen environment.
            URL url = new URL(idServerUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
            conn.setUseCaches(false);

            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(postData);
            }
            String responseBody;
            try {
                responseBody = new String(StreamUtils.readFully(conn.getInputStream(), true), StandardCharsets.UTF_8);
            } finally {
                conn.disconnect();
            }
            // Parsing completes for all fields before any of them is stored.
            JSONObject jsonResponse = new JSONObject(responseBody);
            String accessToken = jsonResponse.getString("access_token");
            String expiresIn = jsonResponse.getString("expires_in");
            String refreshExpiresIn = jsonResponse.getString("refresh_expires_in");
            String refreshToken = jsonResponse.getString("refresh_token");
            String tokenType = jsonResponse.getString("token_type");
            String notBeforePolicy = jsonResponse.getString("not-before-policy");
            String sessionState = jsonResponse.getString("session_state");
            String scope = jsonResponse.getString("scope");

            IDGteEngineTokenInfo idGteEngineTokenInfo = IDGteEngineTokenInfo.getInstance(context);
            idGteEngineTokenInfo.setAccessToken(accessToken);
            idGteEngineTokenInfo.setExpiresIn(expiresIn);
            idGteEngineTokenInfo.setRefreshExpiresIn(refreshExpiresIn);
            idGteEngineTokenInfo.setRefreshToken(refreshToken);
            idGteEngineTokenInfo.setTokenType(tokenType);
            idGteEngineTokenInfo.setNotBeforePolicy(notBeforePolicy);
            idGteEngineTokenInfo.setSessionState(sessionState);
            idGteEngineTokenInfo.setScope(scope);
            idGteEngineTokenInfo.setTokenCreatedEnvironment(idDataUploadEnvironment);
            // Writes the new token and its environment to storage for the next upload.
            idGteEngineTokenInfo.saveData(context);
        } catch (Exception e) {
            // The caller continues after this even though no new token was saved.
            e.printStackTrace();
        }
    }

    //Method to get token details to generate the token in above functions.
    public static String getToken(String clientSecret, String idDataUploadUsername, String idDataUploadPassword) {
        // Field order is fixed: client_id, client_secret, grant_type, scope, username, password;
        // the first four values are appended without encoding.
        StringBuilder jSonParmas = new StringBuilder();
        jSonParmas.append("client_id");
        jSonParmas.append("=");
        jSonParmas.append("YOUR_CLIENT_ID");

        jSonParmas.append("&");
        jSonParmas.append("client_secret");
        jSonParmas.append("=");
        jSonParmas.append(clientSecret);

        jSonParmas.append("&");
        jSonParmas.append("grant_type");
        jSonParmas.append("=");
        jSonParmas.append("password");

        jSonParmas.append("&");
        jSonParmas.append("scope");
        jSonParmas.append("=");
        jSonParmas.append("upload-zip");

        jSonParmas.append("&");
        jSonParmas.append("username");
        jSonParmas.append("=");
        // Encoding keeps reserved characters in the login inside its value: "u=1" becomes "u%3D1".
        jSonParmas.append(encodeFormValue(idDataUploadUsername));

        jSonParmas.append("&");
        jSonParmas.append("password");
        jSonParmas.append("=");
        // A space in the password becomes "+", the form-encoding for a space.
        jSonParmas.append(encodeFormValue(idDataUploadPassword));

        return jSonParmas.toString();
    }

    // Form-encodes a value so that characters like '&' or '=' cannot break the request body.
    private static String encodeFormValue(String value) {
        // A null value is sent as the text "null", not omitted.
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 is unavailable, which standard Java runtimes rule out.
            return text;
        }
    }

}
