// Stand-in for the HERE SDK's Angle (an angle): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class Angle {
}
