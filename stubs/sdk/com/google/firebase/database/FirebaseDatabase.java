// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase: one
// process-wide JSON tree in memory. Every write replaces the nodes on its path (old trees stay as
// they were), and each child listener is told which children of its node were added, changed or
// removed. Listeners are called on the main thread, like the real SDK's.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static FirebaseDatabase instance;

    private static final class Registration {
        final List<String> path;
        final ChildEventListener listener;

        Registration(List<String> path, ChildEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastPushTime = -1;

    private FirebaseDatabase() {
    }

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /**
     * A push key: 8 characters of the time in milliseconds, then 12 random ones that count up
     * within one millisecond, so keys sort in the order they were made.
     */
    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        if (now != lastPushTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        lastPushTime = now;
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    synchronized void addChildEventListener(List<String> path, ChildEventListener listener) {
        registrations.add(new Registration(path, listener));
        post(diff(Collections.<String, Object>emptyMap(), childrenAt(root, path), listener));
    }

    synchronized void removeChildEventListener(ChildEventListener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    synchronized void write(List<String> path, Object value) {
        Object oldRoot = root;
        root = set(root, path, 0, value);
        List<Runnable> events = new ArrayList<>();
        for (Registration r : registrations) {
            events.addAll(diff(childrenAt(oldRoot, r.path), childrenAt(root, r.path), r.listener));
        }
        post(events);
    }

    private static Object set(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> copy = node instanceof Map
                ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        Object child = set(copy.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            copy.remove(path.get(index));
        } else {
            copy.put(path.get(index), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> childrenAt(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    private static List<Runnable> diff(Map<String, Object> before, Map<String, Object> after,
                                       final ChildEventListener listener) {
        List<Runnable> events = new ArrayList<>();
        String previous = null;
        // Children are walked in TreeMap string order, and previousChildName follows it. Firebase
        // puts keys that are 32-bit integers first, in numeric order. So for keys "10" and "9"
        // this stub reports "10" as the earlier child, where Firebase reports "9".
        for (Map.Entry<String, Object> entry : after.entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
            final String previousKey = previous;
            if (!before.containsKey(entry.getKey())) {
                events.add(() -> listener.onChildAdded(snapshot, previousKey));
            } else if (!before.get(entry.getKey()).equals(entry.getValue())) {
                events.add(() -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = entry.getKey();
        }
        // Removals are queued after all adds and changes, whereas Firebase raises child-removed
        // events before child-added and child-changed ones.
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            if (!after.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                events.add(() -> listener.onChildRemoved(snapshot));
            }
        }
        return events;
    }

    private static void post(final List<Runnable> events) {
        if (events.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable event : events) {
                event.run();
            }
        });
    }
}
