package com.fenmevia.apitservicelib.web;

import android.graphics.PointF;

import com.google.android.gms.vision.face.Landmark;

import java.util.List;

/**
 * A face found in a frame, copied from the detector's face: top-left position and size in frame
 * pixels, landmarks and classification probabilities.
 */
public class FaceResult {
    private final PointF position = new PointF();
    private float width;
    private float height;
    private List<Landmark> landmarks;
    private float isLeftEyeOpenProbability;
    private float isRightEyeOpenProbability;
    private float isSmilingProbability;
    private boolean googleVisionFrame;

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public void setLandmarks(List<Landmark> landmarks) {
        this.landmarks = landmarks;
    }

    public void setIsLeftEyeOpenProbability(float probability) {
        isLeftEyeOpenProbability = probability;
    }

    public void setIsRightEyeOpenProbability(float probability) {
        isRightEyeOpenProbability = probability;
    }

    public void setIsSmilingProbability(float probability) {
        isSmilingProbability = probability;
    }

    public void setGoogleVisionFrame(boolean googleVisionFrame) {
        this.googleVisionFrame = googleVisionFrame;
    }
}
