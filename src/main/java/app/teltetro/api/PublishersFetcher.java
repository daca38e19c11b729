/*
 * Function adapter that fetches the publishers for a string id from the client and returns them as
 * a list of Address objects.
 */
package app.teltetro.api;

import com.teltetro.client.TeltetroClient;
import com.teltetro.client.utils.Address;

import java.io.IOException;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class PublishersFetcher implements Function {
    public final TeltetroClient client;

    @Override
    public final Object apply(Object obj) {
        try {
            // Each raw entry from getPublishers goes through the Address constructor, and the
            // results are collected in their original order into a new list.
            return this.client.getPublishers((String) obj).stream().map(Address::new).collect(Collectors.toList());
        } catch (IOException e) {
            // Function.apply cannot throw checked exceptions, so the IOException is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    public PublishersFetcher(TeltetroClient client) {
        this.client = client;
    }
}
