// Stand-in for firebase-crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics: nothing is
// sent anywhere. Custom keys and the user id are kept in memory, and each recorded exception is kept
// as a report with the keys and user id it was recorded with (keys set before recordException go
// with it, as in the real SDK; a null key value is kept as "").
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<Report> reports = new ArrayList<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        if (key == null) {
            throw new NullPointerException("Custom attribute key must not be null.");
        }
        keys.put(key.trim(), value == null ? "" : value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.");
            return;
        }
        reports.add(new Report(throwable, new LinkedHashMap<>(keys), userId));
    }

    /** The record, for tests: the custom keys as they stand now. */
    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }

    /** The record, for tests: the reports of recordException, oldest first. */
    public synchronized List<Report> getRecordedReports() {
        return Collections.unmodifiableList(new ArrayList<>(reports));
    }

    /** One recorded exception with the custom keys and user id it was recorded with. */
    public static final class Report {
        public final Throwable exception;
        public final Map<String, String> keys;
        public final String userId;

        Report(Throwable exception, Map<String, String> keys, String userId) {
            this.exception = exception;
            this.keys = Collections.unmodifiableMap(keys);
            this.userId = userId;
        }
    }
}
