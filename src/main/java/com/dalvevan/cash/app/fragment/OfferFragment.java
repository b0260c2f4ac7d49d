/*
 * Lists offers fetched with request code 10012 and lets the user watch a rewarded video that
 * credits a bonus. onCreateView sets up the RecyclerView over offerList, starts the offer fetch
 * and gets the rewarded-video instance. The watch button calls loadVideo, which loads an ad and
 * shows it as soon as it has loaded. When the ad grants its reward, callAddCoinApi sends request
 * 10003 with a fixed title and an amount of 10. The ad instance is obtained in onCreateView and
 * destroyed in onDestroyView, so it lives only as long as the view.
 */
package com.dalvevan.cash.app.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.OfferAdapter;
import com.dalvevan.cash.app.databinding.FragmentOfferBinding;
import com.dalvevan.cash.app.pojo.OfferPojo;
import com.dalvevan.cash.app.util.StoreUserData;
import com.dalvevan.cash.app.util.Util;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends Fragment {

    FragmentOfferBinding binding;
    CustomLoader customLoader;
    /**
     * Shared by reference with offerAdapter, so it is filled in place.
     */
    ArrayList<OfferPojo.Data> offerList = new ArrayList<>();
    Gson gson = new Gson();
    Activity activity;
    private OfferAdapter offerAdapter;
    private StoreUserData storeUserData;
    /**
     * Reused for every coin request and cleared before each fill, so no keys carry over.
     */
    private HashMap<String, String> map = new HashMap<>();
    RewardedVideoAd rewardedVideoAd;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer, container, false);
        activity = getActivity();
        customLoader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        binding.recOffers.setLayoutManager(new LinearLayoutManager(activity));
        offerAdapter = new OfferAdapter(activity, offerList);
        binding.recOffers.setAdapter(offerAdapter);
        callOfferApi();

        // Only used from the button handler, so it is ready before loadVideo can run.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        binding.watchVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadVideo();
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Releases the ad before the view is torn down; the instance is obtained again in the next
        // onCreateView.
        rewardedVideoAd.destroy(activity);
        super.onDestroyView();
    }

    private void loadVideo() {
        // The loader stays up until either onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad dismisses it.
        customLoader.showLoader();
        rewardedVideoAd.loadAd(getResources().getString(R.string.reward_video),
                Util.getAdRequest());

        // Each tap installs a fresh listener on the same ad instance.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("video", "onRewardedVideoAdLoaded");
                customLoader.dismissLoader();
                // The video is shown as soon as it loads, so the tap leads straight to playback.
                rewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("video", "onRewardedVideoAdClosed");
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

                // The RewardItem's type and amount are not read; the credit request always sends
                // the fixed 10.
                callAddCoinApi();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("video", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                customLoader.dismissLoader();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    private void callOfferApi() {
        offerList.clear();
        // No loader is shown for this fetch; errors surface only through dialogs.
        new AddShow().handleCall(getActivity(), 10012, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    OfferPojo offerPojo = gson.fromJson(response, OfferPojo.class);
                    // An empty page leaves the list untouched. A parse failure or a null data list
                    // throws and lands in the catch, which shows a generic error.
                    if (!offerPojo.getData().isEmpty()) {
                        offerList.addAll(offerPojo.getData());
                        offerAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomLoader.showErrorDialog(getActivity(), "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.d("response", msg);
                CustomLoader.showErrorDialog(getActivity(), msg);
            }
        });

    }

    public void callAddCoinApi() {
        customLoader.showLoader();
        map.clear();
        map.put("title", "Watch Video Bonus");
        // Sent as the string "10", since the request map holds only strings.
        map.put("amount", String.valueOf(10));
        new AddShow().handleCall(getActivity(), 10003, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Only status "0" is reported, with the server's msg; any other status
                    // finishes silently.
                    if (jsonObj.getString("status").equals("0")) {
                        CustomLoader.showErrorDialog(getActivity(), jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Raised when the body is not JSON or has no string "status" or "msg" key.
                    CustomLoader.showErrorDialog(getActivity(), "Failed to retrieve data.");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), msg);
            }
        });


    }
}
