// Stand-in for com.teltetro.client.exceptions.UnableToDecryptException, which the tree's
// MessageHandlerHelper logs. The in-memory stand-in stores messages unencrypted, so it never
// throws it.
package com.teltetro.client.exceptions;

public class UnableToDecryptException extends RuntimeException {

    public UnableToDecryptException(String message) {
        super(message);
    }
}
