// Stand-in for the renderer behind Canvas.drawBitmap with a matrix or with source and target
// rectangles under Robolectric, whose legacy canvas only notes these calls: the bitmap (or its
// source rectangle), mapped through the matrix or onto the target rectangle, is drawn over the
// canvas's bitmap (nearest source pixel, no filtering or blending; the paint and the canvas's own
// translation or scale are not applied). Everything else is Robolectric's legacy canvas.
// Registered by the build's Robolectric configuration (robolectric.properties: shadows=...).
package com.fenmevia.stubs.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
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
