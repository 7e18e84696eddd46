// Stand-in for com.google.firebase.firestore.FirebaseFirestore: a process-wide in-memory document store with live listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Guards every collection and registration below; callers write from worker threads. */
    final Object lock = new Object();
    /** collection name -> (document id -> fields). Stored field maps are never changed in place. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Wipes every document and drops every listener (queued deliveries are dropped too). */
    public Task<Void> clearPersistence() {
        synchronized (lock) {
            collections.clear();
            for (Registration r : registrations) r.removed = true;
            registrations.clear();
        }
        return Tasks.forResult(null);
    }

    // --- package-private store access; callers hold lock ---

    Map<String, Object> document(String collection, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        return docs == null ? null : docs.get(id);
    }

    TreeMap<String, Map<String, Object>> documents(String collection) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        return docs == null ? new TreeMap<>() : docs;
    }

    /** Stores fields under id (null removes the document) and refreshes every listener. */
    void put(String collection, String id, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collection, docs);
        }
        if (fields == null) docs.remove(id);
        else docs.put(id, fields);
        for (Registration r : new ArrayList<>(registrations)) r.refresh();
    }

    ListenerRegistration listen(Registration registration) {
        synchronized (lock) {
            registrations.add(registration);
            registration.refresh();
        }
        return registration;
    }

    /** A live listener: refresh() (under lock) compares its last result and posts a snapshot when it changed. */
    abstract static class Registration implements ListenerRegistration {
        private final FirebaseFirestore db;
        volatile boolean removed;

        Registration(FirebaseFirestore db) {
            this.db = db;
        }

        abstract void refresh();

        void deliver(Runnable event) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!removed) event.run();
            });
        }

        @Override
        public void remove() {
            synchronized (db.lock) {
                removed = true;
                db.registrations.remove(this);
            }
        }
    }
}
