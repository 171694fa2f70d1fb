// Stand-in for Mobile Vision's Face (com.google.android.gms.vision.face), not served: a detected
// face box (top-left position, width, height in frame pixels), its landmarks, the head angles
// and the classification probabilities (UNCOMPUTED_PROBABILITY when not computed).
package com.google.android.gms.vision.face;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class Face {
    public static final float UNCOMPUTED_PROBABILITY = -1.0f;

    private final PointF position;
    private final float width;
    private final float height;
    private final float eulerY;
    private final float eulerZ;
    private final List<Landmark> landmarks;
    private final float leftEyeOpen;
    private final float rightEyeOpen;
    private final float smiling;

    public Face(PointF position, float width, float height, float eulerY, float eulerZ,
                List<Landmark> landmarks, float leftEyeOpen, float rightEyeOpen, float smiling) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.landmarks = Collections.unmodifiableList(landmarks);
        this.leftEyeOpen = leftEyeOpen;
        this.rightEyeOpen = rightEyeOpen;
        this.smiling = smiling;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getEulerY() {
        return eulerY;
    }

    public float getEulerZ() {
        return eulerZ;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public float getIsLeftEyeOpenProbability() {
        return leftEyeOpen;
    }

    public float getIsRightEyeOpenProbability() {
        return rightEyeOpen;
    }

    public float getIsSmilingProbability() {
        return smiling;
    }
}
