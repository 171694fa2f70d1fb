/*
 * Template component for a barcode that records whether it was found and its decoded text, and
 * writes both as an XML Component element with the text Base64-encoded. Text access and
 * serialization are synchronized on the instance; found is atomic.
 */
package com.fenmevia.acquisitionapp.template;

import android.util.Base64;

import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Rect;

public class BarcodeComponent extends Component {
    public AtomicBoolean found = new AtomicBoolean(false);
    protected String text = "";
    /**
     * Hides Component.type; the constructor sets this field to BarCode and toXml reads it.
     */
    public String type = "";
    public String xslCode = "";
    public String xslMatchingPattern = "";
    public String xslData = "";

    public BarcodeComponent() {

    }

    public BarcodeComponent(String name, Rect roi, String xslCode, String xslMatchingPattern, String xslData) {
        super(name, roi);
        this.type = "BarCode";
        this.xslCode=xslCode;
        this.xslMatchingPattern=xslMatchingPattern;
        this.xslData=xslData;
    }

    synchronized public String text() {
        return text;
    }

    synchronized public void setText(String val) {
        text = val;
    }

    @Override
    synchronized public String toXml() {
        String out = "<Component>\n";
        out += "<Name>" + name + "</Name>\n";
        out += "<Type>" + type + "</Type>\n";
        out += "<Value>" + (found.get() ? "true" : "false") + "</Value>\n";

        // Uses the platform default charset; Base64.DEFAULT wraps long output and adds a trailing
        // newline, which end up inside Data.
        String val = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
        out += "<Data>" + val + "</Data>\n";
        out += "</Component>\n";

        return out;
    }
}
