/*
 * Keeps the frame pair with the highest focus score seen so far and returns the alternate frame
 * for display when one was given.
 */
package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.util.Log;

public class BestFrameTracker {
    private float bestFocus;
    private Bitmap bestFrame;
    private Bitmap alternateFrame;

    public void update(float focus, Bitmap frame, Bitmap aFrame) {
        // A tie replaces the stored pair, and since bestFocus starts at 0, the first call with a
        // non-negative score is always kept.
        if (focus >= bestFocus) {
            Log.d("ResultFrame", "ResultFrame ::: updating focus  current: " + focus + " previous: " + bestFocus);
            bestFocus = focus;
            bestFrame = frame;
            alternateFrame = aFrame;
        }
    }

    public Bitmap getBestFrame() {
        return bestFrame;
    }

    public String describeFocus() {
        return "" + bestFocus;
    }
    public Bitmap getDisplayFrame(){
        return alternateFrame == null ? bestFrame:alternateFrame;
    }

}
