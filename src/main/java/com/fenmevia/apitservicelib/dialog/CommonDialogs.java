package com.fenmevia.apitservicelib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.fenmevia.apitservicelib.R;
import com.fenmevia.apitservicelib.activities.AppItSettingsActivityOld;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.StringUtil;

/**
 * Dialogs shared by the shell screens.
 */
public class CommonDialogs {

	/**
	 * The settings password dialog (as WebKitActivity's own): a password whose SHA-1 matches the
	 * settings' PASSWORD opens AppItSettingsActivityOld for a result with requestCode.
	 */
	public static Dialog getSettingDialog(final Activity activity, final int requestCode) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.open_setting_dialog_layout);
		dialog.setTitle(activity.getResources().getString(R.string.enter_password));
		dialog.setCancelable(false);

		final EditText passwordEdtTxt = (EditText) dialog.findViewById(R.id.setting_password_edttxt);
		Button cancelButton = (Button) dialog.findViewById(R.id.setting_cancel_button);
		Button okButton = (Button) dialog.findViewById(R.id.setting_ok_button);

		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String testString = passwordEdtTxt.getText().toString().trim();
				if (StringUtil.isEmpty(testString)) {
					passwordEdtTxt.setError(activity.getString(R.string.please_enter_pass));
				} else if (!WebUtils.getSha1Hex(testString).equals(WebUtils.getWebviewXMLData("PASSWORD"))) {
					passwordEdtTxt.setError(activity.getString(R.string.please_enter_correct_pass));
				} else {
					activity.startActivityForResult(new Intent(activity, AppItSettingsActivityOld.class), requestCode);
					dialog.cancel();
				}
			}
		});
		return dialog;
	}
}
