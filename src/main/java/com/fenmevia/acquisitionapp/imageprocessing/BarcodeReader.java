/*
 * Decodes barcodes from camera images with ZXing, configured once for every barcode format with
 * the TRY_HARDER hint. An OpenCV Mat is converted to an ARGB bitmap, and its pixels are turned
 * into a luminance source and binarized. Decoding first looks for several codes in the image, then
 * falls back to a single-code decode with the same reader.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.MultipleBarcodeReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class BarcodeReader {

    /**
     * Shared by both decode paths; its hints are set once in the constructor.
     */
    MultiFormatReader reader = null;

       //Hint Map
        private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

        public BarcodeReader() {

            Collection<BarcodeFormat> decodeFormats = EnumSet.allOf(BarcodeFormat.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

            reader = new MultiFormatReader();
            reader.setHints(hints);
        }

    public Result decode(Mat mRgba) {

        Bitmap bMap = Bitmap.createBitmap(mRgba.cols(), mRgba.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mRgba, bMap);

        return decode(bMap);
    }

        /**
         * Returns the first result of the multi-code search. If that finds nothing,
         * decodeWithState reuses the hints already set on the reader. Each NotFoundException is
         * only logged, so the method returns null when no barcode is found.
         */
        public Result decode(Bitmap bMap ) {

            Result result = null;
            int width = bMap.getWidth();
            int height = bMap.getHeight();
            int[] pixels = new int[width * height];
            bMap.getPixels(pixels, 0, width, 0, 0, width, height);

            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            Result[] results;

            MultipleBarcodeReader mswdReader = new GenericMultipleBarcodeReader(reader);
            try {
              results = mswdReader.decodeMultiple(bitmap, hints);
              if (results != null && results.length > 0)
                  result = results[0];
            } catch(NotFoundException e ) {
                e.printStackTrace();
            }

            if (result == null) {
               try
               {
                    result =  reader.decodeWithState(bitmap);
                } catch(NotFoundException e) {
                e.printStackTrace();
                }
            }

            return result;
        }

}
