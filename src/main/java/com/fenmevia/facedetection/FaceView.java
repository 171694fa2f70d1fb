/*
 * Draws a face-guide overlay: a white fill with a transparent oval cut out around each face, plus
 * green arcs under the eyes and along the mouth. onDraw first derives per-axis scale factors from
 * canvas and image size, then drawFaces maps each FaceInfo's origin, size and landmarks from image
 * pixels to view pixels with them. The shape used depends on the API level: ovals and arcs from 21
 * on, circles below.
 */
package com.fenmevia.facedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.face.Landmark;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.core.AppConstants2;

import java.util.List;

public class FaceView extends View {
    private Bitmap image;
    private SparseArray<FaceInfo> faces;
    private Paint ovalPaint;
    private Paint landmarkPaint;
    private Paint bgPaint;
    /**
     * Set by computeScale on each draw and read by drawFaces; the two axes scale independently, so
     * the image is stretched to fill the view rather than fitted.
     */
    private double scaleX;
    private double scaleY;
    private boolean showOverlay;


    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showOverlay = true;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        ovalPaint = new Paint();
        ovalPaint.setAntiAlias(true);
        // CLEAR erases whatever is under the shape, cutting a transparent hole in the white fill.
        ovalPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        landmarkPaint = new Paint();
        landmarkPaint.setColor(Color.GREEN);
        landmarkPaint.setStyle(Paint.Style.STROKE);
        landmarkPaint.setStrokeWidth(5);

        // A software layer gives the view its own bitmap, so the CLEAR oval erases only this
        // view's white fill and whatever lies behind the view shows through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until both the image and the faces are set; the image is needed to
        // compute the scale.
        if (image != null) {
            double scale = computeScale(canvas);
            if (faces != null) {
                drawFaces(canvas, scale);
            }
        }
    }

    /**
     * Example: a 1080x1920 canvas over a 540x960 image gives widthScale 2.0 and heightScale 2.0;
     * the smaller value is returned, but drawFaces uses the per-axis fields.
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
            FaceInfo face = faces.valueAt(i);

            // Example: origin x 100 with scaleX 2.0 gives 200, and a scaled width of 300 gives pad
            // 30, which also sizes the eye arcs below.
            int x = (int) ((face.getOrigin().x) * scaleX);
            int y = (int) (face.getOrigin().y * scaleY);
            int w = (int) ((face.getWidth()) * scaleX);
            int h = (int) (face.getHeight() * scaleY);
            int pad = (w / 10);

            if (showOverlay) {
                // From API 21 the oval spans the box widened by pad and stretched 100 px above and
                // below; earlier levels cut a circle of radius h/2 centred in the box instead.
                if(Build.VERSION.SDK_INT>20){
                    canvas.drawOval(x - (pad / 2), y - (pad / 2) - 100, x + w + pad, y + h + pad + 100, ovalPaint);
                } else {
                    float centerX = x+(w/2);
                    float centerY = y+(h/2);
                    float radius = h/2;
                    canvas.drawCircle(centerX,centerY, radius, ovalPaint);

                }
            }

            PointF pointl_mouth = null;
            PointF pointr_mouth = null;
            PointF pointb_mouth = null;

            if (face.getLandmarks() != null) {
                for (Landmark landmark : face.getLandmarks()) {
                    int cx = (int) (landmark.getPosition().x * scaleX);
                    int cy = (int) (landmark.getPosition().y * scaleY);

                    // In debug mode every landmark is also marked with a 10 px circle.
                    if (ImageProcessingSDK.isEnableDebug()) {
                        canvas.drawCircle(cx, cy, 10, landmarkPaint);
                    }
                    // The arc starts at 30° and sweeps 120° clockwise from the 3 o'clock
                    // direction, drawing a curve along the lower part of a box 2·pad wide and pad
                    // tall below the eye point.
                    if(landmark.getType()==Landmark.RIGHT_EYE) {
                        if (Build.VERSION.SDK_INT < 21) {
                            canvas.drawCircle(cx, cy, pad, landmarkPaint);
                        } else {
                            canvas.drawArc(cx-pad, cy, cx + pad, cy + pad, 30, 120, false, landmarkPaint);
                        }
                    }
                    if (landmark.getType() == Landmark.LEFT_EYE) {
                        if (Build.VERSION.SDK_INT < 21) {
                            canvas.drawCircle(cx + 50, cy, pad, landmarkPaint);
                        } else {
                            // The left-eye mark is shifted 50 px to the right of the detected
                            // point.
                            cx = cx + 50;
                            canvas.drawArc(cx - pad, cy, cx + pad, cy + pad, 30, 120, false, landmarkPaint);
                        }
                    }
                    // Below API 21 each mouth point is drawn as a small circle; from 21 the three
                    // points are collected for a single arc.
                    if (Build.VERSION.SDK_INT < 21) {
                        if ((landmark.getType() == Landmark.LEFT_MOUTH) || (landmark.getType() == Landmark.RIGHT_MOUTH) || (landmark.getType() == Landmark.BOTTOM_MOUTH)) {
                            canvas.drawCircle(cx, cy, 10, landmarkPaint);
                        }
                    } else {
                        if (landmark.getType() == Landmark.LEFT_MOUTH) {
                            pointl_mouth = new PointF(cx, cy);
                        }
                        if (landmark.getType() == Landmark.RIGHT_MOUTH) {
                            pointr_mouth = new PointF(cx, cy);
                        }
                        if (landmark.getType() == Landmark.BOTTOM_MOUTH) {
                            pointb_mouth = new PointF(cx, cy);
                        }
                    }
                }
            }

            if(Build.VERSION.SDK_INT>=21) {
                // The arc is drawn only when all three mouth landmarks were found for this face.
                if (pointl_mouth != null && pointr_mouth != null && pointb_mouth != null) {
                    // arc spanning the mouth corners down to the bottom of the mouth
                    canvas.drawArc(pointr_mouth.x, pointr_mouth.y, pointl_mouth.x + 20, pointb_mouth.y, 30, 120, false, landmarkPaint);
                }
            }

            boolean debug = AppConstants2.debugEnabled;
        }
    }


}
