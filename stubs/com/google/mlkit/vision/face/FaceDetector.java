// Stand-in for ML Kit's FaceDetector (com.google.mlkit.vision.face), not served. It hands on to
// OpenCV's cascade face and eye detectors through the Mobile Vision stand-in
// (com.google.android.gms.vision.face.FaceDetector: the LBP frontal-face and Haar eye cascades
// of the app's raw resources, from Debian's opencv-data; see there for the landmarks, eye
// probabilities and head angles). The app's resources are reached through the running
// Application. Faces are in the upright picture's pixels. With CONTOUR_MODE_ALL the FACE contour
// is the 36-point ellipse inscribed in the face box, from the top clockwise; with tracking, a face
// keeps its id while its box overlaps the previous frame's box by more than 30% (intersection
// over union). Smiling is not detected (null). Answers with a completed Task
// (play-services-tasks' Tasks.forResult); without the cascades the list is empty.
package com.google.mlkit.vision.face;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.face.Landmark;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public class FaceDetector implements Closeable {
    private final FaceDetectorOptions options;
    private com.google.android.gms.vision.face.FaceDetector cascades;
    private boolean closed;
    private List<Rect> lastBoxes = new ArrayList<>();
    private List<Integer> lastIds = new ArrayList<>();
    private int nextId;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e("FaceDetector", "no running application: " + e);
            return null;
        }
    }

    public synchronized Task<List<Face>> process(InputImage image) {
        if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed"));
        try {
            if (cascades == null) {
                cascades = new com.google.android.gms.vision.face.FaceDetector.Builder(application())
                        .setLandmarkType(com.google.android.gms.vision.face.FaceDetector.ALL_LANDMARKS)
                        .setClassificationType(com.google.android.gms.vision.face.FaceDetector.ALL_CLASSIFICATIONS)
                        .build();
            }
            List<Face> faces = new ArrayList<>();
            List<Rect> boxes = new ArrayList<>();
            List<Integer> ids = new ArrayList<>();
            for (com.google.android.gms.vision.face.Face found : cascades.detect(image.getBitmapInternal())) {
                Rect box = new Rect(Math.round(found.getPosition().x), Math.round(found.getPosition().y),
                        Math.round(found.getPosition().x + found.getWidth()), Math.round(found.getPosition().y + found.getHeight()));
                Integer id = null;
                if (options.tracking) {
                    id = trackingId(box);
                    boxes.add(box);
                    ids.add(id);
                }
                SparseArray<FaceLandmark> landmarks = new SparseArray<>();
                if (options.landmarkMode == FaceDetectorOptions.LANDMARK_MODE_ALL) {
                    // ML Kit numbers its landmarks as Mobile Vision does.
                    for (Landmark mark : found.getLandmarks()) {
                        landmarks.put(mark.getType(), new FaceLandmark(mark.getPosition()));
                    }
                }
                SparseArray<FaceContour> contours = new SparseArray<>();
                if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
                    contours.put(FaceContour.FACE, new FaceContour(ellipse(box)));
                }
                boolean classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
                faces.add(new Face(box, id, found.getEulerY(), found.getEulerZ(),
                        classify ? found.getIsLeftEyeOpenProbability() : null,
                        classify ? found.getIsRightEyeOpenProbability() : null,
                        null, landmarks, contours));
            }
            if (options.tracking) {
                lastBoxes = boxes;
                lastIds = ids;
            }
            return Tasks.forResult(faces);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private int trackingId(Rect box) {
        for (int i = 0; i < lastBoxes.size(); i++) {
            Rect old = lastBoxes.get(i);
            Rect both = new Rect();
            if (both.setIntersect(old, box)) {
                double inter = (double) both.width() * both.height();
                double union = (double) old.width() * old.height() + (double) box.width() * box.height() - inter;
                if (inter / union > 0.3) return lastIds.get(i);
            }
        }
        return nextId++;
    }

    private static List<PointF> ellipse(Rect box) {
        List<PointF> points = new ArrayList<>();
        float a = box.width() / 2f, b = box.height() / 2f;
        float cx = box.left + a, cy = box.top + b;
        for (int i = 0; i < 36; i++) {
            double t = 2 * Math.PI * i / 36;
            points.add(new PointF((float) (cx + a * Math.sin(t)), (float) (cy - b * Math.cos(t))));
        }
        return points;
    }

    @Override
    public synchronized void close() {
        closed = true;
        if (cascades != null) cascades.release();
        cascades = null;
    }
}
