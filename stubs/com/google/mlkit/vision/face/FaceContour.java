// Stand-in for ML Kit's FaceContour (com.google.mlkit.vision.face), not served: an outline of a
// face part as points in picture pixels.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class FaceContour {
    public static final int FACE = 1;

    private final List<PointF> points;

    public FaceContour(List<PointF> points) {
        this.points = Collections.unmodifiableList(points);
    }

    public List<PointF> getPoints() {
        return points;
    }
}
