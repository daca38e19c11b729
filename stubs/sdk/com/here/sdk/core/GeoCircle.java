// Stand-in for the HERE SDK's GeoCircle (a geographic circle): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class GeoCircle {
}
