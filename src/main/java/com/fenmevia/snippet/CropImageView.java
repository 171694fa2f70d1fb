package com.fenmevia.snippet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenmevia.snippet.edge.Edge;

/**
 * Shows a bitmap (fit to the view) with a crop rectangle whose edges the user drags; the snippet
 * screen reads the rectangle and the cropped part of the bitmap.
 */
public class CropImageView extends AppCompatImageView {
    private static final float TOUCH_RADIUS = 48f;
    private Bitmap bitmap;
    private final RectF imageRect = new RectF();
    private final Paint paint = new Paint();
    private Edge dragged;

    /** A crop rectangle in the bitmap's pixels. */
    public static class CropRect {
        public int left, top, right, bottom;

        public CropRect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        fitRect(getWidth(), getHeight());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitRect(w, h);
    }

    // Places the bitmap centred in the view and the crop rectangle 10% inside it.
    private void fitRect(int w, int h) {
        if (bitmap == null || w == 0 || h == 0) return;
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        float bw = bitmap.getWidth() * scale, bh = bitmap.getHeight() * scale;
        imageRect.set((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
        Edge.LEFT.setValue(imageRect.left + bw * 0.1f);
        Edge.TOP.setValue(imageRect.top + bh * 0.1f);
        Edge.RIGHT.setValue(imageRect.right - bw * 0.1f);
        Edge.BOTTOM.setValue(imageRect.bottom - bh * 0.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawRect(Edge.LEFT.getValue(), Edge.TOP.getValue(), Edge.RIGHT.getValue(), Edge.BOTTOM.getValue(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = nearestEdge(x, y);
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.adjust(x, y, imageRect, TOUCH_RADIUS, Edge.width() / Edge.height());
                    invalidate();
                }
                return true;
            default:
                dragged = null;
                return true;
        }
    }

    private Edge nearestEdge(float x, float y) {
        if (Math.abs(x - Edge.LEFT.getValue()) < TOUCH_RADIUS) return Edge.LEFT;
        if (Math.abs(x - Edge.RIGHT.getValue()) < TOUCH_RADIUS) return Edge.RIGHT;
        if (Math.abs(y - Edge.TOP.getValue()) < TOUCH_RADIUS) return Edge.TOP;
        if (Math.abs(y - Edge.BOTTOM.getValue()) < TOUCH_RADIUS) return Edge.BOTTOM;
        return null;
    }

    /** The crop rectangle in bitmap pixels, kept inside the bitmap. */
    public CropRect getCroppedRect() {
        float scale = bitmap.getWidth() / imageRect.width();
        int l = Math.max(0, (int) ((Edge.LEFT.getValue() - imageRect.left) * scale));
        int t = Math.max(0, (int) ((Edge.TOP.getValue() - imageRect.top) * scale));
        int r = Math.min(bitmap.getWidth(), (int) ((Edge.RIGHT.getValue() - imageRect.left) * scale));
        int b = Math.min(bitmap.getHeight(), (int) ((Edge.BOTTOM.getValue() - imageRect.top) * scale));
        return new CropRect(l, t, r, b);
    }

    public Bitmap getCroppedImage() {
        CropRect r = getCroppedRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.right - r.left, r.bottom - r.top);
    }
}
