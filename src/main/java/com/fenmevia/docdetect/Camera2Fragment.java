package com.fenmevia.docdetect;

import android.util.Size;

/**
 * Preview size choice for the camera fragments.
 */
public class Camera2Fragment {

    /**
     * The smallest offered size that covers the wanted width and height (either orientation),
     * else the largest offered.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height) {
        int minSide = Math.min(width, height);
        Size best = null;
        Size largest = choices[0];
        for (Size s : choices) {
            if (s.getWidth() * s.getHeight() > largest.getWidth() * largest.getHeight()) largest = s;
            if (Math.min(s.getWidth(), s.getHeight()) >= minSide && Math.max(s.getWidth(), s.getHeight()) >= Math.max(width, height)
                    && (best == null || s.getWidth() * s.getHeight() < best.getWidth() * best.getHeight())) {
                best = s;
            }
        }
        return best != null ? best : largest;
    }
}
