// Stand-in for com.teltetro.client.rest.StreamPart: one partition of a stream.
package com.teltetro.client.rest;

import androidx.annotation.NonNull;

public final class StreamPart {

    private final String streamId;
    private final int partition;

    public StreamPart(@NonNull String streamId, int partition) {
        this.streamId = streamId;
        this.partition = partition;
    }

    @NonNull
    public String getStreamId() {
        return streamId;
    }

    public int getPartition() {
        return partition;
    }
}
