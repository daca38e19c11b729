/*
 * Stateless shared function that maps a Stream object to the result of its toStreamParts call; any
 * other type of input fails the cast.
 */
package app.teltetro.api;

import com.teltetro.client.rest.Stream;

import java.util.function.Function;

public final class StreamPartsMapper implements Function {
    public static final StreamPartsMapper INSTANCE = new StreamPartsMapper();

    @Override
    public final Object apply(Object obj) {
        return ((Stream) obj).toStreamParts();
    }
}
