// Stand-in for the Facebook SDK's LoginManager. The login screen is the host's: the login intent
// (action "com.facebook.LOGIN", request code 64206) is answered with a result intent carrying extras
// "id", "name", "email" (RESULT_OK: signed in) or "error" (failed); anything else is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final int REQUEST_CODE_LOGIN = 64206;

    private static LoginManager instance;
    private AccessToken currentToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE_LOGIN, (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    /**
     * The permissions are ignored here, unlike the Facebook SDK, which asks the user to grant
     * them; the login screen gets a bare intent.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE_LOGIN);
    }

    /**
     * Only the token kept here and its profile are dropped; the SDK's logOut also clears the
     * current AccessToken and Profile.
     */
    public void logOut() {
        if (currentToken != null) {
            GraphRequest.setProfile(currentToken.getToken(), null);
            currentToken = null;
        }
    }

    private void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (data != null && data.getStringExtra("error") != null) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
            return;
        }
        String id = data == null ? null : data.getStringExtra("id");
        if (resultCode != Activity.RESULT_OK || id == null) {
            callback.onCancel();
            return;
        }
        AccessToken token = new AccessToken("token-" + id + "-" + System.nanoTime(), id);
        try {
            JSONObject profile = new JSONObject();
            profile.put("id", id);
            profile.putOpt("name", data.getStringExtra("name"));
            profile.putOpt("email", data.getStringExtra("email"));
            GraphRequest.setProfile(token.getToken(), profile);
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return;
        }
        currentToken = token;
        callback.onSuccess(new LoginResult(token));
    }
}
