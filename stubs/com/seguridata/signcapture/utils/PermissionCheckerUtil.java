// Stand-in for SeguriData's PermissionCheckerUtil (com.seguridata.signcapture.utils), not served:
// before Android 10 it asks for the storage permission the signature files need when it is
// missing; it makes the folder the signature images are saved in (SignCapture under the app's
// external files folder, or its files folder when there is none).
package com.seguridata.signcapture.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public class PermissionCheckerUtil {
    private static final int REQUEST_CODE = 7001;

    public static void checkPermissionAndDirectory(Context context, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
        signatureDirectory(context);
    }

    /** The folder signature images are saved in, made if missing. */
    public static File signatureDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), "SignCapture");
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }
}
