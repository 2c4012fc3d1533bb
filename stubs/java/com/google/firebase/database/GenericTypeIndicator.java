// Stand-in for Firebase Realtime Database's GenericTypeIndicator: in-memory, used because the library can't run here.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
