// Stand-in for play-services-maps' com.google.android.gms.maps.CameraUpdate: a camera change that a
// GoogleMap stand-in applies to its current position and its view's size and padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        /** The new position, from the current one and the view's free area in dp. */
        CameraPosition apply(CameraPosition current, float widthDp, float heightDp, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
