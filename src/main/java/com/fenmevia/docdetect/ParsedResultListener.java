/*
 * Callback receiving a compressed frame together with parsed result fields.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;

import java.util.Map;

public interface ParsedResultListener {
    void onParsedResult(Bitmap rgbFrameCompressed, Map<String, String> results);
}
