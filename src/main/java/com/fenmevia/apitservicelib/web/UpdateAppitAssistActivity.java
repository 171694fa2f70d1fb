/*
 * Activity that downloads and installs an AppitAssist update. onCreate inflates the layout, sets
 * up the action bar, sizes the footer and wires the single button. startUpdate reads the URL and
 * checksum from the "Web" preferences and runs AppUpdate. AppUpdate downloads the file with a
 * progress dialog, verifies its checksum, starts installation and, on success, relabels the button
 * so the next press finishes the activity.
 */
package com.fenmevia.apitservicelib.web;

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

import com.fenmevia.apitservicelib.R;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Utils;
import com.fenmevia.idcs.commons.HandyLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateAppitAssistActivity extends AppCompatActivity {
	
	private Button btnInstallContinue;
	private TextView tvUpdateInfo;
	
	/**
	 * Order: [0] download URL, [1] full target path, [2] file name, [3] expected checksum.
	 */
	private String[] params = new String[4];
	private RelativeLayout rlFooter;
	/**
	 * Static, and set in setupActionBar before setLayoutId reads it, so onCreate must call those
	 * two in that order.
	 */
	private static int actionBarHeight;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_aa_activity);

		setupActionBar();
		
		setLayoutId();
		
		btnInstallContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button's label serves as its state: "Install" starts the download, and after
				// a successful run "Continue" closes the activity.
				if (btnInstallContinue.getText().toString().equals("Install")) {
					startUpdate();
				} else {
					finish();
				}
			}
		});
	}
	
	private void setupActionBar() {
		final ActionBar actionBar = this.getSupportActionBar();
		actionBar.setLogo(R.drawable.icon);
		actionBar.setTitle("Update AppitAssist");
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.show();
		TypedArray styledAttributes = this.getTheme().obtainStyledAttributes(new int[]{ android.R.attr.actionBarSize });
		// Falls back to 0 when the attribute cannot be resolved, which leaves the footer and
		// button at their layout sizes.
		actionBarHeight = (int) styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();
	}
	
	private void setLayoutId(){
		btnInstallContinue = (Button) this.findViewById(R.id.btnInstallContinue);
		tvUpdateInfo = (TextView) this.findViewById(R.id.tvUpdateInfo);
		
		rlFooter = (RelativeLayout) this.findViewById(R.id.rlFooter);
		if(actionBarHeight != 0) {
			ViewGroup.LayoutParams params = rlFooter.getLayoutParams();
			params.height = actionBarHeight;
			rlFooter.setLayoutParams(params);
				
			// Example: a 56 px action bar gives a 56 px footer and a 42 px button (56 * 3 / 4).
			int btnInstallContinueHeight = actionBarHeight * 3/4;;
			ViewGroup.LayoutParams btnInstallContinueParams = btnInstallContinue.getLayoutParams();
			btnInstallContinueParams.height = btnInstallContinueHeight;
			btnInstallContinue.setLayoutParams(btnInstallContinueParams);
		}
	}
	
	private void startUpdate() {
		params[0] = WebUtils.getSharedPreferencesString("Web", "WebAAUpdateURL", UpdateAppitAssistActivity.this);
		// Points at the same file that doInBackground builds from the cache directory and
		// params[2].
		params[1] = this.getExternalCacheDir() + "/" + "AppitAssist.apk";
		params[2] = "AppitAssist.apk";
		params[3] = WebUtils.getSharedPreferencesString("Web", "WebAAUpdateChecksum", UpdateAppitAssistActivity.this);
		new AppUpdate().execute(params);
	}

	public class AppUpdate extends AsyncTask<String, Integer, Boolean> {

		ProgressDialog mProgressDialog;
		String msg = null, title = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog = new ProgressDialog(UpdateAppitAssistActivity.this);
			mProgressDialog.setMessage("Downloading Update");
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
		protected Boolean doInBackground(String... strings) {
			// Needs more than 80 MB free and a network connection. When both fail, the network
			// message wins because it is checked first.
			if (AppitUtils.getExternalAvailableSpaceInMB() > 80 && Utils.isNetworkAvailable(UpdateAppitAssistActivity.this)) {
				try {
					File file = new File(UpdateAppitAssistActivity.this.getExternalCacheDir(), strings[2]);
					// A leftover file from an earlier attempt is removed so the download starts
					// from empty.
					if (file.exists()) {
						file.delete();
					}
					
					URL url = new URL(strings[0]);
					URLConnection connection = url.openConnection();
					int lenghtOfFile = connection.getContentLength();
					try (InputStream input = connection.getInputStream();
						 OutputStream output = new BufferedOutputStream(new FileOutputStream(file))) {
						byte data[] = new byte[1024];
						long total = 0;
						int count;
						
						while ((count = input.read(data)) != -1) {
							total += count;
							// Percentage of the reported content length; e.g. 524288 bytes of
							// 2097152 gives 25.
							publishProgress((int) (total * 100 / lenghtOfFile));
							output.write(data, 0, count);
						}
						output.flush();
					}
					
					// The checksum is computed over the downloaded file and compared with the
					// trimmed stored value. Any mismatch reports a download error and skips
					// installation.
					if (Utils.getChecksumString(strings[1]).equals(strings[3].trim())) {
						// Installation is started from the background thread before success is
						// reported to onPostExecute.
						AppitUtils.startInstallationWithoutRoot(strings[1]);
						
						return true;
					} else {
						msg = "An error occured during the update.";
						title = "Download Error";
						return false;
					}
				} catch (Exception error) {
					HandyLogger.debug(":::catch");
					msg = "An error occured during the update.";
					title = "Error";
					return false;
				}
			} else if (!Utils.isNetworkAvailable(UpdateAppitAssistActivity.this)) {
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
			// The dialog is dismissed on both outcomes; a failure shows the title and message
			// chosen in doInBackground.
			mProgressDialog.cancel();
			if (!result) {
				Toast.makeText(UpdateAppitAssistActivity.this, title + ". " + msg, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(UpdateAppitAssistActivity.this, "Download Complete", Toast.LENGTH_LONG).show();
				btnInstallContinue.setText("Continue");
				tvUpdateInfo.setText("Latest Version has been installed. Press Continue to proceed.");
			}
		}
	}
}
