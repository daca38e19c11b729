// Stand-in for facebook-core's com.facebook.AccessToken: a Facebook user token. The current token
// is the one the LoginManager stand-in set on a login (only with a login handed over by a test or
// the start) and cleared on logOut; main code makes up no token.
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Argument 'accessToken' cannot be null or empty");
        }
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED user:" + userId + "}";
    }
}
