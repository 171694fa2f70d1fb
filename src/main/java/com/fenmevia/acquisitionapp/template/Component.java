/*
 * Base template element: a name, a few format strings and a region of interest stored as corner
 * coordinates, which subclasses extend with their own detection state and XML output.
 * setComponentRect swaps in a new Roi rather than editing the current one.
 */
package com.fenmevia.acquisitionapp.template;

import org.opencv.core.Point;
import org.opencv.core.Rect;

public class Component {
    public String name = "";
    public String type = "";
    public String preserveSpace = "";
    public String format = "";

    public class Roi {
        public double x1 = 0, x2 = 0, y1 = 0, y2 = 0;

        public Roi() {
        }

        /**
         * Stores the top-left and bottom-right corners; Rect(10, 20, 30, 40) gives x1=10, y1=20,
         * x2=40, y2=60, and toRect rebuilds the same rectangle.
         */
        public Roi(Rect r) {
            x1 = r.x;
            y1 = r.y;
            x2 = r.br().x;
            y2 = r.br().y;
        }

        synchronized public Point tl() {
            return new Point(x1, y1);
        }

        synchronized public Point br() {
            return new Point(x2, y2);
        }

        synchronized public Rect toRect() {
            return new Rect(new Point(x1, y1), new Point(x2, y2));
        }

        /**
         * A default Roi has every coordinate at zero, so its area is zero and it is not valid.
         */
        synchronized boolean isValid() {
            return this.toRect().area() > 0;
        }
    }

    public Roi roi = new Roi();

    public Component() {
    }

    public Component(String n, Rect r) {
        name = n;
        roi = new Roi(r);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPreserveSpace(String preserveSpace) {
        this.preserveSpace = preserveSpace;
    }

    public Rect getComponentRect() {
        return roi.toRect();
    }

    public void setComponentRect(Rect rect) {
        roi = new Roi(rect);
    }

    synchronized public String toXml() {
        String out = "<Component>\n";
        out += "<Name>" + name + "</Name>\n";
        out += "</Component>\n";

        return out;
    }
}
