/*
 * Shows an install screen for the AppitAssist package. A click on the Install button reads a
 * download URL and an expected checksum from the launching intent. An AsyncTask then downloads the
 * file into the external cache directory under a progress dialog, compares its checksum with the
 * expected one and, on a match, hands the file to AppitUtils to install. The button label doubles
 * as state: after success it reads Continue, and a click then just closes the activity. A failure
 * is shown in a toast and leaves the label as it was.
 */
package com.fenmevia.apitservicelib;

import android.app.ProgressDialog;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AppitAssistActivity extends AppCompatActivity {

    private Button btnInstallContinue;
    private TextView tvUpdateInfo;
    private RelativeLayout rlFooter;
    /**
     * Action bar height in pixels, taken from the theme's actionBarSize attribute; 0 when the
     * theme gives no size. It is filled by setupActionBar and read by setLayoutId.
     */
    private static int actionBarHeight;
    /**
     * Argument block for AppUpdate, refilled by each startUpdate: index 0 is the URL, 1 the full
     * path of the cache file, 2 its file name, 3 the expected checksum.
     */
    private String[] params = new String[4];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appitassist_activity);
        // setupActionBar must run before setLayoutId, because it fills actionBarHeight, which
        // setLayoutId uses for sizing.
        setupActionBar();
        setLayoutId();
        btnInstallContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appUrl = "";
                String checksum = "";
                // Only the label Install starts a download; any other label, such as the Continue
                // set after success, closes the screen.
                if (btnInstallContinue.getText().toString().equals("Install")) {
                    try {
                        // First source is the query of the intent's data URI. Without a data URI
                        // the call throws, and appUrl is reset to empty so the extras fallback
                        // runs.
                        appUrl = getIntent().getData().getQueryParameter("url");
                        checksum = getIntent().getData().getQueryParameter("checksum");
                    } catch (Exception e) {
                        appUrl = "";
                    }
                    // Second source is the string extras url and checksum, read only when the URI
                    // gave no URL. The checksum is overwritten as well.
                    if (StringUtil.isEmpty(appUrl)) {
                        try {
                            appUrl = getIntent().getStringExtra("url");
                            checksum = getIntent().getStringExtra("checksum");
                        } catch (Exception e) {
                            appUrl = "";
                            checksum = "";
                        }
                    }

                    try {
                        // An exception while starting the task closes the activity; errors during
                        // the download are reported by the task itself.
                        startUpdate(appUrl, checksum);
                    } catch (Exception e) {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.drawable.icon);
        actionBar.setTitle("AppitAssist Installation");
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.show();
        TypedArray abStyles = getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = (int) abStyles.getDimension(0, 0);
        abStyles.recycle();
    }

    private void setLayoutId() {
        btnInstallContinue = findViewById(R.id.btnInstallContinue);
        tvUpdateInfo = findViewById(R.id.tvUpdateInfo);
        rlFooter = findViewById(R.id.rlFooter);
        // The footer gets the bar height and the button three quarters of it, in integer
        // arithmetic: 168 px gives 126, and 150 px gives 112. When the height is 0, the layout
        // defaults stay.
        if (actionBarHeight != 0) {
            ViewGroup.LayoutParams params = rlFooter.getLayoutParams();
            params.height = actionBarHeight;
            rlFooter.setLayoutParams(params);
            params = btnInstallContinue.getLayoutParams();
            params.height = actionBarHeight * 3 / 4;
            btnInstallContinue.setLayoutParams(params);
        }
    }

    private void startUpdate(String appUrl, String checksum) {
        params[0] = appUrl;
        // params[1] and params[2] name the same file: doInBackground writes to the cache dir plus
        // params[2] and checksums params[1].
        params[1] = getExternalCacheDir() + "/AppitAssist.apk";
        params[2] = "AppitAssist.apk";
        params[3] = checksum;
        new AppUpdate().execute(params);
    }

    public class AppUpdate extends AsyncTask<String, Integer, Boolean> {

        ProgressDialog mProgressDialog;
        String msg = null;
        String title = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(AppitAssistActivity.this);
            mProgressDialog.setMessage("Downloading AppitAssist");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mProgressDialog.setProgress(values[0]);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            long availableMemory = AppitUtils.getExternalAvailableSpaceInMB();
            // The download needs more than 20 free (from getExternalAvailableSpaceInMB) and a
            // network. Otherwise the network is checked again, so being offline is reported ahead
            // of low space. With 15 MB free and online, the result is Low Memory; with 100 MB free
            // and offline, it is Network Error.
            if (availableMemory > 20 && Utils.isNetworkAvailable(AppitAssistActivity.this)) {
                try {
                    File file = new File(getExternalCacheDir(), params[2]);
                    // Removes a file left by an earlier run, so the download starts from an empty
                    // file.
                    if (file.exists()) {
                        file.delete();
                    }
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();

                    // used to show a 0-100% progress bar
                    int fileLength = connection.getContentLength();

                    // download the file
                    try (InputStream input = connection.getInputStream();
                         OutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {

                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            publishProgress((int) (total * 100 / fileLength));
                            output.write(data, 0, count);
                        }

                        output.flush();
                    }
                    // Only the expected value is trimmed. A mismatch returns false with Download
                    // Error, and an exception here, for example with no expected checksum, falls
                    // to the catch below.
                    String curCheckSum = Utils.getChecksumString(params[1]);
                    if (curCheckSum.equals(params[3].trim())) {
                        AppitUtils.startInstallationWithoutRoot(params[1]);
                        return true;
                    } else {
                        msg = "An error occured during the update.";
                        title = "Download Error";
                        return false;
                    }
                } catch (Exception e) {
                    HandyLogger.debug(":::catch");
                    msg = "An error occured during the update.";
                    title = "Error";
                    return false;
                }
            } else if (!Utils.isNetworkAvailable(AppitAssistActivity.this)) {
                msg = "Please check your network settings before proceeding.";
                title = "Network Error";
                return false;
            } else {
                msg = "Please ensure that atleast 20 MB is free before proceeding.";
                title = "Low Memory";
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog closes on both outcomes. Success renames the button Continue, so the next
            // click finishes the activity.
            mProgressDialog.cancel();
            if (!result) {
                Toast.makeText(AppitAssistActivity.this, title + ". " + msg, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(AppitAssistActivity.this, "Download Complete", Toast.LENGTH_LONG).show();
                btnInstallContinue.setText("Continue");
                tvUpdateInfo.setText("Latest Version has been installed. Press Continue to exit.");
            }
        }
    }
}
