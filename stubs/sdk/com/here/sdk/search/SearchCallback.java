// Stand-in for the HERE SDK's SearchCallback: receives a search's error (null on success) and its
// places.
package com.here.sdk.search;

import java.util.List;

public interface SearchCallback {
    void onSearchCompleted(SearchError searchError, List<Place> places);
}
