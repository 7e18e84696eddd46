/*
 * Mirrors Firestore data into the local database reached through AppDao. On every run doWork
 * attaches snapshot listeners for categories and notifications, and for the signed-in user's own
 * document when someone is signed in. While the BACKUP preference is false it also attaches 40
 * filtered audition queries plus the institute and state collections. Each callback turns a
 * snapshot's document changes into insert, update or delete calls, stamps each model with its
 * document id and queues the call on the static single-thread executor. The static listeners list
 * is the only state shared across runs: each run must detach the previous run's registrations
 * before attaching its own.
 */
package com.brarinix.auditionupdates.worker;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.NotificatioModel;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.models.TopInstituteModel;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * WorkManager worker that copies Firestore collections into the local database through AppDao.
 * doWork only registers snapshot listeners and returns; the copying happens later, in the listener
 * callbacks, which keep firing after the work has been reported finished. Every callback works the
 * same way: map a document to a model, give it the document id, then hand the DAO call to the
 * shared single-thread executor so no database write runs on the callback thread.
 */
public class BackupManager extends Worker {
    /**
     * Shared Firestore client that every query in a run is built on. No executor is passed to
     * addSnapshotListener, so every callback registered through it arrives on the main thread.
     */
    FirebaseFirestore firebaseFirestore;
    /**
     * Read only by getUserData. A null current user there means no user listener is attached for
     * this run.
     */
    FirebaseAuth firebaseAuth;
    Date date;
    /**
     * DAO taken from the database singleton. Every anonymous listener of this worker instance
     * captures it, so it stays in use after doWork returns, for as long as those listeners stay
     * attached.
     */
    AppDao appDao;
    /**
     * The context handed to the constructor. doWork uses it for the SharedPreferences lookup and
     * getCategory passes it to Utils.getLastTime.
     */
    Context context;
    /**
     * The one background thread that every listener of every run writes through, so the DAO
     * writes run one at a time in the order their changes arrived.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The registrations of the listeners the last run added. The next run removes them before it
     * adds its own, so each query has one live listener, not one per run.
     */
    static final List<ListenerRegistration> listeners = new CopyOnWriteArrayList<>();

    /**
     * WorkManager builds a new worker object for each run. These instance fields are therefore
     * fresh every time, while executor and listeners, being static, outlive the instance and link
     * one run to the next.
     */
    public BackupManager(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        // The cast requires appContext to be an Application instance; any other Context subtype
        // throws ClassCastException here, before doWork can run.
        appDao = AppDatabase.getInstance((Application) appContext).appDao();
        context = appContext;
        // getInstance returns the default app's shared objects, so every run attaches its
        // listeners to the same Firestore client and reads the same auth state.
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();

    }


    /**
     * Runs on WorkManager's background thread but makes no network call itself. Each get method
     * only builds a query and attaches a listener, so the method returns once up to 45 listeners
     * are registered: 3 always, minus the user one when signed out, plus 42 inside the BACKUP
     * check.
     */
    @NonNull
    @Override
    public Result doWork() {
        // The previous run's listeners are removed first, so each query keeps one live listener.
        for (ListenerRegistration listener : listeners) listener.remove();
        // The clear leaves the list holding only the registrations added below. Without it, the
        // next run would call remove again on handles that are already detached, and the list
        // would grow by up to 45 entries per run.
        listeners.clear();
        // These three listeners are attached on every run, whatever the BACKUP preference holds.
        getCategory();
        getUserData();
        getNotifications();
        // The audition, institute and state listeners are only registered while BACKUP is unset
        SharedPreferences preferences = context.getSharedPreferences("APPSTARTONE", Context.MODE_PRIVATE);
        // When BACKUP is true, none of the 42 listeners in this block is attached. Because the
        // loop above already detached the previous run's registrations, audition, institute and
        // state changes then stop reaching the local database until a run sees BACKUP false again.
        // This class only reads the flag and never writes it.
        if (!preferences.getBoolean("BACKUP", false)) {
            // Registration order carries no dependency. Each listener writes only its own query's
            // documents, and none reads what another listener stored.
            getAllAgeGenderAuData();
            getAllAgeGenderAWData();
            getAllAgeGenderFUData();
            getAllAgeGenderPUData();
            getAllAgeGenderJAData();
            getAllAgeGenderDAData();
            getAllAgeGenderBDData();
            getAllAgeGenderIJData();
            // These 32 calls cover four catId values, each split by four Utils age constants and
            // two genders: 4 × 4 × 2 = 32 queries of at most ten documents. Together with the
            // eight All Age Group queries of 20, up to 320 + 160 = 480 audition documents are
            // mirrored at once.
            get016MaleAU();
            get016FeMaleAU();
            get1630MaleAU();
            get1630FeMaleAU();
            get3045MaleAU();
            get3045FeMaleAU();
            get45AbMaleAU();
            get45AbFeMaleAU();
            get016MaleJA();
            get016FeMaleJA();
            get1630MaleJA();
            get1630FeMaleJA();
            get3045MaleJA();
            get3045FeMaleJA();
            get45AbMaleJA();
            get45AbFeMaleJA();
            get016MaleDA();
            get016FeMaleDA();
            get1630MaleDA();
            get1630FeMaleDA();
            get3045MaleDA();
            get3045FeMaleDA();
            get45AbMaleDA();
            get45AbFeMaleDA();
            get016MaleBD();
            get016FeMaleBD();
            get1630MaleBD();
            get1630FeMaleBD();
            get3045MaleBD();
            get3045FeMaleBD();
            get45AbMaleBD();
            get45AbFeMaleBD();
            // Institutes and states are mirrored whole, with no filter or limit, unlike the capped
            // audition queries above.
            getInstitutes();
            getState();
        }

        // The ListenerRegistration handles are kept in listeners, and nothing removes these
        // listeners when the work ends. They stay attached to the shared Firestore instance until
        // the next run removes them. An exception thrown while a query is being built leaves
        // doWork by propagating; there is no failure or retry return.
        return Result.success();
    }

