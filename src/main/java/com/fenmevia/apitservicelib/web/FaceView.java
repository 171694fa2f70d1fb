/*
 * Paints face annotations over a view from a bitmap and a SparseArray of FaceResult supplied
 * through setContent. On each draw, drawBitmap only measures: it stores per-axis view-to-bitmap
 * ratios in scaleX and scaleY and returns their minimum. drawFaceAnnotations then reads those
 * fields to map face boxes and landmarks into view pixels, so it must run after drawBitmap.
 * Optionally the view is filled white with a transparent oval cleared over each face, and green
 * arcs or circles mark the eyes and mouth.
 */
package com.fenmevia.apitservicelib.web;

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

import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.fenmevia.appit.utils.Constants;

import java.util.List;

public class FaceView extends View {
    private Bitmap mBitmap;
    private SparseArray<FaceResult> mFaces;
    /**
     * Written by drawBitmap on every frame and read by drawFaceAnnotations, so they are only valid
     * after drawBitmap has run in the same onDraw call.
     */
    private double scaleX;
    private double scaleY;
    private Paint transPaint;
    private boolean drawWhiteOvalAroundFace = true;
    private Paint whitePaint;
    private Paint greenPaint;
    private int scaledFactor;

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);

        transPaint = new Paint();
        transPaint.setAntiAlias(true);
        // CLEAR erases pixels to transparent, which cuts holes in the white fill.
        transPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setStyle(Paint.Style.STROKE);
        greenPaint.setStrokeWidth(5);
        // A software layer makes the CLEAR paint act on this view's own pixels when it draws.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Each overload replaces the content and calls invalidate to schedule onDraw. Values an
     * overload does not take, such as scaledFactor or the oval flag, keep their earlier settings.
     */
    void setContent(Bitmap bitmap, SparseArray<FaceResult> faces) {
        mBitmap = bitmap;
        mFaces = faces;
        invalidate();
    }

    void setContent(Bitmap bitmap, SparseArray<FaceResult> faces, int scaledfactor) {
        mBitmap = bitmap;
        mFaces = faces;
        scaledFactor = scaledfactor;
        invalidate();
    }

    void setContent(Bitmap bitmap, SparseArray<FaceResult> faces, int scaledfactor, boolean drawWhiteOvalAroundFace) {
        mBitmap = bitmap;
        mFaces = faces;
        scaledFactor = scaledfactor;
        this.drawWhiteOvalAroundFace = drawWhiteOvalAroundFace;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn without a bitmap, and the face annotations are skipped when the face
        // array is null.
        if (mBitmap != null) {
            double scale = drawBitmap(canvas);
            if (mFaces != null) {
                drawFaceAnnotations(canvas, scale);
            }
        }
    }

    /**
     * The returned value is the uniform fit scale, while the fields keep separate ratios for each
     * axis. For example, a 1080x1920 view and a 540x960 bitmap give scaleX 2, scaleY 2 and a
     * return value of 2.
     */
    private double drawBitmap(Canvas canvas) {
        double viewWidth = canvas.getWidth();
        double viewHeight = canvas.getHeight();
        double imageWidth = mBitmap.getWidth();
        double imageHeight = mBitmap.getHeight();
        double scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);

        scaleX = viewWidth / imageWidth;
        scaleY = viewHeight / imageHeight;
        return scale;
    }


    private void drawFaceAnnotations(Canvas canvas, double scale) {
        if (drawWhiteOvalAroundFace) {
            // Covers the whole canvas in white before each face's oval is cleared out of it.
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), whitePaint);
        }

        for (int i = 0; i < mFaces.size(); i++) {
            FaceResult face = mFaces.valueAt(i);
            int x = (int) (face.getPosition().x * scaleX);
            int y = (int) (face.getPosition().y * scaleY);
            int deltaX = (int) (face.getWidth() * scaleX);
            int deltaY = (int) (face.getHeight() * scaleY);

            PointF leftMouth = null;
            PointF rightMouth = null;
            PointF bottomMouth = null;


            // The radius is a tenth of the scaled face width. For example, deltaX 400 gives radius
            // 40.
            int radius = deltaX / 10;
            if (drawWhiteOvalAroundFace) {
                // The float-bounds drawOval needs API 21 or later. The oval extends radius/2 left
                // and up, radius right and down, and another 100 pixels above and below. For
                // example, x 100, y 200, deltaX 400, deltaY 500 and radius 40 give bounds 80, 80,
                // 540, 840.
                if (Build.VERSION.SDK_INT > 20) {
                    canvas.drawOval(x - radius / 2, y - radius / 2 - 100, x + deltaX + radius,
                            y + deltaY + radius + 100, transPaint);
                } else {
                    // Older APIs clear a circle centred on the face box whose radius is half the
                    // scaled height.
                    canvas.drawCircle(x + deltaX / 2, y + deltaY / 2, deltaY / 2, transPaint);
                }
            }

            List<Landmark> landmarks = face.getLandmarks();
            if (landmarks != null) {
                for (Landmark landmark : face.getLandmarks()) {
                    int leftx = (int) (landmark.getPosition().x * scaleX);
                    int lefty = (int) (landmark.getPosition().y * scaleY);

                    //drawing Eyes
                    if (landmark.getType() == Landmark.RIGHT_EYE) {
                        // Float-bounds drawArc needs API 21, so older versions draw a full circle.
                        // The arc from 30° sweeping 120° traces the lower part of a box that runs
                        // from the landmark down by radius.
                        if (Build.VERSION.SDK_INT < 21) {
                            canvas.drawCircle(leftx, lefty, radius, greenPaint);
                        } else {
                            int top = lefty;
                            int bottom = lefty + radius;
                            int left = leftx - radius;
                            int right = leftx + radius;
                            canvas.drawArc(left, top, right, bottom, 30, 120, false, greenPaint);
                        }
                    }

                    if (landmark.getType() == Landmark.LEFT_EYE) {
                        if (Build.VERSION.SDK_INT < 21) {
                            // The left-eye mark is shifted 50 pixels to the right of the landmark
                            // on both API paths.
                            canvas.drawCircle(leftx + 50, lefty, radius, greenPaint);
                        } else {
                            int top = lefty;
                            int bottom = lefty + radius;
                            int left = leftx + 50 - radius;
                            int right = leftx + 50 + radius;
                            canvas.drawArc(left, top, right, bottom, 30, 120, false, greenPaint);
                        }
                    }
                    //mouth
                    if (Build.VERSION.SDK_INT < 21) {
                        if (landmark.getType() == Landmark.LEFT_MOUTH
                                || landmark.getType() == Landmark.RIGHT_MOUTH
                                || landmark.getType() == Landmark.BOTTOM_MOUTH) {
                            canvas.drawCircle(leftx, lefty, 10, greenPaint);
                        }
                    } else {
                        // On API 21 and later the mouth points are only collected here. They reset
                        // for each face and are drawn after the loop.
                        if (landmark.getType() == Landmark.LEFT_MOUTH) {
                            leftMouth = new PointF(leftx, lefty);
                        }
                        if (landmark.getType() == Landmark.RIGHT_MOUTH) {
                            rightMouth = new PointF(leftx, lefty);
                        }
                        if (landmark.getType() == Landmark.BOTTOM_MOUTH) {
                            bottomMouth = new PointF(leftx, lefty);
                        }
                    }

                }
            }
            if (Build.VERSION.SDK_INT > 20) {
                if (leftMouth != null && rightMouth != null && bottomMouth != null) {
                    // An arc is drawn only when all three mouth points were found. The values are
                    // passed to drawArc in left, top, right, bottom order, spanning rightMouth.x
                    // to leftMouth.x + 20 across and rightMouth.y to bottomMouth.y down.
                    int top = (int) rightMouth.x;
                    int bottom = (int) rightMouth.y;
                    int left = (int) (leftMouth.x + 20);
                    int right = (int) bottomMouth.y;

                    canvas.drawArc(top, bottom, left, right, 30, 120, false, greenPaint);
                }
            }
            boolean DEBUG_MODE = Constants.DEBUG_MODE;
        }
    }

    /**
     * Returns the position of the first landmark of the given type, or null if the face has none.
     */
    private PointF getLandmarkPosition(Face face, int landmarkId) {
        for (Landmark landmark : face.getLandmarks()) {
            if (landmark.getType() == landmarkId) {
                return landmark.getPosition();
            }
        }
        return null;
    }
}
