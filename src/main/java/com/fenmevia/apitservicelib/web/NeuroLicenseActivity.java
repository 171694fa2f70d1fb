/*
 * Lets the user take the Finger Client and Finger Matcher licenses through three steps: load
 * serial-number files, activate and deactivate. A single button drives all three, and its label
 * records the current step. init reads the status from NeuroUtils and sets the label and help
 * text. The click handler reads the label back to open the file selector (request 2) or start the
 * activate or deactivate action (requests 4 and 5), showing a progress dialog for the latter two.
 * onActivityResult dismisses that dialog, copies the chosen files or reports the action's outcome,
 * then calls init again to refresh the state.
 */
package com.fenmevia.apitservicelib.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.fileselector.FileSelectionActivity;
import com.fenmevia.appit.utils.NeuroUtils;
import com.fenmevia.apps.core.Idm;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class NeuroLicenseActivity extends AppCompatActivity {
    private Button btnLoadActivateDeactivate;
    private RelativeLayout rlFooter;
    private TextView tvNeuroLicenseInfo;
    private ProgressDialog mProgressDialog;
    /**
     * Pixel height of the theme's action bar. setupActionBar writes it and setLayoutId reads it.
     * Being static, it is shared by every instance of this activity.
     */
    private static int actionBarHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.neuro_license_activity);
        // setupActionBar must run before setLayoutId, because it fills actionBarHeight, which
        // setLayoutId uses to size the footer and the button.
        setupActionBar();

        setLayoutId();
        init();

        btnLoadActivateDeactivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label set by init is the only state this handler looks at, and matching
                // ignores case. Any other label, such as the layout's own text when the status is
                // unrecognised, just closes the activity.
                if(btnLoadActivateDeactivate.getText().toString().equalsIgnoreCase("select")){
                    Intent i = new Intent(getBaseContext(), FileSelectionActivity.class);
                    startActivityForResult(i,2);
                } else if(btnLoadActivateDeactivate.getText().toString().equalsIgnoreCase("activate")){
                    // The dialog stays up until onActivityResult or onDestroy dismisses it.
                    mProgressDialog = ProgressDialog.show(NeuroLicenseActivity.this,"Please wait","Activatating Licenses");
                    Intent intent=new Intent();
                    intent.setAction("com.fenmevia.appitassist.ui.action.ACTIVATE");
                    startActivityForResult(intent ,4);
                } else if(btnLoadActivateDeactivate.getText().toString().equalsIgnoreCase("deactivate")){
                    mProgressDialog = ProgressDialog.show(NeuroLicenseActivity.this,"Please wait","Dectivatating Licenses");
                    Intent intent=new Intent();
                    intent.setAction("com.fenmevia.appitassist.ui.action.DEACTIVATE");
                    startActivityForResult(intent ,5);
                } else {
                    finish();
                }
            }
        });
    }


    private void init() {
        // Any status other than these three leaves the label and text as they were.
        String status = NeuroUtils.licenseStatus();
        if (status.equalsIgnoreCase("init")) {
            setInitUI();
        } else if (status.equalsIgnoreCase("active")) {
            setDeactivateUI();
        } else if (status.equalsIgnoreCase("deactive")) {
            setActivateUI();
        }
    }

    private void setInitUI(){
        btnLoadActivateDeactivate.setText("Select");
        tvNeuroLicenseInfo.setText("Finger Client and Finger Matcher licenses are required for biometric verification. Press Select to load serial number files(.sn).");
    }

    private void setActivateUI(){
        btnLoadActivateDeactivate.setText("Activate");
        tvNeuroLicenseInfo.setText("Activation is required. Press Activate to activate licenses.");
    }

    private void setDeactivateUI(){
        btnLoadActivateDeactivate.setText("Deactivate");
        tvNeuroLicenseInfo.setText("Licenses are activated. Press Deactivate to deactivate licenses.");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving the activity's
        // window, for example when no result ever arrived.
        if (mProgressDialog !=null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        HandyLogger.debug(":::neuro license onActivityResult ");
        // Runs for every request code, so the dialog shown for activate or deactivate closes
        // whatever the outcome.
        if (mProgressDialog !=null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The selector returns the chosen files under the "upload" extra. Exactly two are
                // accepted, one for each license named in the help text.
                ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("upload");
                if(files.size()==2) {
                    for(File file : files){
                        String srcPath = file.getAbsolutePath().toString();
                        // Each file keeps its own name inside NeuroUtils.LICENSES_DIRECTORY, so a
                        // file with the same name replaces the copy already there.
                        String destPath = NeuroUtils.LICENSES_DIRECTORY + NeuroUtils.FILE_SEPARATOR + file.getName();
                        // The test matches ".sn" anywhere in the absolute path. A file that fails
                        // it shows a toast and stops the loop. Files earlier in the list stay
                        // copied, later ones are skipped, and init still runs afterwards.
                        if(srcPath.contains(".sn")){
                            copyFile(new File(srcPath) , new File(destPath));
                        } else {
                            Toast.makeText(this, "Select serial number files(.sn)", Toast.LENGTH_LONG).show();
                            break;
                        }                    }
                    init();
                } else {
                    Toast.makeText(this, "Select both serial number files(.sn)", Toast.LENGTH_LONG).show();
                }
            } else if (resultCode == RESULT_CANCELED) {
                HandyLogger.debug(":::FilePicker FAIL ");
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                // A missing "result" extra reads as 0, and only 404 shows the connectivity toast.
                // In every RESULT_OK case init re-reads the status, so the button reflects what
                // the action achieved.
                int result = data.getIntExtra("result", 0);
                if(result==404){
                    Toast.makeText(this, "Internet Connection Required", Toast.LENGTH_LONG).show();
                }
                HandyLogger.debug(":::ACTIVATION SUCCESS ");
                init();
            } else if (resultCode == RESULT_CANCELED) {
                HandyLogger.debug(":::ACTIVATION FAIL ");
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                int result = data.getIntExtra("result", 0);
                if(result==404){
                    Toast.makeText(this, "Internet Connection Required", Toast.LENGTH_LONG).show();
                }
                HandyLogger.debug(":::DEACTIVATION SUCCESS ");
                init();
            } else if (resultCode == RESULT_CANCELED) {
                HandyLogger.debug(":::DEACTIVATION FAIL ");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, so a 2500-byte file goes as 1024, 1024 and
     * 452 bytes. An IOException is logged and not rethrown, so the caller cannot tell a failed
     * copy from a good one.
     */
    public void copyFile(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException ex) {
            HandyLogger.error(ex);
        }
    }

    private void setupActionBar() {
        ActionBar mactionBar = getSupportActionBar();
        mactionBar.setLogo(R.drawable.icon);
        mactionBar.setTitle(WebUtils.getSharedPreferencesString("WebTemp", "AppName", Idm.getContext()));
        mactionBar.setSubtitle("License Manager");
        mactionBar.setDisplayHomeAsUpEnabled(true);
        mactionBar.show();

        // getDimension turns the theme's actionBarSize into pixels, or gives 0 if the attribute is
        // absent. The TypedArray must be recycled once read.
        TypedArray ta = getTheme().obtainStyledAttributes(new int[] {android.R.attr.actionBarSize});
        actionBarHeight = (int) ta.getDimension(0, 0);
        ta.recycle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in setupActionBar, closes the activity.
        finish();
        return true;
    }

    private void setLayoutId() {
        btnLoadActivateDeactivate = (Button) findViewById(R.id.btnLoadActivateDeactivate);
        rlFooter = (RelativeLayout) findViewById(R.id.rlFooter);
        tvNeuroLicenseInfo = (TextView) findViewById(R.id.tvNeuroLicenseInfo);
        // Resizes only when a height was resolved; at 0 the layout's own sizes stand. The button
        // gets three quarters of the bar, so a 168-pixel bar gives (168*3)/4 = 126 pixels.
        if(actionBarHeight != 0) {
            ViewGroup.LayoutParams params= rlFooter.getLayoutParams();
            params.height= actionBarHeight ;
            rlFooter.setLayoutParams(params);

            int btnHeight=(actionBarHeight*3)/4;
            ViewGroup.LayoutParams btnParams= btnLoadActivateDeactivate.getLayoutParams();
            btnParams.height=btnHeight;
            btnLoadActivateDeactivate.setLayoutParams(btnParams);
        }
    }
}
