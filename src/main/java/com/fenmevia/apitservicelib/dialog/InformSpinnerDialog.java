package com.fenmevia.apitservicelib.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * The busy spinner that the web host, the processing screen and the template scanner show while
 * a task runs (show(fragmentManager, tag) / dismiss()).
 */
public class InformSpinnerDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(requireActivity());
		LinearLayout layout = new LinearLayout(requireActivity());
		layout.setGravity(Gravity.CENTER);
		int pad = (int) (24 * getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(requireActivity()));
		dialog.setContentView(layout);
		return dialog;
	}
}
