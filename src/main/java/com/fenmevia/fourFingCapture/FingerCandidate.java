package com.fenmevia.fourFingCapture;

import android.graphics.RectF;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

/**
 * A finger found by the detector: its box (0..1 of the detector input) with label and
 * confidence, its sharpness score, the cropped finger image and, where known, its region in
 * input pixels.
 */
public class FingerCandidate extends LabeledBox {
    public double score;
    public Mat image;
    public Rect rect;

    public FingerCandidate(String label, float confidence, double score, RectF box, Mat image, Rect rect) {
        super(label, score, confidence, box);
        this.score = score;
        this.image = image;
        this.rect = rect;
    }
}
