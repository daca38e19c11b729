// Stand-in for com.teltetro.client.utils.KeyExchangeUtil: declares the new-keys callback the
// tree's NewKeysListener implements. The in-memory stand-in stores messages unencrypted, so no key
// exchange calls it.
package com.teltetro.client.utils;

import java.util.Collection;

public final class KeyExchangeUtil {

    private KeyExchangeUtil() {
    }

    public interface OnNewKeysFunction {
        void apply(String streamId, Address publisher, Collection<?> keys);
    }
}
