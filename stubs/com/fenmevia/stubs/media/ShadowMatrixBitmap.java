// Stand-in for the renderer behind Bitmap.createBitmap(source, x, y, width, height, matrix,
// filter) under Robolectric, whose legacy graphics give a blank bitmap for any matrix but the
// identity (a turned camera frame came out black). As on a device, the result is the source area
// mapped through the matrix, sized to the mapped area's bounds; each pixel takes the source pixel
// it maps back onto (nearest, no filtering), and pixels that map outside the area stay
// transparent. Everything else is Robolectric's legacy bitmap. Registered by the build's
// Robolectric configuration (robolectric.properties: shadows=...).
package com.fenmevia.stubs.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class ShadowMatrixBitmap extends ShadowLegacyBitmap {

    @Implementation
    protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Bitmap out = ShadowLegacyBitmap.createBitmap(src, x, y, width, height, matrix, filter);
        if (matrix == null || matrix.isIdentity()) {
            return out;
        }
        RectF bounds = new RectF(0, 0, width, height);
        matrix.mapRect(bounds);
        Matrix toOut = new Matrix(matrix);
        toOut.postTranslate(-bounds.left, -bounds.top);
        out.setPixels(draw(src, x, y, width, height, toOut, out.getWidth(), out.getHeight(), new int[out.getWidth() * out.getHeight()]),
                0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        return out;
    }

    /**
     * Draws the area (x, y, width, height) of src, mapped through the matrix, over the pixels of
     * a target of the given size, and returns them.
     */
    static int[] draw(Bitmap src, int x, int y, int width, int height, Matrix matrix, int targetWidth, int targetHeight, int[] target) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return target;
        }
        float[] m = new float[9];
        inverse.getValues(m);
        int[] source = new int[width * height];
        src.getPixels(source, 0, width, x, y, width, height);
        for (int v = 0; v < targetHeight; v++) {
            for (int u = 0; u < targetWidth; u++) {
                float cu = u + 0.5f, cv = v + 0.5f;
                int sx = (int) Math.floor(m[0] * cu + m[1] * cv + m[2]);
                int sy = (int) Math.floor(m[3] * cu + m[4] * cv + m[5]);
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                    target[v * targetWidth + u] = source[sy * width + sx];
                }
            }
        }
        return target;
    }
}
