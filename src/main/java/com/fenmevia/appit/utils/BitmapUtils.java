/*
 * Bitmap helpers: rotating and mirroring through a Matrix, and encoding to Base64 either as JPEG
 * at quality 90 or as lossless PNG.
 */
package com.fenmevia.appit.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;
import android.util.Log;

import com.fenmevia.apitservicelib.web.WebConstants;

import java.io.ByteArrayOutputStream;

public class BitmapUtils
{
    public static String diffX, diffY;

    public static Bitmap RotateBitmap(Bitmap source, int angle)
    {
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = new Matrix();
        // createBitmap sizes the result to the rotated bounds, so angles that are not multiples of
        // 90 yield a larger bitmap, with filtering applied.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }

    public static Bitmap flipBitmap(Bitmap bInput)
    {
        Matrix matrix = new Matrix();
        // Scaling x by -1 mirrors left to right; createBitmap shifts the mirrored image back into
        // view.
        matrix.preScale(-1.0f, 1.0f);
        Bitmap flippedBitmap = Bitmap.createBitmap(bInput, 0, 0, bInput.getWidth(), bInput.getHeight(), matrix, true);
        return flippedBitmap;
    }

    public static String bitmapToBase64(Bitmap bmp)
    {
        if (bmp != null && !bmp.isRecycled())
        {
            String encodedImage = "";
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
            // Side effect: records the encoded length in thousands of characters, truncated; e.g.
            // 45,678 characters gives 45.
            WebConstants.IMAGE_SIZE = (int) (encodedImage.length() / 1000);
            Log.d("", "bitmapToBase64 IMAGE_SIZE " + WebConstants.IMAGE_SIZE);
            return encodedImage;
        }
        else
        {
            return "";
        }
    }

    public static String convert(Bitmap bitmap)
    {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Unlike bitmapToBase64, this has no null or recycled check and does not update
        // IMAGE_SIZE.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100 /* ignored for PNG */, bos);
        byte[] bitmapdata = bos.toByteArray();
        String encodedImage = Base64.encodeToString(bitmapdata, Base64.DEFAULT);
        return encodedImage;
    }

}
