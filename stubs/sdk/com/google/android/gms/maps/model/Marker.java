// Stand-in for play-services-maps' com.google.android.gms.maps.model.Marker: a marker that a
// GoogleMap stand-in holds (nothing is drawn). It keeps the position, rotation and snippet it
// was added with, can be moved and removed, and carries the caller's tag.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final String id;
    private final List<Marker> owner;
    private LatLng position;
    private final String snippet;
    private float rotation;
    private Object tag;

    /** Made by the GoogleMap stand-in, which lists it in owner until it is removed. */
    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("Position must be specified");
        }
        this.id = id;
        this.owner = owner;
        this.position = options.position;
        this.snippet = options.snippet;
        this.rotation = options.rotation;
        owner.add(this);
    }

    public final String getId() {
        return id;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final float getRotation() {
        return rotation;
    }

    public final String getSnippet() {
        return snippet;
    }

    public final Object getTag() {
        return tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final void remove() {
        owner.remove(this);
    }
}
