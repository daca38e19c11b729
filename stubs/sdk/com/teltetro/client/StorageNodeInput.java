// Stand-in for com.teltetro.client.StorageNodeInput, the input the tree's StorageNodeFactory maps
// to a StorageNode; the tree reads nothing from it.
package com.teltetro.client;

public class StorageNodeInput {
}
