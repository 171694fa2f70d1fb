/*
 * Draws a debug overlay for ML Kit faces: for each Face it maps the bounding box, face contour
 * points and eye and cheek landmarks from image pixels to view pixels using per-axis scales from
 * computeScale. Along with the guide oval it draws the box outline, a centre dot, numbered contour
 * points and landmark dots. Any contour point falling outside the canvas sets the shared
 * ImageUtils.imageFormat and imageTag fields to "0", so this drawing also has a side effect
 * outside the view.
 */
package com.fenmevia.facedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;
import com.google.mlkit.vision.face.FaceLandmark;
import com.fenmevia.core.AppConstants2;
import com.fenmevia.graphics.ImageUtils;

public class MlKitFaceView extends View {
    private Bitmap image;
    private SparseArray<Face> faces;
    private Paint ovalPaint;
    private Paint landmarkPaint;
    private Paint bgPaint;
    private double scaleX;
    private double scaleY;
    private boolean showOverlay;

    public MlKitFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (image != null) {
            double scale = computeScale(canvas);
            if (faces != null) {
                drawFaces(canvas, scale);
            }
        }
    }

    /**
     * Same scaling as FaceView: per-axis factors are stored for drawFaces, e.g. a 720 px wide
     * canvas over a 360 px wide image gives scaleX 2.0.
     */
    private double computeScale(Canvas canvas) {
        double viewWidth = canvas.getWidth();
        double viewHeight = canvas.getHeight();
        double imageWidth = image.getWidth();
        double imageHeight = image.getHeight();

        double widthScale = (double) (viewWidth / imageWidth);
        double heightScale = (double) (viewHeight / imageHeight);

        double scale = Math.min(widthScale, heightScale);

        this.scaleX = widthScale;
        this.scaleY = heightScale;

        return scale;
    }


    private void drawFaces(Canvas canvas, double scale) {
        if (showOverlay) {
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), bgPaint);
        }

        for (int i = 0; i < faces.size(); ++i) {
            Face face = faces.valueAt(i);

            // Bounding box coordinates are in image pixels and are scaled separately on each axis.
            int x = (int) ((face.getBoundingBox().left) * scaleX);
            int y = (int) (face.getBoundingBox().top * scaleY);
            int w = (int) ((face.getBoundingBox().width()) * scaleX);
            int h = (int) (face.getBoundingBox().height() * scaleY);
            int pad = (w / 10);

            if (showOverlay) {
                if (Build.VERSION.SDK_INT > 20) {
                    canvas.drawOval(x - (pad / 2), y - (pad / 2) - 100, x + w + pad, y + h + pad + 100, ovalPaint);
                } else {
                    float centerX = x + (w / 2);
                    float centerY = y + (h / 2);
                    float radius = h / 2;
                    canvas.drawCircle(centerX, centerY, radius, ovalPaint);

                }
            }
            if (face == null) {
                return;
            }

            FaceContour contour = face.getContour(FaceContour.FACE);

            // The rectangle is rebuilt around the box centre with scaled half extents; for a 200
            // px wide box and scaleX 2.0, halfWidth is 200.
            float cx = (float) scaleX * face.getBoundingBox().centerX();
            float cy = (float) scaleY * face.getBoundingBox().centerY();

            canvas.drawCircle(cx, cy, 4, landmarkPaint);
            float halfWidth = (float) scaleX * (face.getBoundingBox().width() / 2.0F);
            float halfHeight = (float) scaleY * (face.getBoundingBox().height() / 2.0F);
            canvas.drawRect(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight, landmarkPaint);

            int n = 0;
            for (PointF p : contour.getPoints()) {
                cx = (float) scaleX * p.x;
                cy = (float) scaleY * p.y;
                // A point left of or above the canvas, or past its right or bottom edge, marks the
                // face as partly out of frame; this view only ever sets these fields to "0".
                if(cx < 0 || cy < 0 || cx > canvas.getWidth() || cy > canvas.getHeight()) {
                    ImageUtils.imageFormat = "0";
                    ImageUtils.imageTag = "0";
                }
                // Each point is labelled with its index in the contour, counting from 0 for every
                // face.
                canvas.drawText("" + n++, cx, cy, bgPaint);
            }

            // Each landmark is optional and is drawn only when both it and its position are
            // present.
            FaceLandmark leftEye = face.getLandmark(FaceLandmark.LEFT_EYE);
            if (leftEye != null && leftEye.getPosition() != null) {
                cx = (float) scaleX * leftEye.getPosition().x;
                cy = (float) scaleY * leftEye.getPosition().y;
                canvas.drawCircle(cx, cy, 4, landmarkPaint);
            }

            FaceLandmark rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE);
            if (rightEye != null && rightEye.getPosition() != null) {
                cx = (float) scaleX * rightEye.getPosition().x;
                cy = (float) scaleY * rightEye.getPosition().y;
                canvas.drawCircle(cx, cy, 4, landmarkPaint);
            }

            FaceLandmark leftCheek = face.getLandmark(FaceLandmark.LEFT_CHEEK);
            if (leftCheek != null && leftCheek.getPosition() != null) {
                cx = (float) scaleX * leftCheek.getPosition().x;
                cy = (float) scaleY * leftCheek.getPosition().y;
                canvas.drawCircle(cx, cy, 4, landmarkPaint);
            }

            FaceLandmark rightCheek = face.getLandmark(FaceLandmark.RIGHT_CHEEK);
            if (rightCheek != null && rightCheek.getPosition() != null) {
                cx = (float) (scaleX * rightCheek.getPosition().x);
                cy = (float) (scaleY * rightCheek.getPosition().y);
                canvas.drawCircle(cx, cy, 4, landmarkPaint);
            }

            boolean debug = AppConstants2.debugEnabled;
        }
    }

}
