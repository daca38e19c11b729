// Stand-in for the HERE SDK's SearchError: why a search gave no result list.
package com.here.sdk.search;

public enum SearchError {
    /** The query text was blank. */
    QUERY_EMPTY
}
