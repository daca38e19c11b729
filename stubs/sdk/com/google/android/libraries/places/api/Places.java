// Stand-in for Google Places 2.x Places: initialize(context, key) then createClient(context) gives a
// PlacesClient that answers, without network, from the place list shipped with the stand-ins
// (com.here.sdk.search.PlaceList, stubs/sdk/places.csv). Autocomplete matches the query words in
// names and addresses, keeps the request's country, puts places inside the location bias first and
// orders by distance from the origin; fetchPlace looks the id up and fills the fields asked for.
// Tasks come from play-services-tasks, so listeners run on the main thread as with the SDK.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.here.sdk.search.PlaceList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }

    private static final class LocalPlacesClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<PlaceList.Entry> found;
            try {
                found = PlaceList.find(PlaceList.all(), request.getQuery(), request.getCountry());
            } catch (IOException e) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString())));
            }
            RectangularBounds bias = request.getLocationBias();
            LatLng origin = request.getOrigin();
            // Places inside the location bias sort ahead of the rest, then by distance from the
            // origin if one is given; List.sort is stable, so ties keep PlaceList.find's order.
            Comparator<PlaceList.Entry> order = Comparator.comparingInt(
                    e -> bias == null || bias.contains(new LatLng(e.latitude, e.longitude)) ? 0 : 1);
            // The SDK uses the origin only to report each prediction's straight-line distance, not
            // to order results; here the origin orders them and no distance is reported.
            if (origin != null) {
                order = order.thenComparingDouble(
                        e -> PlaceList.distanceMeters(origin.latitude, origin.longitude, e.latitude, e.longitude));
            }
            found.sort(order);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (PlaceList.Entry e : found) {
                predictions.add(new AutocompletePrediction(e.id, e.name, e.address()));
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            PlaceList.Entry e;
            try {
                e = PlaceList.byId(request.getPlaceId());
            } catch (IOException ex) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, ex.toString())));
            }
            if (e == null) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                        "NOT_FOUND: no place with id " + request.getPlaceId())));
            }
            List<Place.Field> fields = request.getPlaceFields();
            return Tasks.forResult(FetchPlaceResponse.newInstance(new Place(
                    fields.contains(Place.Field.ID) ? e.id : null,
                    fields.contains(Place.Field.NAME) ? e.name : null,
                    fields.contains(Place.Field.ADDRESS) ? e.address() : null,
                    fields.contains(Place.Field.LAT_LNG) ? new LatLng(e.latitude, e.longitude) : null)));
        }
    }
}
