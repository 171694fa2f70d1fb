/*
 * Paints a half-transparent mask over the whole view and cuts a rounded clear window out of it for
 * the hand. Beside that window it writes a quality label for each finger that has contour points.
 * It can also trace the finger contours and draw the boxes held in regions. Callers push state in
 * through setHand, updateHand, setLeftHand and setBottomMaskPercentage. Only the setHand and
 * updateHand calls invalidate; the other two show up at the next redraw. handRect is read as
 * percentages of the canvas, and the window is cut with a CLEAR paint after the mask is drawn, so
 * the order of those two draws matters.
 */
package com.fenmevia.fourFingCapture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.imageprocessing.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Size;

public class CustomView extends View {
    private boolean leftHand;
    /**
     * Color for the fair rating band; onDraw sets both the label paint and the rating paint to it.
     */
    private int fairColor = Color.parseColor("#ff7f00");

    /**
     * Boxes drawn at the end of onDraw, whose box edges are fractions of the view size that are
     * multiplied by getWidth and getHeight.
     */
    public List<FingerCandidate> regions = new Vector<>();

    private Path path = new Path();

    /**
     * Scratch reference that the contour pass points at each finger's left, center and right lists
     * in turn.
     */
    private ArrayList<Point> points = new ArrayList<Point>();

    /**
     * Starts with a zero region size until setHand or updateHand supplies a detector; onDraw
     * divides by regionSize, so the contour scale means nothing before then.
     */
    private FingerDetector handData = new FingerDetector(new Size(0f, 0f));

    private Paint outlinePaint = new Paint();


    public Paint labelPaint;
    public Paint ratingPaint;
    public Paint borderPaint;
    /**
     * Fill for the whole canvas; it is drawn first so the later clear draws can punch the window
     * out of it.
     */
    public Paint maskPaint;
    /**
     * The CLEAR transfer mode erases whatever is already drawn under the shape, so filling with
     * this paint leaves a transparent hole in the mask.
     */
    public Paint clearPaint;

    /**
     * Holds x and y as left and top percentages and width and height as right and bottom
     * percentages, not extents; the default 0..100 spans the whole canvas.
     */
    private Rect handRect;
    private Paint boxPaint;


    private boolean drawContours;
    /**
     * Percent of canvas width: for a left hand it moves the window's left edge right, and for a
     * right hand it pulls the cleared rectangle's right edge left.
     */
    private double bottomMaskPercentage;

    public CustomView(Context context, AttributeSet attr) {
        super(context, attr);

        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xffff0000);
        outlinePaint.setStrokeWidth(5f);

        handRect = new Rect(0, 0, 100, 100);

        drawContours = false;

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(0xffff0000);
        labelPaint.setStrokeWidth(5f);
        // Scaling by display density keeps the label size close to 18 density-independent units on
        // any screen.
        labelPaint.setTextSize(
                18f * getResources().getDisplayMetrics().density);

