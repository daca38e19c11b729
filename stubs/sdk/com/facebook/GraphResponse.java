// Stand-in for facebook-core's com.facebook.GraphResponse: the answer of a Graph request, its JSON
// object or its error.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject object;
    private final String error;

    GraphResponse(JSONObject object, String error) {
        this.object = object;
        this.error = error;
    }

    public final JSONObject getJSONObject() {
        return object;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? "error: " + error : object) + "}";
    }
}
