package com.dalvevan.cash.app.activity;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalvevan.cash.app.R;
import com.dalvevan.cash.app.databinding.ActivityLoginBinding;
import com.dalvevan.cash.app.databinding.ReferralDialogBinding;
import com.dalvevan.cash.app.util.FacebookUtils;
import com.dalvevan.cash.app.util.GoogleUtils;
import com.dalvevan.cash.app.util.StoreUserData;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
  ActivityLoginBinding binding;
  StoreUserData storeUserData;
  CustomLoader customLoader;
  private GoogleUtils googleUtils;
  private FacebookUtils facebookUtils;
  HashMap<String, String> map = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this,R.layout.activity_login);
    storeUserData = new StoreUserData(this);
    customLoader = new CustomLoader(this,false);
    googleUtils = new GoogleUtils(this);
    facebookUtils = new FacebookUtils(this);

    binding.google.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        googleUtils.signOut();
        googleUtils.signIn();
      }
    });
    binding.facebook.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        facebookUtils.initViews(LoginActivity.this, null);

      }
    });

    googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
      @Override
      public void onConnectionFailed(int status, String message) {
        customLoader.dismissLoader();
        Log.d("googleutils", "onConnectionFailed : " + status + " : " + message);
      }

      @Override
      public void onLoginSuccess(GoogleSignInAccount account) {
        try {
          Log.d("googleutils", "onLoginSuccess : " + account.getId() + " : " + account.getDisplayName());

          map.put("name", account.getDisplayName());
          map.put("email", account.getEmail());
          map.put("social_id", account.getId());
          map.put("type", "g");
          map.put("code", storeUserData.getString("referral_code"));

          googleUtils.signOut();
          callLoginApi(map);
        } catch (Exception e) {
          customLoader.dismissLoader();
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(Status status) {
        customLoader.dismissLoader();
        Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
      }
    });

    facebookUtils.setFaceBookListener(new FacebookUtils.FaceBookListener() {
      @Override
      public void onLoginSuccess(LoginResult loginResult) {
        Log.d("facebookutils", "onLoginSuccess : " + loginResult.getAccessToken().getUserId());
        facebookUtils.getUserDetails(loginResult.getAccessToken());
      }

      @Override
      public void onLoginCancel() {
        customLoader.dismissLoader();
        facebookUtils.logout();
        Log.d("facebookutils", "onLoginCancel : ");
      }

      @Override
      public void onLoginError(FacebookException error) {
        Log.d("facebookutils", "onLoginError : " + error.getMessage());
        facebookUtils.logout();
        customLoader.dismissLoader();
      }

      @Override
      public void onUserInfo(JSONObject user) {
        if (user != null && user.length() > 0) {
          Log.d("facebookutils", "onUserInfo : " + user.toString());

          try {
            facebookUtils.stopTrackingAccessToken();

            map.put("social_id", user.getString("id"));
            map.put("name", user.getString("name"));
            map.put("email", user.optString("email"));
            map.put("type", "f");
            map.put("code", storeUserData.getString("referral_code"));

            facebookUtils.logout();
            callLoginApi(map);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFriendsInfo(JSONArray friends) {
        if (friends != null) {
          Log.d("facebookutils", "onFriendsInfo : " + friends.toString());
        }
      } });

    new PermissionWrapper.Builder(this)
            .addPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.READ_SMS,
                    Manifest.permission.RECEIVE_SMS
            })
            .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                @Override
                public void onGrant() {
                    Log.i(LoginActivity.class.getSimpleName(), "Permission was granted.");
                }

                @Override
                public void onDenied(String permission) {
                    Log.i(LoginActivity.class.getSimpleName(), "Permission was not granted.");
                }
            })
            .build()
            .request();



  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == GoogleUtils.RC_SIGN_IN) {
      googleUtils.onActivityResult(requestCode, resultCode, data);
    } else {
      facebookUtils.onActivityResult(requestCode, resultCode, data);
    }
  }


  private void callLoginApi(HashMap<String, String> map) {
    customLoader.showLoader();
    new AddShow().handleCall(this, 10001, map, new ErrorListner() {
      @Override
      public void onLoaded(String response) {
        customLoader.dismissLoader();
        try {
          JSONObject jsonObject = new JSONObject(response);
          JSONObject jsonObject1 = jsonObject.getJSONObject("data");
          storeUserData.setString("user_id", jsonObject1.getString("user_id"));
          storeUserData.setString("name", jsonObject1.getString("name"));
          storeUserData.setString("email", jsonObject1.getString("email"));
          storeUserData.setString("social_id", jsonObject1.getString("social_id"));
          openDialog();
        } catch (JSONException e) {
          e.printStackTrace();
          CustomLoader.showErrorDialog(LoginActivity.this, "Failed to retrieve data.");
        }
      }

      @Override
      public void onFailed(String errorMessage) {
        customLoader.dismissLoader();
        CustomLoader.showErrorDialog(LoginActivity.this, errorMessage);
      }
    });
  }


  private void openDialog() {
    Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().getAttributes().dimAmount = 0.5f;
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    View view = LayoutInflater.from(this).inflate(R.layout.referral_dialog, null);
    ReferralDialogBinding referralDialogBinding = DataBindingUtil.bind(view);
    referralDialogBinding.ivSkip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
      }
    });
    referralDialogBinding.rlBtnOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        if (referralDialogBinding.edtReferal.getText().toString().trim().isEmpty()) {
          CustomLoader.showErrorDialog(LoginActivity.this,"Please enter referral code.");
        } else {
          addReferralApi(referralDialogBinding.edtReferal.getText().toString().trim());
        }
      }
    });

    dialog.setContentView(view);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    dialog.show();
  }

  private void addReferralApi(String code) {
    map.clear();
    map.put("code", code);
    customLoader.showLoader();
    new AddShow().handleCall(this, 10011, map,new ErrorListner() {
      @Override
      public void onLoaded(String response) {
        customLoader.dismissLoader();
        try {
          JSONObject jsonObject1 = new JSONObject(response);
          if (jsonObject1.getString("status").equals("1")) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailed(String errorMessage) {
        customLoader.dismissLoader();
      }
    });
  }
}