        ratingPaint = new Paint();
        ratingPaint.setStyle(Paint.Style.STROKE);
        ratingPaint.setColor(0xffffff00);
        ratingPaint.setStrokeWidth(5f);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xffcccccc);
        borderPaint.setStrokeWidth(10f);

        maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#80487D95"));
        clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Create our Paint object with some custom settings
        boxPaint = new Paint();
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(5f);
        boxPaint.setColor(Color.GREEN);

        // Text size matters only for the debug labels drawn with this paint beside the region
        // boxes.
        boxPaint.setTextSize(50f);

        // Forces a software layer for the view so that the CLEAR transfer mode erases pixels of
        // this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width pairs with regionSize.height and height with width because detector points are
        // transposed on screen (y goes across, x goes down); e.g. a 1080 px canvas over a height
        // of 540 gives scaleX 2.
        float scaleX = (float) canvas.getWidth() / (float) handData.regionSize.height;
        float scaleY = (float) canvas.getHeight() / (float) handData.regionSize.width;

        path.reset();
        // The mask must come before the window: clear draws made first would have nothing to
        // erase.
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), maskPaint);

        if (leftHand) {
            labelPaint.setTextAlign(Paint.Align.LEFT);
            // e.g. canvas width 1000, handRect.x 10 and bottomMaskPercentage 5 give a left edge of
            // 1000 × 15 / 100 = 150 px.
            float rectLeft = (float) ((canvas.getWidth()) * ((handRect.x + bottomMaskPercentage) / 100.0));
            float rectTop = (float) (canvas.getHeight() * (handRect.y / 100.0));
            float rectRight = (float) (canvas.getWidth() * (handRect.width / 100.0));
            float rectBottom = (float) (canvas.getHeight() * (handRect.height / 100.0));
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);

            int cornerRadius = 50;
            // With cornerRadius 50 this is half of rectRight; e.g. rectRight 800 gives baseRect
            // 400..800, a half-width of 200 and containerLeft 600. The 270° start with a +180°
            // sweep fills the right half-oval, which rounds off the rectangle that ends at 600.
            float containerRight = (float) ((float) (100 - cornerRadius) / 100) * rectRight;
            RectF baseRect = new RectF(containerRight, rectTop, rectRight, rectBottom);
            float containerHalf = baseRect.width() / 2;
            float containerLeft = containerRight + containerHalf;
            RectF containerRect = new RectF(rectLeft, rectTop, containerLeft, rectBottom);
            canvas.drawArc(baseRect, 270, 180, false, clearPaint);
            canvas.drawRect(containerRect, clearPaint);

            RectF fingerRect = null;
            // Splits the window height evenly across all fingers, e.g. 800 px over 4 fingers gives
            // 200 px slots.
            float eachFinger = rect.height() / handData.fingers.size();

            // Label slots run from the window's right edge to the canvas edge, so left-aligned
            // text sits to the right of the window.
            float start = canvas.getWidth();
            for (int i = 0; i < handData.fingers.size(); i++) {
                if (handData.fingers.get(i).leftPoints.size() > 0) {
                    // Slots stack downward, and a slot is used only for a finger with left points,
                    // so a skipped finger leaves no gap.
                    if (fingerRect == null) {
                        fingerRect = new RectF(rectRight, rectTop, start, rectTop + eachFinger);
                    } else {
                        fingerRect = new RectF(rectRight, fingerRect.bottom, start, fingerRect.bottom + eachFinger);
                    }
                    // Any exception here, such as an index past the end of fingerWidths or
                    // fingerLimits, is logged and only that finger's label is skipped.
                    try {
                        float rating = handData.fingers.get(i).rating;
                        int widthAverage = (handData.fingerWidths.get(i) + handData.fingerLimits.get(i)) / 2;
                        // Bands: above 60 is excellent, over 50 up to 60 is good, over 30 up to 50
                        // is fair, and below 30 is poor. e.g. 55 gives a green "good".
                        if (rating > 60) {
                            labelPaint.setColor(0xff00ff00);
                            drawLabel(getContext().getString(R.string.excellent), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xff00ff00);
                        } else if (rating > 50 && rating <= 60) {
                            labelPaint.setColor(0xff00ff00);
                            drawLabel(getContext().getString(R.string.good), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xff00ff00);
                        } else if (rating > 30 && rating <= 50) {
                            labelPaint.setColor(fairColor);
                            drawLabel(getContext().getString(R.string.fair), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(fairColor);
                        } else if (rating < 30) {
                            labelPaint.setColor(0xffff0000);
                            drawLabel(getContext().getString(R.string.poor), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xffff0000);
                        }
                    } catch (Exception e) {
                        Log.d("CustomView 4F", "" + e);
                    }
                }
            }

        } else {
            // Right-aligned text drawn at rect.left ends at the window's left edge, because for
            // this side every slot has left = right = rectLeft.
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            float rectLeft = (float) (canvas.getWidth() * (handRect.x / 100.0));
            float rectTop = (float) (canvas.getHeight() * (handRect.y / 100.0));
            float rectRight = (float) (canvas.getWidth() * (handRect.width / 100.0));
            float rectBottom = (float) (canvas.getHeight() * (handRect.height / 100.0));
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);

            int cornerRadius = 50;
            // e.g. width 1000, x 20, width 90 and mask 5 give rectLeft 200 and rectRight 900, so
            // baseRect is 200..450 and containerLeft is 325. The container runs 325..850 after the
            // 50 px mask cut. The −180° sweep from 270° fills the left half-oval.
            RectF baseRect = new RectF(rectLeft, rectTop, (float) (100 - cornerRadius) * rectRight / 100, rectBottom);
            float containerHalf = baseRect.width() / 2;
            float containerLeft = rectLeft + containerHalf;
            // The cast truncates the mask width to whole pixels before it is subtracted.
            RectF containerRect = new RectF(containerLeft, rectTop, rectRight - (int) (canvas.getWidth() * bottomMaskPercentage / 100), rectBottom);
            canvas.drawArc(baseRect, 270, -180, false, clearPaint);
            canvas.drawRect(containerRect, clearPaint);

            RectF fingerRect = null;
            float eachFinger = rect.height() / handData.fingers.size();
            float start = rectLeft;
            for (int i = 0; i < handData.fingers.size(); i++) {
                if (handData.fingers.get(i).leftPoints.size() > 0) {
                    if (fingerRect == null) {
                        fingerRect = new RectF(rectLeft, rectTop, start, rectTop + eachFinger);
                    } else {
                        fingerRect = new RectF(rectLeft, fingerRect.bottom, start, fingerRect.bottom + eachFinger);
                    }
                    try {
                        float rating = handData.fingers.get(i).rating;
                        int widthAverage = (handData.fingerWidths.get(i) + handData.fingerLimits.get(i)) / 2;
                        if (rating > 60) {
                            labelPaint.setColor(0xff00ff00);
                            drawLabel(getContext().getString(R.string.excellent), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xff00ff00);
                        } else if (rating > 50 && rating <= 60) {
                            labelPaint.setColor(0xff00ff00);
                            drawLabel(getContext().getString(R.string.good), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xff00ff00);
                        } else if (rating > 30 && rating <= 50) {
                            labelPaint.setColor(fairColor);
                            drawLabel(getContext().getString(R.string.fair), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(fairColor);
                        } else if (rating < 30) {
                            labelPaint.setColor(0xffff0000);
                            drawLabel(getContext().getString(R.string.poor), fingerRect, canvas, handData.isComplete(), labelPaint);
                            ratingPaint.setColor(0xffff0000);
                        }
                    } catch (Exception e) {
                        Log.d("CustomView 4F", "" + e);
                    }
                }
            }
        }

        // Tracing stays off unless drawContours is true; the constructor sets it false.
        if (drawContours) {
            for (int i = 0; i < handData.fingers.size(); i++) {
                points = handData.fingers.get(i).leftPoints;
                if (points.size() > 0) {
                    path.reset();
                    outlinePaint.setColor(0xffff0000);
                    // Maps (x, y) to (width − y·scaleX, x·scaleY), which mirrors across the width;
                    // e.g. point (100, 50) at scale 2 on a 1080 px canvas lands at (980, 200).
                    path.moveTo(canvas.getWidth() - ((float) points.get(0).y * scaleX), (float) points.get(0).x * scaleY);
                    for (int j = 1; j < points.size(); j++) {
                        path.lineTo(canvas.getWidth() - ((float) points.get(j).y * scaleX), (float) points.get(j).x * scaleY);
                    }
                    canvas.drawPath(path, outlinePaint);
                }

                // The size check still sees the left list. If centerPoints is empty, get(0)
                // throws, and the catch logs it so the right contour is still drawn.
                try
                {
                    if (points.size() > 0) {
                        path.reset();
                        outlinePaint.setColor(0xffffff00);
                        points = handData.fingers.get(i).centerPoints;

                        path.moveTo(canvas.getWidth() - ((float) points.get(0).y * scaleX), (float) points.get(0).x * scaleY);
                        for (int j = 1; j < points.size(); j++) {
                            path.lineTo(canvas.getWidth() - ((float) points.get(j).y * scaleX), (float) points.get(j).x * scaleY);
                            int lastIndex = points.size() - 1;
                        }
                        canvas.drawPath(path, outlinePaint);
                    }

                }catch(Exception e)
                {
                    Log.d("CustomView 4F", "" + e);

                }


                // Right-side contour is drawn in green, after the red left contour and yellow
                // center line.
                points = handData.fingers.get(i).rightPoints;
                if (points.size() > 0) {
                    path.reset();
                    outlinePaint.setColor(0xff00ff00);
                    path.moveTo(canvas.getWidth() - ((float) points.get(0).y * scaleX), (float) points.get(0).x * scaleY);
                    for (int j = 1; j < points.size(); j++) {
                        path.lineTo(canvas.getWidth() - ((float) points.get(j).y * scaleX), (float) points.get(j).x * scaleY);
                    }
                    canvas.drawPath(path, outlinePaint);
                }
            }
        }
            // e.g. a box with left 0.25 in an 800 px wide view is drawn from x = 200.
            if( regions.size() > 0)
            {
                for (LabeledBox labeled : regions) {
                    RectF box = labeled.box;


// Scale the bounding box coordinates to match the screen size.
                    RectF boundingBox = new RectF(
                            box.left * getWidth(),
                            box.top * getHeight(),
                            box.right * getWidth(),
                            box.bottom * getHeight());

// Draw the bounding box.
                    canvas.drawRect(boundingBox, boxPaint);

                    // Draw the label text.
                    if( ImageProcessingSDK.isEnableDebug()) {
                        // The offsets put the 50 px debug text just inside the box's top-left
                        // corner.
                        canvas.drawText(labeled.label, box.left * getWidth() + 5, box.top * getHeight() + 55, boxPaint);
                    }

            }

        }
    }


    /**
     * The rectangle is read in percentages of the canvas; invalidate schedules a redraw with it.
     */
    public void setHand(Rect handRect) {
        this.handRect = handRect;
        invalidate();
    }

    public void setHand(FingerDetector handData) {
        this.handData = handData;
        invalidate();
    }


    /**
     * Replaces detector and window together and redraws once; the side onDraw uses comes only from
     * setLeftHand.
     */
    public void updateHand(FingerDetector handData, Rect handRectangle, boolean isLeftHand) {
        this.handData = handData;
        this.handRect = handRectangle;
        invalidate();
    }

    /**
     * Does not invalidate; the new margin appears at the next redraw.
     */
    public void setBottomMaskPercentage(double percentage) {
        bottomMaskPercentage = percentage;
    }

    /**
     * Puts the text baseline at the vertical middle of rect, anchored at rect.left; the paint's
     * alignment decides which side of that x the text falls on.
     */
    private void drawLabel(String label, RectF rect, Canvas canvas, boolean handComplete, Paint pnt) {
        canvas.save();
        if (handComplete) {
            canvas.drawText(label, rect.left, rect.top + rect.height() / 2, pnt);
        } else {
            canvas.drawText(label, rect.left, rect.top + rect.height() / 2, pnt);
        }
        canvas.restore();
    }

    /**
     * Does not invalidate; onDraw picks the side from this flag on its next pass.
     */
    public void setLeftHand(boolean isLeftHand)
    {
        this.leftHand = isLeftHand;
    }
}
