/*
 * Fetches a Google OAuth access token for a signed-in account, then on the UI thread either
 * continues registration or shows an error toast.
 */
package app.social.login;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.social.SocialLoginActivity;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

public final class SocialTokenTask implements Runnable {

    public final SocialLoginActivity activity;
    public final GoogleSignInAccount account;
    public final String tag;

    @Override
    public final void run() {
        SocialLoginActivity a = this.activity;
        GoogleSignInAccount acc = this.account;
        String t = this.tag;
        try {
            // getToken blocks on network work and must not be called on the main thread, so run
            // has to execute on a background thread; the scope string asks for email and profile
            // access.
            String token = GoogleAuthUtil.getToken(a.getApplicationContext(), acc.getAccount(), "oauth2:email profile",
                    new Bundle());
            Log.d(t, "accessToken received");
            // The token is stored before the UI-thread call is queued, so it is already in
            // loginParams when registerWithEmptyDetails runs.
            a.loginParams.put("accessToken", token);
            a.runOnUiThread(() -> a.registerWithEmptyDetails());
        } catch (IOException | GoogleAuthException e) {
            Log.e(t, "accessToken request failed", e);
            // On failure loginParams is not touched; the error is only logged and shown as a short
            // toast.
            a.runOnUiThread(() -> Toast.makeText(a, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
        }
    }

    public SocialTokenTask(SocialLoginActivity a, GoogleSignInAccount acc, String t) {
        this.activity = a;
        this.account = acc;
        this.tag = t;
    }
}
