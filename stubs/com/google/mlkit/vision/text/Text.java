// Stand-in for ML Kit's recognised Text (com.google.mlkit.vision.text), not served: the text of
// a picture as blocks of lines of words, with their boxes and corner points in picture pixels.
package com.google.mlkit.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks;

    public Text(List<TextBlock> blocks) {
        this.blocks = Collections.unmodifiableList(blocks);
    }

    public String getText() {
        return join(blocks, "\n");
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    private static String join(List<? extends TextBase> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (TextBase part : parts) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(part.getText());
        }
        return sb.toString();
    }

    abstract static class TextBase {
        private final Rect box;

        TextBase(Rect box) {
            this.box = box;
        }

        public abstract String getText();

        public Rect getBoundingBox() {
            return box;
        }

        public Point[] getCornerPoints() {
            if (box == null) return null;
            return new Point[]{new Point(box.left, box.top), new Point(box.right, box.top),
                    new Point(box.right, box.bottom), new Point(box.left, box.bottom)};
        }
    }

    public static class TextBlock extends TextBase {
        private final List<Line> lines;

        public TextBlock(List<Line> lines, Rect box) {
            super(box);
            this.lines = Collections.unmodifiableList(lines);
        }

        @Override
        public String getText() {
            return join(lines, "\n");
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends TextBase {
        private final List<Element> elements;

        public Line(List<Element> elements, Rect box) {
            super(box);
            this.elements = Collections.unmodifiableList(elements);
        }

        @Override
        public String getText() {
            return join(elements, " ");
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element extends TextBase {
        private final String text;

        public Element(String text, Rect box) {
            super(box);
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
