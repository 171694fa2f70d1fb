// Stand-in for the renderer behind Canvas.drawBitmap with a matrix or with source and target
// rectangles under Robolectric, whose legacy canvas only notes these calls: the bitmap (or its
// source rectangle), mapped through the matrix or onto the target rectangle, is drawn over the
// canvas's bitmap (nearest source pixel, no filtering or blending; the paint and the canvas's own
// translation or scale are not applied). A filled rounded rectangle is painted in the paint's
// colour (no anti-aliasing), and a bitmap drawn at a point with a DST_IN paint masks the canvas's
// bitmap by its alpha (premultiplied, as on a device; card.io rounds its card picture's corners so).
// Everything else is Robolectric's legacy canvas.
// Registered by the build's Robolectric configuration (robolectric.properties: shadows=...).
package com.fenmevia.stubs.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = Canvas.class, isInAndroidSdk = false)
public class ShadowMatrixCanvas extends ShadowLegacyCanvas {

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        super.drawBitmap(bitmap, matrix, paint);
        draw(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), matrix);
    }

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        super.drawBitmap(bitmap, src, dst, paint);
        drawBitmap(bitmap, src, new RectF(dst));
    }

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        super.drawBitmap(bitmap, src, dst, paint);
        drawBitmap(bitmap, src, dst);
    }

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
        if (target == null || !target.isMutable() || paint == null || paint.getXfermode() == null
                || !ReflectionHelpers.getField(new PorterDuffXfermode(PorterDuff.Mode.DST_IN), "porterDuffMode")
                        .equals(ReflectionHelpers.getField(paint.getXfermode(), "porterDuffMode"))) {
            super.drawBitmap(bitmap, left, top, paint);
            return;
        }
        for (int y = Math.max(0, (int) top); y < Math.min(target.getHeight(), (int) top + bitmap.getHeight()); y++) {
            for (int x = Math.max(0, (int) left); x < Math.min(target.getWidth(), (int) left + bitmap.getWidth()); x++) {
                int c = target.getPixel(x, y), a = bitmap.getPixel(x - (int) left, y - (int) top) >>> 24, out = 0;
                for (int shift = 0; shift < 32; shift += 8) out |= ((c >>> shift & 0xff) * a / 255) << shift;
                target.setPixel(x, y, out);
            }
        }
    }

    @Override
    @Implementation
    protected void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        super.drawRoundRect(rect, rx, ry, paint);
        Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
        if (target == null || !target.isMutable() || paint.getStyle() == Paint.Style.STROKE) {
            return;
        }
        for (int y = Math.max(0, (int) rect.top); y < Math.min(target.getHeight(), Math.ceil(rect.bottom)); y++) {
            for (int x = Math.max(0, (int) rect.left); x < Math.min(target.getWidth(), Math.ceil(rect.right)); x++) {
                float px = x + 0.5f, py = y + 0.5f;
                float dx = px - Math.max(rect.left + rx, Math.min(px, rect.right - rx));
                float dy = py - Math.max(rect.top + ry, Math.min(py, rect.bottom - ry));
                if (rect.contains(px, py) && (dx == 0 || dy == 0 || (dx * dx) / (rx * rx) + (dy * dy) / (ry * ry) <= 1)) {
                    target.setPixel(x, y, paint.getColor());
                }
            }
        }
    }

    private void drawBitmap(Bitmap bitmap, Rect src, RectF dst) {
        Rect area = src != null ? src : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, area.width(), area.height()), dst, Matrix.ScaleToFit.FILL);
        draw(bitmap, area, matrix);
    }

    /** Draws the area of the bitmap, mapped from the area's own coordinates by the matrix. */
    private void draw(Bitmap bitmap, Rect area, Matrix matrix) {
        Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
        if (target == null || !target.isMutable() || area.isEmpty()) {
            return;
        }
        int w = target.getWidth(), h = target.getHeight();
        int[] pixels = new int[w * h];
        target.getPixels(pixels, 0, w, 0, 0, w, h);
        ShadowMatrixBitmap.draw(bitmap, area.left, area.top, area.width(), area.height(), matrix, w, h, pixels);
        target.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
