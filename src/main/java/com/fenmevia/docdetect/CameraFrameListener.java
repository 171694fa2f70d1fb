/*
 * Callback contract for a camera source: one call reports frame size, rotation and guide
 * rectangle, the other delivers each captured frame with its detection results and bitmaps.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;

import com.fenmevia.docdetect.detection.Detector2;

import java.util.List;

public interface CameraFrameListener {
    void onFrameSize(Size size, int rotation, RectF recogGuideRect);
    void onFrameCaptured(List<Detector2.Recognition> results, long timestamp, Bitmap rgbFrameBitmap, Bitmap sourceBitmap, Bitmap compressed);
}
