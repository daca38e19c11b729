/*
 * Shared, stateless CheckedFunction that reads one string value from a Moshi JsonReader, moving
 * the reader past that token.
 */
package app.teltetro.protocol;

import com.squareup.moshi.JsonReader;
import com.teltetro.client.protocol.control_layer.ControlLayerAdapter;

import java.io.IOException;

public final class ResendFromRequestStringReader implements ControlLayerAdapter.CheckedFunction {
    public static final ResendFromRequestStringReader INSTANCE = new ResendFromRequestStringReader();

    @Override
    public final Object apply(Object obj) throws IOException {
        // A number token comes back as its string form; any other token type makes Moshi throw.
        return ((JsonReader) obj).nextString();
    }
}
