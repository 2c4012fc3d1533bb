// Stand-in for Firebase Realtime Database's ValueEventListener: in-memory, used because the library can't run here.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
