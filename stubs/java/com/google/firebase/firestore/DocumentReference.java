// Stand-in for Firebase Firestore's DocumentReference: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A null collectionPath becomes a collection named "null" here, while the library throws a
     * NullPointerException.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path + "/" + collectionPath, 1));
    }

    /**
     * set without options is package-private here, while the library makes set(Object) public.
     */
    Task<Void> set(Object data) {
        firestore.write(path, CustomClassMapper.serializeData(data));
        return Tasks.forResult(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = CustomClassMapper.serializeData(data);
        if (options.merge) {
            synchronized (firestore.documents) {
                Map<String, Object> old = firestore.documents.get(path);
                firestore.write(path, old == null ? fields : merge(old, fields));
            }
            return Tasks.forResult(null);
        }
        firestore.write(path, fields);
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore.documents) {
            Map<String, Object> old = firestore.documents.get(path);
            if (old == null) {
                return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> fields = copy(old);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String[] segments = entry.getKey().split("\\.");
                Map<String, Object> parent = fields;
                for (int i = 0; i < segments.length - 1; i++) {
                    Object child = parent.get(segments[i]);
                    Map<String, Object> next = child instanceof Map ? copy((Map<String, Object>) child) : new LinkedHashMap<String, Object>();
                    parent.put(segments[i], next);
                    parent = next;
                }
                parent.put(segments[segments.length - 1], CustomClassMapper.serialize(entry.getValue(), 0));
            }
            firestore.write(path, fields);
        }
        return Tasks.forResult(null);
    }

    /**
     * A trailing field name with no value is dropped here, while the library throws when the
     * arguments don't pair up into names and values.
     */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            return Tasks.forResult(new DocumentSnapshot(this, firestore.documents.get(path)));
        }
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        final Runnable[] self = new Runnable[1];
        self[0] = new Runnable() {
            private boolean first = true;
            private Map<String, Object> last;

            @Override
            public void run() {
                final Map<String, Object> current = firestore.documents.get(path);
                if (!first && (current == null ? last == null : current.equals(last))) {
                    return;
                }
                first = false;
                last = current;
                firestore.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (firestore.isWatching(self[0])) {
                            listener.onEvent(new DocumentSnapshot(DocumentReference.this, current), null);
                        }
                    }
                });
            }
        };
        return firestore.watch(self[0]);
    }

    private static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> fields) {
        Map<String, Object> result = copy(old);
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object previous = result.get(entry.getKey());
            if (previous instanceof Map && entry.getValue() instanceof Map) {
                result.put(entry.getKey(), merge((Map<String, Object>) previous, (Map<String, Object>) entry.getValue()));
            } else {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    private static Map<String, Object> copy(Map<String, Object> map) {
        return new LinkedHashMap<>(map);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
