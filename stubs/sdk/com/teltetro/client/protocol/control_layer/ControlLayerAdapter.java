// Stand-in for com.teltetro.client.protocol.control_layer.ControlLayerAdapter. The in-memory
// stand-in has no wire protocol; it only declares the field-reader type the tree's
// app.teltetro.protocol readers implement.
package com.teltetro.client.protocol.control_layer;

import java.io.IOException;

public final class ControlLayerAdapter {

    private ControlLayerAdapter() {
    }

    public interface CheckedFunction<I, O> {
        O apply(I input) throws IOException;
    }
}
