// Stand-in for com.teltetro.client.rest.Stream: a data stream, by id and number of partitions.
package com.teltetro.client.rest;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Stream {

    private final String id;
    private final int partitions;

    public Stream(@NonNull String id, int partitions) {
        if (partitions < 1) {
            throw new IllegalArgumentException("A stream has at least one partition");
        }
        this.id = id;
        this.partitions = partitions;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getPartitions() {
        return partitions;
    }

    @NonNull
    public List<StreamPart> toStreamParts() {
        List<StreamPart> parts = new ArrayList<>();
        for (int i = 0; i < partitions; i++) {
            parts.add(new StreamPart(id, i));
        }
        return parts;
    }
}
