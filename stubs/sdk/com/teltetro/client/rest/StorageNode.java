// Stand-in for com.teltetro.client.rest.StorageNode: a node that keeps stream history, named by
// its address (the tree's StorageNodeFactory takes it from the StorageNodeInput).
package com.teltetro.client.rest;

import androidx.annotation.Nullable;

import com.teltetro.client.utils.Address;

public class StorageNode {

    @Nullable
    private final Address address;

    public StorageNode(@Nullable Address address) {
        this.address = address;
    }

    @Nullable
    public Address getAddress() {
        return address;
    }
}
