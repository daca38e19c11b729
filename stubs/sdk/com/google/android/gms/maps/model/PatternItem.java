// Stand-in for play-services-maps' com.google.android.gms.maps.model.PatternItem: one element of a
// stroke pattern (dash, dot or gap), recorded with the line or circle it styles.
package com.google.android.gms.maps.model;

public class PatternItem {

    final int type;
    final Float length;

    public PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
