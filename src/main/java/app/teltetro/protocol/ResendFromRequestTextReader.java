/*
 * Stateless reader for ControlLayerAdapter that consumes the next JsonReader token and returns it
 * as a String value.
 */
package app.teltetro.protocol;

import com.squareup.moshi.JsonReader;
import com.teltetro.client.protocol.control_layer.ControlLayerAdapter;

import java.io.IOException;

public final class ResendFromRequestTextReader implements ControlLayerAdapter.CheckedFunction {
    public static final ResendFromRequestTextReader INSTANCE = new ResendFromRequestTextReader();

    @Override
    public final Object apply(Object obj) throws IOException {
        // Moshi converts a number token to its string form and throws for any other non-string
        // token.
        return ((JsonReader) obj).nextString();
    }
}
