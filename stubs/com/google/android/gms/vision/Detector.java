// Stand-in for Mobile Vision's Detector (com.google.android.gms.vision), not served: finds items
// in a Frame, keyed by their order of detection.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void release() {
    }
}
