// Stand-in for BlinkID's com.microblink.uisettings.UISettings: scan-screen settings kept in a
// Bundle, read back from an Intent's extras when built from one.
package com.microblink.uisettings;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class UISettings {

    private final Bundle values;

    protected UISettings() {
        values = new Bundle();
    }

    protected UISettings(@NonNull Intent intent) {
        Bundle extras = intent.getExtras();
        values = extras != null ? new Bundle(extras) : new Bundle();
    }

    @NonNull
    public static String buildKey(@NonNull String owner, @NonNull String name) {
        return owner + "." + name;
    }

    protected final void storeInt(@NonNull String key, int value) {
        values.putInt(key, value);
    }

    protected final int loadInt(@NonNull String key, int defaultValue) {
        return values.getInt(key, defaultValue);
    }

    protected final void storeObject(@NonNull String key, @Nullable Serializable value) {
        values.putSerializable(key, value);
    }

    @Nullable
    protected final Serializable loadObject(@NonNull String key) {
        return values.getSerializable(key);
    }
}
