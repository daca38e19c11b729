// Stand-in for play-services-auth's com.google.android.gms.auth.api.signin.internal.SignInHubActivity,
// the screen a Google sign-in intent opens: it shows nothing and answers at once, RESULT_OK with
// the account the device has (GoogleSignIn.handOver), which it keeps as the last signed-in account,
// or RESULT_CANCELED with SIGN_IN_CANCELLED when there is none. Needs a manifest entry.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInHubActivity extends Activity {

    public static final String EXTRA_OPTIONS = "config";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    private static final int SIGN_IN_CANCELLED = 12501;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.deviceAccount();
        Intent answer = new Intent();
        if (account != null) {
            GoogleSignInOptions options = getIntent().getParcelableExtra(EXTRA_OPTIONS);
            Storage.getInstance(this).saveDefaultGoogleSignInAccount(account,
                    options != null ? options : GoogleSignInOptions.DEFAULT_SIGN_IN);
            answer.putExtra(EXTRA_ACCOUNT, account);
            setResult(RESULT_OK, answer);
        } else {
            answer.putExtra(EXTRA_STATUS, SIGN_IN_CANCELLED);
            setResult(RESULT_CANCELED, answer);
        }
        finish();
    }
}
