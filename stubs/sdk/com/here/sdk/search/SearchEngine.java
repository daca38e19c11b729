// Stand-in for the HERE SDK's SearchEngine: searches the place list shipped with the stand-ins
// (PlaceList) for the query text in names and addresses, nearest to the query's centre first, at
// most SearchOptions.maxItems; the callback runs on the main thread, as the SDK's does.
package com.here.sdk.search;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.Address;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SearchEngine {
    private final List<PlaceList.Entry> places;

    public SearchEngine() throws InstantiationErrorException {
        try {
            places = PlaceList.all();
        } catch (IOException e) {
            throw new InstantiationErrorException(InstantiationErrorCode.PLACE_LIST_UNREADABLE, e);
        }
    }

    public void search(TextQuery query, SearchOptions options, SearchCallback callback) {
        SearchError error = null;
        List<Place> result = null;
        if (query.query == null || query.query.trim().isEmpty()) {
            error = SearchError.QUERY_EMPTY;
        } else {
            List<PlaceList.Entry> found = PlaceList.find(places, query.query, null);
            GeoCoordinates centre = query.areaCenter;
            if (centre != null) {
                found.sort(Comparator.comparingDouble(e ->
                        PlaceList.distanceMeters(centre.latitude, centre.longitude, e.latitude, e.longitude)));
            }
            result = new ArrayList<>();
            for (PlaceList.Entry e : found.subList(0, Math.min(options.maxItems, found.size()))) {
                result.add(new Place(e.name, new Address(e.name + ", " + e.address(), e.district),
                        new GeoCoordinates(e.latitude, e.longitude)));
            }
        }
        SearchError searchError = error;
        List<Place> answer = result;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSearchCompleted(searchError, answer));
    }
}
