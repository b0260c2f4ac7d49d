package com.dalvevan.cash.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevan.cash.app.util.StoreUserData;

/**
 * The launcher: the main screen for a signed-in user, else the login screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean logedIn = new StoreUserData(this).getBoolean("is_loged_in");
        startActivity(new Intent(this, logedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
