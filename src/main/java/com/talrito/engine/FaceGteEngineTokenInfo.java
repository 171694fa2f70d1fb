package com.talrito.engine;

import android.content.Context;

/**
 * The token for face-data uploads to GTE-engine, one per process, loaded from and saved to the
 * "FaceGteEngineTokenInfo" preferences.
 */
public class FaceGteEngineTokenInfo extends GteEngineTokenInfo {

    private static FaceGteEngineTokenInfo instance;

    private FaceGteEngineTokenInfo(Context context) {
        super(context, "FaceGteEngineTokenInfo");
    }

    public static synchronized FaceGteEngineTokenInfo getInstance(Context context) {
        if (instance == null) {
            instance = new FaceGteEngineTokenInfo(context.getApplicationContext());
        }
        return instance;
    }
}
