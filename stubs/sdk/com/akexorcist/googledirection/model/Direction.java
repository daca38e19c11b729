// Stand-in for the Google Direction library's Direction (a direction request's result): the tree
// only names the type in DirectionCallback, and never requests a direction.
package com.akexorcist.googledirection.model;

public final class Direction {
}
