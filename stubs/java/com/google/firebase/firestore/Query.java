// Stand-in for Firebase Firestore's Query: in-memory, used because the library can't run here.
// Runs filters, ordering (then document id), startAfter and limit over the documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<Filter>(), new ArrayList<String>(), new ArrayList<Direction>(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters, List<String> orderFields,
                  List<Direction> orderDirections, long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query where(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(firestore, path, newFilters, orderFields, orderDirections, limit, startAfter);
    }

    /**
     * orderBy is accepted after startAfter here, while the library throws an
     * IllegalArgumentException when startAt or startAfter comes before orderBy.
     */
    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, path, filters, fields, directions, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, filters, orderFields, orderDirections, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for startAfter().");
        }
        return new Query(firestore, path, filters, orderFields, orderDirections, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        synchronized (firestore.documents) {
            List<QueryDocumentSnapshot> documents = execute();
            List<DocumentChange> changes = new ArrayList<>();
            for (QueryDocumentSnapshot document : documents) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            }
            return Tasks.forResult(new QuerySnapshot(documents, changes));
        }
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Runnable[] self = new Runnable[1];
        self[0] = new Runnable() {
            private List<QueryDocumentSnapshot> last;

            @Override
            public void run() {
                List<QueryDocumentSnapshot> current = execute();
                Map<String, QueryDocumentSnapshot> now = new HashMap<>();
                for (QueryDocumentSnapshot document : current) {
                    now.put(document.reference.path, document);
                }
                Map<String, QueryDocumentSnapshot> before = new HashMap<>();
                List<DocumentChange> changes = new ArrayList<>();
                if (last != null) {
                    for (QueryDocumentSnapshot document : last) {
                        before.put(document.reference.path, document);
                        if (!now.containsKey(document.reference.path)) {
                            changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document));
                        }
                    }
                }
                for (QueryDocumentSnapshot document : current) {
                    QueryDocumentSnapshot old = before.get(document.reference.path);
                    if (old == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!old.data.equals(document.data)) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                if (last != null && changes.isEmpty()) {
                    return;
                }
                last = current;
                final QuerySnapshot snapshot = new QuerySnapshot(current, changes);
                firestore.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (firestore.isWatching(self[0])) {
                            listener.onEvent(snapshot, null);
                        }
                    }
                });
            }
        };
        return firestore.watch(self[0]);
    }

    /** Call with firestore.documents locked. */
    List<QueryDocumentSnapshot> execute() {
        final List<String> fields = new ArrayList<>(orderFields);
        final List<Direction> directions = new ArrayList<>(orderDirections);
        if (fields.isEmpty()) {
            for (Filter filter : filters) {
                fields.add(filter.field.dotted());
                directions.add(Direction.ASCENDING);
                break;
            }
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = path + "/";
        for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(prefix) || key.indexOf('/', prefix.length()) >= 0) {
                continue;
            }
            QueryDocumentSnapshot document = new QueryDocumentSnapshot(new DocumentReference(firestore, key), entry.getValue());
            boolean matches = true;
            for (Filter filter : filters) {
                matches &= filter.matches(document.get(filter.field.dotted()), document.contains(filter.field.dotted()));
            }
            for (String field : fields) {
                matches &= document.contains(field);
            }
            if (matches) {
                result.add(document);
            }
        }
        Comparator<DocumentSnapshot> order = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                Direction direction = Direction.ASCENDING;
                for (int i = 0; i < fields.size(); i++) {
                    direction = directions.get(i);
                    int c = compareValues(a.get(fields.get(i)), b.get(fields.get(i)));
                    if (c != 0) {
                        return direction == Direction.DESCENDING ? -c : c;
                    }
                }
                int c = a.reference.path.compareTo(b.reference.path);
                return direction == Direction.DESCENDING ? -c : c;
            }
        };
        Collections.sort(result, order);
        if (startAfter != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot document : result) {
                if (order.compare(document, startAfter) > 0) {
                    after.add(document);
                }
            }
            result = after;
        }
        if (limit > 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    static int typeOrder(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Date) return 3;
        if (value instanceof String) return 4;
        if (value instanceof DocumentReference) return 6;
        if (value instanceof List) return 8;
        return 9;
    }

    static int compareValues(Object a, Object b) {
        int ta = typeOrder(a);
        int tb = typeOrder(b);
        if (ta != tb) {
            return Integer.compare(ta, tb);
        }
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return ((Boolean) a).compareTo((Boolean) b);
            case 2:
                // Numbers that are not both Long are compared as doubles. NaN sorts after every
                // number, because Double.compare puts it last, and 9007199254740993L compares
                // equal to 9007199254740992.0 after rounding. The library puts NaN before all
                // other numbers and compares a long with a double exactly.
                if (a instanceof Long && b instanceof Long) {
                    return ((Long) a).compareTo((Long) b);
                }
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return ((String) a).compareTo((String) b);
            case 6:
                return ((DocumentReference) a).path.compareTo(((DocumentReference) b).path);
            case 8: {
                List<?> la = (List<?>) a;
                List<?> lb = (List<?>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    int c = compareValues(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(la.size(), lb.size());
            }
            // Maps and any other type are compared by their toString text here, which follows
            // insertion order, while the library compares maps entry by entry in sorted key order.
            default:
                return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }
}
