package com.dalvevan.cash.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.InviteBinding;
import com.dalvevan.cash.app.util.StoreUserData;
import com.dalvevan.cash.app.util.Util;

public class InviteActivity extends AppCompatActivity {
  StoreUserData storeUserData;

  InviteBinding inviteBinding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inviteBinding = DataBindingUtil.setContentView(this,R.layout.activity_invite);
    storeUserData = new StoreUserData(this);
    String link = "https://play.google.com/store/apps/details?id=" + getPackageName();

    String longurl = Uri.parse(link)
            .buildUpon()
            .appendQueryParameter("referrer", storeUserData.getString("user_id"))
            .build()
            .toString();
    inviteBinding.referralCode.setText(longurl);


    inviteBinding.tvInvite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        try {
          String shareBody = "Earn Real E - Money...Try this amazing app which gives great rewards and referral amount everyday.\nDownload app" +
                  " and join our team and my referral link is " + longurl;
          Intent i = new Intent();
          i.setAction(Intent.ACTION_SEND);
          i.putExtra(Intent.EXTRA_TEXT, shareBody);
          i.setType("text/plain");
          startActivity(Intent.createChooser(i, "Invite Via..."));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    inviteBinding.tvCopyCode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setClipboard(longurl);
      }
    });


    inviteBinding.adView.addView(Util.getAdview(this));
    inviteBinding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void setClipboard(String text) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("Copied Text", text);
    clipboard.setPrimaryClip(clip);
    Toast.makeText(this, "Referral link copied Successfully",
            Toast.LENGTH_SHORT).show();
  }
}
