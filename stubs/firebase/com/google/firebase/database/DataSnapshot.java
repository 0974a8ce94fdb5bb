// Stand-in for Firebase Realtime Database's DataSnapshot (not served by any registry): the value at one path at one moment.
package com.google.firebase.database;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The stored value (a Map for a node with children), or null when nothing is stored. */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }
}
