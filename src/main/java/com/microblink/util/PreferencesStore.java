/*
 * Base for named, app-private SharedPreferences stores; reads return null, 0 or false when a key
 * is absent, so a stored default cannot be told apart from a missing key.
 */
package com.microblink.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PreferencesStore {

    @NonNull
    private SharedPreferences prefs;

    public PreferencesStore(@NonNull Context appContext, String preferencesName) {
        prefs = appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    @Nullable
    public final String getString(@NonNull String key) {
        return prefs.getString(key, null);
    }

    public final long getLong(@NonNull String key) {
        return prefs.getLong(key, 0);
    }

    public final Boolean getBoolean(@NonNull String key) {
        return prefs.getBoolean(key, false);
    }

    public final void putLong2(@NonNull String key, long value) {
        // apply() updates memory immediately and saves to disk in the background, returning no
        // success result.
        prefs.edit().putLong(key, value).apply();
    }

    public final void putBoolean2(@NonNull String key, Boolean value) {
        // Unboxing value throws NullPointerException when it is null.
        prefs.edit().putBoolean(key, value).apply();
    }

    public final void putString2(@NonNull String key, @NonNull String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void remove2(@NonNull String key) {
        prefs.edit().remove(key).apply();
    }
}
