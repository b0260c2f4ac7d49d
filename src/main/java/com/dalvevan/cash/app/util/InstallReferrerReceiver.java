package com.dalvevan.cash.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the referrer that the store hands on when the app is installed through an invite link,
 * so that the sign-in sends it as the referral code.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new StoreUserData(context).setString("referral_code", intent.getStringExtra("referrer"));
    }
}
