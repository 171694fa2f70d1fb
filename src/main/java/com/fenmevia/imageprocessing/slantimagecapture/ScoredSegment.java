/*
 * Adds a score to a line segment and keeps that score through scaling in either direction;
 * overriding scale means even a base-class style call returns a ScoredSegment with its score.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import org.opencv.core.Point;

public class ScoredSegment extends LineSegment {
    public double score = 0.0d;

    @Override
    public LineSegment scale(double scale) {
        return scaleUp(scale);
    }

    public ScoredSegment(LineSegment ls, double score2) {
        super(ls);
        this.score = score2;
    }

    public ScoredSegment scaleUp(double scale) {
        return new ScoredSegment(new LineSegment(new Point(this.start.x * scale, this.start.y * scale), new Point(this.end.x * scale, this.end.y * scale), (int) Math.round(((double) this.thickness) * scale)), this.score);
    }

    public ScoredSegment scaleDown(double scale) {
        // Divides where scaleUp multiplies, so endpoints round-trip but thickness may not: 3 up by
        // 0.5 gives 2, back down gives 4.
        return new ScoredSegment(new LineSegment(new Point(this.start.x / scale, this.start.y / scale), new Point(this.end.x / scale, this.end.y / scale), (int) Math.round(((double) this.thickness) / scale)), this.score);
    }
}