    /**
     * Mirrors the whole category collection, in ascending addedAt order, into the category table.
     * The calendar built first only feeds a debug log line and has no effect on the query.
     */
    private void getCategory() {
        // Locale.ENGLISH fixes the calendar rules used to format the logged time.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The multiplication treats getLastTime as seconds and gives the milliseconds that
        // setTimeInMillis expects. The long literal keeps the product in 64 bits, so 2,000,000,000
        // becomes 2,000,000,000,000 rather than overflowing, as int arithmetic would.
        calendar.setTimeInMillis(Utils.getLastTime(context) * 1000L);
        Log.d("lkasndnas", "categorygetAuditions: " + DateFormat.format("yyyy-MM-dd hh:mm:ss", calendar).toString());

        // No limit is set, so every category with an addedAt field is delivered. The ascending
        // order only affects the order of changes within a snapshot, not which rows end up stored.
        listeners.add(firebaseFirestore.collection(Utils.CATEGORY_COLLECTION)
                .orderBy("addedAt", Query.Direction.ASCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Errors return without logging. Firestore delivers nothing more to a
                        // listener after its error, so categories stop syncing until a later run
                        // attaches a new listener.
                        if (error != null) return;
                        Log.d("workerresponse", "onEvent: category");
                        // A null or empty snapshot ends the callback before any DAO call is
                        // queued.
                        if (value == null || value.size() <= 0) {
                            return;
                        }

                        // The first snapshot after attaching reports every current category as
                        // ADDED, so categoryInsert also receives ids that an earlier run already
                        // stored. Later snapshots list only what changed since the previous one.
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // The model is fully built, id included, before execute is
                                    // called. The executor's happens-before guarantee means the
                                    // background thread sees the id that was set here.
                                    Category_Pojo category = dc.getDocument().toObject(Category_Pojo.class);
                                    category.setId(dc.getDocument().getId());
                                    // DAO work goes off the callback thread, onto the one shared
                                    // executor.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.categoryInsert(category);
                                        }
                                    });


                                    break;
                                // MODIFIED carries the document's new field values and is sent
                                // with the same document id the ADDED branch used, so
                                // categoryUpdate targets that entry.
                                case MODIFIED:

