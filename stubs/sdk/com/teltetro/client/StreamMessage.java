// Stand-in for a message of com.teltetro.client: what a publisher sent to a stream, as
// subscribers receive it.
package com.teltetro.client;

import androidx.annotation.NonNull;

import com.teltetro.client.utils.Address;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StreamMessage {

    private final String streamId;
    private final Address publisher;
    private final long timestamp;
    private final Map<String, Object> content;

    StreamMessage(String streamId, Address publisher, long timestamp, Map<String, ?> content) {
        this.streamId = streamId;
        this.publisher = publisher;
        this.timestamp = timestamp;
        this.content = Collections.unmodifiableMap(new LinkedHashMap<>(content));
    }

    @NonNull
    public String getStreamId() {
        return streamId;
    }

    @NonNull
    public Address getPublisher() {
        return publisher;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public Map<String, Object> getContent() {
        return content;
    }
}
