/*
 * Runs Google Sign-In for one activity and asks for the user's email as well as the default
 * profile. signIn starts the sign-in screen with RC_SIGN_IN. The host activity must forward its
 * onActivityResult here. Only that request code is handled, and the account or the failure status
 * goes to the listener.
 */
package com.dalvevan.cash.app.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleUtils {

    /**
     * The request code that ties the sign-in result back to onActivityResult; results with any
     * other code are ignored there.
     */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public interface GoogleListener {
        void onConnectionFailed(int status, String message);

        void onLoginSuccess(GoogleSignInAccount account);

        void onFailed(Status status);
    }

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        googleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no listener is set, so a result that arrives before setGoogleListener
        // is lost.
        if (requestCode != RC_SIGN_IN || googleListener == null) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            googleListener.onLoginSuccess(account);
        } catch (ApiException e) {
            // A cancelled or failed sign-in surfaces as an ApiException. Only its status code is
            // passed on, wrapped in a new Status.
            googleListener.onFailed(new Status(e.getStatusCode()));
        }
    }
}
