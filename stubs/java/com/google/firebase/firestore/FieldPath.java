// Stand-in for Firebase Firestore's FieldPath: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

public final class FieldPath {
    private final String[] segments;

    private FieldPath(String[] segments) {
        this.segments = segments;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(fieldNames.clone());
    }

    String dotted() {
        return String.join(".", segments);
    }

    @Override
    public String toString() {
        return dotted();
    }
}
