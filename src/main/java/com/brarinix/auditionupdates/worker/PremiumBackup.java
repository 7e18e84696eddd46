/*
 * Keeps the local audition table in step with two Firestore categories from a WorkManager job.
 * Each run attaches one snapshot listener per category, replacing the previous run's, and returns
 * success at once; the listeners keep firing afterwards. Every listener event walks its document
 * changes and queues an insert, update or delete for each one on a shared single-thread executor.
 * As a result, database writes from both listeners run in arrival order and off the listener
 * thread.
 */
package com.brarinix.auditionupdates.worker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PremiumBackup extends Worker {

    AppDao appDao;
    Context context;
    FirebaseAuth firebaseAuth;
    FirebaseFirestore firebaseFirestore;
    Date date;
    /**
     * The one background thread both listeners of every run write through, so the DAO writes run
     * one at a time in the order their changes arrived.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The live registration of each listener. A run removes the previous run's listener before it
     * registers its own, so one of each stays live, not one per run.
     */
    static ListenerRegistration monologueListener, twisterListener;

    public PremiumBackup(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // The cast requires the worker's Context to be the Application itself; any other Context
        // type fails with ClassCastException here, before doWork can run.
        appDao = AppDatabase.getInstance((Application) context).appDao();
        this.context = context;
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();
    }

    // Mirrors the premium categories' auditions from Firestore into the local database
    @NonNull
    @Override
    public Result doWork() {

        // Both calls only register listeners and return, so success is reported before any data
        // arrives. Later syncing happens through the static listeners, not through this Result.
        getMonologueScripts();
        getToungueTwister();
        // Success here only means both listeners were attached; errors that reach the listeners
        // later are dropped there.
        return Result.success();
    }

    private void getMonologueScripts() {

        if (monologueListener != null) monologueListener.remove();
        // Listens to audition documents whose catId equals one fixed category id, sorted with the
        // newest addedAt first.
        monologueListener = firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "QrB0deoYvplkAUG6MS6i")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // On a listener error the event is dropped with no database change. When
                        // error is null, Firestore supplies a non-null snapshot, which the loop
                        // below relies on.
                        if (error != null)
                            return;

                        Log.d("workerresponse", "onEvent: Audition");
                        // The first snapshot reports every matching document as ADDED, so a newly
                        // attached listener re-inserts the whole category. Later snapshots carry
                        // only what changed since the previous one.
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    // Conversion happens here on the listener's callback thread;
                                    // only the DAO call is deferred, and the Runnable captures
                                    // this fully built object.
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    // All three change types set the Firestore document id on the
                                    // object, so the DAO always receives an object carrying the
                                    // same document id.
                                    audition_pojo.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the shared executor, after any writes queued
                                            // earlier by either listener.
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });
                                    break;
                                case MODIFIED:
                                    Audition_Pojo modifiedAudition = dc.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                // A REMOVED change still carries the document's last data, so the
                                // object passed to deleteOne is built the same way as in the other
                                // two cases.
                                case REMOVED:
                                    Audition_Pojo removedAudition = dc.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.deleteOne(removedAudition);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * Same flow as getMonologueScripts, but for a second fixed category id. It keeps its own
     * static registration and shares the same executor, so writes from the two listeners are
     * interleaved in the order their events arrive.
     */
    private void getToungueTwister() {
        if (twisterListener != null) twisterListener.remove();
        twisterListener = firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "cR3YIQg9itrR9Pj3Xolc")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        if (error != null)
                            return;

                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });
                                    break;
                                case MODIFIED:
                                    Audition_Pojo modifiedAudition = dc.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:
                                    Audition_Pojo removedAudition = dc.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.deleteOne(removedAudition);
                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
    }
}
