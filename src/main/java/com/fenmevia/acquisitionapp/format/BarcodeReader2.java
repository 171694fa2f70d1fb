/*
 * Decodes a barcode from an Android Bitmap with ZXing. The constructor fills a shared hint map
 * that asks for every barcode format and for extra decoding effort. decode passes those hints on
 * each call and turns any decoding failure into a null result.
 */
package com.fenmevia.acquisitionapp.format;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class BarcodeReader2 {

    MultiFormatReader reader = null;
    private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    public BarcodeReader2() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.allOf(BarcodeFormat.class));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    /**
     * Copies the bitmap's packed ARGB pixels into one int per pixel, wraps them as a luminance
     * source and binarizes them with HybridBinarizer before decoding. When no barcode is found
     * ZXing throws, and that exception is logged and reported as null.
     */
    public Result decode(Bitmap bitmap) {

        try {

            MultiFormatReader reader = new MultiFormatReader();

            int[] intArray = new int[bitmap.getWidth()*bitmap.getHeight()];

            //copy pixel data from the Bitmap into the 'intArray' array
            bitmap.getPixels(intArray, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), intArray);

            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            Result result = reader.decode(binaryBitmap, hints);

            return result;

        } catch (Exception e) {
            Log.d("Barcode", "BarcodeReader.decodeSingle " + e);
        }
        return null;

    }


}
