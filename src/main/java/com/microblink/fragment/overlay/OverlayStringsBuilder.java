package com.microblink.fragment.overlay;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

/**
 * A base class for implementing the string builders
 * for each overlay type. For each builder, the string is optional;
 * <code>null</code> strings are ignored.
 *
 */
public abstract class OverlayStringsBuilder<Self, Key> {

    private Context context;

    /**
     * Keyed by Key; a later withString call for the same key replaces the earlier value.
     */
    private Map<Key, String> strings = new HashMap<Key, String>();

    public OverlayStringsBuilder(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public abstract Self self();

    @NonNull
    public final Self withString(@NonNull Key key, @Nullable String string) {
        // A null string leaves any earlier value for that key in place.
        if (string != null) {
            strings.put(key, string);
        }
        // Returns the concrete builder type so calls can be chained.
        return self();
    }

    @NonNull
    public final String getString(@StringRes int stringId) {
        return context.getString(stringId);
    }

    @NonNull
    public final String getValue(@NonNull Key key) {
        return strings.get(key);
    }
}
