/*
 * Shows an editable settings screen for the web app: a base URL, a web-view on/off switch, a
 * save-image flag and a change-password dialog. On open, setDefaultValue fills the controls from
 * WebUtils web-view data and from the APPIT_SETTINGS preference file. Done normalises and checks
 * the URL, writes all three values back, calls WebUtils.updateAppItXMLWithUserObj and finishes
 * with RESULT_OK. The password dialog checks the old password against the stored hash and writes
 * the new hash through the same WebUtils calls.
 */
package com.fenmevia.apitservicelib.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.StringUtil;
import com.fenmevia.apps.core.Idm;

public class AppItSettingsActivityOld extends BaseActionBarActivity {

	private Button cancelButton;
	private Button doneButton;
	private Button changePasswordButton;
	private CheckBox enableWebViewCheckBox;
	private CheckBox saveImageCheckBox;

	private EditText urlEdtTxt;

	/**
	 * Name of the private SharedPreferences file that saveSetting and retrieveSetting read and
	 * write.
	 */
	public final static String APPIT_SETTINGS = "APPIT_SETTINGS";

	/**
	 * Preference key whose value is "Y" or "N", written by Done and read back into the save-image
	 * checkbox.
	 */
	public final static String SETTINGS_SAVEIMAGE = "SETTINGS_SAVEIMAGE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appit_settings_layout);
		// The action bar title is the "AppName" entry of the "WebTemp" shared preferences.
		setupActionBar(WebUtils.getSharedPreferencesString(
				"WebTemp", "AppName",
				Idm.getContext()));
		initializeActivity();
		// Must run after initializeActivity, because it writes into the views that method looks
		// up.
		setDefaultValue();
	}

	private void initializeActivity() {
		cancelButton = (Button) findViewById(R.id.cancel_setting_btn);
		doneButton = (Button) findViewById(R.id.done_setting_btn);
		changePasswordButton = (Button) findViewById(R.id.change_password_setting_btn);
		enableWebViewCheckBox = (CheckBox) findViewById(R.id.enable_webview_checkbox);
		saveImageCheckBox = (CheckBox) findViewById(R.id.save_image_checkbox);
		urlEdtTxt = (EditText) findViewById(R.id.url_edt_txt);

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The url and flag fields below are filled in onClick and then read by validate(), so they
		// must be set before validate is called.
		doneButton.setOnClickListener(new View.OnClickListener() {

			String url;
			boolean enableWebView;
			boolean saveImage;

			@Override
			public void onClick(View v) {
				url = urlEdtTxt.getText().toString().trim();
				// Offline URLs are kept as entered; others get a trailing slash
				if ((!url.contains("?d=y")) && !url.isEmpty()
						&& (url.charAt(url.length() - 1) != '/')) {
					url = url.concat("/");
				}
				enableWebView = enableWebViewCheckBox.isChecked();
				saveImage = saveImageCheckBox.isChecked();
				// The only check is that the URL is not empty. On failure nothing is saved and the
				// screen stays open with an error on the field.
				if (validate()) {
					WebUtils.setWebviewXMLData("URL", url);
					if (enableWebView) {
						WebUtils.setWebviewXMLData(
								"WEBVIEW",
								"on");
					} else {
						WebUtils.setWebviewXMLData(
								"WEBVIEW",
								"off");
					}
					if (saveImage) {
						saveSetting(SETTINGS_SAVEIMAGE, "Y");
					} else {
						saveSetting(SETTINGS_SAVEIMAGE, "N");
					}
					// Runs after every value above is written, so the AppIt XML is rebuilt from
					// the new settings.
					WebUtils.updateAppItXMLWithUserObj();
					Intent mIntent = new Intent();
					// The caller receives RESULT_OK only from this path. Cancel finishes without
					// setting a result, so the caller sees the default cancelled result.
					setResult(RESULT_OK, mIntent);
					finish();
				}
			}

			private boolean validate() {
				boolean isValidd = true;
				if (StringUtil.isEmpty(url)) {
					urlEdtTxt.setError("Please enter url.");
					isValidd = false;
				}
				return isValidd;
			}
		});

		changePasswordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dialog dialog = getChangePasswordDialog();
				dialog.show();
			}
		});
	}

	private void setDefaultValue() {
		urlEdtTxt.setText(WebUtils.getWebviewXMLData("URL"));
		urlEdtTxt.requestFocus();

		if ("on".equalsIgnoreCase(WebUtils
				.getWebviewXMLData("WEBVIEW"))) {
			enableWebViewCheckBox.setChecked(true);
		} else {
			enableWebViewCheckBox.setChecked(false);
		}

		// If no value was ever saved, retrieveSetting returns null and the checkbox keeps its
		// layout default. Only "Y", in any letter case, checks it.
		if (!StringUtil.isEmpty(retrieveSetting(SETTINGS_SAVEIMAGE))) {
			if (retrieveSetting(SETTINGS_SAVEIMAGE).equalsIgnoreCase("Y")) {
				saveImageCheckBox.setChecked(true);
			} else {
				saveImageCheckBox.setChecked(false);
			}
		}
	}

	/**
	 * The empty override stops the back key from closing the screen, so only Cancel or Done leave
	 * it.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Not cancelable, so the dialog closes only through its Cancel button or after a successful
	 * change.
	 */
	public Dialog getChangePasswordDialog() {

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.open_change_password_dialog);
		dialog.setTitle(getResources().getString(R.string.change_password));
		dialog.setCancelable(false);

		final EditText oldPasswordEdtTxt = (EditText) dialog
				.findViewById(R.id.change_old_password_edttxt);
		final EditText newPasswordEdtTxt = (EditText) dialog
				.findViewById(R.id.change_new_password_edttxt);
		final EditText confirmPasswordEdtTxt = (EditText) dialog
				.findViewById(R.id.change_confirm_password_edttxt);
		Button cancelPasswordButton = (Button) dialog
				.findViewById(R.id.change_password_cancel_button);
		Button okPasswordButton = (Button) dialog
				.findViewById(R.id.change_password_ok_button);

		cancelPasswordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		okPasswordButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String oldPassword = oldPasswordEdtTxt.getText().toString()
						.trim();
				String newPassword = newPasswordEdtTxt.getText().toString()
						.trim();
				String confirmPassword = confirmPasswordEdtTxt.getText()
						.toString().trim();
				// Each check runs only if the ones before it passed, so only the first problem
				// gets an error mark. The old password is hashed with WebUtils.getSha1Hex and
				// compared with the stored "PASSWORD" value.
				if (StringUtil.isEmpty(oldPassword))
					oldPasswordEdtTxt.setError("Please enter old password.");
				else if (StringUtil.isEmpty(newPassword))
					newPasswordEdtTxt.setError("Please enter new password.");
				else if (StringUtil.isEmpty(confirmPassword))
					confirmPasswordEdtTxt
							.setError("Please reenter new password.");
				else if (!WebUtils.getSha1Hex(oldPassword).equals(
						WebUtils.getWebviewXMLData("PASSWORD")))
					oldPasswordEdtTxt.setError("Please enter correct password.");
				else if (!(newPassword.length() >= 4 && newPassword.length() <= 6))
					newPasswordEdtTxt
							.setError("Password must be between 4 and 6 characters.");
				else if (!confirmPassword.equals(newPassword))
					confirmPasswordEdtTxt.setError("Password does not match.");
				else {
					// Only the hash of the new password is stored, never the text itself, and then
					// the AppIt XML is updated.
					WebUtils.setWebviewXMLData("PASSWORD",
							WebUtils.getSha1Hex(newPassword));
					Toast.makeText(
							AppItSettingsActivityOld.this,
							getResources()
									.getString(R.string.password_changed),
							Toast.LENGTH_SHORT).show();
					dialog.cancel();
					WebUtils.updateAppItXMLWithUserObj();
				}
			}

		});
		return dialog;
	}

	// Write setting
	public static void saveSetting(String settingName, String settingVal) {
		SharedPreferences settings = Idm.getActivity().getSharedPreferences(
				APPIT_SETTINGS, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(settingName, settingVal);
		editor.commit();
	}

	// Read setting
	public static String retrieveSetting(String settingName) {
		SharedPreferences settings = Idm.getActivity().getSharedPreferences(
				APPIT_SETTINGS, MODE_PRIVATE);
		String settingVal = settings.getString(settingName, null);
		return settingVal;
	}
}
