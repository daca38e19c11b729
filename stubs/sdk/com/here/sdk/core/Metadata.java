// Stand-in for the HERE SDK's Metadata (metadata attached to map items): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class Metadata {
}
