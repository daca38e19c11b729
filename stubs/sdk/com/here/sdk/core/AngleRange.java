// Stand-in for the HERE SDK's AngleRange (a range of angles): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class AngleRange {
}
