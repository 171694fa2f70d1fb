/*
 * Checks and requests the camera permission for one Activity and interprets the answer.
 * requestCameraPermission tags the request with REQUEST_CODE. resultGranted takes the permission
 * result for that request and shows the no_permission view on denial or hides it on grant.
 */
package com.fenmevia.apitservicelib.Fingerprint;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.apitservicelib.R;

public class PermissionsDelegate {
    private final Activity activity;
    /**
     * resultGranted ignores results carrying any other request code.
     */
    private static final int REQUEST_CODE = 10;

    PermissionsDelegate(Activity activity) {
        this.activity = activity;
    }

    boolean hasCameraPermission() {
        int permissionState = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    void requestCameraPermission() {
        final String[] CAMERA_PERMISSION = {Manifest.permission.CAMERA};
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSION, REQUEST_CODE);
    }

    boolean resultGranted(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE)
            return false;

        // An empty result array, such as from an interrupted request, counts as not granted and
        // leaves the view unchanged.
        if (grantResults.length < 1) {
            return false;
        }

        // Only the first permission entry is inspected.
        if (permissions[0].equals(Manifest.permission.CAMERA)
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // On denial the request is raised again only while the system will still show it,
                // and the no_permission view is shown; on grant that view is hidden.
                View view = this.activity.findViewById(R.id.no_permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                }
                view.setVisibility(View.VISIBLE);
                return false;
            } else if(permissions[0].equals(Manifest.permission.CAMERA)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                View view = this.activity.findViewById(R.id.no_permission);
                view.setVisibility(View.GONE);
            return true;
        }

        // Reached when the first entry is not the camera permission; the view is left as it was.
        return false;
    }
}
