package com.fenmevia.docdetect;

import android.hardware.Camera;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.docdetect.util.ImageUtils;
import com.fenmevia.imageprocessing.R;

/**
 * Base of the detection screens: shows the camera preview (CameraPreviewFragment, in the
 * subclass's layout), converts each preview frame to ARGB pixels and hands it to
 * processNextFrame, one frame at a time; inference runs on a background handler.
 */
public abstract class CameraActivity extends AppCompatActivity
        implements ImageReader.OnImageAvailableListener, Camera.PreviewCallback, View.OnClickListener {

    protected int previewWidth = 0;
    protected int previewHeight = 0;
    private boolean processing = false;
    private boolean isProcessingFrame = false;
    private int[] rgbBytes = null;
    private Runnable imageConverter;
    private Runnable postInferenceCallback;
    private Handler handler;
    private HandlerThread handlerThread;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.id_capture_model_activity);
        Size desired = getDesiredSize();
        getFragmentManager().beginTransaction()
                .replace(R.id.camera_container, new CameraPreviewFragment(this, getLayoutId(), desired))
                .commit();
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        handlerThread = new HandlerThread("inference");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public synchronized void onPause() {
        handlerThread.quitSafely();
        try {
            handlerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        handlerThread = null;
        handler = null;
        super.onPause();
    }

    /** A preview frame (NV21) from the camera; the first one fixes the preview size. */
    @Override
    public void onPreviewFrame(final byte[] bytes, final Camera camera) {
        if (isProcessingFrame) {
            return;
        }
        if (rgbBytes == null) {
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewHeight = previewSize.height;
            previewWidth = previewSize.width;
            rgbBytes = new int[previewWidth * previewHeight];
            onPreviewSizeChosen(new Size(previewSize.width, previewSize.height), 90);
        }
        isProcessingFrame = true;
        imageConverter = () -> ImageUtils.nv21ToArgb(bytes, previewWidth, previewHeight, rgbBytes);
        postInferenceCallback = () -> {
            camera.addCallbackBuffer(bytes);
            isProcessingFrame = false;
        };
        processNextFrame();
    }

    /** Camera2 frames are not used: the preview comes through onPreviewFrame. */
    @Override
    public void onImageAvailable(final ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image != null) {
            image.close();
        }
    }

    /** The current frame's pixels, converted on first call. */
    protected int[] processAndGetPixels() {
        imageConverter.run();
        return rgbBytes;
    }

    /** Gives the frame's buffer back to the camera so the next frame can come. */
    protected void releaseFrame() {
        if (postInferenceCallback != null) {
            postInferenceCallback.run();
        }
    }

    protected synchronized void postInference(final Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }

    protected int getDisplayRotation() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_270: return 270;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_90: return 90;
            default: return 0;
        }
    }

    public boolean istProcessing() {
        return processing;
    }

    /** Starts or stops detection as the session's switch or start control says. */
    protected void onCameraStateChanged(boolean start) {
        processing = start;
        if (start) {
            startProcessing();
        } else {
            stopProcessing();
        }
    }

    protected void setResultText(String text) {
        TextView view = findViewById(R.id.debug_data_txtview);
        if (view != null) {
            runOnUiThread(() -> view.setText(text));
        }
    }

    protected void setStartEnabled(boolean enabled) {
        View start = findViewById(R.id.capture_img_btn);
        if (start != null) {
            runOnUiThread(() -> start.setEnabled(enabled));
        }
    }

    public void requestCameraPermission() {
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract void processNextFrame();

    protected abstract void onPreviewSizeChosen(final Size size, final int rotation);

    protected abstract int getLayoutId();

    protected abstract Size getDesiredSize();

    protected abstract void onSwitchChanged(boolean isChecked);

    protected abstract void startProcessing();

    protected abstract void stopProcessing();
}
