/*
 * Draws a camera-framing overlay: a coloured background with a transparent centred window, two
 * guide lines, detected rectangles, template regions mapped into a single detection, and red
 * outlines on window quadrants flagged for quality. Callers fill the public fields (viewRect,
 * frameRect, scale, detectedRects, quadrant flags, glare and focus values) before the next draw.
 * onDraw reads them on every pass and recomputes the window offsets, the four quadrant rectangles
 * and the left and top percentages. setTemplate loads the template elements and the template size,
 * which onDraw needs before it can draw template regions. A listener set with setOnCanvasSizeFound
 * hears of each size change.
 */
package com.fenmevia.imageprocessing.fastfillfeature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.forms.TemplateElement;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.imageprocessing.slantimagecapture.DetectionBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Point;
import org.opencv.core.Rect;

public class FastFillView extends View {
    /**
     * These three flags switch the dim window fill, the template regions and the detection
     * rectangles on or off in onDraw.
     */
    public boolean drawFrameOutline = true;
    public boolean drawTemplateRegions = true;
    public boolean drawDetections = true;
    /**
     * Positions of the two horizontal guide lines, as percent of the window height from its top;
     * 50 puts a line across the middle.
     */
    public float line1Percent;

    public float line2Percent;

    //for quality
    public int glareTopLeft;
    public int glareTopRight;
    public int glareBottomLeft;
    public int glareBottomRight;
    public int focusTopLeft;
    public int focusTopRight;
    public int focusBottomLeft;
    public int focusBottomRight;

    public float glareThresholdPercent;
    public float focusThresholdPercent;

    /**
     * Each flag asks onDraw for a red outline on one window quadrant; the glare and focus values
     * above are only printed beside that outline when SDK debug is on.
     */
    public boolean topLeftFlagged;
    public boolean topRightFlagged;
    public boolean bottomLeftFlagged;
    public boolean bottomRightFlagged;

    /**
     * Only the widths and heights of these two are read, to centre a window of frameRect's size
     * inside a view of viewRect's size.
     */
    public RectF viewRect;
    public RectF frameRect; //on screen cropping rectangle
    public Paint dimPaint;
    public Paint linePaint;
    public Paint alertPaint;
    public Paint backgroundPaint;
    public Paint clearPaint;
    public Paint warningPaint;
    public Paint debugTextPaint;

    /**
     * Factor from detectedRects coordinates to screen pixels, applied only when template regions
     * are mapped.
     */
    public float scale;
    public RectF templateRect; //Original size
    /**
     * Drawn at their own coordinates, each with the paint at the same index in rectPaints, which
     * initPaints fills with four paints.
     */
    public Vector<Rect> detectedRects = new Vector<>();
    public Paint highlightPaint;
    private Vector<Paint> rectPaints = new Vector<>();
    /**
     * initPaints runs in the constructor while this is still zero, so onDraw applies the current
     * value to both line paints on every draw.
     */
    public float strokeWidth ;
    private float halfStrokeWidth = strokeWidth / 2;

    public Paint sidesLinePaint;
    private boolean sidesOn = false;

    public boolean normalOrientation = true;
    private OnCanvasSizeFoundListener canvasSizeListener;
    // Notified when the size of the view changes.
    public interface OnCanvasSizeFoundListener {
        void onCanvasSizeChanged(int width, int height);
    }

    public List<TemplateElement> templateRegions = new ArrayList<>();
    /**
     * Window offsets as percent of view width and height; onDraw rewrites them each time, so a
     * value from a setter lasts only until the next draw.
     */
    private float leftPercentage;

    private float topPercentage;
    /**
     * Quadrant rectangles of the window, rebuilt in each onDraw and outlined when their quality
     * flag is set.
     */
    private RectF topLeftRect;
    private RectF topRightRect;
    private RectF bottomLeftRect;
    private RectF bottomRightRect;

    public List<DetectionBox> slantRegions = new ArrayList<>();

