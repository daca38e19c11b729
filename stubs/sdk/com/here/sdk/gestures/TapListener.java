// Stand-in for the HERE SDK's TapListener: receives tap gestures (the tree's TapListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface TapListener {
    void onTap(Point2D position);
}
