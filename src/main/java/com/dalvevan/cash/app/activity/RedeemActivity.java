/*
 * Collects a number and an amount, validates that both are filled in, and sends them through
 * AddShow with code 10006. On a status of "1" a confirmation dialog is shown, and either of its
 * buttons sets RESULT_OK and leaves the screen. The caller can react to that result. Any other
 * outcome shows an error dialog and keeps the user here.
 */
package com.dalvevan.cash.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.RedeemBinding;
import com.dalvevan.cash.app.util.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {
    RedeemBinding redeemBinding;
    CustomLoader customLoader;
    /**
     * Shared request parameters, reused for each submit.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redeemBinding = DataBindingUtil.setContentView(this, R.layout.activity_redeem);
        customLoader = new CustomLoader(this, false);

        redeemBinding.adView.addView(Util.getAdview(this));

        redeemBinding.btnRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order, number first, then amount; the first empty one
                // shows its error and no request is sent. Trimming means input made only of spaces
                // counts as empty.
                if (redeemBinding.detail.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter paytm number.");
                } else if (redeemBinding.amount.getText().toString().trim().isEmpty()) {
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Please enter redeem amount.");
                } else {
                    callRedeemApi();

                }
            }
        });

    }

    private void callRedeemApi() {
        customLoader.showLoader();
        // Clears the previous submit's values so only the two keys below are sent.
        map.clear();
        map.put("amount", redeemBinding.amount.getText().toString().trim());
        map.put("number", redeemBinding.detail.getText().toString().trim());

        new AddShow().handleCall(RedeemActivity.this, 10006, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    // The loader is dismissed before parsing, so it also closes when the JSON
                    // cannot be read.
                    customLoader.dismissLoader();
                    JSONObject rootObject = new JSONObject(response);
                    if (rootObject.getString("status").equals("1")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RedeemActivity.this);
                        alertDialog.setTitle("Success");
                        alertDialog.setMessage("Redeem Request Received. Will Process Payment Within 48 hours. Give 5 Star Rating To Get Fast Payment.");
                        // Both buttons set RESULT_OK before going back, so the launching screen
                        // gets a success result whichever button is pressed.
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(RESULT_OK);
                                RedeemActivity.this.onBackPressed();
                            }
                        });

                        alertDialog.setNegativeButton("Rate us", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                setResult(RESULT_OK);
                                RedeemActivity.this.onBackPressed();
                            }
                        });
                        // Not cancelable, so the dialog can only close through one of its two
                        // buttons, each of which sets the result.
                        alertDialog.setCancelable(false);
                        alertDialog.create().show();
                    } else {
                        // A missing "msg" key throws inside this branch, and the catch below shows
                        // the generic message instead.
                        CustomLoader.showErrorDialog(RedeemActivity.this, rootObject.getString("msg"));
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    CustomLoader.showErrorDialog(RedeemActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(RedeemActivity.this, error);
            }
        });

    }

}
