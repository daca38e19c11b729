/*
 * Function adapter that loads a stream from the client by its string id and returns the result
 * unchanged.
 */
package app.teltetro.api;

import com.teltetro.client.TeltetroClient;

import java.io.IOException;
import java.util.function.Function;

public final class StreamFetcher implements Function {
    public final TeltetroClient client;

    @Override
    public final Object apply(Object obj) {
        try {
            return this.client.getStream((String) obj);
        } catch (IOException e) {
            // The IOException is wrapped because Function.apply cannot declare checked exceptions.
            throw new RuntimeException(e);
        }
    }

    public StreamFetcher(TeltetroClient client) {
        this.client = client;
    }
}
