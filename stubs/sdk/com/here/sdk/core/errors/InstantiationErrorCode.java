// Stand-in for the HERE SDK's InstantiationErrorCode: why an engine could not be created. The
// stand-in search engine fails only when the place list it searches cannot be read.
package com.here.sdk.core.errors;

public enum InstantiationErrorCode {
    PLACE_LIST_UNREADABLE
}
