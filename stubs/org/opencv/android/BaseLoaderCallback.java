// Stand-in for OpenCV's Android BaseLoaderCallback (org.opencv.android), which the served
// Android build (org.opencv:opencv 4.9.0) no longer has. Subclasses
// handle the statuses they know; the statuses they hand on here are logged as loader failures.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader";
    protected Context mAppContext;

    public BaseLoaderCallback(Context context) {
        mAppContext = context;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e(TAG, "OpenCV loading failed with status " + status);
        }
    }
}
