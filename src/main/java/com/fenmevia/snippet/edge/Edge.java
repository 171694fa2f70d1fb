package com.fenmevia.snippet.edge;

import android.graphics.RectF;

import com.fenmevia.snippet.util.AspectRatioUtil;

/**
 * Describes the edges of the crop rect
 */
public enum Edge {
    /**
     * Each constant holds one mutable value, so there is a single crop rectangle per process,
     * shared by every user of Edge.
     */
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    // Smallest distance kept between opposite edges
    private static final float MIN_DIMENSION = 40.0F;

    // The current value of this edge
    private float value;

    /**
     * Sets the current value of the edge
     */
    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Adjusts the current value of this edge
     *
     * @param offset the amount of pixels to modify this edge by
     */
    public void offset(float offset) {
        value += offset;
    }

    /**
     * Retrieves the current value of this edge
     *
     * @return the current value of this edge
     */
    public float getValue() {
        return value;
    }

    /**
     * Adjusts the edge to a specified coordinate
     *
     * @param x         target x location to adjust the edge to
     * @param y         target y location to adjust the edge to
     * @param image     bounding rectangle of the source image
     * @param threshold distance in pixels from the image border within which
     *                  the edge snaps to that border
     * @param ratio     aspect ratio to maintain
     */
    public void adjust(float x, float y, RectF image, float threshold, float ratio) {
        // Within threshold of the image border the edge snaps to it. Otherwise LEFT and RIGHT
        // follow x, and TOP and BOTTOM follow y.
        switch (this) {
            case LEFT:
                value = Edge.clampLeft(x, image, threshold, ratio);
                break;
            case TOP:
                value = Edge.clampTop(y, image, threshold, ratio);
                break;
            case RIGHT:
                value = Edge.clampRight(x, image, threshold, ratio);
                break;
            case BOTTOM:
                value = Edge.clampBottom(y, image, threshold, ratio);
                break;
        }
    }

    /**
     * Suggests a new value for this edge while maintaining the aspect ratio
     *
     * @param ratio desired aspect ratio to maintain
     */
    public void solve(float ratio) {
        // All four edges are read before this one is written. The edge being solved is left out of
        // its own calculation.
        final float l = LEFT.getValue(), t = TOP.getValue(), r = RIGHT.getValue(), b = BOTTOM.getValue();

        switch (this) {
            case LEFT:
                value = AspectRatioUtil.calculateLeft(t, r, b, ratio);
                break;
            case TOP:
                value = AspectRatioUtil.calculateTop(l, r, b, ratio);
                break;
            case RIGHT:
                value = AspectRatioUtil.calculateRight(l, t, b, ratio);
                break;
            case BOTTOM:
                value = AspectRatioUtil.calculateBottom(l, t, r, ratio);
                break;
        }
    }

