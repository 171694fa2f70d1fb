package com.fenmevia.facedetection.mlkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** Draws the analysed frame over the whole overlay, so the graphics line up with it. */
public class FaceOutlineGraphic extends GraphicOverlay.Graphic {
    private final Bitmap frame;

    public FaceOutlineGraphic(GraphicOverlay overlay, Bitmap frame) {
        super(overlay);
        this.frame = frame;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null && !frame.isRecycled()) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        }
    }
}
