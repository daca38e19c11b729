/*
 * Handles a Facebook Graph profile response by storing the returned email and name on the
 * onboarding activity. It then builds a social-login parameter map from saved device keys and the
 * access token, and posts a FacebookAuthRunnable to the UI thread. Any exception ends with the
 * error logged and the loading indicator hidden, with no login call made.
 */
package app.onboard.social;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.onboard.OnBoardActivity;

import java.util.HashMap;

import org.json.JSONObject;

public final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final OnBoardActivity activity;
    /**
     * Access token captured when the Graph request was made, sent unchanged as accessToken.
     */
    public final String accessToken;

    public FacebookProfileCallback(final OnBoardActivity activity, final String accessToken) {
        this.activity = activity;
        this.accessToken = accessToken;
    }

    @Override
    public final void onCompleted(final JSONObject object, final GraphResponse response) {

        final OnBoardActivity onBoardActivity = activity;
        final String token = accessToken;

        try {
            // getString throws when the email key is absent, and a null object throws too; either
            // way the catch below runs and no request is sent.
            OnBoardActivity.setSocialEmail(onBoardActivity, object.getString("email"));
            OnBoardActivity.setSocialName(onBoardActivity, object.getString("name"));

            // Values come from SharedHelper under the device_token and device_id keys, as stored
            // earlier by other code.
            final HashMap<String, String> map = new HashMap<>();
            map.put("device_type", "android");
            map.put("device_token", SharedHelper.getKey(onBoardActivity, "device_token"));
            map.put("accessToken", token);
            map.put("device_id", SharedHelper.getKey(onBoardActivity, "device_id"));
            map.put("social", "facebook");
            // Email and name are already set by this point, so the activity holds them when the
            // presenter call runs.
            onBoardActivity.runOnUiThread(new FacebookAuthRunnable(onBoardActivity, map));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception Facebook", e.getMessage());
            // Only the loading indicator is undone on failure; the user stays on the onboarding
            // screen.
            onBoardActivity.hideLoading();
        }
    }
}
