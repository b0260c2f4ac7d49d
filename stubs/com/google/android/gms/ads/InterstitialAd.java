// Stand-in for Google Mobile Ads' InterstitialAd: no ad service. loadAd reports loaded on the main
// looper; show() opens a plain dialog: tapping "Test ad" is a click that leaves the app, "Close" closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // The unit id names a real ad slot; nothing is fetched here.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdDialog.show(context, "Test ad", "Close",
                () -> {
                    adListener.onAdClicked();
                    adListener.onAdLeftApplication();
                },
                () -> {
                },
                () -> adListener.onAdClosed());
        adListener.onAdOpened();
    }
}
