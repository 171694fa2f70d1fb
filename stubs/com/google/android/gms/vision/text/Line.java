// Stand-in for Mobile Vision's text Line (com.google.android.gms.vision.text), not served: one
// recognised line, its words joined by spaces.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class Line implements Text {
    private final List<Element> elements;
    private final Rect box;

    public Line(List<Element> elements, Rect box) {
        this.elements = Collections.unmodifiableList(elements);
        this.box = box;
    }

    @Override
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (Element e : elements) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(e.getValue());
        }
        return sb.toString();
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return elements;
    }
}
