package com.fenmevia.graphics;

import android.graphics.Typeface;

/**
 * Maps the typeface names of the UI config (DEFAULT, DEFAULT_BOLD, MONOSPACE, SANS_SERIF, SERIF)
 * and style names (NORMAL, BOLD, ITALIC, BOLD_ITALIC) to Android's. Unknown or empty names give
 * Typeface.DEFAULT and Typeface.NORMAL; case is ignored.
 */
public class FontUtils {

    public static Typeface getTypeface(String name) {
        if (name == null) {
            return Typeface.DEFAULT;
        }
        switch (name.trim().toUpperCase()) {
            case "DEFAULT_BOLD":
                return Typeface.DEFAULT_BOLD;
            case "MONOSPACE":
                return Typeface.MONOSPACE;
            case "SANS_SERIF":
                return Typeface.SANS_SERIF;
            case "SERIF":
                return Typeface.SERIF;
            default:
                return Typeface.DEFAULT;
        }
    }

    public static int getTextStyle(String name) {
        if (name == null) {
            return Typeface.NORMAL;
        }
        switch (name.trim().toUpperCase()) {
            case "BOLD":
                return Typeface.BOLD;
            case "ITALIC":
                return Typeface.ITALIC;
            case "BOLD_ITALIC":
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
