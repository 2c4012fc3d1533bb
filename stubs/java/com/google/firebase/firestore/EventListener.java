// Stand-in for Firebase Firestore's EventListener: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
