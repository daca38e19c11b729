// Stand-in for BlinkID's com.microblink.util.Log: the debug log the tree's FileUtils writes to.
package com.microblink.util;

import androidx.annotation.NonNull;

public final class Log {

    private Log() {
    }

    /** Logs at debug level; the tag is a string or a class (its simple name), args are appended. */
    public static void d(@NonNull Object tag, @NonNull String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (Object arg : args) {
            text.append(' ').append(arg);
        }
        String name = tag instanceof Class ? ((Class<?>) tag).getSimpleName() : String.valueOf(tag);
        android.util.Log.d(name, text.toString());
    }
}
