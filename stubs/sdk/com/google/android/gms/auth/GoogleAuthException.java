// Stand-in for play-services-auth-base's com.google.android.gms.auth.GoogleAuthException: a token
// request that the device's Google services refused.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
