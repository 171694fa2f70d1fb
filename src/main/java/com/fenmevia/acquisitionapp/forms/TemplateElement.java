package com.fenmevia.acquisitionapp.forms;

import android.graphics.Rect;

/**
 * A field region of the capture template, in template units, that the overlays draw over the
 * detected document.
 */
public class TemplateElement {
    public String name;
    public Rect bounds;

    public TemplateElement(String name, Rect bounds) {
        this.name = name;
        this.bounds = bounds;
    }
}
