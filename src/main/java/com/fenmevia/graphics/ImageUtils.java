package com.fenmevia.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.fenmevia.core.Constants2;

import java.io.ByteArrayOutputStream;

/**
 * The image helpers of acquisitionapp.format.ImageUtils (bitmapToBase64...) plus those the
 * capture screens and the scanner code call by these names.
 */
public class ImageUtils extends com.fenmevia.acquisitionapp.format.ImageUtils {
    /** Set to "0" by the face view when a contour point falls outside the view. */
    public static String imageFormat = "1";
    public static String imageTag = "1";

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        return rotateBitmap(bitmap, degrees);
    }

    /** Scales a stored image down so its longer side is at most 1280 pixels. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        return BitmapUtils.scaleDownTo1280(bitmap);
    }

    /** The drawable drawn at half its size. */
    public static Drawable scaleHalf(Context context, Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth() / 2);
        int height = Math.max(1, drawable.getIntrinsicHeight() / 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Measures the scanned image as JPEG (quality 90) Base64 text in thousands of characters,
     * keeps that in Constants2.imageSize, and tells whether it is above Constants2.minImageSize
     * (a smaller image is taken as an empty scan); a large enough one is kept in Constants2.jpegData.
     */
    public static boolean storeIfTooLarge(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        String jpeg = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        Constants2.imageSize = jpeg.length() / 1000;
        if (Constants2.imageSize > Constants2.minImageSize) {
            Constants2.jpegData = jpeg;
            return true;
        }
        return false;
    }

    /** Scales so that the longer side is at most 800 pixels; smaller bitmaps come back as given. */
    public static Bitmap scaleDownTo800(Bitmap source) {
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer <= 800) {
            return source;
        }
        float scale = 800f / longer;
        return Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), true);
    }

    /** The size in bytes of the bitmap encoded as JPEG at full quality. */
    public static long jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.size();
    }
}
