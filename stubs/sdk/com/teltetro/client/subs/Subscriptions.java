// Stand-in for the subscription registry of com.teltetro.client (a client's field d, which the
// tree's NewKeysListener reads).
package com.teltetro.client.subs;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Subscriptions {

    private final List<Subscription> all = new CopyOnWriteArrayList<>();

    public void add(@NonNull Subscription subscription) {
        all.add(subscription);
    }

    @NonNull
    public List<Subscription> getAllForStreamId(@NonNull String streamId) {
        List<Subscription> found = new ArrayList<>();
        for (Subscription subscription : all) {
            if (subscription.getStreamId().equals(streamId)) {
                found.add(subscription);
            }
        }
        return found;
    }
}
