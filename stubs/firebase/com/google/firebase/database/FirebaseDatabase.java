// Stand-in for Firebase Realtime Database's FirebaseDatabase (not served by any registry): one in-memory tree per process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The tree: nested Maps keyed by child name, with stored values at the leaves. */
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final List<Registration> listeners = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    // ---- used by DatabaseReference ----

    private static final class Registration {
        final String path;
        final ValueEventListener listener;
        Object lastValue;

        Registration(String path, ValueEventListener listener, Object lastValue) {
            this.path = path;
            this.listener = listener;
            this.lastValue = lastValue;
        }
    }

    void addListener(String path, ValueEventListener listener) {
        Object value;
        synchronized (this) {
            value = read(path);
            listeners.add(new Registration(path, listener, value));
        }
        listener.onDataChange(new DataSnapshot(keyOf(path), value));
    }

    void removeListener(ValueEventListener listener) {
        synchronized (this) {
            listeners.removeIf(r -> r.listener == listener);
        }
    }

    /** Stores value at path (null removes it) and tells each listener whose value changed. */
    void write(String path, Object value) {
        List<Registration> changed = new ArrayList<>();
        List<Object> newValues = new ArrayList<>();
        synchronized (this) {
            put(path, value);
            for (Registration r : listeners) {
                Object now = read(r.path);
                if (!Objects.equals(now, r.lastValue)) {
                    r.lastValue = now;
                    changed.add(r);
                    newValues.add(now);
                }
            }
        }
        // Called outside the lock; a listener may write again, which only notifies on a further change.
        for (int i = 0; i < changed.size(); i++) {
            Registration r = changed.get(i);
            r.listener.onDataChange(new DataSnapshot(keyOf(r.path), newValues.get(i)));
        }
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    /** A copy of the value at path: a leaf value, a Map for a node with children, or null. */
    private Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        if (node instanceof Map) {
            return ((Map<?, ?>) node).isEmpty() ? null : copy((Map<?, ?>) node);
        }
        return node;
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            out.put(String.valueOf(e.getKey()), v instanceof Map ? copy((Map<?, ?>) v) : v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void put(String path, Object value) {
        String[] keys = segments(path);
        if (keys.length == 0) {
            root.clear();
            if (value instanceof Map) root.putAll(copy((Map<?, ?>) value));
            return;
        }
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null) return; // nothing stored there to remove
                next = new LinkedHashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        String last = keys[keys.length - 1];
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value instanceof Map ? copy((Map<?, ?>) value) : value);
        }
    }
}
