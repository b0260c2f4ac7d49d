/*
 * Shows an offer's name, description and amount, taken from the launching intent's string extras,
 * and opens the offer's link through an ACTION_VIEW intent when the install button is tapped.
 */
package com.dalvevan.cash.app.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.ActivityOfferDetailNewBinding;
import com.dalvevan.cash.app.util.StoreUserData;

import java.util.List;

public class OfferDetailActivity extends AppCompatActivity {
    private ActivityOfferDetailNewBinding offerDetailBinding;
   private String link;
   String name;
   String description;
   String amount;
   StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offerDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_offer_detail_new);
        storeUserData = new StoreUserData(OfferDetailActivity.this);
        // All four extras are read once here; an extra that is absent comes back as null.
        name = getIntent().getStringExtra("name");
        link = getIntent().getStringExtra("link");
        description = getIntent().getStringExtra("description");
        amount = getIntent().getStringExtra("amount");

        offerDetailBinding.tvAmountInDetail.setText(amount);
        offerDetailBinding.txtTitle.setText(name);
        offerDetailBinding.txtDescription.setText(description);

        offerDetailBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        offerDetailBinding.installOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }

    private void openApp() {
    }

    /**
     * Scans every installed application and returns true at the first exact package name match; no
     * match, or an empty list, gives false. Example: with a.b and c.d installed, "c.d" gives true
     * and "c" gives false.
     */
    public boolean isPackageExisted(String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage)) return true;
        }
        return false;
    }
}
