// Stand-in for com.google.firebase.firestore.Query: equality filters, ordering and limit evaluated over the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore db;
    final String collection;
    private final List<Object[]> filters;   // {field, value}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;

    Query(FirebaseFirestore db, String collection, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.db = db;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    /**
     * The field is looked up as one top-level key, so a dotted path such as "a.b" never reaches a
     * nested map, unlike Firestore, which reads it as a field path.
     */
    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[]{field, PojoMapper.toStore(value)});
        return new Query(db, collection, f, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[]{field, direction});
        return new Query(db, collection, filters, o, limit);
    }

    /**
     * The value is not checked: zero or less means no limit in run, whereas Firestore throws
     * IllegalArgumentException for a limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(db, collection, filters, orders, limit);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(new FirebaseFirestore.Registration(db) {
            private LinkedHashMap<String, Map<String, Object>> last = new LinkedHashMap<>();
            private boolean first = true;

            @Override
            void refresh() {
                LinkedHashMap<String, Map<String, Object>> now = run();
                List<DocumentChange> changes = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : last.entrySet())
                    if (!now.containsKey(e.getKey()))
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(e.getKey(), e.getValue())));
                List<QueryDocumentSnapshot> docs = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : now.entrySet()) {
                    QueryDocumentSnapshot doc = new QueryDocumentSnapshot(e.getKey(), e.getValue());
                    docs.add(doc);
                    Map<String, Object> old = last.get(e.getKey());
                    if (old == null)
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                    else if (!old.equals(e.getValue()))
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                }
                if (!first && changes.isEmpty()) return;
                first = false;
                last = now;
                QuerySnapshot snapshot = new QuerySnapshot(docs, changes);
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    /** The current result, in order (document id order when no orderBy). Caller holds db.lock. */
    private LinkedHashMap<String, Map<String, Object>> run() {
        List<Map.Entry<String, Map<String, Object>>> hits = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : db.documents(collection).entrySet())
            if (matches(e.getValue())) hits.add(e);
        hits.sort((a, b) -> {
            for (Object[] o : orders) {
                int c = compare(a.getValue().get((String) o[0]), b.getValue().get((String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            // Ties go by document id, in the direction of the last orderBy.
            int c = a.getKey().compareTo(b.getKey());
            return !orders.isEmpty() && orders.get(orders.size() - 1)[1] == Direction.DESCENDING ? -c : c;
        });
        LinkedHashMap<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : hits) {
            if (limit > 0 && result.size() >= limit) break;
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    private boolean matches(Map<String, Object> doc) {
        for (Object[] f : filters)
            if (!doc.containsKey((String) f[0]) || compare(doc.get((String) f[0]), f[1]) != 0) return false;
        for (Object[] o : orders)
            if (!doc.containsKey((String) o[0])) return false;
        return true;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 5;
        return 6;
    }

    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists and other values only come out equal or not equal here, never ordered element by
        // element as Firestore orders arrays, so orderBy on such fields gives no real order.
        return a == null || a.equals(b) ? 0 : 1;
    }
}
