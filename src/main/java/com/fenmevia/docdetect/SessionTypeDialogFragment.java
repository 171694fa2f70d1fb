/*
 * Shows a single-choice dialog of session types read from a string-array resource and remembers
 * the picked entry. The positive button passes that entry to the host, which must implement
 * SessionTypeDialogListener. Cancel instead asks the host to request camera permission.
 */
package com.fenmevia.docdetect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenmevia.imageprocessing.R;

public class SessionTypeDialogFragment extends DialogFragment {

    public interface SessionTypeDialogListener {
        void onSessionTypeChosen(String sessionType);
        void requestCameraPermission();
    }

    /**
     * Set in onAttach from the attaching context and called by both button handlers.
     */
    SessionTypeDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (SessionTypeDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement SessionTypeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] choices = getResources().getStringArray(R.array.session_type_choices);
        // A one-element array lets the selection lambda update the choice; it starts at entry 0 to
        // match the preselected index, so confirming without touching the list sends the first
        // type.
        final String[] choice = { choices[0] };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pick the Session Type")
                .setSingleChoiceItems(R.array.session_type_choices, 0,
                        (d, which) -> recordChoice(choice, choices, d, which))
                .setPositiveButton("Upload Session", (d, which) -> confirmUpload(choice, d, which))
                .setNegativeButton("Cancel", (d, which) -> cancelDialog(d, which));
        return builder.create();
    }

    private static void recordChoice(String[] holder, String[] choices,
                                     DialogInterface dialog, int which) {
        // which is the tapped row's index into the same array the list shows.
        holder[0] = choices[which];
    }

    private void confirmUpload(String[] holder, DialogInterface dialog, int which) {
        listener.onSessionTypeChosen(holder[0]);
    }

    private void cancelDialog(DialogInterface dialog, int which) {
        listener.requestCameraPermission();
    }
}
