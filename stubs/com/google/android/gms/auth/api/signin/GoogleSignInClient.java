// Stand-in for Google Sign-In's GoogleSignInClient: the sign-in intent the host answers, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    // No account is kept between sign-ins here, so there is nothing to forget.
    public void signOut() {
    }
}
