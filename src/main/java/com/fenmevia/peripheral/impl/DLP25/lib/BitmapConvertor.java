package com.fenmevia.peripheral.impl.DLP25.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.fenmevia.peripheral.impl.datalogiclib.BmpFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Writes a bitmap as a one-bit BMP named fileName.bmp in external storage, where the P25 image
 * print reads it back.
 */
public class BitmapConvertor {

	private final Context context;

	public BitmapConvertor(Context context) {
		this.context = context;
	}

	/** The file written, or null when the bitmap is missing or the file can't be written. */
	public String convertMonoChromeBitmap(Bitmap bitmap, String fileName) {
		if (bitmap == null) {
			return null;
		}
		if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		}
		ByteBuffer pixels = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
		bitmap.copyPixelsToBuffer(pixels);
		byte[] bmp = new BmpFile(bitmap.getWidth(), bitmap.getHeight()).getBmpFile(pixels);
		File file = new File(Environment.getExternalStorageDirectory(), fileName + ".bmp");
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(bmp);
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		}
	}
}
