// Stand-in for Mobile Vision's TextBlock (com.google.android.gms.vision.text), not served: one
// recognised block, its lines joined by newlines.
package com.google.android.gms.vision.text;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class TextBlock implements Text {
    private final List<Line> lines;
    private final Rect box;

    public TextBlock(List<Line> lines, Rect box) {
        this.lines = Collections.unmodifiableList(lines);
        this.box = box;
    }

    @Override
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        for (Line line : lines) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(line.getValue());
        }
        return sb.toString();
    }

    @Override
    public Rect getBoundingBox() {
        return box;
    }

    @Override
    public List<? extends Text> getComponents() {
        return lines;
    }
}
