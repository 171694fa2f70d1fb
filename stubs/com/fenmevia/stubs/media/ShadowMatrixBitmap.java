// Stand-in for the renderer behind android.graphics.Bitmap.createBitmap(source, x, y, width,
// height, matrix, filter) when the app runs under Robolectric, whose legacy bitmaps (extended
// here) come out of a turning or scaling Matrix without pixels. Registered by the build's
// Robolectric configuration (robolectric.properties: shadows=...). With a matrix other than the
// identity the result is, as on a device, the size of the matrix-mapped source rectangle, each
// pixel taken from the source point the inverse matrix gives (nearest pixel, no filtering);
// points outside the source stay transparent.
package com.fenmevia.stubs.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

@Implements(Bitmap.class)
public class ShadowMatrixBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        if (matrix == null || matrix.isIdentity()) {
            return ShadowLegacyBitmap.createBitmap(source, x, y, width, height, matrix, filter);
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        int w = Math.round(bounds.width()), h = Math.round(bounds.height());
        int[] from = new int[width * height];
        source.getPixels(from, 0, width, x, y, width, height);
        int[] to = new int[w * h];
        draw(from, width, height, matrix, to, w, h, bounds.left, bounds.top, new Rect(0, 0, w, h));
        Bitmap out = Bitmap.createBitmap(to, w, h, source.getConfig());
        out.setDensity(source.getDensity());
        return out;
    }

    /**
     * Draws the from pixels (fromWidth x fromHeight) through the matrix into the to pixels, whose
     * first pixel lies at (left, top) of the mapped plane, within the clip (target pixels); target
     * pixels that map outside the source keep their value.
     */
    static void draw(int[] from, int fromWidth, int fromHeight, Matrix matrix, int[] to, int toWidth, int toHeight, float left, float top, Rect clip) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return;
        // The inverse is affine: the origin and the images of the two unit steps give it whole.
        float[] p = {left + 0.5f, top + 0.5f, left + 1.5f, top + 0.5f, left + 0.5f, top + 1.5f};
        inverse.mapPoints(p);
        float dxu = p[2] - p[0], dyu = p[3] - p[1], dxv = p[4] - p[0], dyv = p[5] - p[1];
        for (int v = Math.max(0, clip.top); v < Math.min(toHeight, clip.bottom); v++) {
            for (int u = Math.max(0, clip.left); u < Math.min(toWidth, clip.right); u++) {
                int sx = (int) Math.floor(p[0] + u * dxu + v * dxv);
                int sy = (int) Math.floor(p[1] + u * dyu + v * dyv);
                if (sx >= 0 && sy >= 0 && sx < fromWidth && sy < fromHeight) {
                    to[v * toWidth + u] = from[sy * fromWidth + sx];
                }
            }
        }
    }
}
