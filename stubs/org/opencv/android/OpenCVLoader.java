// Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader), whose served
// Android build loads Android's native libraries only.
// initDebug() loads the native library of the served openpnp OpenCV build for this machine
// through nu.pattern.OpenCV.loadLocally(), once per process.
package org.opencv.android;

import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable t) {
                Log.e(TAG, "OpenCV native library could not be loaded: " + t);
            }
        }
        return loaded;
    }
}
