/*
 * Draws turquoise outline boxes over its own area: a caller-supplied list of rectangles plus an
 * optional search rectangle derived from three padding percentages. setRectangles replaces the
 * list on the main thread and schedules a redraw, and onDraw paints the list first and then the
 * search rectangle when one exists.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FingerView extends View {

    private Paint mBoxPaint;
    private final List<Rect> rectangles = new ArrayList<>();
    /**
     * Any of these at 0 turns the search rectangle off.
     */
    public int top_padding=0,bottom_padding=0,left_right_padding=0;

    public FingerView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public FingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FingerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        mBoxPaint = new Paint();
        mBoxPaint.setColor(Color.rgb(64, 224, 208));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(5);
    }

    /**
     * Throws IllegalThreadStateException off the main thread; the list is refilled in place,
     * sharing the caller's Rect objects, and invalidate requests the redraw.
     */
    public void setRectangles(List<Rect> newRectangles) {
        ensureMainThread();
        rectangles.clear();
        for (Rect rectangle : newRectangles) {
            rectangles.add(rectangle);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rectangle : rectangles) {
            canvas.drawRect(rectangle, mBoxPaint);
        }
        Rect r=getSearchRectangle();
        if(r!=null)
        {
            canvas.drawRect(r,mBoxPaint);
        }
    }

    private void ensureMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalThreadStateException("This method must be called from the main thread");
        }
    }

    /**
     * A 1000x2000 view with paddings 10, 20 and 5 gives left 50, top 200, right 950 and bottom
     * 1600; before layout the size is 0, so the rectangle is empty.
     */
    public Rect getSearchRectangle()
    {
        int width=getWidth();
        int height=getHeight();
        Rect rect=null;
        if(top_padding!=0&&bottom_padding!=0&&left_right_padding!=0)
        {
            // Paddings are percentages of the view size.
            int top=(top_padding*height)/100;
            int bottom=(bottom_padding*height)/100;
            int side=(left_right_padding*width)/100;
            rect=new Rect(side,top,width-side,height-bottom);
        }
        return rect;
    }
    public int getViewWidth()
    {
        return this.getWidth();
    }
    public int getViewHeight()
    {
        return this.getHeight();
    }
}
