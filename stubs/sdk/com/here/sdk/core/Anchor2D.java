// Stand-in for the HERE SDK's Anchor2D (an anchor point in the view): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class Anchor2D {
}
