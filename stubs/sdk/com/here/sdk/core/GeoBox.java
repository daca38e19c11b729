// Stand-in for the HERE SDK's GeoBox (a geographic bounding box): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class GeoBox {
}
