/*
 * Small static helpers for ads and the device. They build a banner view that starts loading at
 * once, make a plain ad request, and count the installed applications.
 */
package com.dalvevan.cash.app.util;

import android.content.Context;
import android.view.View;

import com.dalvevan.cash.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Util {

    /**
     * A loaded banner for the stored client_banner unit, or the app's own banner unit when none
     * is stored.
     */
    public static View getAdview(Context context) {
        String unit = new StoreUserData(context).getString("client_banner");
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        // An empty stored value, which getString also returns for a missing key, selects the
        // banner unit from resources.
        adView.setAdUnitId(unit.isEmpty() ? context.getString(R.string.banner) : unit);
        adView.loadAd(getAdRequest());
        return adView;
    }

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static int getInstalledAppCount(Context context) {
        return context.getPackageManager().getInstalledApplications(0).size();
    }
}