                                    Category_Pojo categoryPojo = dc.getDocument().toObject(Category_Pojo.class);
                                    categoryPojo.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.categoryUpdate(categoryPojo);
                                        }
                                    });
                                    break;
                                // A REMOVED change still carries the document's last contents. The
                                // model is rebuilt from them and given the id, so categoryDelete
                                // receives an object that names the removed document.
                                case REMOVED:

                                    Category_Pojo category_pojo = dc.getDocument().toObject(Category_Pojo.class);
                                    category_pojo.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.categoryDelete(category_pojo);
                                        }
                                    });
                                    // Each break ends its case. Without them an ADDED change would
                                    // fall through and also queue an update and a delete for the
                                    // same document.
                                    break;
                            }

                        }
                    }
                }));
    }

    /**
     * Mirrors the signed-in user's own document into the local user record through loginUser, once
     * on attach and again whenever the document changes.
     */
    private void getUserData() {
        // Signed-out runs attach no user listener. The first run after sign-in attaches it.
        if (firebaseAuth.getCurrentUser() == null) {
            return;
        }
        // The uid read at this moment fixes the document path for the listener's whole life. After
        // an account switch the listener keeps following the previous user until the next run
        // replaces it.
        listeners.add(firebaseFirestore.collection(Utils.USERS_COLLECTION).document(firebaseAuth.getCurrentUser().getUid())
                .addSnapshotListener(new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A DocumentSnapshot arrives even for a missing document, so only an error
                        // or a null value stops here.
                        if (error != null) return;
                        if (value == null) return;
                        Log.d("workerresponseaa", "onEvent: getUser" + value.getData());
                        // If the user document does not exist, toObject returns null and setUserid
                        // throws a NullPointerException. The catch logs it and nothing is queued.
                        // A field that cannot be mapped into UserPojo ends in the same catch.
                        try {
                            UserPojo user_pojo = value.toObject(UserPojo.class);
                            user_pojo.setUserid(value.getId());
                            // There is no change type here: every snapshot, the first one on
                            // attach included, sends the whole document to loginUser.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    appDao.loginUser(user_pojo);
                                }
                            });
                        } catch (Exception e) {

                            // Only the work on the callback thread is covered. An exception thrown
                            // later by loginUser runs on the executor thread, outside this try
                            // block.
                            Log.d("asdsdsdasdasdee", "onEvent: " + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                }));
    }

    /**
     * Copies the 30 most recent notifications, newest addedAt first. Firestore's orderBy leaves
     * out documents that lack an addedAt field.
     */
    private void getNotifications() {
        // Ordering on addedAt descending with limit 30 makes the query hold the 30 newest
        // notifications.
        listeners.add(firebaseFirestore.collection(Utils.NOTIFICATIONS_COLLECTION)
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(30)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Errors return without a log line, and the listener receives nothing
                        // further after one.
                        if (error != null) return;
                        Log.d("workerresponse", "onEvent: Notification");
                        // A new notification pushes the oldest of the 30 out. That one arrives as
                        // REMOVED and its local row is deleted, even though the document still
                        // exists remotely.
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            // Snapshots served from Firestore's local cache are applied the same
                            // way as server ones, because the callback never looks at the snapshot
                            // metadata.
                            switch (dc.getType()) {
                                case ADDED:
                                    // On attach up to 30 notifications arrive as ADDED. After that
                                    // a new one normally brings an ADDED for itself plus a REMOVED
                                    // for the one it displaces, so the rows this listener keeps
                                    // follow the query's current 30.
                                    NotificatioModel notification = dc.getDocument().toObject(NotificatioModel.class);
                                    notification.setId(dc.getDocument().getId());

                                    // Each change goes to the shared background executor, the
                                    // same as the other listeners.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.notificationInsert(notification);
                                        }
                                    });


                                    break;
                                // An edit to addedAt can move a notification out of the newest 30.
                                // That arrives as REMOVED, not MODIFIED; an edit that keeps it
                                // inside the 30 arrives here.
                                case MODIFIED:

                                    NotificatioModel modifiedNotification = dc.getDocument().toObject(NotificatioModel.class);
                                    modifiedNotification.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.notificationUpdate(modifiedNotification);
                                        }
                                    });
                                    break;
                                // The same branch serves a real remote deletion and a notification
                                // dropping out of the window; both delete by the document id set
                                // below.
                                case REMOVED:

                                    NotificatioModel removedNotification = dc.getDocument().toObject(NotificatioModel.class);
                                    removedNotification.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.notificationDelete(removedNotification);
                                        }
                                    });
                                    break;
                            }

                        }

                    }
                }));
    }

    /**
     * Mirrors the 20 newest audition documents whose catId equals HWK3vfcAPYyFLzx7bIVn, with
     * age_group All Age Group and gender Any Gender, applying each change through auInsert,
     * auUpdate or deleteOne.
     */
    private void getAllAgeGenderAuData() {
        Log.d("sdsdsdsdsdss", "getAllAgeGenderAuData: ");
        // Three equality filters plus orderBy on a different field need a composite index in
        // Firestore. Without one the listener receives an error, which the branch below logs, and
        // nothing from this query is written.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Firestore sends no further events to a listener after its error. The
                        // query stays silent until a later run removes the registration and
                        // attaches a new one.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        // No null check is needed here, because Firestore passes a non-null
                        // snapshot whenever error is null.
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Snapshot callbacks arrive on the main thread by default, so
                                    // the DAO call is handed to a background thread. All changes
                                    // share one single-thread executor, so the writes run in the
                                    // order their changes arrived.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED fires for a field change on a document that is
                                    // still among the newest 20. A change that moves it out of the
                                    // query arrives as REMOVED instead.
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

                                    // With 20 documents held, a newer match pushes the oldest out.
                                    // That snapshot holds an ADDED for the newcomer and a REMOVED
                                    // for the displaced document, and deleteOne drops its local
                                    // row while the document still exists remotely.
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
                }));

    }

    /**
     * Uses the same catId literal as getAllAgeGenderAuData, narrowed to age_group Utils.AGE_016
     * and gender Male, and capped at the ten newest by addedAt.
     */
    private void get016MaleAU() {

        // Gender Male never matches documents marked Any Gender, which only the All Age Group
        // queries pick up. So no document is copied by both this listener and
        // getAllAgeGenderAuData.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        // Each change in one snapshot is queued separately, in the order
                        // getDocumentChanges lists them; a snapshot with three changes queues
                        // three runnables back to back.
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Off the main thread, on the shared executor.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // If an edit changes age_group or gender, this listener sees
                                    // REMOVED while the query that now matches sees ADDED for the
                                    // same id. The two writes reach the executor in the order
                                    // their callbacks run.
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

                                    // The id copied here is the same one the ADDED branch stored,
                                    // so deleteOne is given the document it inserted earlier.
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
                }));
    }

    /**
     * Counterpart of get016MaleAU with gender Female. The catId, age constant, ordering and
     * ten-document cap are the same.
     */
    private void get016FeMaleAU() {

        // With ten matches stored, an eleventh with a later addedAt gives one snapshot carrying
        // ADDED for it and REMOVED for the oldest, so this query's share of local rows stays at
        // ten.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The message logged under errrorlog_worker is the only trace of a failed
                        // query; the callback then returns without touching the database.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange document : value.getDocumentChanges()) {


                            switch (document.getType()) {
                                case ADDED:
                                    // setId gives the model the document id, the same id the
                                    // MODIFIED and REMOVED branches set later for this document.
                                    Audition_Pojo audition_pojo = document.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A MODIFIED change holds the document's complete new
                                    // contents, not just the changed fields, so auUpdate receives
                                    // a whole model.
                                    Audition_Pojo modifiedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    Audition_Pojo removedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(document.getDocument().getId());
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the HWK3vfcAPYyFLzx7bIVn catId whose age_group
     * is Utils.AGE_1630 and whose gender is Male.
     */
    private void get1630MaleAU() {
        // When two documents share an addedAt value, Firestore breaks the tie by document id. The
        // tenth slot is therefore settled the same way on every snapshot.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // An error here leaves this listener detached for good. The other 41
                        // listeners in the BACKUP block keep running independently.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange document : value.getDocumentChanges()) {


                            switch (document.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = document.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(document.getDocument().getId());

                                    // The callback thread only builds the model and queues the
                                    // runnable. The insert itself runs later on the single
                                    // executor thread, after any writes queued before it by any
                                    // listener.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An edit to addedAt that keeps the document among the ten
                                    // newest arrives here as MODIFIED, with its new position in
                                    // the ordering.
                                    Audition_Pojo modifiedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    // A document deleted remotely and one pushed out by a newer
                                    // match both end up here. The local row is removed in either
                                    // case.
                                    Audition_Pojo removedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(document.getDocument().getId());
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
                }));
    }

    /**
     * Counterpart of get1630MaleAU with gender Female, keeping the same catId, age constant and
     * ten-document cap.
     */
    private void get1630FeMaleAU() {
        // Documents without an addedAt field never match, since Firestore's orderBy excludes them,
        // so such an audition is never copied by this query.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The composite index for this filter set also covers the Male variant,
                        // because only the equality values differ and the indexed fields are the
                        // same.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange document : value.getDocumentChanges()) {


                            switch (document.getType()) {
                                case ADDED:
                                    // Each toObject call builds a fresh Audition_Pojo. A snapshot
                                    // with several changes hands separate objects to separate
                                    // runnables, and none is shared between threads.
                                    Audition_Pojo audition_pojo = document.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // Pending local writes and changes in cache state do not call
                                    // this callback, because addSnapshotListener is called without
                                    // MetadataChanges.INCLUDE; only real document changes arrive.
                                    Audition_Pojo modifiedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    // deleteOne receives a model built from the document's last
                                    // known fields, with the id matching the ADDED insert.
                                    Audition_Pojo removedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(document.getDocument().getId());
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the HWK3vfcAPYyFLzx7bIVn catId whose age_group
     * is Utils.AGE_3045 and whose gender is Male.
     */
    private void get3045MaleAU() {
        // After a re-attach, the first snapshot reports every current match as ADDED again.
        // auInsert therefore receives up to ten ids it may already hold from the previous run.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        // The loop variable here is named auNoti, but it holds an audition
                        // document change exactly as dc does in the other methods.
                        for (DocumentChange auNoti : value.getDocumentChanges()) {


                            switch (auNoti.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = auNoti.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(auNoti.getDocument().getId());

                                    // A DAO call that throws on the executor thread is not caught
                                    // anywhere. It goes to that thread's uncaught-exception
                                    // handler, which on Android by default ends the process.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED reaches auUpdate with the document id, so the
                                    // stored row for that audition takes the new field values.
                                    Audition_Pojo modifiedAudition = auNoti.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(auNoti.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    // After a REMOVED, the local row for this id is deleted even
                                    // if another query could still match the document. With gender
                                    // and age fixed in every filter, at most one query matches a
                                    // given document at a time.
                                    Audition_Pojo removedAudition = auNoti.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(auNoti.getDocument().getId());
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
                }));
    }

    /**
     * Counterpart of get3045MaleAU with gender Female; the catId, age constant and ten-document
     * cap are unchanged.
     */
    private void get3045FeMaleAU() {
        // Snapshot listeners keep running after doWork returns only while the process is alive. If
        // the system ends the process, syncing stops until the next run attaches new listeners.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The returned branch writes nothing. Rows already stored for this query
                        // stay as they are, with no further updates.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange document : value.getDocumentChanges()) {


                            switch (document.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = document.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(document.getDocument().getId());

                                    // Every listener shares this one executor thread, so a large
                                    // first snapshot from any query delays the writes queued after
                                    // it by every other query.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The modified model is built before queuing, so a second edit
                                    // arriving quickly queues a second update that runs after the
                                    // first one.
                                    Audition_Pojo modifiedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    modifiedAudition.setId(document.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auUpdate(modifiedAudition);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    // The REMOVED model is rebuilt from the document's last
                                    // contents and given the same id before deleteOne is queued.
                                    Audition_Pojo removedAudition = document.getDocument().toObject(Audition_Pojo.class);
                                    removedAudition.setId(document.getDocument().getId());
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the HWK3vfcAPYyFLzx7bIVn catId whose age_group
     * is Utils.AGE_45U and whose gender is Male.
     */
    private void get45AbMaleAU() {
        // This is the last age split for this catId. Together with the three other age constants
        // and both genders it makes eight queries of ten, so up to 80 documents for this catId
        // beside the 20 from the All Age Group query.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Any failure, including a missing index or denied access, is reported
                        // through this branch and only logged.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The runnable captures this worker's appDao. The registration
                                    // is kept in the static list, so the listener stays attached
                                    // after doWork has returned.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED only occurs for documents that matched before and
                                    // still match after the edit; every other transition arrives
                                    // as ADDED or REMOVED.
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

                                    // deleteOne runs on the executor after any insert or update
                                    // queued earlier for the same id, so the row ends up deleted.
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
                }));
    }

    /**
     * Counterpart of get45AbMaleAU with gender Female; the catId, age constant and ten-document
     * cap are the same.
     */
    private void get45AbFeMaleAU() {
        // Every condition here is an exact match. A document whose gender or age_group differs
        // only in letter case or spacing matches none of them.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "HWK3vfcAPYyFLzx7bIVn")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The logged message is whatever text Firestore attaches to the exception;
                        // the callback then returns.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // toObject maps document fields to Audition_Pojo properties by
                                    // name. Fields with no matching property are ignored, and
                                    // properties with no matching field keep their default values.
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

                                    // The update is queued in the same way as the insert, so a
                                    // MODIFIED that arrives before its ADDED has run simply waits
                                    // behind it on the executor.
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

                                    // REMOVED for this query is emitted when the document is
                                    // deleted, edited out of the filters, or pushed past the tenth
                                    // place.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents whose catId is 9Gnh7RGKbcXOFSJoYj51, the same
     * literal used by getAllAgeGenderJAData, with age_group Utils.AGE_016 and gender Male.
     */
    private void get016MaleJA() {
        // Only the catId literal separates this query from get016MaleAU; the age constant, gender,
        // order and limit are identical.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A failure here does not affect get016MaleAU or the other queries, since
                        // each registration fails on its own.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The write is queued rather than run inline because this
                                    // callback runs on the main thread by default.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An edit that changes catId moves the document to the query
                                    // family for its new catId, so this listener reports REMOVED
                                    // for it rather than MODIFIED.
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

                                    // deleteOne is the same DAO call used by all 40 audition
                                    // listeners, so the local table does not record which query
                                    // removed a row.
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
                }));
    }

    /**
     * Counterpart of get016MaleJA with gender Female, keeping the same catId, age constant and
     * ten-document cap.
     */
    private void get016FeMaleJA() {
        // The four equality values here are the only thing distinguishing this query from its 31
        // siblings in the BACKUP block.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Error and data are never both present in one call, so returning here
                        // skips nothing that this event carried.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // The id is set on the callback thread before the runnable is
                                    // created. The insert therefore never sees a model without its
                                    // id.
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

                                    // A snapshot can hold MODIFIED changes for several documents
                                    // at once; each one gets its own model and runnable.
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

                                    // Even when the document no longer exists remotely, the
                                    // REMOVED change still holds its last data, so toObject
                                    // succeeds here.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the 9Gnh7RGKbcXOFSJoYj51 catId whose age_group
     * is Utils.AGE_1630 and whose gender is Male.
     */
    private void get1630MaleJA() {
        // On the first snapshot up to ten inserts are queued, one per matching document, in the
        // order the changes are listed.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // After this return, no further events arrive for this registration; the
                        // next run's cleanup loop still calls remove on it.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Inserts from this listener interleave with those of the
                                    // other 44 listeners on the one executor thread, one task at a
                                    // time.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED uses auUpdate, not auInsert, so the stored row for
                                    // this id is updated instead of a new one being added.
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

                                    // A document that leaves this query and enters another
                                    // produces two independent callbacks: this REMOVED and an
                                    // ADDED in the other listener.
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
                }));
    }

    /**
     * Counterpart of get1630MaleJA with gender Female, sharing its catId, age constant and
     * ten-document cap.
     */
    private void get1630FeMaleJA() {
        // The ten-document cap bounds the first snapshot to ten ADDED changes, whatever the number
        // of matches in the collection.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The error text goes to the debug log; the return leaves rows stored
                        // earlier for this query untouched.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // The local variable is effectively final, which lets the
                                    // anonymous Runnable capture it without copying it to a field.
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

                                    // If a document is edited twice before the first update runs,
                                    // two auUpdate calls are queued and run in that order, so the
                                    // later contents are stored last.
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

                                    // Dropping out of the newest ten also lands here, so the local
                                    // copy for this query never keeps more than the ten current
                                    // matches.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the 9Gnh7RGKbcXOFSJoYj51 catId whose age_group
     * is Utils.AGE_3045 and whose gender is Male.
     */
    private void get3045MaleJA() {
        // The listener stays registered until a later run's cleanup loop removes it, or the
        // process ends.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A query that fails on attach delivers no snapshot at all, so this run
                        // copies nothing from it.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Every insert passes through this one thread, so two inserts
                                    // never run concurrently, even when two listeners fire at the
                                    // same moment.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED is also reported when an edit changes a field
                                    // unrelated to the filters, such as text shown in the app; the
                                    // whole document is written again.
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

                                    // The deleted row's id comes from the change's document, which
                                    // still reports the id after the remote delete.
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
                }));
    }

    /**
     * Counterpart of get3045MaleJA with gender Female; the catId, age constant and ten-document
     * cap stay the same.
     */
    private void get3045FeMaleJA() {
        // Firestore serves this listener from its local cache first when offline, so the first
        // ADDED batch can come from cached data rather than the server.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The branch logs and returns; there is no retry, and the listener is not
                        // attached again until a new run.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // A document whose field types do not fit Audition_Pojo makes
                                    // toObject throw on the callback thread, and nothing here
                                    // catches it.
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

                                    // The update model is built from the same document the change
                                    // reports, so its id and contents always belong together.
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

                                    // A REMOVED change queues deleteOne even if the matching
                                    // insert has not yet run. Both tasks run on the executor in
                                    // queue order.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the 9Gnh7RGKbcXOFSJoYj51 catId whose age_group
     * is Utils.AGE_45U and whose gender is Male.
     */
    private void get45AbMaleJA() {
        // Because age_group is compared for exact equality, a document counts here only if its
        // stored value is the very string Utils.AGE_45U holds.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // An index error for this filter set would also apply to every sibling
                        // query that filters on the same three fields.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // This listener captures this worker's appDao; after the next
                                    // run removes the registration, no more tasks from it are
                                    // queued.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The MODIFIED branch leaves the ordering to Firestore: the
                                    // local table just receives the new field values, including
                                    // any new addedAt.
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

                                    // When the eleventh newer document arrives, the displaced one
                                    // is reported here and its row is removed.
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
                }));
    }

    /**
     * Counterpart of get45AbMaleJA with gender Female, keeping the same catId, age constant and
     * ten-document cap.
     */
    private void get45AbFeMaleJA() {
        // This is the last of the eight split queries for this catId; the 20-document All Age
        // Group query for it is getAllAgeGenderJAData.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Only the error message is logged; the exception's code, which would tell
                        // an index error from an access error, is not.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // Each change creates a new model object; models are never
                                    // reused between changes or snapshots.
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

                                    // Update tasks queued here may run after inserts from other
                                    // queries queued later, if those listeners fired first; only
                                    // the order of submission matters.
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

                                    // A remote delete reaches the local table only while this
                                    // listener is attached, so a delete that happens while no run
                                    // is active is reported on the next attach only through the
                                    // absence of an ADDED for that document.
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
                }));
    }

    /**
     * Mirrors the 20 newest audition documents whose catId is OOCWulb8Y6Hfv0Wm4Ho7, with age_group
     * All Age Group and gender Any Gender.
     */
    private void getAllAgeGenderDAData() {

        // Limit 20 here against ten in the split queries: this single query stands in for all ages
        // and genders of this catId, and holds twice as many documents as each split.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The DA split queries run independently, so an error here does not stop
                        // get016MaleDA and its siblings.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The first snapshot can queue up to 20 inserts in one
                                    // callback, all run back to back on the executor.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A MODIFIED change that keeps the document inside the newest
                                    // 20 updates its row in place.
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

                                    // With 20 held, a 21st newer match reports the oldest as
                                    // REMOVED, and its local row is deleted.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the OOCWulb8Y6Hfv0Wm4Ho7 catId whose age_group
     * is Utils.AGE_016 and whose gender is Male.
     */
    private void get016MaleDA() {
        // Only the catId literal distinguishes this query from get016MaleAU, get016MaleJA and
        // get016MaleBD.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // After a logged error nothing is queued, and this listener stays silent
                        // for the rest of its registration.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Queuing keeps disk writes off the main thread, where the
                                    // callback runs by default.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The update carries the document's full current contents, so
                                    // fields removed remotely come back as default values in the
                                    // model.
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

                                    // The same deleteOne path handles every REMOVED for the 40
                                    // audition queries.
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
                }));
    }

    /**
     * Counterpart of get016MaleDA with gender Female; the catId, age constant and ten-document cap
     * are the same.
     */
    private void get016FeMaleDA() {
        // At most ten documents are held; the eleventh newer match pushes the oldest out through a
        // REMOVED change.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A permission error and an index error both end here, with nothing but a
                        // log line.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The runnable runs after every task already queued by any
                                    // listener, because the executor has a single thread and a
                                    // queue.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An edit to a non-filter field yields MODIFIED with the whole
                                    // document, which auUpdate stores as a unit.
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

                                    // The REMOVED model keeps the document's last fields; its id
                                    // ties it to the insert made earlier.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the OOCWulb8Y6Hfv0Wm4Ho7 catId whose age_group
     * is Utils.AGE_1630 and whose gender is Male.
     */
    private void get1630MaleDA() {
        // Re-attaching on a later run re-sends the current ten as ADDED, so auInsert sees the same
        // ids a second time.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // No retry or fallback runs after this return; the next run's new listener
                        // is the only recovery.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The id is set before queuing, and the executor's
                                    // happens-before rule makes it visible to the writing thread.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A MODIFIED that changes addedAt may move the document within
                                    // the newest ten; its row is updated in either case.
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

                                    // A document edited out of the filters lands here, and the
                                    // query it now matches reports an ADDED for it.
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
                }));
    }

    /**
     * Counterpart of get1630MaleDA with gender Female, sharing its catId, age constant and
     * ten-document cap.
     */
    private void get1630FeMaleDA() {
        // This is one of the 32 split queries. Each of them can add up to ten rows, for up to 320
        // rows across the splits.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Errors are not surfaced to WorkManager: doWork has already returned
                        // success by the time any callback runs.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // Building the model on the main thread is cheap next to the
                                    // insert, which is why only the DAO call is moved to the
                                    // executor.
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

                                    // The update is queued just like the insert, so both kinds of
                                    // change keep their relative order within this listener.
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

                                    // When the remote document is deleted, this branch deletes the
                                    // local row for the same id.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the OOCWulb8Y6Hfv0Wm4Ho7 catId whose age_group
     * is Utils.AGE_3045 and whose gender is Male.
     */
    private void get3045MaleDA() {
        // Documents lacking addedAt are left out by orderBy, so they never reach the local table
        // through this query.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A failure leaves this query's local rows frozen at their last state
                        // until a later run attaches a working listener.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Every insert from every listener shares this one executor,
                                    // so a slow write delays every write queued after it.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The change's document is the post-edit version, so the row
                                    // receives the latest values.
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

                                    // A REMOVED from being pushed past the tenth place also
                                    // deletes the local row, even though the document still exists
                                    // remotely.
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
                }));
    }

    /**
     * Counterpart of get3045MaleDA with gender Female; the catId, age constant and ten-document
     * cap are unchanged.
     */
    private void get3045FeMaleDA() {
        // The exact-match filters and a descending addedAt limit mean that only the ten most
        // recent matching documents are kept locally at any time.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Only the error message is logged; which of the 40 queries failed cannot
                        // be told from the log line.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // toObject reads the document's fields into a new
                                    // Audition_Pojo; setId on the next line adds the document id.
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

                                    // Two quick edits give two MODIFIED events and two queued
                                    // updates, run in the order they arrived.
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

                                    // deleteOne is queued after any earlier insert or update for
                                    // this id, so the final state is deleted.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the OOCWulb8Y6Hfv0Wm4Ho7 catId whose age_group
     * is Utils.AGE_45U and whose gender is Male.
     */
    private void get45AbMaleDA() {
        // This completes the eight DA splits: four age constants times two genders, each of at
        // most ten documents, so up to 80 rows.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The branch returns before the loop, so an error event never queues a DAO
                        // call.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The runnable holds the model and this worker's appDao until
                                    // the executor runs it.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED is only reported for a document that still matches
                                    // the query after the edit.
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

                                    // Rows deleted here reappear only if the document matches
                                    // again and arrives as ADDED.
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
                }));
    }

    /**
     * Counterpart of get45AbMaleDA with gender Female; the catId, age constant and ten-document
     * cap are the same.
     */
    private void get45AbFeMaleDA() {
        // This is the last split query for this catId; getAllAgeGenderDAData holds its All Age
        // Group documents.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "OOCWulb8Y6Hfv0Wm4Ho7")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The error is logged under the same tag as every other audition query, so
                        // the log does not say which one failed.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // Each ADDED change maps into its own model; a first snapshot
                                    // of ten yields ten separate inserts.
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

                                    // The update path mirrors the insert path, but calls auUpdate
                                    // with the document's new contents.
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

                                    // The REMOVED branch rebuilds the model from the last contents
                                    // and deletes it by the same document id.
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
                }));
    }

    /**
     * Mirrors the 20 newest audition documents for the 9Gnh7RGKbcXOFSJoYj51 catId with age_group
     * All Age Group and gender Any Gender; the eight JA split queries cover the Male and Female
     * documents.
     */
    private void getAllAgeGenderJAData() {

        // Because gender Any Gender is matched here only, no document is shared with get016MaleJA
        // or the other JA splits.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "9Gnh7RGKbcXOFSJoYj51")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // An error ends this listener only; the eight JA split queries keep
                        // syncing.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The first snapshot queues up to 20 inserts, one per current
                                    // match, in listed order.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A document still among the newest 20 after an edit arrives
                                    // as MODIFIED and is updated in place.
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

                                    // With 20 held, a newer match pushes the oldest out as
                                    // REMOVED, and its local row is deleted.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents whose catId is TrAVGD6ff6cKvyfqBeVr, the literal
     * used by getAllAgeGenderBDData, with age_group Utils.AGE_016 and gender Male.
     */
    private void get016MaleBD() {
        // Only the catId literal separates this query from the other three 016 Male queries.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A failed listener is not removed from the static list; the next run's
                        // cleanup loop still calls remove on its registration.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The insert runs later on the executor thread, not inside
                                    // this callback.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An edit inside the filters arrives here; an edit that breaks
                                    // them arrives as REMOVED.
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

                                    // REMOVED also covers displacement past the tenth place, not
                                    // only remote deletion.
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
                }));
    }

    /**
     * Counterpart of get016MaleBD with gender Female; the catId, age constant and ten-document cap
     * are the same.
     */
    private void get016FeMaleBD() {
        // Up to ten documents are kept; an eleventh newer one brings ADDED for itself and REMOVED
        // for the oldest in one snapshot.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_016)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // After this error no further events arrive for this registration.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // toObject builds the model from the change's document data;
                                    // setId follows on the next line.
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

                                    // MODIFIED changes in one snapshot each queue their own
                                    // auUpdate.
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

                                    // The delete is queued in arrival order behind any earlier
                                    // task for this id.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the TrAVGD6ff6cKvyfqBeVr catId whose age_group
     * is Utils.AGE_1630 and whose gender is Male.
     */
    private void get1630MaleBD() {
        // The first snapshot after each re-attach repeats the current matches as ADDED.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Nothing is written after an error; rows stored earlier keep their last
                        // values.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The single executor thread runs this insert after every task
                                    // already queued.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The whole new document replaces the stored values through
                                    // auUpdate.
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

                                    // The deleted model's id matches the one set when it was
                                    // inserted.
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
                }));
    }

    /**
     * Counterpart of get1630MaleBD with gender Female; the catId, age constant and ten-document
     * cap stay the same.
     */
    private void get1630FeMaleBD() {
        // Exact-match filters mean that a stored gender of female in different letter case would
        // not match Female here.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_1630)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The return leaves the loop unrun, so no DAO call is queued on error.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // A new model is made for each change and captured by its own
                                    // runnable.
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

                                    // If the edit moves addedAt outside the newest ten, a REMOVED
                                    // arrives instead of this MODIFIED.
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

                                    // Remote deletions and drops out of the window both delete the
                                    // local row here.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the TrAVGD6ff6cKvyfqBeVr catId whose age_group
     * is Utils.AGE_3045 and whose gender is Male.
     */
    private void get3045MaleBD() {
        // Ties on addedAt are ordered by document id, so the set of ten is the same on every
        // evaluation.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // An error leaves this query unsynced until the next run re-attaches it.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Queued behind every task already submitted by any listener,
                                    // on the one background thread.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A MODIFIED change gives auUpdate the full post-edit
                                    // document.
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

                                    // deleteOne runs for a document that left the newest ten or
                                    // was deleted remotely.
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
                }));
    }

    /**
     * Counterpart of get3045MaleBD with gender Female; the catId, age constant and ten-document
     * cap are unchanged.
     */
    private void get3045FeMaleBD() {
        // At most ten documents from this query are held locally at a time.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_3045)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Only the message is logged; the callback then returns.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // The model receives the document id before it is queued.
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

                                    // Each edit gives one MODIFIED and one queued update.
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

                                    // A REMOVED always queues a delete, whatever the reason the
                                    // document left the query.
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
                }));
    }

    /**
     * Mirrors the ten newest audition documents for the TrAVGD6ff6cKvyfqBeVr catId whose age_group
     * is Utils.AGE_45U and whose gender is Male.
     */
    private void get45AbMaleBD() {
        // Second-to-last of the 32 split queries; each follows the same change-to-DAO mapping.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Male")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // The error branch returns before any snapshot data is read.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The insert is deferred to the executor, keeping the callback
                                    // thread free.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The update replaces the stored fields with the document's
                                    // current ones.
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

                                    // The local row is removed when the document leaves this query
                                    // for any reason.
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
                }));
    }

    /**
     * Counterpart of get45AbMaleBD with gender Female; the catId, age constant and ten-document
     * cap are the same.
     */
    private void get45AbFeMaleBD() {
        // This is the last of the 32 split queries; the BD All Age Group query is
        // getAllAgeGenderBDData.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", Utils.AGE_45U)
                .whereEqualTo("gender", "Female")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(10)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Logging is the only effect of an error here.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // Each ADDED change becomes one queued auInsert.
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

                                    // MODIFIED keeps the same id, so the update targets the row
                                    // inserted earlier.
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

                                    // The REMOVED model carries its last contents and the same
                                    // document id.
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
                }));
    }

    /**
     * Mirrors the 20 newest audition documents for the TrAVGD6ff6cKvyfqBeVr catId with age_group
     * All Age Group and gender Any Gender.
     */
    private void getAllAgeGenderBDData() {

        // Its Male and Female documents are handled by the eight BD split queries, which never
        // match Any Gender.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "TrAVGD6ff6cKvyfqBeVr")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A failure here leaves the BD splits running.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Up to 20 inserts are queued by the first snapshot.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The document stays inside the newest 20, so the change is an
                                    // update.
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

                                    // A 21st newer match pushes the oldest out, and its row is
                                    // deleted.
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
                }));
    }

    /**
     * Mirrors the 20 newest audition documents whose catId is gFjFdzogtqC4RIHha0L8, with age_group
     * All Age Group and gender Any Gender; this catId has no split queries, so documents with any
     * other age_group or gender are never copied.
     */
    private void getAllAgeGenderIJData() {

        // The same three-field composite index serves this query and every other audition query.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "gFjFdzogtqC4RIHha0L8")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Nothing else syncs this catId, so after an error none of its documents
                        // are updated until the next run.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Writes go through the shared single-thread executor like all
                                    // the others.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An edit that keeps all three filter values arrives here and
                                    // updates the row.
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

                                    // Changing age_group or gender away from the filtered values
                                    // removes the document from this query and deletes its local
                                    // row; no other query picks it up.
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
                }));
    }


    /**
     * Mirrors the 20 newest audition documents whose catId is K8W9Y85yGKvaOzmyHxOv, with age_group
     * All Age Group and gender Any Gender; like getAllAgeGenderIJData, this catId has no split
     * queries.
     */
    private void getAllAgeGenderFUData() {

        // Only documents whose gender is exactly Any Gender can ever reach the local table for
        // this catId.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "K8W9Y85yGKvaOzmyHxOv")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // An error stops syncing of this catId altogether until a later run.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // Up to 20 inserts follow the first snapshot.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // MODIFIED keeps the document inside the newest 20.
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

                                    // A document pushed past 20 or edited out of the filters is
                                    // deleted locally.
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
                }));
    }

    /**
     * Mirrors the 20 newest audition documents whose catId is SkSdAeTmN2X2q8lnPTpb, with age_group
     * All Age Group and gender Any Gender, with no split queries for this catId.
     */
    private void getAllAgeGenderPUData() {

        // Limit 20 caps this catId's local rows at 20 at any moment.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "SkSdAeTmN2X2q8lnPTpb")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // A logged error is the only sign that this catId has stopped syncing.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The insert runs after every task already queued on the
                                    // executor.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // The document's new contents go to auUpdate with the same id.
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

                                    // The row is deleted when the document leaves the newest 20 or
                                    // the filters.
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
                }));
    }


    /**
     * Mirrors the 20 newest audition documents whose catId is pHedPJbLqh2iinJFocot, with age_group
     * All Age Group and gender Any Gender; this catId also has no split queries.
     */
    private void getAllAgeGenderAWData() {

        // This is the last of the eight All Age Group queries, registered second in doWork.
        listeners.add(firebaseFirestore.collection(Utils.AUDITION_COLLECTION)
                .whereEqualTo("catId", "pHedPJbLqh2iinJFocot")
                .whereEqualTo("age_group", "All Age Group")
                .whereEqualTo("gender", "Any Gender")
                .orderBy("addedAt", Query.Direction.DESCENDING)
                .limit(20)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // After an error this catId receives no changes for the rest of the
                        // listener's registration.
                        if (error != null) {
                            Log.d("errrorlog_worker", "onEvent: " + error.getMessage());
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Audition");
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    Audition_Pojo audition_pojo = dc.getDocument().toObject(Audition_Pojo.class);
                                    audition_pojo.setId(dc.getDocument().getId());

                                    // The first snapshot queues up to 20 inserts.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.auInsert(audition_pojo);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // An in-window edit arrives as MODIFIED and is stored through
                                    // auUpdate.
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

                                    // A REMOVED deletes the row for this id, whether from
                                    // displacement or remote deletion.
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
                }));
    }

    /*******top institutes */

    private void getInstitutes() {
        // The whole institutes collection, with no order and no limit, so the first snapshot
        // delivers every document as ADDED.
        listeners.add(firebaseFirestore.collection(Utils.INSTITUTES)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    // The whole institutes collection is mirrored, with ADDED, MODIFIED and
                    // REMOVED mapped to topInstInsert, updatetopInst and deletetopInst.
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                        // Errors return without logging, and the listener gets nothing further
                        // after one.
                        if (error != null) {
                            return;
                        }
                        Log.d("workerresponse", "onEvent: Institute");
                        // With no limit, REMOVED here only means a remote delete, never a
                        // displacement.
                        for (DocumentChange dc : value.getDocumentChanges()) {


                            switch (dc.getType()) {
                                case ADDED:
                                    // The model is given the document id before it leaves this
                                    // thread.
                                    TopInstituteModel institute = dc.getDocument().toObject(TopInstituteModel.class);
                                    institute.setId(dc.getDocument().getId());

                                    // Each change is written on the shared background executor.
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.topInstInsert(institute);
                                        }
                                    });


                                    break;
                                case MODIFIED:

                                    // A MODIFIED change carries the institute's full new contents.
                                    TopInstituteModel modifiedInstitute = dc.getDocument().toObject(TopInstituteModel.class);
                                    modifiedInstitute.setId(dc.getDocument().getId());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.updatetopInst(modifiedInstitute);
                                        }
                                    });
                                    break;
                                case REMOVED:

                                    // The REMOVED model is built from the last contents so
                                    // deletetopInst receives the document id.
                                    TopInstituteModel removedInstitute = dc.getDocument().toObject(TopInstituteModel.class);
                                    removedInstitute.setId(dc.getDocument().getId());
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            appDao.deletetopInst(removedInstitute);
                                        }
                                    });
                                    break;
                            }

                        }
                    }
                }));
    }

    /**
     * Mirrors the whole state collection through insertState, updateState and removeState. The id
     * goes through setStateId rather than setId.
     */
    private void getState() {
        // Without orderBy or limit, the first snapshot reports every state document as ADDED.
        listeners.add(firebaseFirestore.collection(Utils.STATE_COLLECTION).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                // An error returns silently, and this listener receives no more events.
                if (error != null) {
                    return;
                }

                // Each change is handled in listed order, and each DAO call is queued separately.
                for (DocumentChange dc : value.getDocumentChanges()) {
                    switch (dc.getType()) {
                        case ADDED:
                            StatePojo statePojo = dc.getDocument().toObject(StatePojo.class);
                            // setStateId stores the document id in the model, so update and
                            // removal later name the same state.
                            statePojo.setStateId(dc.getDocument().getId());

                            // Kept off the main thread, on the shared executor.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    appDao.insertState(statePojo);
                                }
                            });
                            break;
                        // A MODIFIED change gives updateState the state's complete new contents.
                        case MODIFIED:
                            StatePojo modifiedState = dc.getDocument().toObject(StatePojo.class);
                            modifiedState.setStateId(dc.getDocument().getId());
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    appDao.updateState(modifiedState);
                                }
                            });
                            break;
                        // With no limit, REMOVED only follows a remote deletion of the state
                        // document.
                        case REMOVED:

                            // The removed model is rebuilt from the document's last data and given
                            // its id before removeState runs.
                            StatePojo removedState = dc.getDocument().toObject(StatePojo.class);
                            removedState.setStateId(dc.getDocument().getId());

                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    appDao.removeState(removedState);
                                }
                            });
                            break;
                    }
                }

            }
        }));
    }
}
