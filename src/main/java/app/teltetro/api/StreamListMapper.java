/*
 * Stateless shared function that turns a List into a sequential stream of its elements, for places
 * that need a Function producing a stream.
 */
package app.teltetro.api;

import java.util.List;
import java.util.function.Function;

public final class StreamListMapper implements Function {
    public static final StreamListMapper INSTANCE = new StreamListMapper();

    @Override
    public final Object apply(Object obj) {
        return ((List) obj).stream();
    }
}
