// Stand-in for the Facebook SDK's GraphRequest: the "me" request only. The profiles come from
// the login result (LoginManager keeps them here by token); the answer is posted to the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    // Keeps (or, with null, forgets) the profile the Graph answers for a token.
    public static synchronized void setProfile(String token, JSONObject profile) {
        if (profile == null) {
            PROFILES.remove(token);
        } else {
            PROFILES.put(token, profile);
        }
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject answer = answer();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new GraphResponse()));
    }

    private JSONObject answer() {
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = accessToken == null ? null : PROFILES.get(accessToken.getToken());
        }
        if (profile == null) {
            return null;
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            return profile;
        }
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                answer.putOpt(field.trim(), profile.opt(field.trim()));
            }
        } catch (JSONException e) {
            return null;
        }
        return answer;
    }
}
