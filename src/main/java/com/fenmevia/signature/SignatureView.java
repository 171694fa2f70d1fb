package com.fenmevia.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import com.seguridata.signcapture.layout.canvas.SignCanvasLayout;

/**
 * The signature pad of CaptureSignatureActivity: SeguriData's canvas (which records each stroke
 * point with its time) with a pen colour, a clear, and the pad as a bitmap.
 */
public class SignatureView extends SignCanvasLayout {
    private final Paint penPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap strokeLayer;

    public SignatureView(Context context) {
        super(context);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPenColor(int color) {
        penPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    /** The strokes are drawn on a layer of their own, then onto the pad in the pen colour. */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (strokeLayer == null || strokeLayer.getWidth() != w || strokeLayer.getHeight() != h) {
            strokeLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        strokeLayer.eraseColor(0);
        super.onDraw(new Canvas(strokeLayer));
        canvas.drawBitmap(strokeLayer, 0, 0, penPaint);
    }

    public void clear() {
        clearCanvas();
    }

    /** True while no stroke point is recorded. */
    public boolean isEmpty() {
        return getRecollectedData().isEmpty();
    }

    /** The pad as drawn (background and strokes); at least 1x1 before it is laid out. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
