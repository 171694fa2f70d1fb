package com.fenmevia.graphics;

import android.graphics.Bitmap;

/**
 * The bitmap helpers of appit.utils.BitmapUtils under the names the capture screens use, plus
 * the scale-down of large frames.
 */
public class BitmapUtils extends com.fenmevia.appit.utils.BitmapUtils {
    private static final int MAX_SIDE = 1280;

    public static Bitmap rotate(Bitmap source, int angle) {
        return RotateBitmap(source, angle);
    }

    public static Bitmap mirror(Bitmap source) {
        return flipBitmap(source);
    }

    /** Scales so that the longer side is at most 1280 pixels; smaller bitmaps come back as given. */
    public static Bitmap scaleDownTo1280(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= MAX_SIDE) {
            return source;
        }
        float scale = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), true);
    }
}