    public List<Point> cornerPoints = new ArrayList<>();

    public FastFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        // A software layer gives the view its own bitmap, so clearPaint's CLEAR mode in onDraw
        // erases the background drawn just before it and leaves the window transparent.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public OnCanvasSizeFoundListener getOnCanvasSizeFound(){
        return canvasSizeListener;
    }

    public void setOnCanvasSizeFound(OnCanvasSizeFoundListener listener){
        canvasSizeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reports the new size to the listener, if one is set; a size change before a listener is
        // set goes unreported.
        if(canvasSizeListener != null)
            canvasSizeListener.onCanvasSizeChanged(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = canvas.getWidth();
        float h = canvas.getHeight();

        // The window is centred: with a view 1080 by 1920 and a frame 1000 by 600, left is 40 and
        // top is 660, and if the view itself is 1080 wide leftPercentage is 40 * 100 / 1080, about
        // 3.7.
        float deltaWidth = viewRect.width() - frameRect.width();
        float deltaHeight = viewRect.height() - frameRect.height();
        float left = deltaWidth / 2;
        float top = deltaHeight / 2;
        leftPercentage = left * 100 / getWidth();
        topPercentage = top * 100 / getHeight();
        // Draw the surrounding background
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        // Create rectangle surrounding the cropping area
        RectF rect = new RectF(left,
                top, frameRect.width() + left,
                frameRect.height() + top);

        // Draw the transparent area
        canvas.drawRect(rect, clearPaint);
        // By this point the background covers the whole view and the window has been erased to
        // transparent; drawing in the other order would leave background over the window. The dim
        // fill then shades the window.
        if(drawFrameOutline) {
            // Dim the cut-out area
            canvas.drawRect(rect, dimPaint);
        }
        // The window is split into four equal quadrants; for the 1000 by 600 window at (40, 660),
        // top-left is (40, 660, 540, 960) and bottom-right is (540, 960, 1040, 1260).
        float halfW = frameRect.width()/2;
        float halfH = frameRect.height()/2;
        topLeftRect = new RectF(left, top,
                left + halfW,
                top + halfH);
        topRightRect = new RectF(left + halfW, top,
                left + halfW + halfW,
                top + halfH);
        bottomLeftRect = new RectF(left, top + halfH,
                left + halfW,
                top + halfH + halfH);
        bottomRightRect = new RectF(left + halfW, top + halfH,
                left + halfW + halfW,
                top + halfH + halfH);
        linePaint.setStrokeWidth(strokeWidth);
        sidesLinePaint.setStrokeWidth(strokeWidth);
        if(sidesOn) {
            canvas.drawRect(rect, sidesLinePaint);
            canvas.drawLine(rect.left, rect.top + rect.height() * (line1Percent / 100), rect.left + rect.width(), rect.top + rect.height() * (line1Percent / 100), sidesLinePaint);
            canvas.drawLine(rect.left, rect.top + rect.height() * (line2Percent / 100), rect.left + rect.width(), rect.top + rect.height() * (line2Percent / 100), sidesLinePaint);
        } else {
            canvas.drawRect(rect, linePaint);
            canvas.drawLine(rect.left, rect.top + rect.height() * (line1Percent / 100), rect.left + rect.width(), rect.top + rect.height() * (line1Percent / 100), linePaint);
            canvas.drawLine(rect.left, rect.top + rect.height() * (line2Percent / 100), rect.left + rect.width(), rect.top + rect.height() * (line2Percent / 100), linePaint);
        }
        if(drawDetections) {
            // Null entries are skipped; each other entry is drawn with the paint sharing its
            // index.
            for (int i = 0; i < detectedRects.size(); i++) {
                Rect detectedRect = detectedRects.get(i);
                if (detectedRect != null) {
                    if (normalOrientation) {
                        canvas.drawRect(detectedRect.x, detectedRect.y, detectedRect.x + detectedRect.width, detectedRect.y + detectedRect.height, rectPaints.get(i));
                    }else {
                        canvas.drawRect(detectedRect.x, detectedRect.y, detectedRect.x + detectedRect.width, detectedRect.y + detectedRect.height, rectPaints.get(i));
                    }
                }
            }
        }

        if(drawTemplateRegions) {
            // Template regions are placed only when there is exactly one detection, since they are
            // positioned inside it; setTemplate must already have set templateRect, which is read
            // below.
            if (detectedRects.size() == 1) {
                if(null != templateRegions) {
                    Rect detectedRect = detectedRects.get(0);
                    // Moves the detection into screen space: its coordinates are multiplied by
                    // scale and shifted by the window's left and top offsets.
                    RectF detectedRectf = new RectF(
                            (float) (left + detectedRect.x * scale),
                            (float) (top + detectedRect.y * scale),
                            (float) ((left + detectedRect.br().x * scale)),
                            (float) ((top + detectedRect.br().y * scale)));


                    // Template-to-screen factors: a detection 500 wide with scale 2 spans 1000
                    // pixels, and over a template 2000 wide scaleW is 0.5, so an element with left
                    // 400 starts 200 pixels right of the detection's left edge.
                    float scaleW = detectedRectf.width() / templateRect.width();
                    float scaleH = detectedRectf.height() / templateRect.height();
                    for (TemplateElement element : templateRegions) {
                        // A failure drawing one element is printed and the loop goes on with the
                        // next element.
                        try {
                            canvas.drawRect((float) ((detectedRectf.left) + element.bounds.left * (scaleW)),
                                    (float) ((detectedRectf.top) + element.bounds.top * (scaleH)),
                                    (float) ((detectedRectf.left) + element.bounds.right * (scaleW)),
                                    (float) ((detectedRectf.top) + element.bounds.bottom * (scaleH)),
                                    rectPaints.get(0));

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        //Draw Quality

        if(normalOrientation) {
            // In normal orientation each flag outlines its own quadrant, with its glare and focus
            // text at the quadrant's left edge and vertical middle when SDK debug is on.
            if (this.topLeftFlagged) {
                canvas.drawRect(topLeftRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareTopLeft + "\n Focus : " + this.focusTopLeft,
                            topLeftRect.left,
                            topLeftRect.centerY(),
                            debugTextPaint);}
            }
            if (this.topRightFlagged) {
                canvas.drawRect(topRightRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareTopRight + "\n Focus : " + this.focusTopRight,
                            topRightRect.left,
                            topRightRect.centerY(),
                            debugTextPaint);}
            }

            if (this.bottomLeftFlagged) {
                canvas.drawRect(bottomLeftRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareBottomLeft + "\n Focus : " + this.focusBottomLeft,
                            bottomLeftRect.left,
                            bottomLeftRect.centerY(),
                            debugTextPaint);}
            }

            if (this.bottomRightFlagged) {
                canvas.drawRect(bottomRightRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareBottomRight + "\n Focus : " + this.focusBottomRight,
                            bottomRightRect.left,
                            bottomRightRect.centerY(),
                            debugTextPaint);}
            }
        }else{

            // Here each flag is drawn one quadrant clockwise of its name: top-left on top-right,
            // top-right on bottom-right, bottom-left on top-left and bottom-right on bottom-left,
            // and its text follows it.
            if (this.topLeftFlagged) {
                canvas.drawRect(topRightRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareTopLeft + "\n Focus : " + this.focusTopLeft,
                            topRightRect.left,
                            topRightRect.centerY(),
                            debugTextPaint);}
            }
            if (this.topRightFlagged) {
                canvas.drawRect(bottomRightRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareTopRight + "\n Focus : " + this.focusTopRight,
                            bottomRightRect.left,
                            bottomRightRect.centerY(),
                            debugTextPaint);}
            }

            if (this.bottomLeftFlagged) {
                canvas.drawRect(topLeftRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareBottomLeft + "\n Focus : " + this.focusBottomLeft,
                            topLeftRect.left,
                            topLeftRect.centerY(),
                            debugTextPaint);}
            }

            if (this.bottomRightFlagged) {
                canvas.drawRect(bottomLeftRect, warningPaint);
                if (ImageProcessingSDK.isEnableDebug()){
                    canvas.drawText("Glare : " + this.glareBottomRight + "\n Focus : " + this.focusBottomRight,
                            bottomLeftRect.left,
                            bottomLeftRect.centerY(),
                            debugTextPaint);}
            }
        }
    }

    /**
     * Called from the constructor, so every paint and both rectangles exist before the first draw;
     * viewRect and frameRect start empty until a caller sets them.
     */
    protected void initPaints() {
        frameRect = new RectF();
        viewRect = new RectF();
        dimPaint = new Paint();
        dimPaint.setColor(Color.parseColor("#70000000"));
        dimPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#ff00ff00"));
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);


        sidesLinePaint = new Paint();
        sidesLinePaint.setColor(Color.parseColor("#ff00ff00"));
        sidesLinePaint.setStrokeWidth(strokeWidth);
        sidesLinePaint.setStyle(Paint.Style.STROKE);

        warningPaint = new Paint();
        warningPaint.setColor(Color.parseColor("#ff0000"));
        warningPaint.setStrokeWidth(10);
        warningPaint.setStyle(Paint.Style.STROKE);

        debugTextPaint = new Paint();
        debugTextPaint.setColor(Color.parseColor("#ff0000"));
        debugTextPaint.setStyle(Paint.Style.FILL);
        // Scaled by screen density so the debug text is 15 density-independent pixels tall on any
        // screen.
        debugTextPaint.setTextSize(15 * getResources().getDisplayMetrics().density);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#487D95"));

        // rectPaints order sets detection colours by index, and index 0 also draws every template
        // region.
        Paint paint;
        paint = createPaint("#ff00ff00");
        rectPaints.add(paint);
        paint = createPaint("#ffffff00");
        rectPaints.add(paint);
        paint = createPaint("#ff0000ff");
        rectPaints.add(paint);
        paint = createPaint("#ff000000");
        rectPaints.add(paint);

        alertPaint = new Paint();
        alertPaint.setColor(Color.parseColor("#ffff0000"));
        alertPaint.setStrokeWidth(10);
        alertPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // CLEAR mode sets covered pixels to transparent rather than painting a colour, which is
        // how onDraw cuts the window out of the background.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.YELLOW);
        highlightPaint.setStyle(Paint.Style.FILL);

    }
    /**
     * Builds a 2-pixel stroke-only paint; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public Paint createPaint(String  color) {
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor(color));
        rectPaint.setStrokeWidth(2);
        rectPaint.setStyle(Paint.Style.STROKE);
        return rectPaint;
    }

    /**
     * Chooses sidesLinePaint over linePaint for the window border and guide lines from the next
     * draw on; no redraw is requested here.
     */
    public void setSidesOn(boolean sidesOn) {
        this.sidesOn = sidesOn;
    }

    /**
     * Replaces the template elements with those in context.pending and sets templateRect to (0, 0,
     * numerator, denominator), so numerator serves as the template width and denominator as its
     * height when onDraw scales elements.
     */
    public void setTemplate(SessionContext context) {

        try {
            templateRegions.clear();
        } catch (Exception exc) {
            Log.d("SDK", "Overlay::: setTemplate exc " + exc);
        }
        templateRegions.addAll(context.pending);
        templateRect = new RectF(0, 0, context.numerator, context.denominator);
    }

    public float getLeftPercentage() {
        return leftPercentage;
    }

    public void setLeftPercentage(float leftPercentage) {
        this.leftPercentage = leftPercentage;
    }

    public float getTopPercentage() {
        return topPercentage;
    }

    public void setTopPercentage(float topPercentage) {
        this.topPercentage = topPercentage;
    }
}
