// Stand-in for Firebase Realtime Database's DatabaseError (not served by any registry): a failure report; the in-memory tree never raises one.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
