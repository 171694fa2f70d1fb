package com.fenmevia.docdetect;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.CalveRia.GenerateXsltTask;
import com.CalveRia.XsltFormat;
import com.fenmevia.core.StringUtils2;

/**
 * Reads the ID's barcode from a frame in the background (through the template's XSLT into
 * GenerateXsltTask.barcodeExtractData), retrying at 2x, 4x ... up to maxScale times the size,
 * and hands the frame and the data to the listener. running stays true until then.
 */
public class BarcodeExtractionTask extends AsyncTask<Object, Void, String> {
    private final ImageTextListener listener;
    private final Bitmap bitmap;
    private final XsltFormat xsltFormat;
    private final int maxScale;
    public boolean running;

    public BarcodeExtractionTask(ImageTextListener listener, Bitmap bitmap, XsltFormat xsltFormat, int maxScale) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.xsltFormat = xsltFormat;
        this.maxScale = maxScale;
        this.running = true;
    }

    @Override
    protected String doInBackground(Object... params) {
        GenerateXsltTask.scanAndStoreBarcodeData(bitmap, xsltFormat);
        for (int scale = 2; scale <= maxScale && StringUtils2.isEmpty(GenerateXsltTask.barcodeExtractData); scale *= 2) {
            GenerateXsltTask.scanAndStoreBarcodeData(Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, true), xsltFormat);
        }
        return GenerateXsltTask.barcodeExtractData;
    }

    @Override
    protected void onPostExecute(String data) {
        running = false;
        listener.onImageText(bitmap, data);
    }
}
