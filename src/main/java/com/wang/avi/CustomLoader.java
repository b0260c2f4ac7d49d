/*
 * Wraps one title-less Dialog whose only content is a ProgressBar, shown and dismissed around slow
 * work. A static helper shows a one-button message dialog.
 */
package com.wang.avi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The app's loading dialog (a spinning ProgressBar) and its error dialog.
 */
public class CustomLoader {
    private final Dialog dialog;

    public CustomLoader(Activity activity, boolean cancelable) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setContentView(new ProgressBar(activity));
    }

    public void showLoader() {
        // Both methods check isShowing first, so repeated calls neither stack a second show nor
        // dismiss a closed dialog.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoader() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showErrorDialog(Context context, String message) {
        // The OK button has no listener; tapping it only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
