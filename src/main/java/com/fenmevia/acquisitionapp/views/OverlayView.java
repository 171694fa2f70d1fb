/*
 * Draws a camera capture overlay over whatever lies beneath the view. The overlay fills the view
 * with a background colour and cuts a transparent window, centred inside referenceRect and sized
 * like frameRect. It then optionally draws corner brackets or full sides, guide lines, detected
 * rectangles, template regions, quadrant glare highlights, four edge lines and a point
 * quadrilateral. Callers set the public fields and invalidate the view, and each onDraw reads them
 * afresh. The draw also writes back the window offset as percentages. onSizeChanged reports every
 * new size to an optional listener so callers can size their inputs.
 */
package com.fenmevia.acquisitionapp.views;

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

import com.fenmevia.acquisitionapp.forms.SessionContext;
import com.fenmevia.acquisitionapp.forms.TemplateElement;
import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.imageprocessing.slantimagecapture.DetectionBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Point;
import org.opencv.core.Rect;

public class OverlayView extends View {

    /**
     * Size of the coordinate space used by edges and points; onDraw divides the canvas size by
     * these, so both must be set non-zero before the first draw (canvas width 1080 over
     * designWidth 540 gives scaleX 2).
     */
    public float designWidth;
    public float designHeight;
    /**
     * Only the width and height are read; the window's position always comes from centring it in
     * referenceRect.
     */
    public RectF frameRect;
    public Paint dimPaint;
    public Paint cornerPaint;
    public Paint sidePaint;
    public Paint backgroundPaint;
    /**
     * Hides only the four bracket paths; guide lines, rectangles and highlights are still drawn.
     */
    public boolean cornersHidden;
    /**
     * Pushed into cornerPaint and sidePaint at the start of every onDraw, so a change shows on the
     * next draw; at construction it is still 0.
     */
    public float strokeWidth;
    public Paint clearPaint;
    /**
     * These values appear only in the debug text of the matching quadrant highlight.
     */
    public int focusTopLeft,focusTopRight,focusBottomLeft,focusBottomRight,glareTopLeft,glareTopRight,glareBottomLeft,glareBottomRight;
    public Paint unusedRedPaint;
    public boolean showGuideLines;
    public float guideLine1Percent;
    public float guideLine2Percent;

    /**
     * Area the window is centred in: a 1000x800 reference with a 600x400 frame gives left 200 and
     * top 200.
     */
    public RectF referenceRect;
    /**
     * Entry i is stroked with the i-th of the four paints built in initPaints; null entries are
     * skipped and coordinates are drawn as canvas pixels.
     */
    public Vector<Rect> detectedRects = new Vector<>();
    public boolean showBottomLeftInfo, showBottomRightInfo, showTopLeftInfo, showTopRightInfo;
    private Vector<Paint> colorPaints = new Vector<>();
    private OnCanvasSizeFoundListener onCanvasSizeFoundListener;
    /**
     * When set, each bracket path runs to the next corner so the four together outline the whole
     * window, and sidePaint is used instead of cornerPaint.
     */
    private boolean sidesOn = false;
    public Paint debugTextPaint, glarePaint;
    private RectF topLeftRect;
    private RectF topRightRect;
    private RectF bottomLeftRect;
    private RectF bottomRightRect;
    /**
     * Multiplies detected-rect coordinates when mapping them into the window for template regions
     * only.
     */
    public float scale;
    public List<TemplateElement> templateElements = new ArrayList<>();
    /**
     * Stays null until setTemplate runs, and while null no template regions are drawn.
     */
    public RectF templateRect;
    public boolean drawRegions = true;
    public boolean drawRects = true;
    public boolean drawFrame = true;
    public Paint pointPaint;

    private float halfStrokeWidth = strokeWidth / 2;
    /**
     * Rewritten by every onDraw from the current window offset.
     */
    private float leftPercentage = 0, topPercentage = 0;
    /**
     * Chooses which quadrant each show*Info flag highlights in onDraw.
     */
    public boolean mirrored = true;
    /**
     * Read only when it holds exactly four boxes, taken in the order top, right, bottom, left.
     */
    public List<DetectionBox> edges = new ArrayList<>();
    /**
     * Each point gets a circle, and exactly four also get a closed outline.
     */
    public List<Point> points = new ArrayList<>();

