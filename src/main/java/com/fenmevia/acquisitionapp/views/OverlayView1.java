/*
 * Draws a camera-capture guide over a preview. It fills the view with a solid color, leaves a
 * transparent centered window sized by mRoiRect, and draws green corner brackets (or a full border
 * when sides are on). It also draws outlines for tracked boxes, template regions projected into
 * the first box, and red highlights on quadrants whose error flag is set. Callers set the public
 * fields and call the setters, and onDraw reads them on each pass, recomputing the window
 * position, the quadrant rectangles and the left/top percentages every frame. setTemplate must run
 * before template regions appear, and mBoxes must hold no more entries than the four paints
 * created in init.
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

import com.fenmevia.acquisitionapp.template.Component;
import com.fenmevia.acquisitionapp.template.XmlTemplate;
import com.fenmevia.client.ImageProcessingSDK1;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.opencv.core.Rect;

public class OverlayView1 extends View {

    /**
     * One outline paint per box index, added by init in the order yellow, green, blue, black; box
     * i is drawn with paint i, and paint 0 also draws the template regions.
     */
    private Vector<Paint> mBoxPainters = new Vector<>();

    public Vector<Rect> mBoxes = new Vector<>();
    private boolean mDrawSides = false;

    public Paint mRoiPaint;

    public Paint mBorderPaint;
    public Paint mDetectedBorderPaint;
    public Paint mBorderOutsidePaint;

    public List<Component> mTemplateComponents = new ArrayList<>();

    public boolean mDrawTemplateOverlay = true;

    /**
     * Only the width and height of mRoiRect are used, because onDraw centers the window itself.
     * mTemplateRect holds the template's own size and is set by setTemplate.
     */
    public RectF mRoiRect,mTemplateRect;
    /**
     * Factor from box coordinates to view pixels, used only by the template overlay.
     */
    public float mScale;
    public boolean mDrawTrackingRectangles = true;
    public boolean mBlurInsideRectangle = true;
    public Paint mGlarePaint;
    public Paint transparentPaint;
    /**
     * Per-quadrant error flags; the glare and focus values below are printed beside a flagged
     * quadrant when the SDK's debug mode is enabled.
     */
    public boolean tlError, trError,blError,brError;
    public int blGlare,brGlare,tlGlare,trGlare;
    public int blFocus,brFocus,tlFocus,trFocus;
    /**
     * Quadrants of the centered window, rebuilt on every onDraw.
     */
    private RectF tlRect, trRect,blRect,brRect;
    public Paint errorPaint,textColor;
    public RectF mFrameRect;
    /**
     * Applied to both border paints at the start of each draw, so a new value shows on the next
     * redraw.
     */
    public float borderStrokeWidth;
    private float borderHalfStrokeWidth = borderStrokeWidth / 2;

    private float leftPercentage = 0;
    private float topPercentage = 0;

    public boolean isLandscape = true;

    public OverlayView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // A software layer gives the view its own bitmap, so the CLEAR xfermode used in onDraw
        // leaves transparent pixels through which whatever is under the view shows.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The window is centered: with a 1080 px wide view and a 900 px wide mRoiRect, left = 90
        // and leftPercentage = 90 * 100 / 1080, about 8.33.
        float left = (getWidth() - mRoiRect.width()) / 2;
        float top = (getHeight() - mRoiRect.height()) / 2;
        leftPercentage = (left * 100) / getWidth();
        topPercentage = (top * 100) / getHeight();
        // Order matters: fill the whole view first, then clear the window out of it, then
        // optionally shade the window with translucent black.
        canvas.drawRect(0,0,getWidth(),getHeight(),mBorderOutsidePaint);
        RectF clear_dst = new RectF(left, top, left + mRoiRect.width(), top + mRoiRect.height());
        canvas.drawRect(clear_dst, transparentPaint);
        if(mBlurInsideRectangle)
            canvas.drawRect(clear_dst, mRoiPaint);
        tlRect = new RectF(left,top,left+mRoiRect.width()/2,top+mRoiRect.height()/2);
        trRect = new RectF(left+mRoiRect.width()/2,top,left+mRoiRect.width(),top+mRoiRect.height()/2);
        blRect = new RectF(left,top+mRoiRect.height()/2,left+mRoiRect.width()/2,top+mRoiRect.height());
        brRect = new RectF(left+mRoiRect.width()/2,top+mRoiRect.height()/2,left+mRoiRect.width(),top+mRoiRect.height());
        mBorderPaint.setStrokeWidth(borderStrokeWidth);
        mDetectedBorderPaint.setStrokeWidth(borderStrokeWidth);
        Path path = new Path();
        // Corner brackets; with sides on, each bracket extends along the whole side
        float bracketRatio = 0.15f;
        // Every bracket leg, vertical ones included, is 15% of the window width, so a 900 px
        // window gives 135 px legs.
        path.moveTo(left,top + clear_dst.width() * bracketRatio);
        path.lineTo(left,top );
        path.lineTo(mDrawSides ? clear_dst.right : clear_dst.left + clear_dst.width() * bracketRatio,clear_dst.top );
        if(mDrawSides)
            canvas.drawPath(path, mDetectedBorderPaint);
        else
            canvas.drawPath(path, mBorderPaint);
        path.reset();
        path.moveTo(clear_dst.right -  clear_dst.width() * bracketRatio,clear_dst.top );
        path.lineTo(clear_dst.right ,clear_dst.top );
        path.lineTo(clear_dst.right ,mDrawSides ? clear_dst.bottom : clear_dst.top + clear_dst.width() * bracketRatio);
        if(mDrawSides)
            canvas.drawPath(path, mDetectedBorderPaint);
        else
            canvas.drawPath(path, mBorderPaint);
        path.reset();
        path.moveTo(clear_dst.right ,clear_dst.bottom -  clear_dst.width() * bracketRatio);
        path.lineTo(clear_dst.right ,clear_dst.bottom );
        path.lineTo(mDrawSides ? clear_dst.left : clear_dst.right -  clear_dst.width() * bracketRatio ,clear_dst.bottom );
        if(mDrawSides)
            canvas.drawPath(path, mDetectedBorderPaint);
        else
            canvas.drawPath(path, mBorderPaint);
        path.reset();
        // With sides on, this path starts at the top-left corner, so the four paths together trace
        // the full rectangle.
        path.moveTo(clear_dst.left,mDrawSides?clear_dst.top:clear_dst.bottom -  clear_dst.width() * bracketRatio);
        path.lineTo(clear_dst.left,clear_dst.bottom );
        path.lineTo(clear_dst.left + clear_dst.width() * bracketRatio,clear_dst.bottom );
        if(mDrawSides)
            canvas.drawPath(path, mDetectedBorderPaint);
        else
            canvas.drawPath(path, mBorderPaint);

        // Tracking boxes are drawn in their raw coordinates, with no mScale and no window offset,
        // unlike the template overlay below.
        if (mDrawTrackingRectangles) {
            for (int i = 0; i < mBoxes.size(); i++) {
                Rect rect = mBoxes.get(i);
                if (rect != null) {
                    if(isLandscape)
                        canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height, mBoxPainters.get(i));
                    else
                        canvas.drawRect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height,mBoxPainters.get(i));
                }
            }
        }

        // Needs box 0 to be non-null; otherwise rect is null here, outside the try. Nothing is
        // drawn until setTemplate has run.
        if (mDrawTemplateOverlay && mBoxes.size() == 1 && mTemplateComponents != null && mTemplateRect != null) {
            Rect rect = mBoxes.get(0);
            // Box 0 is scaled by mScale and shifted by the window's left and top into view space.
            RectF barcodeRect = new RectF(
                    rect.x * mScale + left,
                    rect.y * mScale + top,
                    (float) (left + rect.br().x * mScale),
                    (float) (top + rect.br().y * mScale));
            // Template coordinates map linearly onto the box: a 1000-wide template in a 500 px box
            // gives xRatio 0.5, so a region with x1 = 200 starts 100 px right of the box's left
            // edge.
            float xRatio = barcodeRect.width() / mTemplateRect.width();
            float yRatio = barcodeRect.height() / mTemplateRect.height();
            for(Component component : mTemplateComponents) {
                // Each region is drawn inside its own try, so one failing region does not stop the
                // rest.
                try {
                    canvas.drawRect(
                            (float) (barcodeRect.left + component.roi.x1 * xRatio),
                            (float) (barcodeRect.top + component.roi.y1 * yRatio),
                            (float) (barcodeRect.left + component.roi.x2 * xRatio),
                            (float) (barcodeRect.top + component.roi.y2 * yRatio),
                            mBoxPainters.get(0));
                }catch (Throwable t){
                    t.printStackTrace();
                }
            }
        }

        // In landscape each flag highlights its own quadrant.
        if(isLandscape) {
            if (tlError) {
                canvas.drawRect(tlRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ tlGlare+"\n Focus : "+ tlFocus,tlRect.left,tlRect.centerY(),textColor);
            }
            if (trError) {
                canvas.drawRect(trRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ trGlare+"\n Focus : "+ trFocus,trRect.left,trRect.centerY(),textColor);
            }
            if (blError) {
                canvas.drawRect(blRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ blGlare+"\n Focus : "+ blFocus,blRect.left,blRect.centerY(),textColor);
            }
            if (brError) {
                canvas.drawRect(brRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ brGlare+"\n Focus : "+ brFocus,brRect.left,brRect.centerY(),textColor);
            }
        }else{

            // In portrait the flags are drawn a quarter turn clockwise: top-left shows at
            // top-right, top-right at bottom-right, bottom-right at bottom-left and bottom-left at
            // top-left.
            if (tlError) {
                canvas.drawRect(trRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ tlGlare+"\n Focus : "+ tlFocus,trRect.left,trRect.centerY(),textColor);
            }
            if (trError) {
                canvas.drawRect(brRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ trGlare+"\n Focus : "+ trFocus,brRect.left,brRect.centerY(),textColor);
            }
            if (blError) {
                canvas.drawRect(tlRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ blGlare+"\n Focus : "+ blFocus,tlRect.left,tlRect.centerY(),textColor);
            }
            if (brError) {
                canvas.drawRect(blRect, errorPaint);
                if(ImageProcessingSDK1.isEnableDebug())
                    canvas.drawText("Glare : "+ brGlare+"\n Focus : "+ brFocus,blRect.left,blRect.centerY(),textColor);
            }
        }
    }

    /**
     * Builds every paint. It runs from the constructor, while borderStrokeWidth is still zero, and
     * onDraw sets the stroke width again before each draw.
     */
    protected void init() {
        mRoiRect = new RectF();
        mFrameRect = new RectF();

        mRoiPaint = new Paint();
        mRoiPaint.setColor(Color.parseColor("#70000000"));
        mRoiPaint.setStyle(Paint.Style.FILL);

        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.parseColor("#ff00ff00"));
        mBorderPaint.setStrokeWidth(borderStrokeWidth);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        mDetectedBorderPaint = new Paint();
        mDetectedBorderPaint.setColor(Color.parseColor("#ff00ff00"));
        mDetectedBorderPaint.setStrokeWidth(borderStrokeWidth);
        mDetectedBorderPaint.setStyle(Paint.Style.STROKE);

        errorPaint = new Paint();
        errorPaint.setColor(Color.parseColor("#ff0000"));
        errorPaint.setStrokeWidth(10);
        errorPaint.setStyle(Paint.Style.STROKE);

        textColor = new Paint();
        textColor.setColor(Color.parseColor("#ff0000"));
        textColor.setStyle(Paint.Style.FILL);
        // 15 scaled by screen density, so on a density-3 screen the text is 45 px.
        textColor.setTextSize(15 * getResources().getDisplayMetrics().density);

        mBorderOutsidePaint = new Paint();
        // The color string has no alpha digits, so this frame color is opaque.
        mBorderOutsidePaint.setColor(Color.parseColor("#487D95"));

        mBoxPainters.add(newBoxPaint("#ffffff00")); //Yellow
        mBoxPainters.add(newBoxPaint("#ff00ff00")); //Green
        mBoxPainters.add(newBoxPaint("#ff0000ff")); //Blue
        mBoxPainters.add(newBoxPaint("#ff000000")); //Black

        mGlarePaint = new Paint();
        mGlarePaint.setColor(Color.parseColor("#ffff0000"));
        mGlarePaint.setStrokeWidth(10);
        mGlarePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        transparentPaint = new Paint();
        transparentPaint.setAntiAlias(true);
        transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Makes a 2 px outline paint from a color string; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public Paint newBoxPaint(String colorCode) {
        Paint p = new Paint();
        p.setColor(Color.parseColor(colorCode));
        p.setStrokeWidth(2);
        p.setStyle(Paint.Style.STROKE);
        return p;
    }

    /**
     * Also switches the border to mDetectedBorderPaint. The view is not invalidated here, so the
     * change appears on the next draw.
     */
    public void setSidesOn(boolean sides) {
        mDrawSides = sides;
    }

    /**
     * Replaces the regions with the template's text, MRZ and barcode regions, in that order, and
     * records the template size that scales them onto box 0.
     */
    public void setTemplate(XmlTemplate mXmlTemplate) {
        try {
            mTemplateComponents.clear();
        }catch (Exception exc) {
            Log.d("SDK", "Overlay::: setTemplate exc "+exc);
        }
        mTemplateComponents.addAll(mXmlTemplate.textRegions);
        mTemplateComponents.addAll(mXmlTemplate.mrzRegions);
        mTemplateComponents.addAll(mXmlTemplate.barcodeRegions);
        mTemplateRect = new RectF(0, 0, mXmlTemplate.width, mXmlTemplate.height);
    }

    public float getLeftPercentage() {
        return leftPercentage;
    }

    /**
     * onDraw overwrites both percentages on every pass, so values set here last only until the
     * next draw.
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
}
