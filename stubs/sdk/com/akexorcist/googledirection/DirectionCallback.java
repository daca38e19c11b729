// Stand-in for the Google Direction library's DirectionCallback: receives a direction request's
// result (MainActivity implements it).
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
