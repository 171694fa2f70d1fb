package com.fenmevia.imageprocessing.slantimagecapture;

import org.opencv.core.Point;

/**
 * One edge of the slanted capture outline, from one template corner to the next, with whether a
 * document edge was found within the band of the given width around it.
 */
public class DetectionBox {
    public boolean passed;
    public Point from;
    public Point to;
    public int band;

    public DetectionBox(boolean passed, Point from, Point to, int band) {
        this.passed = passed;
        this.from = from;
        this.to = to;
        this.band = band;
    }
}
