/*
 * Shows the wallet: a two-tab pager of transaction and redeem lists, plus the balance. The balance
 * is first taken from StoreUserData and then refreshed by callBalanceApi, which saves the new
 * value back. The redeem button opens RedeemActivity for a result. When that result is RESULT_OK,
 * the balance and both lists are reloaded.
 */
package com.dalvevan.cash.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.adapter.InnerPagerAdapter;
import com.dalvevan.cash.app.databinding.ActivityWalletBinding;
import com.dalvevan.cash.app.fragment.RedeemListFragment;
import com.dalvevan.cash.app.fragment.TransactionListFragment;
import com.dalvevan.cash.app.util.StoreUserData;
import com.dalvevan.cash.app.util.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity {
    ActivityWalletBinding binding;
    CustomLoader customLoader;
    InnerPagerAdapter innerPagerAdapter;
    StoreUserData storeUserData;
    /**
     * Request code for RedeemActivity, matched again in onActivityResult.
     */
    private static final int REDEEM_FLAG = 10;
    HashMap<String, String> stringHashMap = new HashMap<>();

    HashMap<String, String> map = new HashMap<>();

    RedeemListFragment redeemListFragment;
    TransactionListFragment transactionListFragment;

    /**
     * Order matches mFragments: index 0 is the transaction list and index 1 is the redeem list.
     */
    private final String[] mTitles = {
            "Transaction"
            , "Redeem"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);

        customLoader = new CustomLoader(WalletActivity.this, false);
        redeemListFragment = new RedeemListFragment();
        transactionListFragment = new TransactionListFragment();
        mFragments.clear();
        mFragments.add(transactionListFragment);
        mFragments.add(redeemListFragment);
        innerPagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(),
                mFragments, mTitles);
        binding.viewPagerWallet.setAdapter(innerPagerAdapter);
        binding.walletTabLayout.setViewPager(binding.viewPagerWallet, mTitles);

        storeUserData = new StoreUserData(WalletActivity.this);
        binding.walletBalance.setText(storeUserData.getString("current_balance"));
        binding.walletReddemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletActivity.this, RedeemActivity.class);
                startActivityForResult(intent, REDEEM_FLAG);
            }
        });
        // Replaces the text set above with "0" when no balance has been stored yet, so a blank
        // balance is never shown.
        if (storeUserData.getString("current_balance").equals("")) {
            binding.walletBalance.setText("0");
        } else
            binding.walletBalance.setText(storeUserData.getString("current_balance") + "");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.adView1.addView(Util.getAdview(this));

        callBalanceApi();


    }

    /**
     * Sends the shared map with code 10004. On status "1" it shows data.balance and stores it as
     * current_balance, so the next opening starts from that value. Any other status shows the
     * server's "msg", and a parse error shows a generic message.
     */
    private void callBalanceApi() {

        new AddShow().handleCall(this, 10004, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                customLoader.dismissLoader();
                try {
                    JSONObject rootObject = new JSONObject(response);
                    if (rootObject.getString("status").equals("1")) {
                        JSONObject objData = rootObject.getJSONObject("data");
                        binding.walletBalance.setText("" + objData.getString("balance") + "");
                        storeUserData.setString("current_balance", objData.getString("balance"));

                    } else
                        CustomLoader.showErrorDialog(WalletActivity.this, rootObject.getString("msg"));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    CustomLoader.showErrorDialog(WalletActivity.this, "Failed to retrieve data.");
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(WalletActivity.this, error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful redeem triggers a refresh: the balance and both lists are reloaded,
        // each list by callApi with argument 0.
        if (requestCode == REDEEM_FLAG && resultCode == RESULT_OK) {
            callBalanceApi();
            redeemListFragment.callApi(0);
            transactionListFragment.callApi(0);
        }
    }
}
