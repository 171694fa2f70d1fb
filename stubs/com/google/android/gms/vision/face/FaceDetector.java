// Stand-in for Mobile Vision's FaceDetector (com.google.android.gms.vision.face), not served. It
// hands on to OpenCV's cascade detectors through the served openpnp build: faces with the LBP
// frontal-face cascade, eyes with the Haar eye cascade in the upper part of each face. The
// cascades are the app's raw resources lbpcascade_frontalface_fd and haarcascade_eye (from
// Debian's opencv-data), copied once to the cache folder. Without them the detector is not
// operational and finds nothing.
// With ALL_LANDMARKS a found eye gives the LEFT_EYE/RIGHT_EYE landmark at its centre (the
// subject's left eye is the one on the image's right); with both eyes, NOSE_BASE is the darkest
// row (the shadow under the nose) of a strip half the eyes' distance wide below their midpoint,
// 0.4 to 0.95 of that distance down; mouth landmarks are not detected. With
// ALL_CLASSIFICATIONS an eye's open probability is 1 when the eye cascade finds it and 0 when
// not (the cascade finds open eyes); smiling stays UNCOMPUTED_PROBABILITY. The head angles are
// estimated from the eyes: Y from how far their midpoint lies off the face centre, Z from the
// slope of the line between them (0 without both eyes).
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector extends Detector<Face> {
    private static final String TAG = "FaceDetector";
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;
    public static final int NO_CLASSIFICATIONS = 0;
    public static final int ALL_CLASSIFICATIONS = 1;

    private CascadeClassifier faceCascade;
    private CascadeClassifier eyeCascade;
    private final boolean landmarks;
    private final boolean classifications;

    private FaceDetector(Context context, boolean landmarks, boolean classifications) {
        this.landmarks = landmarks;
        this.classifications = classifications;
        if (OpenCVLoader.initDebug()) {
            faceCascade = load(context, "lbpcascade_frontalface_fd");
            eyeCascade = load(context, "haarcascade_eye");
        }
    }

    private static CascadeClassifier load(Context context, String rawName) {
        if (context == null) return null;
        int id = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
        if (id == 0) {
            Log.e(TAG, "raw resource missing: " + rawName);
            return null;
        }
        File file = new File(context.getCacheDir(), rawName + ".xml");
        try {
            if (!file.exists() || file.length() == 0) {
                try (InputStream in = context.getResources().openRawResource(id);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cascade not copied: " + e);
            return null;
        }
        CascadeClassifier cascade = new CascadeClassifier(file.getAbsolutePath());
        return cascade.empty() ? null : cascade;
    }

    @Override
    public boolean isOperational() {
        return faceCascade != null && eyeCascade != null;
    }

    @Override
    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> result = new SparseArray<>();
        List<Face> faces = detect(frame.getBitmap());
        for (int i = 0; i < faces.size(); i++) result.put(i, faces.get(i));
        return result;
    }

    /** The faces in the bitmap, in frame pixels. */
    public List<Face> detect(Bitmap bitmap) {
        List<Face> faces = new ArrayList<>();
        if (!isOperational() || bitmap == null) return faces;
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.equalizeHist(gray, gray);
        rgba.release();
        int minFace = Math.max(24, Math.min(gray.cols(), gray.rows()) / 10);
        MatOfRect found = new MatOfRect();
        faceCascade.detectMultiScale(gray, found, 1.1, 3, 0, new Size(minFace, minFace), new Size());
        for (Rect box : found.toArray()) {
            faces.add(describe(gray, box));
        }
        gray.release();
        return faces;
    }

    private Face describe(Mat gray, Rect box) {
        PointF imageLeftEye = null, imageRightEye = null;
        if (landmarks || classifications) {
            Rect upper = new Rect(box.x, box.y, box.width, (int) (box.height * 0.6));
            Mat roi = gray.submat(upper);
            MatOfRect eyes = new MatOfRect();
            int minEye = Math.max(8, box.width / 8);
            eyeCascade.detectMultiScale(roi, eyes, 1.1, 3, 0, new Size(minEye, minEye), new Size(box.width / 2.0, box.width / 2.0));
            double leftArea = 0, rightArea = 0;
            for (Rect eye : eyes.toArray()) {
                float cx = box.x + eye.x + eye.width / 2f;
                float cy = box.y + eye.y + eye.height / 2f;
                double area = eye.area();
                if (cx < box.x + box.width / 2f) {
                    if (area > leftArea) {
                        leftArea = area;
                        imageLeftEye = new PointF(cx, cy);
                    }
                } else if (area > rightArea) {
                    rightArea = area;
                    imageRightEye = new PointF(cx, cy);
                }
            }
            roi.release();
        }
        List<Landmark> marks = new ArrayList<>();
        if (landmarks) {
            if (imageRightEye != null) marks.add(new Landmark(imageRightEye, Landmark.LEFT_EYE));
            if (imageLeftEye != null) marks.add(new Landmark(imageLeftEye, Landmark.RIGHT_EYE));
            if (imageLeftEye != null && imageRightEye != null) marks.add(new Landmark(noseBase(gray, imageLeftEye, imageRightEye), Landmark.NOSE_BASE));
        }
        float eulerY = 0, eulerZ = 0;
        if (imageLeftEye != null && imageRightEye != null) {
            float midX = (imageLeftEye.x + imageRightEye.x) / 2f;
            double offset = Math.max(-1, Math.min(1, 2 * (midX - (box.x + box.width / 2f)) / box.width));
            eulerY = (float) Math.toDegrees(Math.asin(offset));
            eulerZ = (float) -Math.toDegrees(Math.atan2(imageRightEye.y - imageLeftEye.y, imageRightEye.x - imageLeftEye.x));
        }
        float leftOpen = Face.UNCOMPUTED_PROBABILITY, rightOpen = Face.UNCOMPUTED_PROBABILITY;
        if (classifications) {
            leftOpen = imageRightEye != null ? 1f : 0f;
            rightOpen = imageLeftEye != null ? 1f : 0f;
        }
        return new Face(new PointF(box.x, box.y), box.width, box.height, eulerY, eulerZ, marks,
                leftOpen, rightOpen, Face.UNCOMPUTED_PROBABILITY);
    }

    private static PointF noseBase(Mat gray, PointF a, PointF b) {
        double d = Math.hypot(b.x - a.x, b.y - a.y);
        float midX = (a.x + b.x) / 2f, midY = (a.y + b.y) / 2f;
        int left = (int) Math.max(0, midX - d / 4), right = (int) Math.min(gray.cols(), midX + d / 4);
        int top = (int) Math.max(0, midY + 0.4 * d), bottom = (int) Math.min(gray.rows(), midY + 0.95 * d);
        int nose = top;
        double darkest = Double.MAX_VALUE;
        for (int y = top; y < bottom && left < right; y++) {
            double mean = Core.mean(gray.submat(y, y + 1, left, right)).val[0];
            if (mean < darkest) {
                darkest = mean;
                nose = y;
            }
        }
        return new PointF(midX, nose);
    }

    @Override
    public void release() {
        faceCascade = null;
        eyeCascade = null;
    }

    public static class Builder {
        private final Context context;
        private int landmarkType = NO_LANDMARKS;
        private int classificationType = NO_CLASSIFICATIONS;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackingEnabled(boolean tracking) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            this.landmarkType = landmarkType;
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            this.classificationType = classificationType;
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector(context, landmarkType == ALL_LANDMARKS, classificationType == ALL_CLASSIFICATIONS);
        }
    }
}
