// Stand-in for com.google.firebase.firestore.DocumentChange: one document added to, changed in or removed from a query result.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** For REMOVED, the last fields the query saw. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
