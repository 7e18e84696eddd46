// Stand-in for com.google.firebase.firestore.DocumentReference: one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document. */
    public Task<Void> set(Object data) {
        return write(data, false);
    }

    /** With SetOptions.merge(): keeps stored fields the data does not name (nested maps merged too). */
    public Task<Void> set(Object data, SetOptions options) {
        return write(data, options.merge);
    }

    /** Changes one field; fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Object stored = PojoMapper.toStore(value);
        synchronized (db.lock) {
            Map<String, Object> old = db.document(collection, id);
            if (old == null)
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + collection + "/" + id));
            Map<String, Object> doc = PojoMapper.copyMap(old);
            // A dotted field name is stored as one literal key here; the real SDK treats the dots
            // as a nested path.
            PojoMapper.putField(doc, field, stored, false);
            db.put(collection, id, doc);
        }
        return Tasks.forResult(null);
    }

    /** Removes the document (nothing happens when it does not exist). */
    public Task<Void> delete() {
        synchronized (db.lock) {
            db.put(collection, id, null);
        }
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (db.lock) {
            return Tasks.forResult(new DocumentSnapshot(id, db.document(collection, id)));
        }
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(new FirebaseFirestore.Registration(db) {
            private Map<String, Object> last;
            private boolean first = true;

            @Override
            void refresh() {
                Map<String, Object> now = db.document(collection, id);
                if (!first && (now == null ? last == null : now.equals(last))) return;
                first = false;
                last = now;
                DocumentSnapshot snapshot = new DocumentSnapshot(id, now);
                // The error argument is always null here.
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    private Task<Void> write(Object data, boolean merge) {
        Map<String, Object> fields = PojoMapper.toMap(data);
        synchronized (db.lock) {
            Map<String, Object> old = db.document(collection, id);
            Map<String, Object> doc = merge && old != null ? PojoMapper.copyMap(old) : new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet())
                PojoMapper.putField(doc, e.getKey(), e.getValue(), merge);
            db.put(collection, id, doc);
        }
        // The task is already complete here; the real SDK completes it only when the server
        // confirms the write.
        return Tasks.forResult(null);
    }
}
