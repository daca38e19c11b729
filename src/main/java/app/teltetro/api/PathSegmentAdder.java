/*
 * Consumer that adds each accepted value as one path segment to the shared HttpUrl builder, in the
 * order the values arrive.
 */
package app.teltetro.api;

import java.util.function.Consumer;

import okhttp3.HttpUrl;

public final class PathSegmentAdder implements Consumer {
    public final HttpUrl.Builder builder;

    @Override
    public final void accept(Object obj) {
        // Input that is not a String fails this cast with ClassCastException.
        this.builder.addPathSegment((String) obj);
    }

    public PathSegmentAdder(HttpUrl.Builder builder) {
        this.builder = builder;
    }
}
