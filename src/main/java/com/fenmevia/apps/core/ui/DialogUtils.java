/*
 * Builds Android dialogs, mostly on the context returned by Idm.getActivity(): confirmations,
 * errors, alerts, info boxes, single- and multi-choice lists, and progress spinners. Some methods
 * show the dialog at once, while others return an AlertDialog.Builder for the caller to finish and
 * show. Pair-based lists display each pair's first value and, for single choice, hand back its
 * second. The multi-choice builder keeps checked state in a local listener whose array the
 * callback may replace, and it reports the final strings when OK is pressed.
 */
package com.fenmevia.apps.core.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.fenmevia.apps.core.Idm;
import com.fenmevia.apps.core.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * Uses Idm.getActivity() as the context; the five-argument overload lets callers supply one.
     * Neither overload calls setCancelable, so the builder's default applies and back can dismiss
     * the dialog.
     */
    public static void showConfirmation (String title, String msg, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        showConfirmation(title, msg, onOk, onCancel, Idm.getActivity());
    }

    public static void showConfirmation (String title, String msg, DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel, Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msg)
                .setPositiveButton(android.R.string.ok, onOk)
                .setNegativeButton(android.R.string.cancel, onCancel)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable, so only the OK button, which has no listener, closes it; it differs from
     * showAlert only in its error icon.
     */
    public static void showError(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Idm.getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setTitle(title)
                .setIcon(R.drawable.ic_error);
        AlertDialog alert = builder.create();
        alert.show();

    }
    public static void showAlert (String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Idm.getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.show();

    }
    /**
     * Same as the two-argument form, but onOk runs when OK is pressed.
     */
    public static void showAlert (String title, String msg, DialogInterface.OnClickListener onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Idm.getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, onOk)
                .setTitle(title)
                .setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void showInfo (String title, String msg) {
        showInfoDialog(title, msg).show();
    }

    /**
     * Returns the builder without showing it so callers can add buttons or listeners first;
     * showInfo just calls show() on it.
     */
    public static AlertDialog.Builder showInfoDialog (String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Idm.getActivity());
        builder.setMessage(msg)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, null)
        .setTitle(title)
        .setIcon(android.R.drawable.ic_dialog_info);
        return builder;
    }

    /**
     * Keeps list order, so index i of the result is the label of list.get(i); singleChoice relies
     * on this to map the clicked index back to its pair.
     */
    public static CharSequence[] getFirst (List<Pair<String,String>> list) {
        List<String> surfArrList = new ArrayList<String>();
        for (Pair<String, String> pair : list) {
            surfArrList.add(pair.first);
        }
        return surfArrList.toArray(new CharSequence[surfArrList.size()]);
    }

    /**
     * Same extraction as getFirst but kept as a List, so multiChoice can feed the labels to its
     * List-based overload.
     */
    public static List<String> getPairListName(List<Pair<String,String>> list) {
        List<String> surfArrList = new ArrayList<String>();
        for (Pair<String, String> pair : list) {
            surfArrList.add(pair.first);
        }
        return surfArrList;
    }

    /**
     * The activity is wrapped in the IDM_Dialog2 theme. With null items the builder is returned
     * with no title or rows. A tap reports the pair's first as the label, the index, and the
     * pair's second as the value, then dismisses the dialog.
     */
    public static AlertDialog.Builder singleChoice(String title, final List<Pair<String,String>> items, int selected, final OnSingleItemSelected1 callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(Idm.getActivity(), R.style.IDM_Dialog2));
        if (items != null) {
            builder.setTitle(title)
            .setSingleChoiceItems(getFirst(items), selected, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.selectionDone(items.get(which).first, which, items.get(which).second);
                    dialog.dismiss();
                }
            });
        }
        return builder;
    }

    /**
     * Array form of the single-choice list: a tap passes the row text and its index, then
     * dismisses.
     */
    public static AlertDialog.Builder singleChoice(String title, final CharSequence[] items, int selected, final OnSingleItemSelected callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(Idm.getActivity(), R.style.IDM_Dialog2));
        if (items != null) {
            builder.setTitle(title)
            .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.selectionDone(items[which].toString(), which);
                    dialog.dismiss();
                }
            });
        }
        return builder;
    }

    /**
     * Converts both arrays to string lists and delegates, so a null items array yields a null
     * builder.
     */
    public static AlertDialog.Builder multiChoice(
            String title,
            CharSequence[] items,
            final CharSequence[] preSelected,
            final OnMultiItemsSelected callback) {
        return multiChoice(title, toStringList(items), toStringList(preSelected), callback);
    }

    /**
     * The parameter order differs from the other overloads: the pair list comes first and the
     * title third. Only each pair's first value is shown and reported.
     */
    public static AlertDialog.Builder multiChoice(final List<Pair<String, String>> itemsPair,
                                                  final List<String> preSelected, String title,
                                                  final OnMultiItemsSelected callback) {
        return multiChoice(title, getPairListName(itemsPair), preSelected, callback);
    }

    public static AlertDialog.Builder multiChoice(
            String title,
            final List<String> items,
            final List<String> preSelected,
            final OnMultiItemsSelected callback) {
        // A null items list yields null rather than a builder, so callers must check before
        // calling show().
        if (items == null) return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(Idm.getActivity());
        builder.setTitle(title);

        // A null preSelected gives an all-false start; otherwise an item starts checked when its
        // string occurs in preSelected.
        class MultiChoiceClickListener implements DialogInterface.OnMultiChoiceClickListener {

            private boolean[] selection = null;
            MultiChoiceClickListener() {
                if (preSelected != null) {
                    selection = getSelectionIndexArray(items, preSelected);
                } else {
                    selection = new boolean[items.size()];
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isSelected) {
                selection[which] = isSelected;
                // The callback's return value replaces the state, so it can force or clear other
                // checks. It should keep one entry per item, because later clicks and the OK
                // handler index into it.
                selection = callback.itemSelectePos(which, isSelected, dialog, selection);
            }
            boolean[] getSelectionList() {
                return selection;
            }
        }

        final MultiChoiceClickListener listener = new MultiChoiceClickListener();

        // The initial checks are computed separately from the listener's array but from the same
        // inputs, so both start equal; a null preSelected gives all false here as well.
        builder.setMultiChoiceItems(toCharSeq(items),
                getSelectionIndexArray(items, preSelected),
                listener);

        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the listener's final array back to item strings in item order and
                        // passes both the strings and the array to the callback.
                        callback.selectionDone(getSelectionList(items, listener.getSelectionList()), listener.getSelectionList());
                    }
                });

        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        return builder;
    }

    public static interface OnSingleItemSelected {
        void selectionDone(String result, int pos);
    }

    public static interface OnSingleItemSelected1 {
        void selectionDone(String result, int pos, String val);
    }

    /**
     * itemSelectePos runs on every check change and returns the array that becomes the listener's
     * state; selectionDone runs only on OK.
     */
    public static interface OnMultiItemsSelected {
        boolean[] itemSelectePos(int which, boolean isSelected, DialogInterface dialog, boolean[] selection);
        void selectionDone(List<String> resultList, boolean[] selection);
    }

    /**
     * Consumes the Search key by returning true for it, leaves every other key to default
     * handling, and makes the dialog non-cancelable. It returns the same dialog so calls can be
     * chained.
     */
    public static AlertDialog disableSystemButtons(final AlertDialog dlg) {
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH)
                    return true;

                return false;
            }
        });
        // Keyguard dialog window type, set before the window is added
        dlg.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
        dlg.setCancelable(false);
        return dlg;
    }

    private static CharSequence[] toCharSeq(List<String> list) {
        if (list == null) return null;
        return list.toArray(new CharSequence[list.size()]);
    }

    /**
     * Copies each element's toString() in order; a null element would throw.
     */
    private static List<String> toStringList(CharSequence[] items) {
        if (items == null) return null;
        List<String> list = new ArrayList<String>();
        for (CharSequence ch : items) {
            list.add(ch.toString());
        }
        return list;
    }

    /**
     * Position i is true when orgList.get(i) occurs anywhere in selectionList by equals, so
     * duplicate item strings are checked together. Example: items [a, b, c] with selection [c, a]
     * gives [true, false, true]. A null selectionList leaves all entries false.
     */
    private static boolean[] getSelectionIndexArray(List<String> orgList, List<String> selectionList) {
        int index = 0;
        boolean[] arr = new boolean[orgList.size()];
        if (selectionList != null) {
            for (String orgStr: orgList) {
                if (selectionList.indexOf(orgStr) > -1) {
                    arr[index ++] = true;
                } else {
                    arr[index ++] = false;
                }
            }
        }
        return arr;
    }

    /**
     * Inverse of getSelectionIndexArray: [a, b, c] with [false, true, true] gives [b, c], and a
     * null selection gives an empty list.
     */
    private static List<String> getSelectionList(final List<String> items, boolean[] selection) {
        List<String> list = new ArrayList<String>();
        int index = 0;
        if (selection != null) {
            for (boolean isSel : selection) {
                if (isSel) {
                    list.add(items.get(index));
                }
                index++;
            }
        }
        return list;
    }

    /**
     * Creates and returns a dialog box with a spinner and message displayed.
     * @return ProgressDialog
     */
    public static ProgressDialog getProgressDialog(Context context, String title, String message, final boolean getSecurityState) {
        // The dialog is shown before it is returned, so callers only need to dismiss it later. It
        // is never cancelable, so back does not close it.
        ProgressDialog  progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // With getSecurityState set, the window becomes a keyguard dialog and the Search key is
        // consumed; without it, no key listener is attached.
        if (getSecurityState) {
            if (getSecurityState)
                // Keyguard dialog window type
                progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return getSecurityState;
                    }
                    return false;
                }
            });
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        return progressDialog;
    }


}
