/*
 * Maps case-insensitive names to Android Typeface faces and style constants, falling back to a
 * default for unknown or null names.
 */
package com.fenmevia.appit.utils;

import android.graphics.Typeface;

public class UIUtils {

	public static Typeface getTextTypeFace(String typeFace) {
		if ("SANS_SERIF".equalsIgnoreCase(typeFace))
			return Typeface.SANS_SERIF;
		else if ("SERIF".equalsIgnoreCase(typeFace))
			return Typeface.SERIF;
		else if ("MONOSPACE".equalsIgnoreCase(typeFace))
			return Typeface.MONOSPACE;
		else if ("DEFAULT_BOLD".equalsIgnoreCase(typeFace))
			return Typeface.DEFAULT_BOLD;

		// A null or unrecognised name such as "ITALIC" gives Typeface.DEFAULT, since
		// equalsIgnoreCase on the literal accepts null.
		return Typeface.DEFAULT;
	}

	public static int getTypeFaceStyle(String textStyle) {
		if ("NORMAL".equalsIgnoreCase(textStyle))
			return Typeface.NORMAL;
		else if ("BOLD".equalsIgnoreCase(textStyle))
			return Typeface.BOLD;
		else if ("ITALIC".equalsIgnoreCase(textStyle))
			return Typeface.ITALIC;
		else if ("BOLD_ITALIC".equalsIgnoreCase(textStyle))
			return Typeface.BOLD_ITALIC;
		// Unknown or null style names give NORMAL, the same as "NORMAL".
		return Typeface.NORMAL;
	}

}
