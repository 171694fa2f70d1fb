/*
 * Deletes one image named in the launching URI from external storage, then closes at once. The
 * browser query parameter picks the folder, and the image name is acted on only if it resolves
 * inside that folder.
 */
package com.fenmevia.apitservicelib.web;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.IOException;

public class DeleteImageActivity extends Activity{

	String browser = "", imagename = "", path = "";
	boolean imageFound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// A missing data URI or browser parameter throws here; the catch logs it and the
			// activity still finishes.
			browser = getIntent().getData().getQueryParameter("browser");
			imagename = getIntent().getData().getQueryParameter("imagename");
		

			// If browser matches neither value, path stays empty and the base folder is the
			// storage root itself.
			String dirPath = Environment.getExternalStorageDirectory().toString();
			if (browser.equalsIgnoreCase("chrome")) {
				path = "/DCIM/browser-photos/";
			} else if (browser.equalsIgnoreCase("firefox")) {
				path = "/";
			}
			File baseDir = new File(dirPath + path);
			File target = new File(dirPath + path + imagename);
			if (isInsideDirectory(baseDir, target)) {
				imageFound = AppitUtils.deleteFile(target);
			}

		} catch (Exception e) {
			HandyLogger.error(e);
		}
		finish();
		
	}

	private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		// Canonical paths resolve any ".." segments before the comparison. The added separator
		// stops a sibling such as /x/photos2 from passing as inside /x/photos.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

}
