// Stand-in for the HERE SDK's CarOptions (options for a car route): the tree passes the defaults.
package com.here.sdk.routing;

public final class CarOptions {
}
