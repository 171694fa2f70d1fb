package com.google.zxing.integration.android;

/**
 * One capture screen result: the text read, its ZXing format name and the path of the image it was
 * read from (when the integrator asked for it).
 */
public final class IntentResult_Sdk {
    private final String contents;
    private final String formatName;
    private final String barcodeImagePath;

    IntentResult_Sdk(String contents, String formatName, String barcodeImagePath) {
        this.contents = contents;
        this.formatName = formatName;
        this.barcodeImagePath = barcodeImagePath;
    }

    public String getContents() {
        return contents;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getBarcodeImagePath() {
        return barcodeImagePath;
    }
}
