// Stand-in for Firebase Firestore's Filter: in-memory, used because the library can't run here.
package com.google.firebase.firestore;

public class Filter {
    final FieldPath field;
    private final Object value;

    private Filter(FieldPath field, Object value) {
        this.field = field;
        this.value = value;
    }

    public static Filter greaterThan(FieldPath field, Object value) {
        return new Filter(field, CustomClassMapper.serialize(value, 0));
    }

    boolean matches(Object fieldValue, boolean present) {
        return present && Query.typeOrder(fieldValue) == Query.typeOrder(value) && Query.compareValues(fieldValue, value) > 0;
    }
}
