/*
 * Nothing happens until start(), since the constructor only keeps the context, map and encoded
 * path. start() decodes the path once and uses that one point list both to draw a 5-pixel line and
 * to build the bounds the camera animates to, so the whole route ends up in view.
 */
package com.ixtavel.user.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.ixtavel.user.R;

import java.util.List;

/**
 * Draws a route given as an encoded polyline (the Directions API format) on a map and fits the
 * camera to it.
 */
public class PolyUtils {

    private final Context context;
    private final GoogleMap map;
    private final String encodedPath;

    public PolyUtils(Context context, GoogleMap map, String encodedPath) {
        this.context = context;
        this.map = map;
        this.encodedPath = encodedPath;
    }

    public void start() {
        List<LatLng> points = PolyUtil.decode(encodedPath);
        // An empty route skips both drawing and the camera move, because
        // LatLngBounds.Builder.build() throws when no point was included.
        if (points.isEmpty()) {
            return;
        }
        map.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(ContextCompat.getColor(context, R.color.new_blue))
                .width(5f));
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        // The padding is 50 dp converted to pixels, e.g. 100 px at density 2.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), Utilities.dpToPx(50, context)));
    }
}
