// Stand-in for facebook-core's com.facebook.GraphRequest: there is no Graph server here. A "me"
// request answers, on the main looper, with the profile handed over for its token (by a test or
// the start, with handOverProfile) cut down to the requested "fields"; a token with no profile
// gets an error response and a null object, as an invalid token does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {

    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** The profile Facebook holds for the user of this token; null takes it away. Tests and the start only. */
    public static synchronized void handOverProfile(AccessToken token, JSONObject profile) {
        if (profile == null) {
            profiles.remove(token.getToken());
        } else {
            profiles.put(token.getToken(), profile);
        }
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public final void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public final void executeAsync() {
        GraphResponse response = answer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    private GraphResponse answer() {
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = accessToken == null ? null : profiles.get(accessToken.getToken());
        }
        if (profile == null) {
            return new GraphResponse(null, "(#190) Invalid OAuth access token.");
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        if (fields == null) {
            fields = "id,name";
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (!name.isEmpty() && profile.has(name)) {
                    me.put(name, profile.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null, e.getMessage());
        }
        return new GraphResponse(me, null);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
