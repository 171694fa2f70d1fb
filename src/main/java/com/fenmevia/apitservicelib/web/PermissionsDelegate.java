/*
 * Handles the camera runtime permission for one activity: checking it, asking for it, and reading
 * the answer in the permission-result callback. While doing so it shows or hides the activity's
 * no_permission view.
 */
package com.fenmevia.apitservicelib.web;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmevia.apitservicelib.R;

class PermissionsDelegate {

    private final Activity activity;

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

        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.CAMERA},
                REQUEST_CODE);
    }

    /**
     * Returns true only when the request code matches, the grant array is non-empty, and its first
     * entry is a granted camera permission. On denial the no_permission view becomes visible and
     * tapping it asks again. The activity's layout must contain that view.
     */
    boolean resultGranted(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode != REQUEST_CODE) {
            return false;
        }

        if (grantResults.length < 1) {
            return false;
        }
        if (!permissions[0].equals(Manifest.permission.CAMERA)) {
            return false;
        }

        View view = activity.findViewById(R.id.no_permission);

        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            view.setVisibility(View.GONE);
            return true;
        } else {
            view.setOnClickListener(v -> requestCameraPermission());
            view.setVisibility(View.VISIBLE);
            return false;
        }
    }

}
