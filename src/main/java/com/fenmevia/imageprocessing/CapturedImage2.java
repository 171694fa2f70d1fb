package com.fenmevia.imageprocessing;

import org.opencv.core.Mat;

/**
 * One camera frame with its quality scores, as the capture screens queue it for document
 * detection (ImageBuffer keeps the sharpest ones of the last 1.5 s).
 */
public class CapturedImage2 {
    public Mat mat;
    public Mat small;
    public int focusScore;
    public int lightScore;
    public double glareScore;
    public int quality;
    public long timestamp;

    /** Takes ownership of both Mats, which release() frees. */
    public CapturedImage2(Mat mat, Mat small, int focusScore, int lightScore, double glareScore) {
        this.mat = mat;
        this.small = small;
        this.focusScore = focusScore;
        this.lightScore = lightScore;
        this.glareScore = glareScore;
        this.quality = focusScore;
        this.timestamp = System.currentTimeMillis();
    }

    public void release() {
        mat.release();
        small.release();
    }
}
