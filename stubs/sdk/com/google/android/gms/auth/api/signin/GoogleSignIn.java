// Stand-in for play-services-auth's com.google.android.gms.auth.api.signin.GoogleSignIn: there are
// no Google sign-in services here. The sign-in intent opens the SignInHubActivity stand-in, which
// answers RESULT_CANCELED unless the device (a test or the start) has handed over a signed-in
// account with handOver(); then it answers RESULT_OK with that account and keeps it as the last
// signed-in account (play-services-base's Storage, as the real one does). Main code makes up no
// account and no token.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED of the real library. */
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount deviceAccount;

    private GoogleSignIn() {
    }

    /**
     * The account signed in on this device, as a phone's account would be; null takes it away.
     * Only tests and the start call this.
     */
    public static synchronized void handOver(GoogleSignInAccount account) {
        deviceAccount = account;
    }

    /** The handed-over account that the sign-in activity answers with, or null. */
    public static synchronized GoogleSignInAccount deviceAccount() {
        return deviceAccount;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Already complete, as the real task is: the account of a RESULT_OK answer, else an ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        GoogleSignInAccount account = data.getParcelableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        if (account != null) {
            return Tasks.forResult(account);
        }
        int code = data.getIntExtra(SignInHubActivity.EXTRA_STATUS, SIGN_IN_CANCELLED);
        return Tasks.forException(new ApiException(new Status(code)));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return Storage.getInstance(context).getSavedDefaultGoogleSignInAccount();
    }
}
