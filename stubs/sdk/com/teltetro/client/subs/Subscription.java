// Stand-in for com.teltetro.client.subs.Subscription: one subscriber's subscription to a stream
// partition; it hands each message to its MessageHandler and keeps the keys publishers share.
package com.teltetro.client.subs;

import androidx.annotation.NonNull;

import com.teltetro.client.MessageHandler;
import com.teltetro.client.StreamMessage;
import com.teltetro.client.utils.Address;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Subscription {

    private final String streamId;
    private final int partition;
    private final MessageHandler handler;
    private final Map<Address, List<Object>> publisherKeys = new HashMap<>();

    public Subscription(@NonNull String streamId, int partition, @NonNull MessageHandler handler) {
        this.streamId = streamId;
        this.partition = partition;
        this.handler = handler;
    }

    @NonNull
    public String getStreamId() {
        return streamId;
    }

    public int getPartition() {
        return partition;
    }

    public synchronized void onNewKeysAdded(@NonNull Address publisher, @NonNull Collection<?> keys) {
        List<Object> known = publisherKeys.get(publisher);
        if (known == null) {
            known = new ArrayList<>();
            publisherKeys.put(publisher, known);
        }
        known.addAll(keys);
    }

    public void deliver(@NonNull StreamMessage message) {
        handler.onMessage(this, message);
    }
}
