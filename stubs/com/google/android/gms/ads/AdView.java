// Stand-in for Google Mobile Ads' banner AdView: no ad service; once loaded it shows a plain
// "Test ad" banner on a coloured background, as high as its AdSize (50dp for BANNER).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // The unit id names a real ad slot; nothing is fetched here.
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        setText("Test ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFC107);
        setMinHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }
}