    /**
     * Checks whether dragging the corner formed by this edge and an adjacent
     * edge while keeping the aspect ratio would leave the image rectangle
     *
     * @param adjacent adjacent edge to the current
     * @param r        image rectangle
     * @param ratio    aspect ratio
     * @return true if the resulting rectangle would lie outside the image
     * rectangle or the edges are not adjacent; false otherwise
     */
    public boolean dragCorner(Edge adjacent, RectF r, float ratio) {
        // calculate delta of previous location of adjacent edge to new position
        final float adjacent_cornerDiff = adjacent.deltaTo(r);

        float l, t, b, ri;

        switch (this) {
            case LEFT:
                // left is being dragged together with top or bottom
                if (adjacent.equals(TOP)) {
                    // Top moves to the image top and bottom moves the opposite way by the same
                    // amount: TOP 100 and r.top 80 give a diff of -20, so BOTTOM 300 becomes 320
                    // and the height grows by 40.
                    t = r.top;
                    b = BOTTOM.getValue() - adjacent_cornerDiff;
                    ri = RIGHT.getValue();
                    l = AspectRatioUtil.calculateLeft(t, ri, b, ratio);
                } else if (adjacent.equals(BOTTOM)) {
                    t = TOP.getValue() - adjacent_cornerDiff;
                    b = r.bottom;
                    ri = RIGHT.getValue();
                    l = AspectRatioUtil.calculateLeft(t, ri, b, ratio);
                } else {
                    return true;
                }
                break;
            case TOP:
                // top is being dragged together with left or right
                if (adjacent.equals(LEFT)) {
                    l = r.left;
                    ri = RIGHT.getValue() - adjacent_cornerDiff;
                    b = BOTTOM.getValue();
                    t = AspectRatioUtil.calculateTop(l, ri, b, ratio);
                } else if (adjacent.equals(RIGHT)) {
                    l = LEFT.getValue() - adjacent_cornerDiff;
                    ri = r.right;
                    b = BOTTOM.getValue();
                    t = AspectRatioUtil.calculateTop(l, ri, b, ratio);
                } else {
                    return true;
                }
                break;
            case RIGHT:
                // right is being dragged together with top or bottom
                if (adjacent.equals(TOP)) {
                    t = r.top;
                    b = BOTTOM.getValue() - adjacent_cornerDiff;
                    l = LEFT.getValue();
                    ri = AspectRatioUtil.calculateRight(l, t, b, ratio);
                } else if (adjacent.equals(BOTTOM)) {
                    t = TOP.getValue() - adjacent_cornerDiff;
                    b = r.bottom;
                    l = LEFT.getValue();
                    ri = AspectRatioUtil.calculateRight(l, t, b, ratio);
                } else {
                    return true;
                }
                break;
            case BOTTOM:
                // bottom is being dragged together with left or right
                if (adjacent.equals(LEFT)) {
                    t = TOP.getValue();
                    l = r.left;
                    ri = RIGHT.getValue() - adjacent_cornerDiff;
                    b = AspectRatioUtil.calculateBottom(l, t, ri, ratio);
                } else if (adjacent.equals(RIGHT)) {
                    t = TOP.getValue();
                    l = LEFT.getValue() - adjacent_cornerDiff;
                    ri = r.right;
                    b = AspectRatioUtil.calculateBottom(l, t, ri, ratio);
                } else {
                    return true;
                }
                break;
            default:
                return true;
        }

        // isOutside takes top, left, bottom, right in that order, unlike RectF.
        return isOutside(t, l, b, ri, r);
    }

    /**
     * @return true if the given dimension is outside the constraints of the
     * bounding rectangle
     */
    private boolean isOutside(float t, float l, float b, float r, RectF bounds) {
        // An edge lying exactly on the border counts as inside.
        return (t < bounds.top || l < bounds.left || b > bounds.bottom || r > bounds.right);
    }

    /**
     * Syncs the edge's position to the given rectangle
     *
     * @param rect rectangle to sync to
     * @return the distance offset from the edge's previous location to its new
     * location
     */
    public float syncTo(RectF rect) {
        // LEFT at 50 synced to rect.left 30 returns -20.
        float old = value, diff;
        switch (this) {
            case LEFT:
                value = rect.left;
                break;
            case TOP:
                value = rect.top;
                break;
            case RIGHT:
                value = rect.right;
                break;
            case BOTTOM:
                value = rect.bottom;
                break;
        }
        diff = value - old;
        return diff;
    }

    /**
     * Gives the same difference as syncTo but leaves value unchanged. Any edge other than LEFT,
     * TOP or RIGHT is measured against rect.bottom.
     */
    public float deltaTo(RectF rect) {
        float old = value, diff;
        switch (this) {
            case LEFT:
                diff = rect.left - old;
                break;
            case TOP:
                diff = rect.top - old;
                break;
            case RIGHT:
                diff = rect.right - old;
                break;
            default:
                diff = rect.bottom - old;
                break;
        }
        return diff;
    }

    /**
     * These read the shared edge values and go negative if opposite edges have crossed.
     */
    public static float width() {
        return RIGHT.getValue() - LEFT.getValue();
    }

    public static float height() {
        return BOTTOM.getValue() - TOP.getValue();
    }

