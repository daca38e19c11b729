// Stand-in for Google Places 2.x PlacesClient: autocomplete and place details, answered by
// Places.createClient's client from the place list shipped with the stand-ins.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
