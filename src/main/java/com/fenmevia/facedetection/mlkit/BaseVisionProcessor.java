/*
 * Converts each camera frame into both an ML Kit InputImage and an upright RGBA bitmap, runs the
 * subclass's detection task on the InputImage and passes the bitmap and results to onResult().
 * process() stores the newest frame in the pending slots, and startPending() moves it into the
 * processing slots and runs processFrame() and then detectAndDeliver(). The task's listeners call
 * startPending() again, so only one frame is in flight and frames arriving meanwhile collapse to
 * the latest one.
 */
package com.fenmevia.facedetection.mlkit;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import com.fenmevia.acquisitionapp.format.ImageUtils;
import com.fenmevia.graphics.DeviceUtils;

import java.nio.ByteBuffer;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public abstract class BaseVisionProcessor<T> implements FrameProcessor2 {

    private static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    static {
        ROTATION_DEGREES.append(0, 0);
        ROTATION_DEGREES.append(1, 90);
        ROTATION_DEGREES.append(2, 180);
        ROTATION_DEGREES.append(3, 270);
    }

    // Latest‐frame buffers
    private ByteBuffer pendingBuffer, processingBuffer;
    private FrameMetadata pendingMetadata, processingMetadata;

    @Override
    public synchronized void process(
            ByteBuffer data,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay) {

        // An older pending frame that has not started yet is overwritten here and never processed.
        pendingBuffer   = data;
        pendingMetadata = frameMetadata;

        // Null processing slots mean the processor is idle, so this call starts the frame itself;
        // otherwise the running frame's listener picks it up later.
        if (processingBuffer == null && processingMetadata == null) {
            startPending(graphicOverlay);
        }
    }

    /**
     * When nothing is pending, the processing slots become null, which marks the processor idle.
     * Because this method is synchronized, processFrame() runs while this object's monitor is
     * held.
     */
    private synchronized void startPending(GraphicOverlay graphicOverlay) {
        processingBuffer   = pendingBuffer;
        processingMetadata = pendingMetadata;
        pendingBuffer      = null;
        pendingMetadata    = null;

        if (processingBuffer != null && processingMetadata != null) {
            processFrame(processingBuffer, processingMetadata, graphicOverlay);
        }
    }

    private void processFrame(
            ByteBuffer data,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay) {
        DeviceUtils.startTimer();
        InputImage mlImage =
                InputImage.fromByteBuffer(
                        data,
                        frameMetadata.getWidth(),
                        frameMetadata.getHeight(),
                        frameMetadata.getRotation(),
                        ImageFormat.NV21
                );

        Log.d("VISION", "VISION 2 : "+ DeviceUtils.getElapsedTime());
        DeviceUtils.startTimer();
        // Rewinding makes the copy start at byte 0 whatever position the buffer has, and the copy
        // runs up to the limit.
        data.rewind();
        int bufferLength = data.limit();
        byte[] buffer = new byte[bufferLength];
        data.get(buffer, 0, bufferLength);

        Mat tempYuv = new Mat();
        // NV21 holds a full-height Y plane followed by a half-height interleaved VU plane, so the
        // Mat has height * 3/2 rows: 640x480 gives 720 rows of 640 bytes.
        Mat mat = new Mat(frameMetadata.getHeight() + frameMetadata.getHeight() / 2, frameMetadata.getWidth(),
                CvType.CV_8UC1);
        mat.put(0, 0, buffer);
        // Converts the raw YUV frame to a 4-channel image
        Imgproc.cvtColor(mat, tempYuv, Imgproc.COLOR_YUV2RGBA_NV21, 4);
        ImageUtils.releaseMat(mat);
        // Camera facing 1 gets a model-dependent rotation code and then a horizontal mirror with
        // flip code 1; all other frames get rotation code 2 only.
        if (frameMetadata.getCameraFacing() == 1) {
            if(Build.MODEL.equalsIgnoreCase(" 6")
                    || Build.MODEL.equalsIgnoreCase("SVT4000 SE")
                    || Build.MODEL.equalsIgnoreCase("Nexus 6P")) {
                ImageUtils.rotateMat(tempYuv,2);
            } else {
                ImageUtils.rotateMat(tempYuv, 0);
            }
            Core.flip(tempYuv, tempYuv, 1);
        } else {
            ImageUtils.rotateMat(tempYuv,2);
        }
        Bitmap bitmap = ImageUtils.matToBitmap(tempYuv);
        ImageUtils.releaseMat(tempYuv);


        Log.d("VISION", "VISION 3 : "+ DeviceUtils.getElapsedTime());
        detectAndDeliver(bitmap, mlImage, frameMetadata, graphicOverlay);
    }

    private void detectAndDeliver(
            Bitmap originalImage,
            InputImage mlImage,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay) {
        // Success and failure both end with startPending(), so a failed detection still frees the
        // slot for the next frame.
        detectTask(mlImage)
                .addOnSuccessListener(new OnSuccessListener<T>() {
                    @Override
                    public void onSuccess(T results) {
                        onResult(originalImage, results, frameMetadata, graphicOverlay);
                        // The next waiting frame is started once this frame has finished.
                        startPending(graphicOverlay);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        onError(e);
                        startPending(graphicOverlay);
                    }
                });
    }

    @Override
    public void release() {
    }

    /**
     * The completion of the returned Task is what lets the next pending frame start.
     */
    protected abstract Task<T> detectTask(InputImage image);

    protected abstract void onResult(
            Bitmap originalImage,
            T results,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay
    );

    protected abstract void onError(Exception e);
}
