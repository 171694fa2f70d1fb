/*
 * Obtains an OAuth-style access token for face-data uploads and stores it in the
 * FaceGteEngineTokenInfo singleton. Both request methods read the face upload login and password
 * from preferences and pick an auth URL and client secret from the environment name. They build a
 * form body with getToken, POST it, and parse the JSON reply. They then copy eight fields plus the
 * environment into the singleton and persist it with saveData. Every failure is caught and
 * printed, so callers cannot tell whether a new token was saved.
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

public class GteEngineCreateTokenForFaceTask {
    /**
     * Auth endpoint chosen by the most recent request method; each method assigns it right before
     * opening the connection, so its starting value is never used for a request.
     */
    private static String idServerUrl = "";

    /**
     * Sends a password grant for the given environment; on success the singleton holds the new
     * token and the environment it was created for, and on any failure the singleton is left
     * unchanged.
     */
    public static void createTokenRequest(Context context, String faceDataUploadEnvironment) {
        // Missing preferences fall back to "", so the form then carries "username=" and
        // "password=" with empty values.
        String idDataUploadUsername = PreferenceUtils.getPreference(context, "FACE_TRAINING_DATA_AUTH_LOGIN", "");
        String idDataUploadPassword = PreferenceUtils.getPreference(context, "FACE_TRAINING_DATA_AUTH_PWD", "");

        String clientSecret, requestPayload = "";

        // Only a case-insensitive "KYC" selects the first branch; null or any other string falls
        // to the second branch.
        if ("KYC".equalsIgnoreCase(faceDataUploadEnvironment)) {
            // A stored GTE_ENGINE_AUTH_URL overrides the default in both branches, so when it is
            // set the environment only decides which client secret is sent.
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://auth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_KYC_CLIENT_SECRET";
        } else {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://demoauth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_DEMO_CLIENT_SECRET";
        }
        // Built outside the try block; getToken cannot fail here because a null username or
        // password becomes the text "null".
        requestPayload = getToken(clientSecret, idDataUploadUsername, idDataUploadPassword);

        try {
            // Content-Length must count UTF-8 bytes, not chars: for example, "a=é" is 3 chars but
            // 4 bytes.
            byte[] postData = requestPayload.getBytes(StandardCharsets.UTF_8);
            int postDataLength = postData.length;

            URL url = new URL(GteEngineCreateTokenForFaceTask.idServerUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            // A 3xx reply is not followed, so a redirect body reaches the JSON parser instead of
            // the token.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Length", Integer.toString(postDataLength));
            conn.setUseCaches(false);

            // Closing the stream finishes the request body; it must happen before getInputStream,
            // which reads the reply.
            try (DataOutputStream wr = new DataOutputStream(conn.getOutputStream())) {
                wr.write(postData);
            }
            String responseBody;
            try {
                // getInputStream throws for HTTP error statuses, which jumps to the outer catch
                // after disconnect runs.
                responseBody = new String(StreamUtils.readFully(conn.getInputStream(), true), StandardCharsets.UTF_8);
            } finally {
                conn.disconnect();
            }
            // Each getString throws JSONException if its key is missing. All eight reads happen
            // before any setter, so a partial reply leaves the stored token untouched.
            JSONObject jsonResponse = new JSONObject(responseBody);
            String accessToken = jsonResponse.getString("access_token");
            String expiresIn = jsonResponse.getString("expires_in");
            String refreshExpiresIn = jsonResponse.getString("refresh_expires_in");
            String refreshToken = jsonResponse.getString("refresh_token");
            String tokenType = jsonResponse.getString("token_type");
            String notBeforePolicy = jsonResponse.getString("not-before-policy");
            String sessionState = jsonResponse.getString("session_state");
            String scope = jsonResponse.getString("scope");

            FaceGteEngineTokenInfo faceGteTokenInfo = FaceGteEngineTokenInfo.getInstance(context);
            faceGteTokenInfo.setAccessToken(accessToken);
            faceGteTokenInfo.setExpiresIn(expiresIn);
            faceGteTokenInfo.setRefreshExpiresIn(refreshExpiresIn);
            faceGteTokenInfo.setRefreshToken(refreshToken);
            faceGteTokenInfo.setTokenType(tokenType);
            faceGteTokenInfo.setNotBeforePolicy(notBeforePolicy);
            faceGteTokenInfo.setSessionState(sessionState);
            faceGteTokenInfo.setScope(scope);
            // Recording the environment lets the upload task detect a switch between environments
            // and request a fresh token.
            faceGteTokenInfo.setTokenCreatedEnvironment(faceDataUploadEnvironment);
            // The setters only change the in-memory singleton; saveData is the step that persists
            // them for later runs.
            faceGteTokenInfo.saveData(context);
        } catch (Exception e) {
            // The exception is swallowed and the method returns normally, so an upload that
            // follows uses whatever token was already stored.
            e.printStackTrace();
        }
    }

    /**
     * Requests a new token once the stored one has expired.
     */
    public static void refreshTokenRequest(Context context, String faceDataUploadEnvironment) {
        // Reads the same face credentials as createTokenRequest and follows the same steps, from
        // environment choice through saving.
        String idDataUploadUsername = PreferenceUtils.getPreference(context, "FACE_TRAINING_DATA_AUTH_LOGIN", "");
        String idDataUploadPassword = PreferenceUtils.getPreference(context, "FACE_TRAINING_DATA_AUTH_PWD", "");

        String clientSecret, requestPayload = "";

        if ("KYC".equalsIgnoreCase(faceDataUploadEnvironment)) {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://auth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_KYC_CLIENT_SECRET";
        } else {
            idServerUrl = PreferenceUtils.getPreference(context, "GTE_ENGINE_AUTH_URL", "https://demoauth.example/auth/realms/gte-microservice/protocol/openid-connect/token");
            clientSecret = "YOUR_DEMO_CLIENT_SECRET";
        }
        // getToken always sends grant_type=password, so this call gets a brand-new token with the
        // login and password; the stored refresh token is not sent.
        requestPayload = getToken(clientSecret, idDataUploadUsername, idDataUploadPassword);

        try {
            byte[] postData = requestPayload.getBytes(StandardCharsets.UTF_8);
            int postDataLength = postData.length;

            // Reads the URL that the branch above just assigned to the static field.
            URL url = new URL(GteEngineCreateTokenForFaceTask.idServerUrl);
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
            // Same parse-then-store order as createTokenRequest: a missing key aborts before the
            // singleton changes.
            JSONObject jsonResponse = new JSONObject(responseBody);
            String accessToken = jsonResponse.getString("access_token");
            String expiresIn = jsonResponse.getString("expires_in");
            String refreshExpiresIn = jsonResponse.getString("refresh_expires_in");
            String refreshToken = jsonResponse.getString("refresh_token");
            String tokenType = jsonResponse.getString("token_type");
            String notBeforePolicy = jsonResponse.getString("not-before-policy");
            String sessionState = jsonResponse.getString("session_state");
            String scope = jsonResponse.getString("scope");

            FaceGteEngineTokenInfo faceGteTokenInfo = FaceGteEngineTokenInfo.getInstance(context);
            faceGteTokenInfo.setAccessToken(accessToken);
            faceGteTokenInfo.setExpiresIn(expiresIn);
            faceGteTokenInfo.setRefreshExpiresIn(refreshExpiresIn);
            faceGteTokenInfo.setRefreshToken(refreshToken);
            faceGteTokenInfo.setTokenType(tokenType);
            faceGteTokenInfo.setNotBeforePolicy(notBeforePolicy);
            faceGteTokenInfo.setSessionState(sessionState);

            faceGteTokenInfo.setScope(scope);
            faceGteTokenInfo.setTokenCreatedEnvironment(faceDataUploadEnvironment);
            faceGteTokenInfo.saveData(context);
        } catch (Exception e) {
            // Failures are only printed; the caller keeps going with the previous token.
            e.printStackTrace();
        }
    }

    /**
     * Returns an application/x-www-form-urlencoded body in a fixed order: client_id,
     * client_secret, grant_type, scope, username, password. Only username and password are
     * URL-encoded; the other values are written as-is.
     */
    public static String getToken(String clientSecret, String idDataUploadUsername, String idDataUploadPassword) {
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
        // Example: username "ann&co" is written as "ann%26co", so the & cannot split off a new
        // field.
        jSonParmas.append(encodeFormValue(idDataUploadUsername));

        jSonParmas.append("&");
        jSonParmas.append("password");
        jSonParmas.append("=");
        jSonParmas.append(encodeFormValue(idDataUploadPassword));

        // Example result for user "a b" and password "x=1": "...&username=a+b&password=x%3D1".
        return jSonParmas.toString();
    }

    // Form-encodes a value so that characters like '&' or '=' cannot break the request body.
    private static String encodeFormValue(String value) {
        // String.valueOf turns a null argument into the four letters "null", which are then sent
        // as the value.
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this fallback returns the raw text
            // only if that encoding cannot be found.
            return text;
        }
    }

}
