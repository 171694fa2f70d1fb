package com.fenmevia.docdetect.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Draws debug text lines over the camera preview.
 */
public class TextRenderer {
    private final Paint paint = new Paint();

    public TextRenderer(float textSizePx) {
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSizePx);
        paint.setAntiAlias(true);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

}
