/*
 * BiFunction adapter that asks the client whether the given Address is a subscriber for the string
 * first argument, returning the client's answer unchanged.
 */
package app.teltetro.api;

import com.teltetro.client.TeltetroClient;
import com.teltetro.client.utils.Address;

import java.io.IOException;
import java.util.function.BiFunction;

public final class SubscriberCheck implements BiFunction {
    public final TeltetroClient client;

    @Override
    public final Object apply(Object obj, Object obj2) {
        try {
            return this.client.isSubscriber((String) obj, (Address) obj2);
        } catch (IOException e) {
            // BiFunction.apply cannot declare the checked IOException, so it is wrapped in
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public SubscriberCheck(TeltetroClient client) {
        this.client = client;
    }
}
