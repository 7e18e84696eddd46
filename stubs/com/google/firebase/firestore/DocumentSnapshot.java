// Stand-in for com.google.firebase.firestore.DocumentSnapshot: a document's fields at one moment (no fields when it does not exist).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : PojoMapper.copyMap(data);
    }

    public Object get(String field) {
        return data == null ? null : PojoMapper.copy(data.get(field));
    }

    /** The fields mapped onto a new valueType, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : PojoMapper.toObject(data, valueType);
    }
}
