/*
 * Shows a non-cancelable processing spinner dialog, then closes the dialog and the activity after
 * a delay.
 */
package com.fenmevia.apitservicelib;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fenmevia.apitservicelib.dialog.InformSpinnerDialog;

public class ProcessingScreenActivity extends AppCompatActivity {

    private static int TIMEOUT = 10000;
    private InformSpinnerDialog myInstance = new InformSpinnerDialog();
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!myInstance.isAdded()){
            myInstance.setCancelable(false);
            myInstance.show(fragmentManager, "Processing");
        }

        // Reset here because the field is static. processingTime is in seconds, so
        // processingTime=5 gives 5000 ms; a missing data URI, a missing parameter or a non-numeric
        // value leaves 10000.
        TIMEOUT = 10000;
        try{
            TIMEOUT = Integer.parseInt(getIntent().getData().getQueryParameter("processingTime")) * 1000;
        }catch (Exception e){
            e.printStackTrace();
        }

        Handler handler = new Handler();
        // The Runnable runs on the thread that created the Handler. A failed dismiss is ignored,
        // so finish still runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    myInstance.dismiss();
                } catch (Exception e) {
                }
                finish();
            }
        }, TIMEOUT);
    }
}
