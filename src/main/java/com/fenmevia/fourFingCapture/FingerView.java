/*
 * Outline overlay in view pixels. setRectangles, which must run on the main thread, replaces the
 * stored rectangles and schedules a redraw. onDraw strokes each stored rectangle, then the search
 * rectangle that getSearchRectangle builds from the three percentage fields, all with one
 * turquoise stroke.
 */
package com.fenmevia.fourFingCapture;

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

/**
 * Draws the given rectangles and, when configured, a search rectangle.
 */
public class FingerView extends View {

    private Paint strokePaint;



    /**
     * Final list whose contents setRectangles swaps out; the caller's Rect objects are stored, not
     * copied.
     */
    private final List<Rect> highlightRects = new ArrayList<>();

    public FingerView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public FingerView(Context context, AttributeSet attr) {
        super(context, attr);
        initPaint(context, attr);

    }

    public FingerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initPaint(context, attr);
    }

    private void initPaint(Context context, AttributeSet attr) {

        strokePaint = new Paint();
        strokePaint.setColor(Color.rgb(64, 224, 208)); // turquoise color
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5f);


    }

    /**
     * Clears first, so an empty list removes every stored rectangle.
     */
    public void setRectangles(List<Rect> rectangles) {
        checkMainThread();
        highlightRects.clear();
        for (Rect rectangle : rectangles) {
            highlightRects.add(rectangle);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw all the rectangles in the list
        for (Rect rect : highlightRects) {
            canvas.drawRect(rect, strokePaint);
        }
        Rect searchRectangle = this.getSearchRectangle();
        if (searchRectangle != null) {
            canvas.drawRect(searchRectangle, strokePaint);
        }
    }

    /**
     * Compares the main Looper with this thread's Looper and throws IllegalThreadStateException on
     * any other thread.
     */
    private void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalThreadStateException("This method must be called from the main thread");
        }
    }
    /**
     * Percentages of the view size; if any of the three is 0, no search rectangle is drawn.
     */
    public int topPercent = 0;
    public int bottomPercent  = 0;
    public int sidePercent  = 0;

    public Rect getSearchRectangle()
    {
        int width = getWidth();
        int height = getHeight();
        if(topPercent == 0 ||  bottomPercent==  0   || sidePercent == 0)
        {
            return null;
        }
        // e.g. a 500×1000 view with top 10, bottom 20 and side 5 gives Rect(25, 100, 475, 800);
        // integer division truncates.
        int top =   (topPercent * height)/100;
        int bottom =  (bottomPercent * height)/100;
        int side =   (sidePercent * width)/100;

        return new Rect(side,top,width-side,height-bottom);
    }

    public int getViewWidth()
    {
        return getWidth();
    }

    public int getViewHeight()
    {
        return getHeight();
    }
}
