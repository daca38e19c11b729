/*
 * Key exchange callback that passes newly received publisher keys on to local subscriptions, so
 * each subscription on the affected stream learns the publisher's address and its new key
 * collection.
 */
package app.teltetro.api;

import com.teltetro.client.TeltetroClient;
import com.teltetro.client.subs.Subscription;
import com.teltetro.client.utils.Address;
import com.teltetro.client.utils.KeyExchangeUtil;

import java.util.Collection;

public final class NewKeysListener implements KeyExchangeUtil.OnNewKeysFunction {
    public final TeltetroClient client;

    // Notifies every subscription of the stream about the publisher's new keys.
    @Override
    public final void apply(String streamId, Address publisher, Collection keys) {
        // Walks whatever client.d returns for this stream id and calls each entry in turn; an
        // empty result makes no calls.
        for (Subscription s : client.d.getAllForStreamId(streamId)) {
            s.onNewKeysAdded(publisher, keys);
        }
    }

    public NewKeysListener(TeltetroClient client) {
        this.client = client;
    }
}
