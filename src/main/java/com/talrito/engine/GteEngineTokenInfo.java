package com.talrito.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The GTE-engine token reply kept in its own preferences file, with the time it was saved so the
 * upload tasks can tell when it expires (saved time plus expires_in seconds).
 */
public class GteEngineTokenInfo {

    private final String prefsName;
    private String accessToken = "", expiresIn = "", refreshExpiresIn = "", refreshToken = "", tokenType = "",
            notBeforePolicy = "", sessionState = "", scope = "", tokenCreatedEnvironment = "";
    private long savedTime;

    protected GteEngineTokenInfo(Context context, String prefsName) {
        this.prefsName = prefsName;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        accessToken = prefs.getString("access_token", "");
        expiresIn = prefs.getString("expires_in", "");
        refreshExpiresIn = prefs.getString("refresh_expires_in", "");
        refreshToken = prefs.getString("refresh_token", "");
        tokenType = prefs.getString("token_type", "");
        notBeforePolicy = prefs.getString("not-before-policy", "");
        sessionState = prefs.getString("session_state", "");
        scope = prefs.getString("scope", "");
        tokenCreatedEnvironment = prefs.getString("environment", "");
        savedTime = prefs.getLong("saved_time", 0);
    }

    public void saveData(Context context) {
        savedTime = System.currentTimeMillis();
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString("access_token", accessToken)
                .putString("expires_in", expiresIn)
                .putString("refresh_expires_in", refreshExpiresIn)
                .putString("refresh_token", refreshToken)
                .putString("token_type", tokenType)
                .putString("not-before-policy", notBeforePolicy)
                .putString("session_state", sessionState)
                .putString("scope", scope)
                .putString("environment", tokenCreatedEnvironment)
                .putLong("saved_time", savedTime)
                .apply();
    }

    /** When the access token expires, or null when no token with a numeric expires_in was saved. */
    public Calendar getExpiresTimeCal() {
        if (savedTime == 0) {
            return null;
        }
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(savedTime + Long.parseLong(expiresIn.trim()) * 1000L);
            return cal;
        } catch (Exception e) {
            return null;
        }
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshExpiresIn(String refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setNotBeforePolicy(String notBeforePolicy) {
        this.notBeforePolicy = notBeforePolicy;
    }

    public void setSessionState(String sessionState) {
        this.sessionState = sessionState;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTokenCreatedEnvironment() {
        return tokenCreatedEnvironment;
    }

    public void setTokenCreatedEnvironment(String tokenCreatedEnvironment) {
        this.tokenCreatedEnvironment = tokenCreatedEnvironment;
    }
}
