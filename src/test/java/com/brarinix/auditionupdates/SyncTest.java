/*
 * Checks that the two sync workers copy store documents into the Room database and keep following
 * later changes. Each test writes documents to the store, enqueues a worker through WorkManager,
 * then reads Room back through AppDao. LiveData queries are observed forever so that they load,
 * and paged queries are read on a separate thread. Beyond content, the tests check three things:
 * repeated runs do not throw on rows Room already holds, they do not leave extra listeners
 * (counted through "workerresponse" log lines), and thread pools do not grow per change.
 */
package com.brarinix.auditionupdates;

import static com.brarinix.auditionupdates.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.database.AppDao;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.Audition_Pojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.NotificatioModel;
import com.brarinix.auditionupdates.models.StatePojo;
import com.brarinix.auditionupdates.models.TopInstituteModel;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.brarinix.auditionupdates.worker.PremiumBackup;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** BackupManager and PremiumBackup: store documents reach Room through AppDao. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Category id that the auditions and the institute below are filed under; it is used only as
     * an opaque value.
     */
    private static final String ACTING = "HWK3vfcAPYyFLzx7bIVn";
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private AppDao dao;

    @Before
    public void setUp() {
        TestSupport.reset();
        // reset drops the cached database, so this opens a fresh one for each test.
        dao = AppDatabase.getInstance(TestSupport.app()).appDao();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    private static <T> LiveData<T> observed(LiveData<T> live) {
        // A Room LiveData only queries while it has an active observer, so the empty observer
        // keeps it loading and getValue can be polled.
        live.observeForever(v -> { });
        return live;
    }

    /** Rows a LiveData list holds, -1 before its first load. */
    private static int size(LiveData<? extends List<?>> live) {
        // Returning -1 lets a wait tell "not loaded yet" apart from an empty list.
        return live.getValue() == null ? -1 : live.getValue().size();
    }

    /** Rows of a paged AppDao query (Room refuses queries on the main thread). */
    private static <T> List<T> rows(DataSource.Factory<Integer, T> factory) throws Exception {
        // The read runs on another thread and the caller blocks on its result; loadRange(0, 50)
        // returns at most the first 50 rows.
        return Executors.newSingleThreadExecutor().submit(
                () -> ((LimitOffsetDataSource<T>) factory.create()).loadRange(0, 50)).get();
    }

    /** Auditions of a category as AppDao.getAuditions lists them, once Room has caught up. */
    private void assertAuditions(String expected, String catId) throws Exception {
        // Retries up to 50 idles until the listing matches, then asserts anyway so that a mismatch
        // reports both strings.
        for (int i = 0; i < 50 && !expected.equals(auditions(catId)); i++) TestSupport.idle();
        assertEquals(expected, auditions(catId));
    }

    private String auditions(String catId) throws Exception {
        List<String> ids = new ArrayList<>();
        // Empty strings are passed for the two further filters, and each row becomes "id:message".
        for (Audition_Pojo a : rows(dao.getAuditions(catId, "", ""))) ids.add(a.getId() + ":" + a.getMessage());
        // Sorting makes the result independent of Room's row order, giving for example "[a1:open,
        // a2:lead]".
        Collections.sort(ids);
        return ids.toString();
    }

    /** Executors made so far with the default thread factory, read from the pool number in its thread names. */
    private static int pools() {
        // Default factory threads are named like "pool-3-thread-1", so the number after the first
        // dash counts the factories made so far. Creating the factory here counts as well, so each
        // call to pools itself adds one.
        return Integer.parseInt(Executors.defaultThreadFactory().newThread(() -> { }).getName().split("-")[1]);
    }

    private static Audition_Pojo audition(String catId, String age, String gender, String message) {
        Audition_Pojo a = new Audition_Pojo();
        a.setCatId(catId);
        a.setAge_group(age);
        a.setGender(gender);
        a.setPositions("Lead");
        a.setMessage(message);
        return a;
    }

    @Test
    public void backupManagerCopiesStoreIntoRoomAndFollowsChanges() throws Exception {
        // Signing in provides the uid that the user document and the addressed notice are keyed
        // by.
        String uid = TestSupport.signIn("+919800000001").getUid();
        Category_Pojo category = new Category_Pojo();
        category.setTitle("Acting");
        category.setTopRated(true);
        db.collection(Utils.CATEGORY_COLLECTION).document("c1").set(category);
        db.collection(Utils.USERS_COLLECTION).document(uid)
                .set(new UserPojo("Asha", "asha@example.com", "Female", "+919800000001", Utils.AGE_1630, "", "", false, 0));
        for (int i = 0; i < 30; i++) { // older notices, for no one, whose ids sort before n1
            NotificatioModel old = new NotificatioModel();
            old.setAddedAt(new Date(i));
            db.collection(Utils.NOTIFICATIONS_COLLECTION).document("m" + i).set(old);
        }
        NotificatioModel notice = new NotificatioModel();
        notice.setTitle("New call");
        notice.setSendTo(uid);
        // Only n1 is sent to this uid, so the user's "ALL" notification query is expected to
        // return exactly this one out of the 31 notices written.
        db.collection(Utils.NOTIFICATIONS_COLLECTION).document("n1").set(notice);
        // Two auditions in one category with different age groups and genders; both are expected
        // in the unfiltered listing.
        db.collection(Utils.AUDITION_COLLECTION).document("a1").set(audition(ACTING, "All Age Group", "Any Gender", "open"));
        db.collection(Utils.AUDITION_COLLECTION).document("a2").set(audition(ACTING, Utils.AGE_1630, "Female", "lead"));
        StatePojo state = new StatePojo();
        state.setName("Goa");
        state.setCountryId(101);
        // The institute below refers to this state by its id "s1".
        db.collection(Utils.STATE_COLLECTION).document("s1").set(state);
        TopInstituteModel institute = new TopInstituteModel();
        institute.setCategory(ACTING);
        institute.setSub_Category("s1");
        institute.setName("Stage School");
        db.collection(Utils.INSTITUTES).document("i1").set(institute);

        // The counter is read before the worker runs, so that the pools made by the sync can be
        // bounded afterwards.
        int pool = pools();
        WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(BackupManager.class));

        // All four queries are observed before waiting, so each one loads as soon as its rows
        // arrive.
        LiveData<UserPojo> user = observed(dao.getUserData());
        LiveData<List<Category_Pojo>> topRated = observed(dao.getTopRatedByCount());
        LiveData<List<NotificatioModel>> notices = observed(dao.getNotifications(uid, "ALL"));
        LiveData<List<StatePojo>> states = observed(dao.getState());
        // If the sync never catches up, await fails with "condition not met" after 100 rounds.
        await(() -> user.getValue() != null && size(topRated) == 1 && size(notices) == 1 && size(states) == 1);
        assertEquals("Asha", user.getValue().getName());
        assertEquals("Acting", topRated.getValue().get(0).getTitle());
        assertEquals("New call", notices.getValue().get(0).getTitle());
        // One shared writer, not an executor per change (first SharedPreferences loads make a few more).
        assertTrue(pools() <= pool + 5);
        assertEquals("Goa", states.getValue().get(0).getName());
        assertAuditions("[a1:open, a2:lead]", ACTING);
        // await returns the name itself once exactly one institute matches, so its result can be
        // compared directly.
        assertEquals("Stage School", await(() -> rows(dao.gettopInstitute(ACTING, "s1")).size() == 1
                ? rows(dao.gettopInstitute(ACTING, "s1")).get(0).getName() : null));

        // Incrementing a stored balance of 0 by 25 must show up as 25 in Room.
        db.collection(Utils.USERS_COLLECTION).document(uid).update("walletBalance", FieldValue.increment(25));
        category.setTitle("Acting Jobs");
        db.collection(Utils.CATEGORY_COLLECTION).document("c1").set(category);
        db.collection(Utils.AUDITION_COLLECTION).document("a2").update("message", "lead role");
        // Deletions must remove rows as well: a1 from the auditions and s1 from the states.
        db.collection(Utils.AUDITION_COLLECTION).document("a1").delete();
        db.collection(Utils.STATE_COLLECTION).document("s1").delete();
        await(() -> user.getValue() != null && user.getValue().getWalletBalance() == 25 && size(states) == 0
                && size(topRated) == 1 && "Acting Jobs".equals(topRated.getValue().get(0).getTitle()));
        assertAuditions("[a2:lead role]", ACTING);

        // The next start runs the worker again over rows Room already holds: no insert may throw.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Exceptions on background threads never reach JUnit, so a default handler collects them;
        // the previous handler is restored in finally.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(BackupManager.class));
            TestSupport.idle();
            TestSupport.idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals("[]", crashes.toString());
        // The second run must not duplicate the notice row.
        assertEquals(1, notices.getValue().size());
        // Clearing the log first means only the lines caused by this single category change are
        // counted.
        ShadowLog.clear();
        category.setTitle("Acting Roles");
        db.collection(Utils.CATEGORY_COLLECTION).document("c1").set(category);
        TestSupport.idle();
        assertEquals(1, ShadowLog.getLogsForTag("workerresponse").size()); // one live listener after two runs
    }

    @Test
    public void premiumBackupCopiesBothPremiumCategories() throws Exception {
        // The two category ids the premium worker is expected to copy, used as opaque values; x1
        // below uses a third category.
        String monologue = "QrB0deoYvplkAUG6MS6i", twister = "cR3YIQg9itrR9Pj3Xolc";
        db.collection(Utils.AUDITION_COLLECTION).document("m1").set(audition(monologue, Utils.AGE_1630, "Male", "speech"));
        db.collection(Utils.AUDITION_COLLECTION).document("m2").set(audition(monologue, Utils.AGE_1630, "Male", "poem"));
        db.collection(Utils.AUDITION_COLLECTION).document("t1").set(audition(twister, Utils.AGE_016, "Female", "she sells"));
        db.collection(Utils.AUDITION_COLLECTION).document("x1").set(audition(ACTING, Utils.AGE_016, "Female", "other"));

        int pool = pools();
        WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(PremiumBackup.class));
        // Enqueued twice, so the checks below also cover duplicated rows and listeners.
        WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(PremiumBackup.class));
        TestSupport.idle();
        // The bound of 2 allows one for this pools call itself plus at most one shared writer.
        assertTrue(pools() <= pool + 2); // one shared writer, not an executor per change

        assertAuditions("[m1:speech, m2:poem]", monologue);
        assertAuditions("[t1:she sells]", twister);
        // x1 belongs to neither premium category, so it must not be copied.
        assertEquals("[]", auditions(ACTING));

        ShadowLog.clear();
        db.collection(Utils.AUDITION_COLLECTION).document("t1").update("message", "sea shells");
        db.collection(Utils.AUDITION_COLLECTION).document("m1").delete();
        assertAuditions("[t1:sea shells]", twister);
        assertAuditions("[m2:poem]", monologue);
        // Two changes with one log line each; a second listener left over from the repeated run
        // would double the count.
        assertEquals(2, ShadowLog.getLogsForTag("workerresponse").size()); // one event per change after two runs
    }
}
