/*
 * Runs a full-screen, transparent activity that makes sure camera, audio-settings, storage-read
 * and record-audio permissions are granted before it shows VideoRecordingFragment. onCreate checks
 * all four permissions at once. If they are all granted it shows the fragment; otherwise it asks
 * for all four with request code 0, and onRequestPermissionsResult then either shows the fragment
 * or reports PERMISSION_NOT_GRANTED to the SDK listener and closes. The fragment gets the
 * "VIDEO_RECORDING_BUNDLE" extra of the launching intent as its arguments.
 */
package com.fenmevia.videorecording;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmevia.client.ImageProcessingSDK;
import com.fenmevia.client.ResponseStatusCode;
import com.fenmevia.client.VideoRecordingListener;

public class VideoRecordingActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts a window feature request before content is added, so this must stay
        // ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A blank transparent view gives the window content until the recording fragment is placed
        // into android.R.id.content.
        View view = new View(this);
        view.setBackgroundColor(Color.TRANSPARENT);
        setContentView(view);

        // The fragment is shown only when all four permissions are already granted; if even one is
        // missing, the whole set of four is requested again.
        if ((ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {

            // you have permission go ahead
            showRecordingFragment();

        } else {
            // you do not have permission go request runtime permissions
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA
                    , Manifest.permission.MODIFY_AUDIO_SETTINGS
                    , Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.RECORD_AUDIO
            }, 0);
        }
    }

    // back key is intentionally ignored
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Code 0 is the request code passed to requestPermissions in onCreate.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // The result indices follow the order of the array in onCreate: 0 camera, 1
                    // MODIFY_AUDIO_SETTINGS, 2 READ_EXTERNAL_STORAGE, 3 RECORD_AUDIO.
                    boolean permissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storagePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean micPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    // The non-short-circuit & evaluates every flag, but for booleans it gives the
                    // same result as &&, so a single denial is enough to report failure.
                    if (cameraPermission & permissionGranted & storagePermission & micPermission) {
                        // you have permission go ahead
                        showRecordingFragment();
                    } else {
                        // you do not have permission, report it to the listener
                        reportPermissionNotGranted();
                    }

                } else {
                    // An interrupted or cancelled request gives no results; treat it as not granted.
                    reportPermissionNotGranted();
                }
            // Case 0 has no break of its own, so it falls through to here, and this case only
            // breaks.
            default:
                break;
        }
    }

    /**
     * Reports PERMISSION_NOT_GRANTED with a null recording result and then closes the activity.
     */
    private void reportPermissionNotGranted(){
        // The image-processing response listener is used when one is set; otherwise the general
        // SDK listener is cast to VideoRecordingListener and told instead.
        if (ImageProcessingSDK.getInstance() != null && ImageProcessingSDK.getInstance().getImageProcessingResponseListener() != null){
            ImageProcessingSDK.getInstance().getImageProcessingResponseListener().onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
        }else{
            ((VideoRecordingListener)ImageProcessingSDK.getInstance().getSDKResponseListener()).onVideoRecordingFinished(null, ResponseStatusCode.getResponse(ResponseStatusCode.PERMISSION_NOT_GRANTED));
        }

        // Back presses are ignored, so finishing here is the way this screen goes away after a
        // refusal.
        finish();
    }

    /**
     * Puts a new VideoRecordingFragment into the content container and passes it the intent's
     * "VIDEO_RECORDING_BUNDLE" extra as its arguments. replace removes any fragment already in
     * that container, so only one recording fragment remains.
     */
    private void showRecordingFragment(){
        Bundle bundle = getIntent().getBundleExtra("VIDEO_RECORDING_BUNDLE");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        VideoRecordingFragment videoRecordingFragment = new VideoRecordingFragment();
        videoRecordingFragment.setArguments(bundle);
        fragmentTransaction.replace(android.R.id.content, videoRecordingFragment);
        fragmentTransaction.commit();
    }

 }
