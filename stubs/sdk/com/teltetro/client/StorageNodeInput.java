// Stand-in for com.teltetro.client.StorageNodeInput, the input the tree's StorageNodeFactory maps
// to a StorageNode named by the input's address.
package com.teltetro.client;

import com.teltetro.client.utils.Address;

public class StorageNodeInput {

    private final Address address;

    public StorageNodeInput(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
