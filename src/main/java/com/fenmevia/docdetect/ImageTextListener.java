/*
 * Callback that receives a bitmap together with a text string.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;

public interface ImageTextListener {
    void onImageText(Bitmap bitmap, String text);
}
