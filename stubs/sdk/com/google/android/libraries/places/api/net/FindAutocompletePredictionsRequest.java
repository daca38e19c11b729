// Stand-in for Google Places 2.x FindAutocompletePredictionsRequest: the query text, the country it
// is restricted to, the origin to order by distance from, the area to favour, the session token.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * Offers no getSessionToken, unlike the SDK class, so a session token set on the builder is never
 * read back.
 */
public final class FindAutocompletePredictionsRequest {
    private final Builder builder;

    private FindAutocompletePredictionsRequest(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return builder.query;
    }

    public String getCountry() {
        return builder.country;
    }

    public LatLng getOrigin() {
        return builder.origin;
    }

    public RectangularBounds getLocationBias() {
        return builder.locationBias;
    }

    public static final class Builder {
        private String query;
        private String country;
        private LatLng origin;
        private RectangularBounds locationBias;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Builder setOrigin(LatLng origin) {
            this.origin = origin;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            Builder copy = new Builder();
            copy.query = query;
            copy.country = country;
            copy.origin = origin;
            copy.locationBias = locationBias;
            copy.sessionToken = sessionToken;
            return new FindAutocompletePredictionsRequest(copy);
        }
    }
}