    // true when this edge lies closer than threshold to the matching image border
    public boolean canShrink(RectF img, float threshold) {
        switch (this) {
            case LEFT:
                // A value beyond the image border gives a negative distance, so it also returns
                // true.
                if((this.value - img.left) < threshold) return true;
                return false;
            case TOP:
                if((this.value - img.top) < threshold) return true;
                return false;
            case RIGHT:
                if((img.right - this.value) < threshold) return true;
                return false;
            default:
                if((img.bottom - this.value) < threshold) return true;
                return false;
        }
    }

    private static float clampLeft(float x, RectF source, float threshold, float ratio) {
        float res;
        // Within threshold the edge snaps to the image border, and the minimum-size limits below
        // are not applied.
        if (x - source.left < threshold)
            res = source.left;
        else {
            final float right = RIGHT.getValue();
            // Width / ratio is compared with MIN_DIMENSION here, treating ratio as width over
            // height. With RIGHT 300 and ratio 2, x 250 leaves 50 / 2 = 25 <= 40, so LEFT is held
            // at 300 - 80 = 220.
            res = Math.min(x, Math.min(
                    // don't let LEFT cross over (right - MIN_DIMENSION)
                    (x >= (right - MIN_DIMENSION)) ? right - MIN_DIMENSION
                            : Float.POSITIVE_INFINITY,
                    // don't let LEFT cross over ASPECT_RATIO limitations
                    ((right - x) / ratio <= MIN_DIMENSION) ? (right - (ratio * MIN_DIMENSION))
                            : Float.POSITIVE_INFINITY
            ));
        }
        return res;
    }

    private static float clampRight(float x, RectF source, float threshold, float ratio) {
        float res;
        if (source.right - x < threshold)
            res = source.right;
        else {
            final float left = LEFT.getValue();
            // With LEFT 100 and ratio 1, x 120 falls within 140, so RIGHT becomes 140.
            res = Math.max(x, Math.max(
                    // don't let RIGHT cross over (left + MIN_DIMENSION)
                    (x <= (left + MIN_DIMENSION)) ? (left + MIN_DIMENSION)
                            : Float.NEGATIVE_INFINITY,
                    // don't let RIGHT cross over ASPECT_RATIO limitations
                    ((x - left) / ratio <= MIN_DIMENSION) ? (left + (ratio * MIN_DIMENSION))
                            : Float.NEGATIVE_INFINITY
            ));
        }
        return res;
    }

    private static float clampTop(float y, RectF source, float threshold, float ratio) {
        float res;
        if (y - source.top < threshold)
            res = source.top;
        else {
            final float bottom = BOTTOM.getValue();
            // With BOTTOM 400 and ratio 0.5, y 350 gives 50 * 0.5 = 25 <= 40, so TOP is held at
            // 400 - 80 = 320.
            res = Math.min(y, Math.min(
                    // don't let TOP cross over (bottom - MIN_DIMENSION)
                    (y >= (bottom - MIN_DIMENSION)) ? (bottom - MIN_DIMENSION)
                            : Float.POSITIVE_INFINITY,
                    // don't let TOP cross over ASPECT_RATIO limitations
                    ((bottom - y) * ratio <= MIN_DIMENSION) ? (bottom - (MIN_DIMENSION / ratio))
                            : Float.POSITIVE_INFINITY
            ));
        }
        return res;
    }

    private static float clampBottom(float y, RectF source, float threshold, float ratio) {
        float res;
        if (source.bottom - y < threshold)
            res = source.bottom;
        else {
            final float top = TOP.getValue();
            // With TOP 100 and ratio 1, y 130 is within 140 on both limits, so BOTTOM becomes 140.
            res = Math.max(y, Math.max(
                    // don't let BOTTOM cross over (top + MIN_DIMENSION)
                    (y <= (top + MIN_DIMENSION)) ? (top + MIN_DIMENSION)
                            : Float.NEGATIVE_INFINITY,
                    // don't let BOTTOM cross over ASPECT_RATIO limitations
                    ((y - top) * ratio <= MIN_DIMENSION) ? (top + (MIN_DIMENSION / ratio))
                            : Float.NEGATIVE_INFINITY
            ));
        }
        return res;
    }
}
