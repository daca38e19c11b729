// Stand-in for facebook-core's com.facebook.FacebookException: an error of a Facebook request.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
