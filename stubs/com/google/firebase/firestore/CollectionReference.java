// Stand-in for com.google.firebase.firestore.CollectionReference: a top-level collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection, new ArrayList<>(), new ArrayList<>(), -1);
    }

    public DocumentReference document(String documentPath) {
        // The path is used as a plain document id here; the real SDK also resolves nested paths
        // with slashes.
        return new DocumentReference(db, collection, documentPath);
    }

    /** Stores data under a new generated 20-character id. */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        DocumentReference ref = document(id.toString());
        ref.set(data);
        return Tasks.forResult(ref);
    }
}
