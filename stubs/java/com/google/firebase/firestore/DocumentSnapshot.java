// Stand-in for Firebase Firestore's DocumentSnapshot: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    /**
     * exists and contains are package-private here, while both are public in the library.
     */
    boolean exists() {
        return data != null;
    }

    boolean contains(String field) {
        return lookup(field) != null;
    }

    public Object get(String field) {
        Object[] found = lookup(field);
        return found == null ? null : found[0];
    }

    public <T> T get(String field, Class<T> valueType) {
        return CustomClassMapper.convert(get(field), valueType);
    }

    public Long getLong(String field) {
        Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : Long.valueOf(((Number) value).longValue());
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.convert(data, valueType);
    }

    private Object[] lookup(String field) {
        Object current = data;
        for (String segment : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(segment)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(segment);
        }
        return new Object[]{current};
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.path + ", data=" + data + "}";
    }
}
