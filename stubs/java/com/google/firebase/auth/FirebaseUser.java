// Stand-in for Firebase Auth's FirebaseUser: in-memory, used because the library can't run here.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
