package com.fenmevia.facedetection.mlkit;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Opens the camera facing the given way (0 back, 1 front), shows its preview and hands each NV21
 * preview frame, with its size, rotation and facing, to the frame processor.
 */
public class CameraSource {
    public static int requestedWidth = 1280;
    public static int requestedHeight = 720;

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    private final Object processorLock = new Object();
    private Camera camera;
    private int facing = 0;
    private int rotation;
    private Camera.Size previewSize;
    private FrameProcessor2 frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    public synchronized void setFacing(int facing) {
        this.facing = facing;
    }

    public int getCameraFacing() {
        return facing;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public void setFrameProcessor(FrameProcessor2 processor) {
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.release();
            }
            frameProcessor = processor;
        }
    }

    public synchronized void start(SurfaceHolder holder) throws IOException {
        if (camera != null) return;
        int id = cameraId();
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            throw new IOException("Could not open camera " + id, e);
        }
        Camera.Parameters params = camera.getParameters();
        previewSize = closestSize(params);
        if (previewSize != null) {
            params.setPreviewSize(previewSize.width, previewSize.height);
        }
        params.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(params);
        setRotation(id);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                deliver(data);
            }
        });
        camera.startPreview();
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void release() {
        synchronized (processorLock) {
            stop();
            if (frameProcessor != null) {
                frameProcessor.release();
            }
        }
    }

    void deliver(byte[] data) {
        if (data == null || previewSize == null) return;
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.process(ByteBuffer.wrap(data),
                        new FrameMetadata(previewSize.width, previewSize.height, rotation, facing),
                        graphicOverlay);
            }
        }
    }

    private int cameraId() {
        int wanted = facing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) return i;
        }
        return 0;
    }

    private static Camera.Size closestSize(Camera.Parameters params) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (params.getSupportedPreviewSizes() == null) return params.getPreviewSize();
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Display orientation of the preview and the frames' rotation in degrees, as ML Kit takes it. */
    private void setRotation(int id) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int display;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation + degrees) % 360;
            display = (360 - rotation) % 360;
        } else {
            rotation = (info.orientation - degrees + 360) % 360;
            display = rotation;
        }
        camera.setDisplayOrientation(display);
    }
}
