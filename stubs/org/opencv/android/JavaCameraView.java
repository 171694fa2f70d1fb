// Stand-in for OpenCV's Android JavaCameraView (org.opencv.android.JavaCameraView), whose served
// Android build loads Android's native libraries only.
// Instead of camera hardware it delivers frames from a picture file: the system property
// "stubs.camera.picture" names the file (any format openpnp's Imgcodecs reads). The picture is
// shown as a phone sensor sees it: turned by the sensor orientation, the system property
// "stubs.camera.orientation" (degrees, default 90) counter-clockwise for the back camera and
// clockwise for the front one, so that the callers' usual 90/270 degree turn makes it upright.
// No property or an unreadable file: the camera cannot be connected and no frames come.
// mCamera is opened with android.hardware.Camera where the platform offers one (Robolectric's
// shadow does), so that subclasses can set parameters; it takes no part in the frames.
package org.opencv.android;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class JavaCameraView extends CameraBridgeViewBase {
    private static final String TAG = "JavaCameraView";
    public static final String PICTURE_PROPERTY = "stubs.camera.picture";
    public static final String ORIENTATION_PROPERTY = "stubs.camera.orientation";

    protected Camera mCamera;
    private Mat mSource;

    public JavaCameraView(Context context, int cameraId) {
        super(context, cameraId);
    }

    public JavaCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isFrontCamera() {
        return mCameraIndex == CAMERA_ID_FRONT || mCameraIndex == 1;
    }

    @Override
    protected boolean connectCamera(int width, int height) {
        Mat picture = readPicture(isFrontCamera());
        if (picture == null) return false;
        mSource = picture;
        mFrameWidth = picture.cols();
        mFrameHeight = picture.rows();
        try {
            int id = isFrontCamera() ? 1 : 0;
            mCamera = Camera.getNumberOfCameras() > id ? Camera.open(id) : Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        return true;
    }

    @Override
    protected void disconnectCamera() {
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (RuntimeException ignored) {
            }
            mCamera = null;
        }
        if (mSource != null) {
            mSource.release();
            mSource = null;
        }
    }

    @Override
    protected CvCameraViewFrame grabFrame() {
        Mat source = mSource;
        if (source == null) return null;
        final Mat rgba = source.clone();
        return new CvCameraViewFrame() {
            private Mat gray;

            @Override
            public Mat rgba() {
                return rgba;
            }

            @Override
            public Mat gray() {
                if (gray == null) {
                    gray = new Mat();
                    Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
                }
                return gray;
            }
        };
    }

    /** The picture of the setting as an RGBA Mat in sensor orientation, or null. */
    public static Mat readPicture(boolean front) {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || path.isEmpty() || !OpenCVLoader.initDebug()) return null;
        Mat bgr = Imgcodecs.imread(path, Imgcodecs.IMREAD_COLOR);
        if (bgr.empty()) {
            Log.e(TAG, "picture not readable: " + path);
            return null;
        }
        Mat rgba = new Mat();
        Imgproc.cvtColor(bgr, rgba, Imgproc.COLOR_BGR2RGBA);
        bgr.release();
        int degrees = Integer.getInteger(ORIENTATION_PROPERTY, 90);
        int turns = ((front ? degrees : 360 - degrees) % 360 + 360) % 360 / 90;
        for (int i = 0; i < turns; i++) Core.rotate(rgba, rgba, Core.ROTATE_90_CLOCKWISE);
        return rgba;
    }
}
