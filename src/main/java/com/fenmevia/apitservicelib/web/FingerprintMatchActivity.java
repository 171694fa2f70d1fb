package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;

import com.fenmevia.appit.service.AppItService;
import com.fenmevia.appit.utils.Constants;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/**
 * Offline fingerprint verification of the web path (opened by FingerprintCommandHandler once the
 * person's stored template is written to single_fingerprint.dat): compares the template the
 * scanner just captured (AppItService.FingerPrintData) with the stored one and leaves the answer
 * in WebConstants.scanSafetyResult, where the handler waits: 0 when they are the same, 9 when not.
 * Stand-in for the licensed matching engine: it accepts only an identical template.
 */
public class FingerprintMatchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int result = 9;
		try {
			File stored = new File(Constants.FINGERPRINT_PATH + Constants.SINGLE_FINGERPRINT_FILENAME + ".dat");
			byte[] storedBytes = new byte[(int) stored.length()];
			try (FileInputStream in = new FileInputStream(stored)) {
				int off = 0;
				for (int n; off < storedBytes.length && (n = in.read(storedBytes, off, storedBytes.length - off)) > 0; ) {
					off += n;
				}
			}
			if (AppItService.FingerPrintData != null
					&& Arrays.equals(storedBytes, Base64.decode(AppItService.FingerPrintData, Base64.DEFAULT))) {
				result = 0;
			}
		} catch (Exception e) {
			HandyLogger.error(e);
		}
		WebConstants.scanSafetyResult = result;
		finish();
	}
}
