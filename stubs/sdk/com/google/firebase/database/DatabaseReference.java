// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference: a path
// in the in-memory tree of FirebaseDatabase. setValue stores strings, booleans, numbers (as Long
// or Double), maps and objects (by their getters, as a map of properties); null removes.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (key.matches(".*[.#$\\[\\]].*")) {
                // A bad key gives IllegalArgumentException in this stub, unlike Firebase, which
                // throws DatabaseException for an invalid path.
                throw new IllegalArgumentException("Invalid key: " + key);
            }
            childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new, time-ordered unique key. */
    @NonNull
    public DatabaseReference push() {
        return child(database.nextPushId());
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        database.write(path, toStored(value));
        // The task is already complete when returned, whereas Firebase completes it only once the
        // server has committed the write.
        return Tasks.forResult(null);
    }

    /** onChildAdded fires for each existing child, then children are reported as they change. */
    @NonNull
    public ChildEventListener addChildEventListener(@NonNull ChildEventListener listener) {
        database.addChildEventListener(path, listener);
        return listener;
    }

    public void removeEventListener(@NonNull ChildEventListener listener) {
        // The path of this reference is ignored, so the listener is removed from every path it was
        // added at, not only from this location as in Firebase.
        database.removeChildEventListener(listener);
    }

    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            // Lists and arrays are refused here, unlike Firebase, which stores them as children
            // keyed by index.
            throw new IllegalArgumentException("Lists are not stored by this stand-in");
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            for (Method method : value.getClass().getMethods()) {
                String property = property(method);
                if (property != null) {
                    try {
                        put(map, property, method.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Can't read " + method, e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }

    /** getAudioUrl gives "audioUrl", isRead (boolean) gives "read"; anything else gives null. */
    private static String property(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        int skip = name.startsWith("get") ? 3
                : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
        if (skip == 0 || name.length() == skip) {
            return null;
        }
        return Character.toLowerCase(name.charAt(skip)) + name.substring(skip + 1);
    }
}
