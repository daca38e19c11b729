/*
 * Stateless shared function that builds a StorageNode from the address held by a StorageNodeInput.
 */
package app.teltetro.api;

import com.teltetro.client.StorageNodeInput;
import com.teltetro.client.rest.StorageNode;

import java.util.Objects;
import java.util.function.Function;

public final class StorageNodeFactory implements Function {
    public static final StorageNodeFactory INSTANCE = new StorageNodeFactory();

    @Override
    public final Object apply(Object obj) {
        StorageNodeInput input = (StorageNodeInput) obj;
        // A null input fails here with NullPointerException before its address is read.
        Objects.requireNonNull(input);
        return new StorageNode(input.getAddress());
    }
}
