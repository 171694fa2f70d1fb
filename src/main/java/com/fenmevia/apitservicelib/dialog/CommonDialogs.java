package com.fenmevia.apitservicelib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenmevia.apitservicelib.activities.AppItSettingsActivityOld;
import com.fenmevia.apitservicelib.web.WebUtils;
import com.fenmevia.appit.utils.StringUtil;

/**
 * Dialogs shared by the shell screens.
 */
public class CommonDialogs {

	/**
	 * The settings password dialog: a password whose SHA-1 matches the settings' PASSWORD opens
	 * AppItSettingsActivityOld for a result with requestCode.
	 */
	public static Dialog getSettingDialog(final Activity activity, final int requestCode) {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Enter password");
		dialog.setCancelable(false);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText passwordEdtTxt = new EditText(activity);
		passwordEdtTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(passwordEdtTxt);
		LinearLayout buttons = new LinearLayout(activity);
		Button cancelButton = new Button(activity);
		cancelButton.setText(android.R.string.cancel);
		Button okButton = new Button(activity);
		okButton.setText(android.R.string.ok);
		buttons.addView(cancelButton);
		buttons.addView(okButton);
		layout.addView(buttons);
		dialog.setContentView(layout);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String testString = passwordEdtTxt.getText().toString().trim();
				if (StringUtil.isEmpty(testString)) {
					passwordEdtTxt.setError("Please enter password.");
				} else if (!WebUtils.getSha1Hex(testString).equals(WebUtils.getWebviewXMLData("PASSWORD"))) {
					passwordEdtTxt.setError("Please enter correct password.");
				} else {
					activity.startActivityForResult(new Intent(activity, AppItSettingsActivityOld.class), requestCode);
					dialog.cancel();
				}
			}
		});
		return dialog;
	}
}
