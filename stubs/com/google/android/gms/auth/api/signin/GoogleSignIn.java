// Stand-in for Google Sign-In's GoogleSignIn: makes the client and reads the sign-in screen's result.
// The sign-in screen is the host's: whoever answers the sign-in intent puts the profile into the
// result intent as extras "id", "displayName" and "email". No "id" (or no intent) means cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return Task.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra("id"),
                data.getStringExtra("displayName"), data.getStringExtra("email")));
    }
}
