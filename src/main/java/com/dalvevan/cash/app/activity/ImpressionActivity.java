package com.dalvevan.cash.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.ActivityImpressionBinding;
import com.dalvevan.cash.app.util.StoreUserData;
import com.dalvevan.cash.app.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionActivity extends AppCompatActivity {
    ActivityImpressionBinding binding;
    AppCompatActivity activity;
    private String ad_clicked,impression_count;
    private int i=0;
    private String install="";
    CustomLoader customLoader;
    private static final int IMPRESSION_FLAG=101;
    private InterstitialAd interstitialAd;
    StoreUserData storeUserData;
    private String user_id,task,timer_check="timerCheck";
    private CountDownTimer ad_left_timer,ad_closed_timer;
    private int installAppCount =0;
    private boolean didAdLeft, check_timer, ad_closed_boolean;

    private HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this,R.layout.activity_impression);
        customLoader = new CustomLoader(this, false);
        storeUserData = new StoreUserData(this);
        impression_count = getIntent().getStringExtra("tast_impression");
        task=getIntent().getStringExtra("task");
        ad_clicked = getIntent().getStringExtra("task_clicked");
        install=getIntent().getStringExtra("install");
        installAppCount=getIntent().getExtras().getInt("installAppCount",0);
        binding.taskNumber.setText(task);
        if (install.equals("true")) {
            binding.clickLabel.setText("INSTALL");
        } else {
            binding.clickLabel.setText("CLICK");
        }


        interstitialAd = new InterstitialAd(this);
        if (storeUserData.getString("client_fullscreen").isEmpty()) {
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        } else {
            interstitialAd.setAdUnitId(storeUserData.getString("client_fullscreen"));
        }
        binding.tvImpressionCount.setText(""+ storeUserData.getInt(impression_count));
        binding.tvImpressionRemain.setText(""+ (25 - storeUserData.getInt(impression_count)));
        binding.tvClickCount.setText(""+ storeUserData.getInt(ad_clicked));
        binding.tvClickRemaining.setText(""+ (1 - storeUserData.getInt(ad_clicked)));


         binding.adView.addView(Util.getAdview(activity));
        binding.adView1.addView(Util.getAdview(activity));
        binding.earnNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFullScreenAd();
            }
        });
        ad_left_timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("Left Time **** : ", millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                check_timer = true;
                storeUserData.setBoolean(timer_check,true);
                Toast.makeText(ImpressionActivity.this, "30 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();
                callAddCoinApi();
                updateAdCounter();

                int click=storeUserData.getInt(ad_clicked)+1;
                storeUserData.setInt(ad_clicked,click);
                binding.tvClickCount.setText(""+ click);
                binding.tvClickRemaining.setText(""+ (1 - click));
            }
        };

    }
    private void showFullScreenAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            customLoader.showLoader();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.e(TAG_AD, "onAdClosed()");

                    didAdLeft = false;
                    if (ad_left_timer != null && !check_timer) {
                        ad_left_timer.cancel();
                    }
                    if (storeUserData.getInt(ad_clicked) == 1) {
                        onBackPressed();
                    } else if (storeUserData.getInt(impression_count) != 24){
                        startActivityForResult(new Intent(ImpressionActivity.this, TimerActivity.class), IMPRESSION_FLAG);
                    }
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e(TAG_AD, "onAdFailedToLoad()" + i);
                    customLoader.dismissLoader();
                    Toast.makeText(ImpressionActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLeftApplication() {
                    Log.e(TAG_AD, "onAdLeftApplication()");
                    if (!install.equals("true")) {
                        if (storeUserData.getInt(impression_count) == 24 && !didAdLeft) {
                            // handle when user left app on non-install add
                            didAdLeft = true;
                            check_timer = false;
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ad_left_timer.start();
                                    }
                                });
                            } catch (Exception ex) {
                                Log.d("TestError", "Error : " + ex.getMessage() + " : " + ex.getLocalizedMessage() + " : ");
                                ex.printStackTrace();
                            }
                        }
                    }
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    showInterstitial();

                    super.onAdLoaded();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

    }

    public void callAddCoinApi() {
        customLoader.showLoader();
        map.clear();
        map.put("title", "Task Bonus");
        map.put("amount", String.valueOf(10));

        new AddShow().handleCall(this, 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    if (jsonObject1.getString("status").equals("0")) {
                        CustomLoader.showErrorDialog(ImpressionActivity.this, jsonObject1.getString("msg"));
                    }
                } catch (JSONException ex) {
                    CustomLoader.showErrorDialog(ImpressionActivity.this, "Failed to retrieve data.");
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(ImpressionActivity.this, errorMessage);
            }
        });
    }
    private void showInterstitial() {
        Log.e(TAG_AD, "showInterstitial()");

        if (interstitialAd.isLoaded()) {
            customLoader.dismissLoader();
            interstitialAd.show();
            if(storeUserData.getInt(impression_count) == 24) {
                 if (!install.equals("true")) {
                    Toast.makeText(ImpressionActivity.this, "2₹ कमाने के लिए विज्ञापन पर क्लिक करें और 30 सेकंड के लिए वहां प्रतीक्षा करें।", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ImpressionActivity.this, "2₹ कमाने के लिए विज्ञापन पर क्लिक करें और \u090d\u092a इन्स्टॉल करें और इंस्टॉल होने तक वहीं रुके।", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    public static final String TAG_AD = "InterestialAD";
    public void updateAdCounter(){
        if (storeUserData.getInt(impression_count) < 25) {
            i = storeUserData.getInt(impression_count);
            i++;
            storeUserData.setInt(impression_count, i);
            binding.tvImpressionCount.setText("" + i);
            binding.tvImpressionRemain.setText(""+ (25 - i));
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ad_closed_timer != null) {
            ad_closed_timer.cancel();
        }
        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (install.equals("true") && storeUserData.getInt(impression_count) == 24 &&
                installAppCount + 1 == Util.getInstalledAppCount(this)) {
            installAppCount = Util.getInstalledAppCount(this);

            callAddCoinApi();
            updateAdCounter();
            int click = storeUserData.getInt(ad_clicked) + 1;
            storeUserData.setInt(ad_clicked, click);
            binding.tvClickCount.setText("" + click);
            binding.tvClickRemaining.setText(""+ (1 - click));
        }

        if (ad_left_timer != null) {
            ad_left_timer.cancel();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == IMPRESSION_FLAG) {
            if (resultCode == RESULT_OK){
                updateAdCounter();
            }
        }
    }
}
