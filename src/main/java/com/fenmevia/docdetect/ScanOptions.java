/*
 * Plain settings object for a scan: document kind flags, capture and overlay switches, frame
 * geometry and crop limits read by the recognizers.
 */
package com.fenmevia.docdetect;

import android.graphics.RectF;

public class ScanOptions {
    public boolean mrzPassport;
    public boolean mrzNid;
    public boolean barcode;
    public boolean mrzBarcode;
    public String title = "";
    public boolean autoCapture;
    public boolean showGuide;
    public boolean checkFocus;
    public boolean checkGlare;
    public boolean checkFace;
    public boolean saveFrames;
    public boolean debugMode;
    public int frameWidth;
    public int frameHeight;
    public RectF guideRect;
    public RectF frameRect;
    public int rotation;
    public float threshold;
    /**
     * Read by MrzRecognizer as percentages of bitmap height, with top below bottom and both within
     * 0 to 100.
     */
    public float cropTopPercent;
    public float cropBottomPercent;
    public String countryCode;
    // Capture modes and overlay state read by DocumentDetectActivity and its subclasses.
    public boolean rotateFrames;
    public boolean skipDetection;
    public boolean directCapture;
    public boolean continuousCapture;
    public boolean snippetCapture;
    public boolean genericDocument;
    public boolean barcodeOnly;
    public boolean textComponentScan;
    public boolean trackerHidden;
    public boolean rectDrawingDisabled;
    public boolean drawOutline;
    public boolean overlayEnabled;
    public boolean documentDetected;

    /**
     * The first set flag wins, in the order passport, national id, barcode, MRZ barcode; with none
     * set the result is "".
     */
    public String getDocumentType() {
        if (mrzPassport) {
            return "MRZ_PASSPORT";
        } else if (mrzNid) {
            return "MRZ_NID";
        } else if (barcode) {
            return "BARCODE";
        } else if (mrzBarcode) {
            return "MRZ_BARCODE";
        }
        return "";
    }
}
