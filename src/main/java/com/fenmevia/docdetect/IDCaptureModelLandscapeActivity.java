package com.fenmevia.docdetect;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * The ID capture screen held in landscape; the SDK, the instruction and the preview screens start
 * it when portrait capture is off.
 */
public class IDCaptureModelLandscapeActivity extends IDCaptureModelActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
