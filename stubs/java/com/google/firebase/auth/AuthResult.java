// Stand-in for Firebase Auth's AuthResult: in-memory, used because the library can't run here.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
