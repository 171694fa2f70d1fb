/*
 * Keeps at most three recent captures ranked by focus score and drops any older than 1.5 seconds,
 * so bestImage hands out the sharpest fresh one. The queue owns each image it holds and releases
 * each image it discards.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class CapturedImageQueue {
    static final int MaxQueueSize = 3;
    static final long SnapExpirationTimeInMilliseconds = 1500;
    Vector<CapturedImage> queue = new Vector<>();

    /**
     * newImage is always either stored or released here. When three images remain after expiry, it
     * replaces the least focused one only if its score is strictly higher; for example, scores 80,
     * 60 and 50 plus a new 55 evict the 50.
     */
    public synchronized void addIfBetter(CapturedImage newImage) {
        expireOldCapturedImages();
        sortQueue();

        if (queue.size() < MaxQueueSize)
            queue.add(newImage);
        else if (queue.get(queue.size() - 1).focusScore < newImage.focusScore) {
            queue.remove(queue.size() - 1).release();
            queue.add(newImage);
        } else
            newImage.release();
    }

    /**
     * Removes the image it returns, so the caller then owns it and must release it.
     */
    public synchronized CapturedImage bestImage() {
        if (queue.isEmpty())
            return null;
        sortQueue();
        return queue.remove(0);
    }

    public synchronized void releaseAll() {
        while (!queue.isEmpty()) {
            queue.remove(0).release();
        }
    }

    public synchronized int size() {
        return queue.size();
    }

    //expire stale images
    void expireOldCapturedImages() {
        int index;
        long currentTime = System.currentTimeMillis();
        for (index = queue.size() - 1; index >= 0; --index)
            if (currentTime - queue.get(index).snapTime > SnapExpirationTimeInMilliseconds) {
                queue.remove(index).release();
                Log.d("STALEIMAGE", "Removed @ index " + index);
            }
    }

    void sortQueue() {
        Collections.sort(queue, new Comparator<CapturedImage>() {
            @Override
            public int compare(CapturedImage o1, CapturedImage o2) {
                if (o1.focusScore < o2.focusScore)
                    return 1;
                else if (o1.focusScore == o2.focusScore)
                    return 0;
                else
                    return -1;
            }
        });
    }

}
