/*
 * Worker thread that takes queued (key, index) jobs in the order they were added and scores each
 * key with TfLiteFaceMaskDetector.scoreImageFile. It reports each score with its index to the
 * listener. Secondary mode reports through onScoreAlt; the other mode uses onScore and calls
 * onIdle each time it finds the queue empty. All listener callbacks run on this thread.
 */
package com.fenmevia.passivefacedetection;

import java.util.Vector;

public class FrameProcessorThread extends Thread {

    interface ProcessListener {
        void onScore(int index, float score);
        void onScoreAlt(int index, float score);
        void onIdle();
    }

    class QueueItem {

        String key;
        int index;

        public QueueItem(String key, int index) {
            this.key = key;
            this.index = index;
        }
    }

    private TfLiteFaceMaskDetector source;
    private ProcessListener listener;
    private boolean running = true;
    private Vector<QueueItem> queue = new Vector<>();
    private boolean isSecondaryMode = true;

    public FrameProcessorThread(TfLiteFaceMaskDetector source, ProcessListener listener, boolean isSecondaryMode) {
        this.source = source;
        this.listener = listener;
        this.isSecondaryMode = isSecondaryMode;
    }

    public void enqueue(String key, int index) {
        // Locks on the queue itself, the same lock run takes, so adding and removing never
        // overlap.
        synchronized (this.queue) {
            this.queue.add(new QueueItem(key, index));
        }
    }

    public synchronized boolean isRunning() {
        return this.running;
    }

    /**
     * Synchronized with isRunning so the stop request is seen; run finishes its current job before
     * it checks again.
     */
    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    public void run() {
        while (this.isRunning()) {

            // Get head of queue
            QueueItem queueItem = null;
            synchronized (this.queue) {
                if (this.queue.size() > 0) {
                    // Takes the oldest item: iterator().next() is element 0, which is then
                    // removed.
                    queueItem = this.queue.iterator().next();
                    this.queue.remove(0);
                }
            }

            if (queueItem == null) {
                if (!isSecondaryMode) {
                    this.listener.onIdle();
                }

                // Polls every 10 ms while the queue is empty.
                sleepFor(10);
                continue;
            }

            if (isSecondaryMode) {
                this.listener.onScoreAlt(queueItem.index, this.source.scoreImageFile(queueItem.key));
            } else {
                this.listener.onScore(queueItem.index, this.source.scoreImageFile(queueItem.key));
            }
        }
    }

    private void sleepFor(int t) {
        try {
            Thread.sleep(t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
