package com.fenmevia.docdetect.tracking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenmevia.docdetect.ScanOptions;
import com.fenmevia.docdetect.detection.Detector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the capture guide and the latest detections over the preview, mapping frame
 * coordinates (rotated by the sensor orientation) to the canvas.
 */
public class OverlayRenderer {
    public ScanOptions config;
    public int frameWidth;
    public int frameHeight;
    private int orientation;
    private final Paint guidePaint = new Paint();
    private final Paint boxPaint = new Paint();
    private final List<RectF> boxes = new ArrayList<>();

    public OverlayRenderer(Context context) {
        guidePaint.setColor(Color.WHITE);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(6f);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4f);
    }

    public synchronized void configure(int width, int height, int sensorOrientation) {
        frameWidth = width;
        frameHeight = height;
        orientation = sensorOrientation;
    }

    /** The guide rectangle (fractions of the canvas) of the scan options. */
    public synchronized void drawBackground(Canvas canvas) {
        if (config == null || config.guideRect == null) return;
        RectF g = config.guideRect;
        canvas.drawRect(g.left * canvas.getWidth(), g.top * canvas.getHeight(), g.right * canvas.getWidth(), g.bottom * canvas.getHeight(), guidePaint);
    }

    public synchronized void drawDetections(Canvas canvas) {
        boolean rotated = orientation % 180 != 0;
        float w = rotated ? frameHeight : frameWidth;
        float h = rotated ? frameWidth : frameHeight;
        if (w == 0 || h == 0) return;
        float sx = canvas.getWidth() / w, sy = canvas.getHeight() / h;
        int o = (orientation % 360 + 360) % 360;
        for (RectF r : boxes) {
            RectF v = o == 90 ? new RectF(frameHeight - r.bottom, r.left, frameHeight - r.top, r.right)
                    : o == 270 ? new RectF(r.top, frameWidth - r.right, r.bottom, frameWidth - r.left)
                    : o == 180 ? new RectF(frameWidth - r.right, frameHeight - r.bottom, frameWidth - r.left, frameHeight - r.top)
                    : r;
            canvas.drawRect(v.left * sx, v.top * sy, v.right * sx, v.bottom * sy, boxPaint);
        }
    }

    public synchronized void updateDetections(List<Detector2.Recognition> results, long timestamp) {
        boxes.clear();
        for (Detector2.Recognition r : results) {
            if (r.getLocation() != null) boxes.add(new RectF(r.getLocation()));
        }
    }
}
