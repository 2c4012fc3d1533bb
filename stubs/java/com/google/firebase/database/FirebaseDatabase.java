// Stand-in for Firebase Realtime Database's FirebaseDatabase: in-memory, used because the library can't run here.
// One process-wide JSON tree; value listeners fire on registration and whenever their node changes,
// on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    Map<String, Object> root = new HashMap<>();
    final List<Object[]> listeners = new ArrayList<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean used;

    private FirebaseDatabase() {
    }

    private static Object application;

    // One instance a process, as the library keeps; a host running one Application after another in the same VM
    // (Robolectric, one a test) gets a fresh instance for each Application.
    public static synchronized FirebaseDatabase getInstance() {
        Object current = currentApplication();
        if (instance == null || current != application) {
            instance = new FirebaseDatabase();
            application = current;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, "");
    }

    /**
     * The flag is ignored, since nothing is stored on disk; only the check on call order remains.
     */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    synchronized void write(String path, Object value) {
        Object[] old = new Object[listeners.size()];
        for (int i = 0; i < old.length; i++) {
            old[i] = read((String) listeners.get(i)[0]);
        }
        Object newRoot = put(root, segments(path), 0, normalize(value));
        root = newRoot instanceof Map ? (Map<String, Object>) newRoot : new HashMap<String, Object>();
        for (int i = 0; i < old.length; i++) {
            String listenerPath = (String) listeners.get(i)[0];
            Object current = read(listenerPath);
            if (!Objects.equals(old[i], current)) {
                post((ValueEventListener) listeners.get(i)[1], new DatabaseReference(this, listenerPath), current);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(listener, new DatabaseReference(this, path), read(path));
    }

    synchronized void unlisten(ValueEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[1] == listener) {
                listeners.remove(i);
            }
        }
    }

    private void post(final ValueEventListener listener, final DatabaseReference reference, final Object value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean registered = false;
                synchronized (FirebaseDatabase.this) {
                    for (Object[] entry : listeners) {
                        registered |= entry[1] == listener;
                    }
                }
                if (registered) {
                    listener.onDataChange(new DataSnapshot(reference, value));
                }
            }
        });
    }

    /** Copy-on-write: returns a new node with value at segments[i..]; empty maps disappear. */
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<String, Object>();
        Object child = put(copy.get(segments[i]), segments, i + 1, value);
        if (child == null) {
            copy.remove(segments[i]);
        } else {
            copy.put(segments[i], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Plain objects are rejected here, whereas the library maps their getters and public fields
     * and honours Exclude and PropertyName.
     */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Uses the device clock, where the library has the server fill in its own time.
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    result.put(String.valueOf(entry.getKey()), child);
                }
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Collection) {
            Map<String, Object> result = new HashMap<>();
            int index = 0;
            for (Object item : (Collection<?>) value) {
                Object child = normalize(item);
                if (child != null) {
                    result.put(String.valueOf(index), child);
                }
                index++;
            }
            return result.isEmpty() ? null : result;
        }
        throw new DatabaseException("Values of type " + value.getClass().getName() + " are not supported by this stand-in");
    }
}
