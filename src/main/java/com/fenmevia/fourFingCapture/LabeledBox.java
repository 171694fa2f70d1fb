/*
 * Pairs a label, weight and confidence with a rectangle; CustomView scales that rectangle by the
 * view size and draws it. CenterYComparator orders boxes top to bottom by their vertical center.
 */
package com.fenmevia.fourFingCapture;

import android.graphics.RectF;

import java.util.Comparator;

public class LabeledBox {
    public String label;
    double weight;
    double confidence;

    public RectF box;




    LabeledBox(String label, double weight, double confidence, RectF box_coordinates)
    {
        this.label = label;
        this.weight = weight;
        this.confidence = confidence;
        this.box = box_coordinates;
    }

    /**
     * Raw comparator that casts both arguments, so anything other than a LabeledBox throws
     * ClassCastException; equal centers compare as 0.
     */
    static class CenterYComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            LabeledBox fc1 = (LabeledBox) o1;
            LabeledBox fc2 = (LabeledBox) o2;

            return compareCenterY(fc1, fc2);
        }

        public int compareCenterY(LabeledBox o1, LabeledBox o2) {
            if (o1.box.centerY() < o2.box.centerY()) {
                return -1;
            } else if (o1.box.centerY() > o2.box.centerY()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

}
