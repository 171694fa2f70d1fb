/*
 * Downloads a file on a background thread while a modal progress dialog shows, then fetches an
 * icon for each app listed in a CSV file and reports the download result to a callback on the UI
 * thread.
 */
package com.fenmevia.appit.webservice;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fenmevia.appit.utils.AppInfo;
import com.fenmevia.appit.utils.AppitUtils;
import com.fenmevia.apps.core.Idm;

public class WebserviceDownload extends AsyncTask {
	public ProgressDialog progressDialog = null;
	public String progressBarTitle = null;
	public String progressBarMsg = null;
	private String remoteUrl;
	private String localFile;
	Callback mCallback;
	private boolean mResult;

	public interface Callback {
		public void onDownloadFinished(boolean result);
	}

	public WebserviceDownload(String remoteUrl, String localFile,
							  Callback callback) {
		this.remoteUrl = remoteUrl;
		this.localFile = localFile;
		this.mCallback = callback;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The dialog was created in onPreExecute, which always runs before this UI-thread step.
		this.progressDialog.dismiss();
		mCallback.onDownloadFinished(mResult);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// progressBarTitle and progressBarMsg must be set before execute(); the message is
		// replaced by "Downloading..." right after.
		progressDialog = ProgressDialog.show(Idm.getActivity(),
				progressBarTitle, progressBarMsg, true);
		progressDialog.setMessage("Downloading...");
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {

		boolean result = AppitUtils.downloadFile(remoteUrl, localFile);
		// Kept in a field because onPostExecute reports mResult, not the returned object; icon
		// downloads do not change it.
		mResult = result;
		if (result) {
			String csvFile = "apps_list.csv";
			for (AppInfo appInfo : AppitUtils.parseCsvFile(csvFile)) {
				AppitUtils.downloadIconFile(appInfo);
			}
		}

		return mResult;
	}
}
