// Stand-in for Google Mobile Ads' RewardedVideoAd: load, listen, show, destroy.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest adRequest);

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void show();

    void destroy(Context context);
}
