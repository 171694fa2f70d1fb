package com.fenmevia.apitservicelib.web;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;

/**
 * Face detector handed to the face screens: detection, readiness and release go to the wrapped
 * detector.
 */
public class SafeFaceDetector extends Detector<Face> {
    private final Detector<Face> mDelegate;

    public SafeFaceDetector(Detector<Face> delegate) {
        mDelegate = delegate;
    }

    @Override
    public SparseArray<Face> detect(Frame frame) {
        return mDelegate.detect(frame);
    }

    @Override
    public boolean isOperational() {
        return mDelegate.isOperational();
    }

    @Override
    public void release() {
        mDelegate.release();
    }
}
