/*
 * Handles the Facebook Graph response for the profile edit screen. It stores the email and name
 * from the returned JSON on the activity. It then builds a map holding the access token and social
 * set to facebook, and posts a LinkSocialRunnable to the UI thread to link the account.
 */
package app.profile.listener;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    public final ProfileEditActivity callback;
    public final String accessToken;

    public FacebookProfileCallback(ProfileEditActivity callback, String accessToken) {
        this.callback = callback;
        this.accessToken = accessToken;
    }

    @Override
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        String token = this.accessToken;
        Objects.requireNonNull(callback);
        // getString throws when email or name is absent. Nothing is then linked, and a missing
        // email also leaves the name unset; the catch logs the error and hides loading.
        try {
            ProfileEditActivity.setSocialEmail(callback, jSONObject.getString("email"));
            ProfileEditActivity.setSocialName(callback, jSONObject.getString("name"));
            HashMap hashMap = new HashMap();
            hashMap.put("accessToken", token);
            hashMap.put("social", "facebook");
            callback.runOnUiThread(new LinkSocialRunnable(callback, hashMap));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception Facebook", e.getMessage());
            callback.hideLoading();
        }
    }
}
