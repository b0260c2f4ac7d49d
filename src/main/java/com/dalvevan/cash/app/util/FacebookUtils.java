/*
 * Wraps the Facebook SDK's login and profile request for one activity and reports each outcome
 * through a single listener. initViews registers the login callback on the shared LoginManager and
 * starts a read-permission login. The result arrives only after the host activity passes its
 * onActivityResult through to the CallbackManager held here. After a login, getUserDetails fetches
 * the profile for a token and hands the JSON to the listener. Every callback is dropped silently
 * while no listener is set.
 */
package com.dalvevan.cash.app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookUtils {

    private final Activity activity;
    /**
     * Created once per instance. The same manager must get both the registration in initViews and
     * the forwarded activity results, or the callbacks never fire.
     */
    private final CallbackManager callbackManager;
    private FaceBookListener faceBookListener;
    /**
     * The SDK starts tracking when this is constructed; stopTrackingAccessToken is the only place
     * it stops.
     */
    private final AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken newToken) {
        }
    };

    public interface FaceBookListener {
        void onLoginSuccess(LoginResult loginResult);

        void onLoginCancel();

        void onLoginError(FacebookException error);

        void onUserInfo(JSONObject user);

        void onFriendsInfo(JSONArray friends);
    }

    public FacebookUtils(Activity activity) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
    }

    public void setFaceBookListener(FaceBookListener faceBookListener) {
        this.faceBookListener = faceBookListener;
    }

    // The login is always started from the activity; fragment may be null.
    public void initViews(Activity activity, Fragment fragment) {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (faceBookListener != null) {
                    faceBookListener.onLoginSuccess(loginResult);
                }
            }

            @Override
            public void onCancel() {
                if (faceBookListener != null) {
                    faceBookListener.onLoginCancel();
                }
            }

            @Override
            public void onError(FacebookException error) {
                if (faceBookListener != null) {
                    faceBookListener.onLoginError(error);
                }
            }
        });
        // Falls back to the activity given at construction when the argument is null, and asks for
        // the public profile and email read permissions.
        LoginManager.getInstance().logInWithReadPermissions(activity != null ? activity : this.activity,
                Arrays.asList("public_profile", "email"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void getUserDetails(AccessToken accessToken) {
        // The profile JSON reaches the listener unchanged, from the SDK's callback once the
        // asynchronous request completes.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (faceBookListener != null) {
                    faceBookListener.onUserInfo(object);
                }
            }
        });
        Bundle parameters = new Bundle();
        // Limits the returned profile to these three fields, so the listener gets only id, name
        // and email.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public void stopTrackingAccessToken() {
        accessTokenTracker.stopTracking();
    }
}
