// Stand-in for Firebase Realtime Database's DatabaseReference (not served by any registry): a path into the in-memory tree.
package com.google.firebase.database;

public class DatabaseReference {

    private final FirebaseDatabase db;
    private final String path;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    /** The reference at path below this one; path may hold several '/'-separated names. */
    public DatabaseReference child(String path) {
        StringBuilder sb = new StringBuilder(this.path);
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(key);
        }
        return new DatabaseReference(db, sb.toString());
    }

    /** This node's name, or null for the root. */
    public String getKey() {
        return FirebaseDatabase.keyOf(path);
    }

    /** Reports the current value at once, and again each time a write changes it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(listener);
    }

    /** Stores value here (null removes it). */
    public void setValue(Object value) {
        db.write(path, value);
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
