/*
 * Holds one detected face's landmark list, size and top-left origin, which FaceView scales to view
 * coordinates when drawing; the constructor creates the origin point, so getOrigin does not return
 * null.
 */
package com.fenmevia.facedetection;

import com.google.android.gms.vision.face.Landmark;

import java.util.List;

public class FaceInfo {
    private List<Landmark> landmarks;
    private float width;
    private float height;

    public List<Landmark> getLandmarks() {
        return landmarks;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public FacePoint getOrigin() {
        return origin;
    }

    private FacePoint origin;

    class FacePoint {

        float x;
        float y;
    }

    public FaceInfo() {
        origin = new FacePoint();
    }
}
