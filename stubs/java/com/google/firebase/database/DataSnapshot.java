// Stand-in for Firebase Realtime Database's DataSnapshot: in-memory, used because the library can't run here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference reference;
    private final Object value;

    DataSnapshot(DatabaseReference reference, Object value) {
        this.reference = reference;
        this.value = value;
    }

    public String getKey() {
        return reference.getKey();
    }

    /**
     * Maps whose keys are array indexes stay maps here, while the library returns them as lists.
     */
    public Object getValue() {
        return copy(value);
    }

    /**
     * The indicator is ignored and the raw tree is cast, whereas the library converts the data to
     * the indicated type.
     */
    public <T> T getValue(GenericTypeIndicator<T> t) {
        return (T) copy(value);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childReference = reference.child(path);
        Object node = value;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
            }
        }
        return new DataSnapshot(childReference, node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
            Collections.sort(keys, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    boolean na = a.matches("-?\\d{1,18}");
                    boolean nb = b.matches("-?\\d{1,18}");
                    if (na && nb) {
                        return Long.compare(Long.parseLong(a), Long.parseLong(b));
                    }
                    return na ? -1 : nb ? 1 : a.compareTo(b);
                }
            });
            for (String key : keys) {
                children.add(new DataSnapshot(reference.child(key), ((Map<?, ?>) value).get(key)));
            }
        }
        return children;
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            result.put(entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }
}
