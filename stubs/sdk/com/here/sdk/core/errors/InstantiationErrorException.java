// Stand-in for the HERE SDK's InstantiationErrorException: thrown when an engine cannot be created.
package com.here.sdk.core.errors;

public final class InstantiationErrorException extends Exception {
    public final InstantiationErrorCode error;

    public InstantiationErrorException(InstantiationErrorCode error, Throwable cause) {
        super(error.name(), cause);
        this.error = error;
    }
}
