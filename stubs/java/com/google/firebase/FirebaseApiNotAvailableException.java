// Stand-in for Firebase's FirebaseApiNotAvailableException, used because the library can't run here.
package com.google.firebase;

public class FirebaseApiNotAvailableException extends Exception {
    public FirebaseApiNotAvailableException(String message) {
        super(message);
    }
}
