package com.fenmevia.peripheral.impl.upekikon;

import android.graphics.Bitmap;

import com.digitalpersona.android.ptapi.PtConnectionAdvancedI;
import com.digitalpersona.android.ptapi.PtException;
import com.digitalpersona.android.ptapi.resultarg.IntegerArg;
import com.fenmevia.idcs.commons.HandyLogger;

/**
 * One image grab on the Eikon sensor, on its own thread: the grey image becomes
 * DeviceImpl.mBitmapImage (left null when the grab fails or is interrupted), then onFinished runs.
 */
public abstract class OpGrab extends Thread {

	private final PtConnectionAdvancedI mConn;
	private final byte mPurpose;

	public OpGrab(PtConnectionAdvancedI conn, byte purpose) {
		mConn = conn;
		mPurpose = purpose;
	}

	@Override
	public void run() {
		try {
			IntegerArg width = new IntegerArg();
			IntegerArg height = new IntegerArg();
			byte[] grey = mConn.grabImage(mPurpose, width, height);
			int[] pixels = new int[width.getValue() * height.getValue()];
			for (int i = 0; i < pixels.length; i++) {
				int v = grey[i] & 0xFF;
				pixels[i] = 0xFF000000 | (v << 16) | (v << 8) | v;
			}
			DeviceImpl.mBitmapImage = Bitmap.createBitmap(pixels, width.getValue(), height.getValue(), Bitmap.Config.ARGB_8888);
		} catch (PtException e) {
			HandyLogger.debug("OpGrab: " + e.getMessage());
		} catch (RuntimeException e) {
			HandyLogger.error(e);
		} finally {
			onFinished();
		}
	}

	protected abstract void onFinished();
}
