/*
 * Shows the back camera's preview in a texture view through the legacy Camera API and hands raw
 * preview frames to the callback given to the constructor. The camera is opened once the view's
 * surface texture exists, either from the texture listener or directly from onResume when the
 * texture is already available. It is then set to continuous focus where supported, given a
 * preview size picked for the supplied view size, rotated for portrait display and started with a
 * single reusable frame buffer. onPause releases the camera and stops the background thread, so
 * every resume opens the camera again. The inflated layout must contain an AutoFitTextureView with
 * id texture.
 */
package com.fenmevia.docdetect;

import android.app.Fragment;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.HandlerThread;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.fenmevia.docdetect.util.ImageUtils;
import com.fenmevia.docdetect.util.TagLogger;
import com.fenmevia.docdetect.customview.AutoFitTextureView;
import com.fenmevia.imageprocessing.R;

import java.io.IOException;
import java.util.List;

public class CameraPreviewFragment extends Fragment {

    private static final TagLogger logger = new TagLogger();
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    private AutoFitTextureView textureView;

    private HandlerThread backgroundThread;
    private Camera.PreviewCallback previewCallback;
    private Camera camera;
    private Size viewSize;
    /**
     * Opens and configures the camera when the surface appears; the other callbacks do nothing,
     * and the camera is released in onPause, not when the surface is destroyed.
     */
    private final TextureView.SurfaceTextureListener surfaceTextureListener =
            new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(
                        SurfaceTexture texture, int width, int height) {
                    // Uses the first back-facing camera; getBackCameraId yields -1 when the device
                    // reports none.
                    int index = getBackCameraId();
                    camera = Camera.open(index);

                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        List<String> focusModes = parameters.getSupportedFocusModes();
                        // Continuous picture focus is set only when the device lists it, so
                        // devices without it keep their default focus mode.
                        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                        }

                        // Camera.Size values are copied into android.util.Size so the size chooser
                        // in Camera2Fragment can be reused with the legacy API.
                        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                        Size[] sizes = new Size[supportedPreviewSizes.size()];
                        int i=0;
                        for (Camera.Size size:supportedPreviewSizes) {
                            sizes[i++] = new Size(size.width, size.height);
                        }
                        // viewSize comes from the constructor, not from the texture's width and
                        // height, so it must be non-null before the surface becomes available.
                        Size bSize = Camera2Fragment.chooseOptimalSize(sizes, viewSize.getWidth(), viewSize.getHeight());
                        parameters.setPreviewSize(bSize.getWidth(), bSize.getHeight());

                        // Rotating the display by 90 degrees gives a portrait preview, while the
                        // frame data stays in the sensor's landscape orientation.
                        camera.setDisplayOrientation(90);

                        camera.setParameters(parameters);

                        camera.setPreviewTexture(texture);

                    } catch (IOException exception) {
                        camera.release();
                        camera = null;
                        return;
                    }
                    // With a buffered callback, a frame is delivered only while a queued buffer is
                    // free, so with the one buffer added below, the next frame arrives only after
                    // the callback returns the array through addCallbackBuffer.
                    camera.setPreviewCallbackWithBuffer(previewCallback);
                    Camera.Size s = camera.getParameters().getPreviewSize();
                    // The buffer holds exactly one YUV frame of the size that was actually
                    // applied, read back from the camera rather than taken from bSize.
                    camera.addCallbackBuffer(new byte[ImageUtils.yuvFrameSize(s.height, s.width)]);
                    // Width and height are swapped because the preview is displayed rotated by 90
                    // degrees.
                    textureView.setAspectRatio(s.height, s.width);
                    camera.startPreview();
                }

                @Override
                public void onSurfaceTextureSizeChanged(
                        SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Returning true lets the view release the surface texture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            };

    private int layoutId;

    public CameraPreviewFragment(Camera.PreviewCallback previewCallback, int layoutId, Size vs) {
        this.previewCallback = previewCallback;
        this.layoutId = layoutId;
        this.viewSize = vs;
    }

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        textureView = view.findViewById(R.id.texture);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        startBackgroundThread();
        // After onPause the camera is null, so a resume with a live texture goes through the
        // listener to reopen it; the listener would not fire again for a texture that already
        // exists.
        if (textureView.isAvailable()) {
             if(camera!= null) {
                 camera.startPreview();
             } else {
                 surfaceTextureListener.onSurfaceTextureAvailable(
                         textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
             }
        } else {
            // On first start the texture is not ready yet, so the camera is opened later from
            // onSurfaceTextureAvailable.
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // The camera is released before the thread is stopped, so no frame callback arrives once
        // the fragment is paused.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
    }

    private void stopBackgroundThread() {
        // quitSafely lets queued messages finish; join then blocks until the thread has ended, and
        // the field is cleared only if join was not interrupted.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
        } catch (InterruptedException e) {
            logger.errorWithCause(e, "Exception!");
        }
    }

    protected void closeCamera() {

        if (null != camera) {
            camera.stopPreview();
            // Clearing the callback before release stops any further frame delivery to
            // previewCallback.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the index of the first camera facing back, or -1 if the loop finds none.
     */
    private int getBackCameraId() {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }
}
