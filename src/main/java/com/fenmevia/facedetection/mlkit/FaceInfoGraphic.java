package com.fenmevia.facedetection.mlkit;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.FaceLandmark;

/**
 * Draws one face: its box, green while it is inside the outline (locked) and red otherwise, and,
 * with faceContours "All", its face contour points. Building it records the face's offsets in
 * FaceState.
 */
public class FaceInfoGraphic extends GraphicOverlay.Graphic {
    private final Face face;
    private final boolean locked;
    private final String faceContours;
    private final Paint paint = new Paint();

    public FaceInfoGraphic(GraphicOverlay overlay, Face face, boolean locked, String faceContours) {
        super(overlay);
        this.face = face;
        this.locked = locked;
        this.faceContours = faceContours;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(locked ? Color.GREEN : Color.RED);
        recordState(face);
    }

    static void recordState(Face face) {
        FaceLandmark left = face.getLandmark(FaceLandmark.LEFT_EYE);
        FaceLandmark right = face.getLandmark(FaceLandmark.RIGHT_EYE);
        FaceState.offsetX = String.format("%.2f", face.getHeadEulerAngleY());
        if (left == null || right == null) {
            FaceState.hasIssue = true;
            return;
        }
        Rect box = face.getBoundingBox();
        float eyeY = (left.getPosition().y + right.getPosition().y) / 2f;
        FaceState.offsetY = String.format("%.2f", (box.exactCenterY() - eyeY) * 100f / box.height());
        FaceState.hasIssue = false;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = face.getBoundingBox();
        canvas.drawRect(translateX(box.left), translateY(box.top), translateX(box.right), translateY(box.bottom), paint);
        if ("All".equalsIgnoreCase(faceContours)) {
            FaceContour contour = face.getContour(FaceContour.FACE);
            if (contour != null) {
                for (PointF point : contour.getPoints()) {
                    canvas.drawCircle(translateX(point.x), translateY(point.y), 3f, paint);
                }
            }
        }
    }
}
