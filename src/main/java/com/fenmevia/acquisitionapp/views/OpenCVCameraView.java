package com.fenmevia.acquisitionapp.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.fenmevia.apitservicelib.web.CameraJavaView;

/**
 * OpenCV camera view of the document capture screens: the face screens' camera view (flash,
 * focus mode, picture size, display orientation, still pictures) plus the frame-to-view scale,
 * the camera's availability and touch autofocus.
 */
public class OpenCVCameraView extends CameraJavaView {

    public OpenCVCameraView(Context context, int cameraId) {
        super(context, cameraId);
    }

    public OpenCVCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** View pixels per frame pixel; 0 until the preview has started on a laid-out view. */
    public float getScale() {
        return mScale;
    }

    /** True while a camera is open behind the preview. */
    public boolean isAvailable() {
        return mCamera != null;
    }

    /** Focuses once; the callback hears whether it succeeded (it is told false without a camera). */
    public void autoFocus(Camera.AutoFocusCallback callback) {
        if (mCamera == null) {
            callback.onAutoFocus(false, null);
            return;
        }
        try {
            mCamera.autoFocus(callback);
        } catch (RuntimeException e) {
            callback.onAutoFocus(false, mCamera);
        }
    }
}
