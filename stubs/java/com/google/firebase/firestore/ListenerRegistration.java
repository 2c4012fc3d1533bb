// Stand-in for Firebase Firestore's ListenerRegistration: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
