/*
 * Orders text blocks by the top of their bounding box, then by the left edge, both ascending,
 * which gives top-to-bottom, left-to-right reading order.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import com.google.android.gms.vision.text.Text;

import java.util.Comparator;

class TopThenLeftTextComparator implements Comparator <com.google.android.gms.vision.text.Text>{
    @Override
    public int compare(Text t1, Text t2) {
        int result = t1.getBoundingBox().top - t2.getBoundingBox().top;
        int result2 = t1.getBoundingBox().left - t2.getBoundingBox().left;
        return result != 0 ? result : result2;
    }
}
