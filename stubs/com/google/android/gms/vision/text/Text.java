// Stand-in for Mobile Vision's Text (com.google.android.gms.vision.text), not served: a piece of
// recognised text with its box in frame pixels and its parts (block -> lines -> words).
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.List;

public interface Text {
    String getValue();

    Rect getBoundingBox();

    List<? extends Text> getComponents();
}
