// Stand-in for the HERE SDK's Padding (padding around an area shown in the view): the tree's HERE files only name the type.
package com.here.sdk.mapviewlite;

public final class Padding {
}
