package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;

import org.opencv.android.JavaCameraView;

import java.util.ArrayList;
import java.util.List;

/**
 * OpenCV camera view of the face screens: flash, focus, picture size, display orientation and
 * still pictures through the opened camera.
 */
public class CameraJavaView extends JavaCameraView {

    /** True when the frames already come upright, so the front camera's frames are not flipped. */
    public static boolean fixOrientation = false;

    public CameraJavaView(Context context, int cameraId) {
        super(context, cameraId);
    }

    public CameraJavaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean areMultipleCameraSupported() {
        return Camera.getNumberOfCameras() > 1;
    }

    public boolean isFlashSupported() {
        if (mCamera == null) return false;
        List<String> modes = mCamera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public String getFlash() {
        return mCamera == null ? Camera.Parameters.FLASH_MODE_OFF : mCamera.getParameters().getFlashMode();
    }

    public void setFlash(String mode) {
        if (mCamera == null) return;
        Camera.Parameters params = mCamera.getParameters();
        params.setFlashMode(mode);
        mCamera.setParameters(params);
    }

    public void setContinuousAutoFocus() {
        if (mCamera == null) return;
        Camera.Parameters params = mCamera.getParameters();
        List<String> modes = params.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(params);
        }
    }

    public List<Camera.Size> getPictureResolutionList() {
        if (mCamera == null) return new ArrayList<>();
        return mCamera.getParameters().getSupportedPictureSizes();
    }

    public void setPictureResolution(Camera.Size size) {
        if (mCamera == null || size == null) return;
        Camera.Parameters params = mCamera.getParameters();
        params.setPictureSize(size.width, size.height);
        mCamera.setParameters(params);
    }

    /** Turns the camera's display and picture rotation to the screen's rotation. */
    public void setCameraDisplayOrientation(Activity activity, int cameraId) {
        if (mCamera == null || cameraId < 0) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(result);
        Camera.Parameters params = mCamera.getParameters();
        params.setRotation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (info.orientation + degrees) % 360 : result);
        mCamera.setParameters(params);
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera == null) return;
        mCamera.takePicture(null, null, callback);
    }

    /** Starts the preview again after a picture, which stops it. */
    public void resumeCamera() {
        if (mCamera == null) return;
        mCamera.startPreview();
    }
}
