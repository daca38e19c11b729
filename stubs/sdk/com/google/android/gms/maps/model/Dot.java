// Stand-in for play-services-maps' com.google.android.gms.maps.model.Dot: the dot of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {

    public Dot() {
        super(1, null);
    }

    @Override
    public final String toString() {
        return "[Dot]";
    }
}
