// Stand-in for play-services-auth-base's com.google.android.gms.auth.GoogleAuthUtil: an OAuth token
// comes from the device's Google services, of which there are none here. getToken answers with
// the token handed over for that account (by a test or the start, with handOver) and otherwise
// fails with GoogleAuthException; main code makes up no token.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class GoogleAuthUtil {

    private static final Map<String, String> tokens = new HashMap<>();

    private GoogleAuthUtil() {
    }

    /**
     * The token the device's Google services issue for the account of this name; null takes it
     * away. Only tests and the start call this.
     */
    public static synchronized void handOver(String accountName, String token) {
        if (token == null) {
            tokens.remove(accountName);
        } else {
            tokens.put(accountName, token);
        }
    }

    public static synchronized String getToken(Context context, Account account, String scope, Bundle extras)
            throws IOException, GoogleAuthException {
        if (account == null) {
            throw new IllegalArgumentException("Account cannot be null");
        }
        String token = tokens.get(account.name);
        if (token == null) {
            throw new GoogleAuthException("No token for " + account.name + " with scope " + scope);
        }
        return token;
    }
}
