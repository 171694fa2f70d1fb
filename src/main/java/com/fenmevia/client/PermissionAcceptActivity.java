package com.fenmevia.client;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Screen without a layout that asks for the location permission the SDK's initialization needs
 * for its GPS reading. When the permission is granted it starts the location request through
 * {@link ImageProcessingSDK#gpsCallAfterAceptingPermission()}; either way it then closes.
 */
public class PermissionAcceptActivity extends Activity {

    private static final int REQUEST_LOCATION_PERMISSION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImageProcessingSDK.gpsCallAfterAceptingPermission();
        }
        finish();
    }
}