    /**
     * The software layer gives the view its own bitmap, so the CLEAR paint in onDraw erases the
     * background to transparent pixels; initPaints runs first so every paint exists before any
     * draw.
     */
    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public OnCanvasSizeFoundListener getOnCanvasSizeFound() {
        return onCanvasSizeFoundListener;
    }

    public void setOnCanvasSizeFound(OnCanvasSizeFoundListener onCanvasSizeFound) {
        this.onCanvasSizeFoundListener = onCanvasSizeFound;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener is optional and hears about every size change, not just the first.
        if (onCanvasSizeFoundListener != null) {
            onCanvasSizeFoundListener.onCanvasSizeFound(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Converts design-space coordinates of edges and points into canvas pixels.
        final float scaleX = canvas.getWidth() / designWidth;
        final float scaleY = canvas.getHeight() / designHeight;

        final float left = (referenceRect.width() - frameRect.width()) / 2f;
        final float top = (referenceRect.height() - frameRect.height()) / 2f;

        // Window offset as a percent of the view size, e.g. left 200 in a 1000 px wide view gives
        // 20.
        leftPercentage = (left * 100) / getWidth();
        topPercentage = (top * 100) / getHeight();

        // fill the background, then clear the frame area
        canvas.drawRect(0, 0, (float) getWidth(), (float) getHeight(), backgroundPaint);
        // The window rectangle; brackets, guides, template regions and quadrants are all
        // positioned from it.
        RectF clearRect = new RectF(left, top, left + frameRect.width(), top + frameRect.height());
        canvas.drawRect(clearRect, clearPaint);


        // Fills the freshly cleared window with dimPaint, so the window is tinted rather than
        // fully see-through.
        if (drawFrame)
            canvas.drawRect(clearRect, dimPaint);


        // Splits the window into four equal quadrants, e.g. a 600x400 window at (200,200) gives a
        // top-left quadrant from x 200 to 500 and y 200 to 400.
        float halfWidth = frameRect.width() / 2f;
        float halfHeight = frameRect.height() / 2f;
        topLeftRect = new RectF(left, top, left + halfWidth, top + halfHeight);
        topRightRect = new RectF(left + halfWidth, top, left + halfWidth + halfWidth, top + halfHeight);
        bottomLeftRect = new RectF(left, top + halfHeight, left + halfWidth, top + halfHeight + halfHeight);
        bottomRightRect = new RectF(left + halfWidth, top + halfHeight, left + halfWidth + halfWidth, top + halfHeight + halfHeight);


        // corners
        cornerPaint.setStrokeWidth(strokeWidth);
        sidePaint.setStrokeWidth(strokeWidth);
        // Each bracket arm is 15% of the window width, vertical arms included, so a 600 px wide
        // window gets 90 px arms.
        if (!cornersHidden) {
            Path cornerPath = new Path();
            cornerPath.moveTo(left, top + clearRect.width() * 0.15f);
            cornerPath.lineTo(left, top);
            cornerPath.lineTo(sidesOn ? clearRect.right : left + clearRect.width() * 0.15f, clearRect.top);
            if (sidesOn) {
                canvas.drawPath(cornerPath, sidePaint);
            } else {
                canvas.drawPath(cornerPath, cornerPaint);
            }

            cornerPath.reset();
            cornerPath.moveTo(clearRect.right - clearRect.width() * 0.15f, clearRect.top);
            cornerPath.lineTo(clearRect.right, clearRect.top);
            cornerPath.lineTo(clearRect.right, sidesOn ? clearRect.bottom : clearRect.top + clearRect.width() * 0.15f);
            if (sidesOn) {
                canvas.drawPath(cornerPath, sidePaint);
            } else {
                canvas.drawPath(cornerPath, cornerPaint);
            }

            cornerPath.reset();
            cornerPath.moveTo(clearRect.right, clearRect.bottom - clearRect.width() * 0.15f);
            cornerPath.lineTo(clearRect.right, clearRect.bottom);
            cornerPath.lineTo(sidesOn ? clearRect.left : clearRect.right - clearRect.width() * 0.15f, clearRect.bottom);
            if (sidesOn) {
                canvas.drawPath(cornerPath, sidePaint);
            } else {
                canvas.drawPath(cornerPath, cornerPaint);
            }

            cornerPath.reset();
            cornerPath.moveTo(clearRect.left, sidesOn ? clearRect.top : clearRect.bottom - clearRect.width() * 0.15f);
            cornerPath.lineTo(clearRect.left, clearRect.bottom);
            cornerPath.lineTo(clearRect.left + clearRect.width() * 0.15f, clearRect.bottom);
            if (sidesOn) {
                canvas.drawPath(cornerPath, sidePaint);
            } else {
                canvas.drawPath(cornerPath, cornerPaint);
            }
        }

        // dual line guides
        if (showGuideLines) {
            // Outlines the window and draws two full-width horizontal lines at the two percent
            // heights.
            if (sidesOn) {
                canvas.drawRect(clearRect, sidePaint);
                canvas.drawLine(clearRect.left, clearRect.top + (clearRect.height() * (guideLine1Percent / 100)), clearRect.left + clearRect.width(), clearRect.top + (clearRect.height() * (guideLine1Percent / 100)), sidePaint);
                canvas.drawLine(clearRect.left, clearRect.top + (clearRect.height() * (guideLine2Percent / 100)), clearRect.left + clearRect.width(), clearRect.top + (clearRect.height() * (guideLine2Percent / 100)), sidePaint);
            } else {
                canvas.drawRect(clearRect, cornerPaint);
                canvas.drawLine(clearRect.left, clearRect.top + (clearRect.height() * (guideLine1Percent / 100)), clearRect.left + clearRect.width(), clearRect.top + (clearRect.height() * (guideLine1Percent / 100)), cornerPaint);
                canvas.drawLine(clearRect.left, clearRect.top + (clearRect.height() * (guideLine2Percent / 100)), clearRect.left + clearRect.width(), clearRect.top + (clearRect.height() * (guideLine2Percent / 100)), cornerPaint);
            }
        }


        if (drawRects) {
            for (int i = 0; i < detectedRects.size(); i++) {
                Rect rect = detectedRects.get(i);
                if (rect != null) {
                    if(mirrored)
                        canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height, colorPaints.get(i));
                    else
                        canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height, colorPaints.get(i));
                }
            }
        }


        // Template regions are drawn only for exactly one detected rect, and only once setTemplate
        // has set templateRect.
        if (drawRegions && detectedRects.size() == 1 && templateElements != null && templateRect != null) {
            // Maps the single detected rect into the window: with scale 0.5, a rect at x 100
            // starts at window left plus 50.
            Rect mainRect = detectedRects.get(0);
            RectF frameRect2 = new RectF((float) (clearRect.left) + (float) ((float) mainRect.x * scale), (float) (clearRect.top) + (float) ((float) mainRect.y * scale), (float) (clearRect.left + (mainRect.br().x * scale)), (float) (clearRect.top + (mainRect.br().y * scale)));

            // Template units to screen pixels, e.g. a 300 px wide mapped rect over a template
            // width of 600 gives 0.5 per unit.
            float scale_width = frameRect2.width() / (float) templateRect.width();
            float scale_height = frameRect2.height() / templateRect.height();
            for (TemplateElement te : templateElements) {
                // Each element is drawn with the first colour paint; a failure on one element is
                // printed and the loop moves on to the rest.
                try {
                    canvas.drawRect((float) (frameRect2.left + te.bounds.left * scale_width), (float) (frameRect2.top + te.bounds.top * scale_height), (float) (frameRect2.left + te.bounds.right * scale_width), (float) (frameRect2.top + te.bounds.bottom * scale_height), colorPaints.get(0));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        // Mirrored draws each flag on its own quadrant; otherwise the mapping turns a quarter
        // clockwise, so top-left shows top right, top-right shows bottom right, bottom-right shows
        // bottom left and bottom-left shows top left.
        if(mirrored) {
            if (showTopLeftInfo) {
                canvas.drawRect(topLeftRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareTopLeft + "\n Focus : " + focusTopLeft, topLeftRect.left, topLeftRect.centerY(), debugTextPaint);

                }
            }
            if (showTopRightInfo) {
                canvas.drawRect(topRightRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareTopRight + "\n Focus : " + focusTopRight, topRightRect.left, topRightRect.centerY(), debugTextPaint);

                }
            }
            if (showBottomLeftInfo) {
                canvas.drawRect(bottomLeftRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareBottomLeft + "\n Focus : " + focusBottomLeft, bottomLeftRect.left, bottomLeftRect.centerY(), debugTextPaint);

                }
            }
            if (showBottomRightInfo) {
                canvas.drawRect(bottomRightRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareBottomRight + "\n Focus : " + focusBottomRight, bottomRightRect.left, bottomRightRect.centerY(), debugTextPaint);

                }
            }

        }else {
            if (showTopLeftInfo) {
                canvas.drawRect(topRightRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareTopLeft + "\n Focus : " + focusTopLeft, topRightRect.left, topRightRect.centerY(), debugTextPaint);

                }
            }
            if (showTopRightInfo) {
                canvas.drawRect(bottomRightRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareTopRight + "\n Focus : " + focusTopRight, bottomRightRect.left, bottomRightRect.centerY(), debugTextPaint);

                }
            }
            if (showBottomLeftInfo) {
                canvas.drawRect(topLeftRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareBottomLeft + "\n Focus : " + focusBottomLeft, topLeftRect.left, topLeftRect.centerY(), debugTextPaint);

                }
            }
            if (showBottomRightInfo) {
                canvas.drawRect(bottomLeftRect, glarePaint);
                if (ImageProcessingSDK.isEnableDebug()) {
                    canvas.drawText("Glare : " + glareBottomRight + "\n Focus : " + focusBottomRight, bottomLeftRect.left, bottomLeftRect.centerY(), debugTextPaint);

                }
            }
        }

        // detected document edges, drawn once and then discarded
        if(edges.size() == 4){

            // The 50 px offset pushes every line outward and lengthens it: the top line moves up,
            // the right line right, the bottom line down and the left line left.
            DetectionBox t = edges.get(0);
            DetectionBox r = edges.get(1);
            DetectionBox d = edges.get(2);
            DetectionBox l = edges.get(3);
            int offset = 50;
            Paint paint;

            if(sidesOn){
                paint = sidePaint;
            }else {
                paint = cornerPaint;
            }

                canvas.drawLine((float)t.from.x * scaleX - offset, (float)t.from.y * scaleY - offset, (float)t.to.x * scaleX + offset, (float)t.to.y * scaleY - offset, paint);
                canvas.drawLine((float)r.from.x * scaleX + offset, (float)r.from.y * scaleY - offset, (float)r.to.x * scaleX + offset, (float)r.to.y * scaleY + offset, paint);
                canvas.drawLine((float)d.from.x * scaleX + offset, (float)d.from.y * scaleY + offset, (float)d.to.x * scaleX - offset, (float)d.to.y * scaleY + offset, paint);
                canvas.drawLine((float)l.from.x * scaleX - offset, (float)l.from.y * scaleY + offset, (float)l.to.x * scaleX - offset, (float)l.to.y * scaleY - offset, paint);

            // Callers must supply four edges again before each invalidate to keep the lines on
            // screen.
            edges.clear();
        }

        for(int i = 0; i < points.size() ; i++){

            Point p = points.get(i);
            // Circles of radius 10 px at the scaled point position.
            canvas.drawCircle((float)p.x * scaleX, (float)p.y * scaleY, 10, pointPaint );
        }
        if(points.size() == 4 ) {
            Point p0 = points.get(0);
            Point p1 = points.get(1);
            Point p2 = points.get(2);
            Point p3 = points.get(3);

            // A point whose x equals Double.MAX_VALUE suppresses the outline; the lines join the
            // points in list order 0, 1, 2, 3 and back to 0, so that order must trace the shape.
            if(p0.x != Double.MAX_VALUE && p1.x != Double.MAX_VALUE && p2.x != Double.MAX_VALUE
                && p3.x != Double.MAX_VALUE ) {

                canvas.drawLine((float) p0.x * scaleX, (float) p0.y * scaleY, (float) p1.x * scaleX, (float) p1.y * scaleY, pointPaint);
                canvas.drawLine((float) p1.x * scaleX, (float) p1.y * scaleY, (float) p2.x * scaleX, (float) p2.y * scaleY, pointPaint);
                canvas.drawLine((float) p2.x * scaleX, (float) p2.y * scaleY, (float) p3.x * scaleX, (float) p3.y * scaleY, pointPaint);
                canvas.drawLine((float) p3.x * scaleX, (float) p3.y * scaleY, (float) p0.x * scaleX, (float) p0.y * scaleY, pointPaint);
            }

            }
    }

    /**
     * Builds every paint once; colorPaints order matters, since index i colours detected rect i
     * and index 0 colours template regions.
     */
    protected void initPaints() {
        frameRect = new RectF();
        referenceRect = new RectF();

        dimPaint = new Paint();
        dimPaint.setColor(Color.parseColor("#70000000"));
        dimPaint.setStyle(Paint.Style.FILL);

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.parseColor("#ff00ff00"));
        cornerPaint.setStrokeWidth(strokeWidth);
        cornerPaint.setStyle(Paint.Style.STROKE);

        sidePaint = new Paint();
        sidePaint.setColor(Color.parseColor("#ff00ff00"));
        sidePaint.setStrokeWidth(strokeWidth);
        sidePaint.setStyle(Paint.Style.STROKE);

        glarePaint = new Paint();
        glarePaint.setColor(Color.parseColor("#ff0000"));
        glarePaint.setStrokeWidth(10);
        glarePaint.setStyle(Paint.Style.STROKE);

        debugTextPaint = new Paint();
        debugTextPaint.setColor(Color.parseColor("#ff0000"));
        debugTextPaint.setStyle(Paint.Style.FILL);
        // Debug text is 15 dp, e.g. 30 px on a density-2 screen.
        float scale = getResources().getDisplayMetrics().density;
        debugTextPaint.setTextSize(15 * scale);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#487D95"));

        colorPaints.add(createPaint("#ff00ff00"));
        colorPaints.add(createPaint("#ffffff00"));
        colorPaints.add(createPaint("#ff0000ff"));
        colorPaints.add(createPaint("#ff000000"));

        unusedRedPaint = new Paint();
        unusedRedPaint.setColor(Color.parseColor("#ffff0000"));
        unusedRedPaint.setStrokeWidth(10);
        unusedRedPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // CLEAR makes drawing with this paint erase pixels instead of painting them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        pointPaint = new Paint();

        pointPaint.setColor(Color.YELLOW);
        pointPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Thin stroke-only paint with a 2 px width, used for rectangle outlines.
     */
    public Paint createPaint(String color) {
        Paint p = new Paint();
        p.setColor(Color.parseColor(color));
        p.setStrokeWidth(2);
        p.setStyle(Paint.Style.STROKE);
        return p;
    }

    public void setSidesOn(boolean sidesOn) {
        this.sidesOn = sidesOn;
    }

    /**
     * Replaces the template elements with the session's pending list and sets templateRect from
     * its numerator and denominator as width and height, which turns on region drawing.
     */
    public void setTemplate(SessionContext mSessionContext) {
        try {
            templateElements.clear();
        } catch (Exception e) {
            Log.d("SDK", "Overlay::: setTemplate exc " + e);
        }
        templateElements.addAll(mSessionContext.pending);
        templateRect = new RectF(0, 0, mSessionContext.numerator, mSessionContext.denominator);
    }

    /**
     * Value left by the most recent onDraw.
     */
    public float getLeftPercentage() {
        return leftPercentage;
    }

    /**
     * Any value set here is overwritten by the next onDraw.
     */
    public void setLeftPercentage(float leftPercentage) {
        this.leftPercentage = leftPercentage;
    }

    public float getTopPercentage() {
        return topPercentage;
    }

    public void setTopPercentage(float topPercentage) {
        this.topPercentage = topPercentage;
    }

    /**
     * Receives the width and height passed to onSizeChanged.
     */
    public interface OnCanvasSizeFoundListener {
        void onCanvasSizeFound(int width, int height);
    }

}
