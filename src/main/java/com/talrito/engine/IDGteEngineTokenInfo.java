package com.talrito.engine;

import android.content.Context;

/**
 * The token for ID-data uploads to GTE-engine, one per process, loaded from and saved to the
 * "IDGteEngineTokenInfo" preferences.
 */
public class IDGteEngineTokenInfo extends GteEngineTokenInfo {

    private static IDGteEngineTokenInfo instance;

    private IDGteEngineTokenInfo(Context context) {
        super(context, "IDGteEngineTokenInfo");
    }

    public static synchronized IDGteEngineTokenInfo getInstance(Context context) {
        if (instance == null) {
            instance = new IDGteEngineTokenInfo(context.getApplicationContext());
        }
        return instance;
    }
}
