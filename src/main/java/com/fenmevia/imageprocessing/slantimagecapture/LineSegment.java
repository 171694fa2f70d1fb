/*
 * Holds a straight segment between two points plus an integer drawing thickness; both constructors
 * copy the given points, so later changes to the source points do not move this segment.
 */
package com.fenmevia.imageprocessing.slantimagecapture;

import org.opencv.core.Point;

public class LineSegment {
    public Point end;
    public int thickness = 0;
    public Point start;

    public LineSegment(LineSegment other) {
        this.start = new Point(other.start.x, other.start.y);
        this.end = new Point(other.end.x, other.end.y);
        this.thickness = other.thickness;
    }

    public LineSegment(Point start2, Point end2, int thickness2) {
        this.start = new Point(start2.x, start2.y);
        this.end = new Point(end2.x, end2.y);
        this.thickness = thickness2;
    }

    public LineSegment() {
        this(new Point(0.0d, 0.0d), new Point(0.0d, 0.0d), 0);
    }

    public double length() {
        return SlantImageUtils.distance(this.start, this.end);
    }

    public LineSegment scale(double scale) {
        // Scales both endpoints about the origin and rounds the thickness, e.g. thickness 3 at
        // scale 0.5 gives 1.5, rounded to 2.
        return new LineSegment(new Point(this.start.x * scale, this.start.y * scale), new Point(this.end.x * scale, this.end.y * scale), (int) Math.round(((double) this.thickness) * scale));
    }
}
