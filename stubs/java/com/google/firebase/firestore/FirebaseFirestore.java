// Stand-in for Firebase Firestore's FirebaseFirestore: in-memory, used because the library can't run here.
// One process-wide store of documents by path; snapshot listeners are re-run after every write and
// their events are delivered on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final List<Runnable> watches = new ArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * A null path throws IllegalArgumentException here, while the library throws a
     * NullPointerException.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkPath(collectionPath, 1));
    }

    static String checkPath(String path, int parity) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        String[] segments = path.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
        }
        if (segments.length % 2 != parity) {
            throw new IllegalArgumentException("Invalid path. Path " + path + " has " + segments.length + " segments.");
        }
        return path;
    }

    /** Stores (or removes, when data is null) one document and re-runs every registered listener. */
    void write(String path, Map<String, Object> data) {
        synchronized (documents) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, data);
            }
            for (Runnable watch : new ArrayList<>(watches)) {
                watch.run();
            }
        }
    }

    ListenerRegistration watch(final Runnable recompute) {
        synchronized (documents) {
            watches.add(recompute);
            recompute.run();
        }
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (documents) {
                    watches.remove(recompute);
                }
            }
        };
    }

    boolean isWatching(Runnable recompute) {
        synchronized (documents) {
            return watches.contains(recompute);
        }
    }
}
