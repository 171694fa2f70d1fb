/*
 * Draws a translucent white cover over the whole view, with a clear oval cut out and a coloured
 * ring around the oval. Callers set ovalRect, borderColor and drawEnabled, and onDraw uses their
 * current values on the next draw.
 */
package com.fenmevia.passivefacedetection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OvalView extends View {
    public Paint overlayPaint;
    private Paint clearPaint;
    private Paint borderPaint;
    public int borderColor = Color.GRAY;
    public RectF ovalRect = new RectF();
    public boolean drawEnabled = true;

    public OvalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses a software layer so the CLEAR transfer mode below erases pixels of this view's own
        // drawing, leaving the oval see-through.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        overlayPaint = new Paint();
        overlayPaint.setColor(Color.parseColor("#FFFFFF"));
        // Alpha 95 out of 255, about 37 percent opaque.
        overlayPaint.setAlpha(95);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(10f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(drawEnabled) {
            borderPaint.setColor(borderColor);
            canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
            // Order matters: the cover is drawn first, the oval is then erased from it, and the
            // ring goes on top last so it is not erased.
            canvas.drawOval(ovalRect, clearPaint);
            canvas.drawOval(ovalRect, borderPaint);
        }
    }
}
