// Stand-in for OpenCV's Android loader callback (org.opencv.android.LoaderCallbackInterface),
// which the served Android build (org.opencv:opencv 4.9.0) no longer has: the status codes a
// loader reports and the callback that receives them.
package org.opencv.android;

public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int MARKET_ERROR = 2;
    int INSTALL_CANCELED = 3;
    int INCOMPATIBLE_MANAGER_VERSION = 4;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
