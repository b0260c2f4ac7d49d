// Part of the Google Mobile Ads stand-in: the rewarded video. loadAd reports loaded on the main
// looper; show() opens a plain dialog: tapping "Test video" leaves the app, "Finish video" completes
// the video, rewards 10 "coins" and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

final class RewardedVideoAdStandIn implements RewardedVideoAd {

    /**
     * The reward is always 10 "coins" here; real rewarded videos grant the type and amount set for
     * the ad unit.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "coins";
        }

        @Override
        public int getAmount() {
            return 10;
        }
    };

    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    RewardedVideoAdStandIn(Context context) {
        this.context = context;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest adRequest) {
        // Every load succeeds here, so onRewardedVideoAdFailedToLoad is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    @Override
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        final RewardedVideoAdListener l = listener;
        AdDialog.show(context, "Test video", "Finish video",
                () -> l.onRewardedVideoAdLeftApplication(),
                () -> {
                    l.onRewardedVideoCompleted();
                    l.onRewarded(REWARD);
                },
                () -> l.onRewardedVideoAdClosed());
        l.onRewardedVideoAdOpened();
        l.onRewardedVideoStarted();
    }

    @Override
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
