// Stand-in for play-services-location's com.google.android.gms.location.LocationSettingsRequest:
// the location requests whose needs the settings check compares with the device's providers.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
    }

    List<LocationRequest> getLocationRequests() {
        return requests;
    }

    public static final class Builder {

        private final ArrayList<LocationRequest> requests = new ArrayList<>();

        public Builder() {
        }

        public final Builder addLocationRequest(LocationRequest request) {
            if (request != null) {
                requests.add(request);
            }
            return this;
        }

        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}
