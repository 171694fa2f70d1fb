/*
 * Declares QR and barcode scanning started from an Activity. The decode calls take the request
 * code, result code and Intent from an activity result, and return either a String or a zxing
 * IntentResult.
 */
package com.fenmevia.peripheral;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentResult;

public interface QRAndBarCode {
	
	
	public void scanQRAndBarCode(Activity activity);
	
	public String decodeQRAndBarCode(int requestCode, int resultCode, Intent data);
	
	public IntentResult decodeQRAndBarCodeObject (int requestCode, int resultCode, Intent data);
	
	
}
