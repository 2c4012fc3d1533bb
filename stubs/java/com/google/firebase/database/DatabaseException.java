// Stand-in for Firebase Realtime Database's DatabaseException: in-memory, used because the library can't run here.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
