// Part of the Google Mobile Ads stand-in: the plain dialog that plays an interstitial or a
// rewarded video. A big tappable ad view (tapping it leaves the app for a placeholder link on
// 127.0.0.1) and one button; the button runs its action and closes the dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class AdDialog {

    private AdDialog() {
    }

    static Dialog show(Context context, String adText, String buttonText,
                       Runnable onAdTapped, Runnable onButton, Runnable onClosed) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        TextView ad = new TextView(context);
        ad.setText(adText);
        ad.setTextSize(32);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF3F51B5);
        ad.setMinHeight((int) (300 * context.getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> {
            onAdTapped.run();
            leaveApp(context);
        });

        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(v -> {
            onButton.run();
            dialog.dismiss();
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }

    private static void leaveApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // nothing to open the link with: the app is not left
        }
    }
}
