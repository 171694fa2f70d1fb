// Stand-in for the device camera behind android.hardware.Camera when the app runs under
// Robolectric, whose own ShadowCamera (extended here; the cameras are still the ones a test adds
// with ShadowCamera.addCameraInfo) delivers no preview frames and takes empty pictures.
// Registered by the build's Robolectric configuration (robolectric.properties: shadows=...). Its
// sensor sees the picture that the system property "stubs.camera.picture" names, read and turned
// by the sensor orientation "stubs.camera.orientation" (degrees, default 90) as the OpenCV camera
// stand-in (org.opencv.android.JavaCameraView) does; getCameraInfo reports that orientation, or
// its complement for a front camera. Its parameters offer a phone camera's preview and picture
// sizes (SIZES) in place of Robolectric's few small ones, the current sizes staying Robolectric's
// 640x480 preview and 1280x960 picture until the caller sets others. After startPreview, about ten
// times a second until stopPreview, takePicture or release, the picture at the parameters' preview
// size (the centre cropped to its ratio, as NV21) goes to the preview callback on the looper of the
// thread that started the preview: every frame to setPreviewCallback's, one to
// setOneShotPreviewCallback's, and to setPreviewCallbackWithBuffer's in the next buffer given with
// addCallbackBuffer (none left: the frame is dropped; one too small: the callback gets null, as on
// a device). autoFocus reports the picture in focus, on the caller's looper, unless cancelled
// first. takePicture stops the preview and, on that looper, calls the shutter callback, the raw
// one with null and the JPEG one with the picture at the parameters' picture size. With no picture
// no frames come and the JPEG is empty. Between tests Robolectric's reset stops every preview still
// running (the cameras are forgotten as ShadowCamera forgets them).
package com.fenmevia.stubs.media;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import org.opencv.android.JavaCameraView;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.parameter.Resolution;

@Implements(Camera.class)
public class ShadowPreviewCamera extends ShadowCamera {
    private static final long FRAME_INTERVAL_MS = 100;
    private static final String SIZES = "1920x1080,1280x960,1280x720,640x480";
    private static final Set<ShadowPreviewCamera> PREVIEWING = ConcurrentHashMap.newKeySet();

    @RealObject
    private Camera camera;
    private int cameraId;
    private Camera.PreviewCallback callback;
    private boolean oneShot;
    private boolean withBuffer;
    private final Queue<byte[]> buffers = new ArrayDeque<>();
    private Handler looper;
    private volatile Thread frames;
    private volatile boolean framePending;

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        ((ShadowPreviewCamera) Shadow.extract(camera)).cameraId = cameraId;
        return camera;
    }

    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("preview-size-values", SIZES);
        parameters.set("picture-size-values", SIZES);
        return parameters;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        ShadowCamera.getCameraInfo(cameraId, info);
        int degrees = (Integer.getInteger(JavaCameraView.ORIENTATION_PROPERTY, 90) % 360 + 360) % 360;
        info.orientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - degrees) % 360 : degrees;
    }

    @Override
    @Implementation
    protected void setPreviewCallback(Camera.PreviewCallback cb) {
        super.setPreviewCallback(cb);
        setCallback(cb, false, false);
    }

    @Override
    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback cb) {
        super.setOneShotPreviewCallback(cb);
        setCallback(cb, true, false);
    }

    @Override
    @Implementation
    protected void setPreviewCallbackWithBuffer(Camera.PreviewCallback cb) {
        super.setPreviewCallbackWithBuffer(cb);
        setCallback(cb, false, true);
    }

    private synchronized void setCallback(Camera.PreviewCallback cb, boolean once, boolean buffered) {
        callback = cb;
        oneShot = once;
        withBuffer = buffered;
    }

    @Override
    @Implementation
    protected void addCallbackBuffer(byte[] buffer) {
        super.addCallbackBuffer(buffer);
        synchronized (this) {
            buffers.add(buffer);
        }
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        if (frames != null) return;
        looper = callersLooper();
        Mat picture = sensorPicture();
        if (picture == null) return;
        Camera.Size size = getParameters().getPreviewSize();
        Mat view = Fotoapparat.view(picture, new Resolution(size.width, size.height), 0);
        final byte[] nv21 = Fotoapparat.toNv21(view);
        view.release();
        picture.release();
        frames = new Thread(() -> {
            while (frames == Thread.currentThread()) {
                if (!framePending) {
                    framePending = true;
                    if (!looper.post(() -> deliver(nv21))) break;
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "CameraPreviewFrames");
        frames.setDaemon(true);
        PREVIEWING.add(this);
        frames.start();
    }

    private void deliver(byte[] nv21) {
        framePending = false;
        Camera.PreviewCallback cb;
        byte[] data;
        synchronized (this) {
            cb = callback;
            if (!isPreviewing() || cb == null) return;
            if (withBuffer) {
                data = buffers.poll();
                if (data == null) return;
                if (data.length < nv21.length) data = null;
                else System.arraycopy(nv21, 0, data, 0, nv21.length);
            } else {
                data = nv21.clone();
            }
            if (oneShot) setOneShotPreviewCallback(null);
        }
        cb.onPreviewFrame(data, camera);
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        Thread running = frames;
        frames = null;
        PREVIEWING.remove(this);
        if (running != null) running.interrupt();
    }

    @Resetter
    public static void reset() {
        for (ShadowPreviewCamera camera : PREVIEWING) camera.stopPreview();
        ShadowCamera.clearCameraInfo();
    }

    @Override
    @Implementation
    protected void release() {
        stopPreview();
        super.release();
    }

    @Override
    @Implementation
    protected void autoFocus(Camera.AutoFocusCallback cb) {
        super.autoFocus(cb);
        callersLooper().post(() -> {
            if (hasRequestedAutoFocus()) invokeAutoFocusCallback(true, camera);
        });
    }

    @Override
    @Implementation
    protected void takePicture(final Camera.ShutterCallback shutter, final Camera.PictureCallback raw, final Camera.PictureCallback jpeg) {
        stopPreview();
        byte[] bytes = new byte[0];
        Mat picture = sensorPicture();
        if (picture != null) {
            Camera.Size size = getParameters().getPictureSize();
            Mat rgba = Fotoapparat.view(picture, new Resolution(size.width, size.height), 0);
            Mat bgr = new Mat();
            Imgproc.cvtColor(rgba, bgr, Imgproc.COLOR_RGBA2BGR);
            MatOfByte out = new MatOfByte();
            Imgcodecs.imencode(".jpg", bgr, out);
            bytes = out.toArray();
            rgba.release();
            bgr.release();
            picture.release();
        }
        final byte[] photo = bytes;
        callersLooper().post(() -> {
            if (shutter != null) shutter.onShutter();
            if (raw != null) raw.onPictureTaken(null, camera);
            if (jpeg != null) jpeg.onPictureTaken(photo, camera);
        });
    }

    private static Handler callersLooper() {
        return new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    /** The picture as this camera's sensor sees it (RGBA), or null. */
    private Mat sensorPicture() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
        } catch (RuntimeException e) {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        return JavaCameraView.readPicture(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
