// Stand-in for Firebase Realtime Database's DatabaseError: in-memory, used because the library can't run here.
// The in-memory tree never cancels a listener, so nothing creates one here.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
