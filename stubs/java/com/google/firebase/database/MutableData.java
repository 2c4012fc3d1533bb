// Stand-in for Firebase Realtime Database's MutableData: in-memory, used because the library can't run here.
// Only read by the app's models; no transaction runs here, so nothing creates one.
package com.google.firebase.database;

public class MutableData {
    private final Object value;

    private MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
