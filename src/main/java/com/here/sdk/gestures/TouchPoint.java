package com.here.sdk.gestures;

import androidx.annotation.NonNull;

import com.here.sdk.core.Point2D;

import java.util.Objects;

/*
 * TouchPoint object is basic holder to hold all identifying attributes of a touch.
*/
public final class TouchPoint {
    /// Index of the touch point.
    /// Typically a system assigned value.
    public long id;

    /// View coordinates of touch point.
    @NonNull
    public Point2D coordinates;

    /// Phase information of touch point.
    @NonNull
    public TouchPhase phase;

    /**
     * @param id Index of the touch point which is a typically a system assigned value.
     * @param coordinates View coordinates of touch point.
     * @param phase Phase information of touch point.
    */
    public TouchPoint(long id, @NonNull Point2D coordinates, @NonNull TouchPhase phase) {
        this.id = id;
        this.coordinates = coordinates;
        this.phase = phase;
    }


    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == this)
            return true;

        if (!(otherObj instanceof TouchPoint)) {
            return false;
        }

        TouchPoint other = (TouchPoint) otherObj;
        // Equal only when id, coordinates and phase all match; coordinates use Point2D's own
        // equals.
        return !(id != other.id
            || !Objects.equals(this.coordinates, other.coordinates)
            || !Objects.equals(this.phase, other.phase));
    }

    @Override
    public int hashCode() {
        // Example: id 5 gives (5 + 217) * 31 = 6882 before coordinates and phase are mixed in. The
        // fields are public and mutable, so changing one alters the hash of a point already stored
        // in a hash set.
        return
            ((((Long)id).hashCode() + 217) * 31
            + (coordinates != null ? coordinates.hashCode() : 0)) * 31
            + (phase != null ? phase.hashCode() : 0);
    }
}
