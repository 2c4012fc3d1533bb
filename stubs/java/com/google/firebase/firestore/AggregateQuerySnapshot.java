// Stand-in for Firebase Firestore's AggregateQuerySnapshot: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

public class AggregateQuerySnapshot {
    private final long count;

    AggregateQuerySnapshot(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
