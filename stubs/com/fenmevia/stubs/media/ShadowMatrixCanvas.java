// Stand-in for the renderer behind android.graphics.Canvas.drawBitmap(bitmap, matrix, paint) and
// drawBitmap(bitmap, src, dst, paint) when the app runs under Robolectric, whose legacy canvas
// (extended here) only records those calls. Registered by the build's Robolectric configuration
// (robolectric.properties: shadows=...). On a canvas over a bitmap, the bitmap drawn is mapped
// into it through the matrix, or its src rectangle (all of it without one) scaled onto the dst
// one, as ShadowMatrixBitmap maps a turned bitmap (nearest pixel; the paint and the canvas's own
// transform are not applied); the pixels it does not cover stay as they were.
package com.fenmevia.stubs.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

@Implements(Canvas.class)
public class ShadowMatrixCanvas extends ShadowLegacyCanvas {

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        super.drawBitmap(bitmap, matrix, paint);
        draw(bitmap, matrix, null);
    }

    @Override
    @Implementation
    protected void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        super.drawBitmap(bitmap, src, dst, paint);
        Rect from = src != null ? src : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setTranslate(-from.left, -from.top);
        matrix.postScale(dst.width() / (float) from.width(), dst.height() / (float) from.height());
        matrix.postTranslate(dst.left, dst.top);
        draw(bitmap, matrix, dst);
    }

    private void draw(Bitmap bitmap, Matrix matrix, Rect clip) {
        Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
        if (target == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight(), tw = target.getWidth(), th = target.getHeight();
        int[] from = new int[w * h];
        bitmap.getPixels(from, 0, w, 0, 0, w, h);
        int[] to = new int[tw * th];
        target.getPixels(to, 0, tw, 0, 0, tw, th);
        ShadowMatrixBitmap.draw(from, w, h, matrix, to, tw, th, 0, 0, clip != null ? clip : new Rect(0, 0, tw, th));
        target.setPixels(to, 0, tw, 0, 0, tw, th);
    }
}
