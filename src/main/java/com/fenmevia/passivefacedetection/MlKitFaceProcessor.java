/*
 * Runs ML Kit face detection on camera preview frames, one frame at a time. process drops frames
 * while a detection is in flight, and the success or failure callback clears the busy flag so a
 * later frame can start. Each accepted frame is passed to the detector as an NV21 InputImage with
 * a chosen rotation. It is also converted to a bitmap rotated by the same angle, and both reach
 * the listener with the detected faces.
 */
package com.fenmevia.passivefacedetection;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;

import com.fenmevia.acquisitionapp.format.ImageUtils;

import java.util.List;

public class MlKitFaceProcessor implements OnFailureListener, FrameProcessor {
    private final FaceDetector faceDetector;
    static String LOG_TAG = "MlKitProcessor";
    private FaceDetectionListener2 listener;


    /**
     * Maps Surface rotation constants to degrees; process reads only the 90 and 270 entries.
     */
    private static final SparseIntArray rotationDegrees = new SparseIntArray();

    static {
        rotationDegrees.append(Surface.ROTATION_0, 0);
        rotationDegrees.append(Surface.ROTATION_90, 90);
        rotationDegrees.append(Surface.ROTATION_180, 180);
        rotationDegrees.append(Surface.ROTATION_270, 270);
    }

    /**
     * When false every frame uses 90 degrees; when true, 270 is used except on the listed device
     * models, which keep 90.
     */
    public boolean useAltRotation;
    /**
     * Written from the frame thread and from detector callbacks, so this class touches it only
     * through the synchronized accessors.
     */
    boolean processing = false;

    public MlKitFaceProcessor(FaceDetectionListener2 listener2){
        // Fast mode with all contours, landmarks and classifications, plus tracking so a face
        // keeps the same id across frames.
        FaceDetectorOptions realTimeOpts = new FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST )
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL )
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL )
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL )
                .enableTracking()
                .build();
        listener = listener2;
        faceDetector = FaceDetection.getClient(realTimeOpts);

    }

    protected synchronized boolean getProcessing() {
        return processing;
    }

    protected synchronized void setProcessing(boolean p) {
        processing = p;
    }

    @Override
    public void process(@NonNull Frame frame) {
        if (getProcessing()){
            return;
        }

        int rotation;
        if(useAltRotation) {
            // The listed models keep the 90-degree rotation
            if (Build.MODEL.equalsIgnoreCase("Nexus 6") || Build.MODEL.equalsIgnoreCase(" 6") || Build.MODEL.equalsIgnoreCase("SVT4000 SE")
                    || Build.MODEL.equalsIgnoreCase("Nexus 6P")) {
                rotation = rotationDegrees.get(Surface.ROTATION_90);
            } else {
                rotation=rotationDegrees.get(Surface.ROTATION_270);
            }
        }else{
            rotation=rotationDegrees.get(Surface.ROTATION_90);
        }

        // Set before detection starts and cleared only in a callback, so frames that arrive in
        // between are skipped.
        setProcessing(true);
        Log.d(LOG_TAG, "process");

        final InputImage inputImage = InputImage.fromByteArray(frame.getImage(),
                frame.getSize().width,
                frame.getSize().height,
                rotation,
                ImageFormat.NV21);

        Bitmap bmp = ImageUtils.yuvFrameToBitmap(frame);
        // For ML Kit, rotation 90 turns a 640x480 NV21 frame into a 480x640 upright image, and the
        // bitmap is rotated by the same value so it matches the image the faces were found in.
        final Bitmap bitmap = ImageUtils.rotateBitmap(bmp, rotation);

        faceDetector.process(inputImage)
                .addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                    @Override
                    public void onSuccess(List<Face> faces) {
                        handleFaces(faces);
                    }

                    public void handleFaces(List<Face> faces) {
                        // The flag is cleared before the listener runs, so a new frame can start
                        // detection while the listener is still working on this one.
                        setProcessing(false);
                        listener.onFacesDetected(inputImage,faces, bitmap);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        MlKitFaceProcessor.this.onFailure(e);
                    }
                })

        ;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.d(LOG_TAG,"Fail");
        setProcessing(false);
    }

    /**
     * Receives the InputImage sent to the detector, the faces ML Kit found in it, and the rotated
     * bitmap of the same frame.
     */
    interface FaceDetectionListener2 {
        void onFacesDetected(InputImage bitmap, List<Face> faces, Bitmap bm);
    }
}
