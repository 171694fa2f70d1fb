package com.fenmevia.graphics;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Helpers over the old android.hardware.Camera API for the capture and recording screens.
 */
@SuppressWarnings("deprecation")
public class CameraUtils2 {
    /** The preview size that pickPreviewSize aims at. */
    public static int previewWidth = 1280;
    public static int previewHeight = 720;
    /** The preview turn set by setCameraDisplayOrientation; recordings take it as orientation hint. */
    public static int displayOrientation = 0;
    /** True while lockLandscape holds the screen; the capture screens then ask for the highest sensor sensitivity. */
    public static boolean orientationFixed = false;

    public static int findBackCamera() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static int findFrontCamera() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** The id of the first camera facing that way, or -1. */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the camera; null when it cannot be opened (in use, no such id). */
    public static Camera openCamera(int cameraId) {
        try {
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Turns the preview to match the display rotation (mirrored for a front camera). */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
        camera.setDisplayOrientation(result);
    }

    /** The size whose width and height differ least from the wanted ones; null for no sizes. */
    public static Camera.Size pickPreviewSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            long diff = Math.abs(size.width - width) + Math.abs(size.height - height);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    /** The camera view records in landscape. */
    public static void lockLandscape(Activity activity) {
        orientationFixed = true;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back to the orientation the user holds the device in. */
    public static void applyAutoOrientation(Activity activity) {
        orientationFixed = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
