/*
 * Robolectric tests of MainActivity: routing at start, syncing the user, the notifications tab and
 * the More tab's actions. startSignedIn signs in once per test, caching uid, writes the users
 * document from user(), starts the activity and settles. tab selects a TabLayout position, and
 * shown reads whatever fragment sits in fl_container. setUp pauses the Choreographer, so settle
 * steps the main looper frame by frame, and await repeats a condition with a settle between tries.
 * user() is also used by LoginActivityTest to mark an account as registered.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.auth.LoginActivity;
import com.brarinix.auditionupdates.fragments.ContactAdminFragment;
import com.brarinix.auditionupdates.fragments.HomeFragment;
import com.brarinix.auditionupdates.fragments.LegalFragment;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same number is stored in the users document and used for sign-in, so the two match.
     */
    static final String PHONE = "+919876543210";
    /**
     * Set lazily; the notifications test fills it before startSignedIn so a notification can be
     * addressed to this user, and startSignedIn only signs in while it is still null.
     */
    private String uid;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Home's scroll hint animates forever; frames run only when a test advances the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void signedOutStartOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Signed in, the start syncs through BackupManager, keeps age/gender and shows Home. */
    @Test
    public void signedInStartSyncsUserAndShowsHome() throws Exception {
        MainActivity activity = startSignedIn();
        // Waits until the first WorkManager item tagged with BackupManager's class name reports
        // SUCCEEDED.
        await(() -> WorkManager.getInstance(TestSupport.app()).getWorkInfosByTag(BackupManager.class.getName())
                .get().get(0).getState() == WorkInfo.State.SUCCEEDED);
        SharedPreferences prefs = TestSupport.app().getSharedPreferences("userData", 0);
        // "Male" and "16-30 Years" come from user(), so they show that the document's gender and
        // ageGroup were copied into the "userData" preferences.
        await(() -> "Male".equals(prefs.getString("gender", null)));
        assertEquals("16-30 Years", prefs.getString("age", null));
        assertTrue(shown(activity) instanceof HomeFragment);
        tab(activity, 2);
        assertTrue(shown(activity) instanceof ContactAdminFragment);
    }

    /** The list holds the user's and everybody's notifications; opening it marks them seen. */
    @Test
    public void notificationsTabListsAndMarksSeen() throws Exception {
        uid = TestSupport.signIn(PHONE).getUid();
        // Three notifications, one for this uid, one for "All" and one for another user; only the
        // first two are expected in the list.
        notification("n1", "For you", uid);
        notification("n2", "For all", "All");
        notification("n3", "For another", "someoneElse");
        MainActivity activity = startSignedIn();
        tab(activity, 1);
        RecyclerView list = (RecyclerView) shown(activity).getView();
        // Waits for exactly two rows and for the first row's seen icon to be hidden, which is how
        // marking as seen shows on screen.
        await(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.iv_seen).getVisibility() == View.GONE);
        Set<String> titles = new HashSet<>();
        // Titles are gathered into a set, so the check does not depend on row order.
        for (int i = 0; i < 2; i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("For you", "For all")), titles);
    }

    /** More tab: Legal opens LegalFragment (Next closes it), Rate us, Refer & earn, Version. */
    @Test
    public void moreTabActions() throws Exception {
        MainActivity activity = startSignedIn();
        // await accepts any non-null value, so this waits until the synced age is in preferences
        // before the More tab is opened.
        await(() -> TestSupport.app().getSharedPreferences("userData", 0).getString("age", null));
        tab(activity, 3);
        Fragment more = shown(activity);
        View root = more.getView();
        assertEquals("Version 17", ((TextView) root.findViewById(R.id.tvVersion)).getText().toString());

        root.findViewById(R.id.tvLegal).performClick();
        settle();
        // Legal is expected as the first child fragment of More, shown as a dialog.
        LegalFragment legal = (LegalFragment) more.getChildFragmentManager().getFragments().get(0);
        assertTrue(legal.getDialog().isShowing());
        legal.getView().findViewById(R.id.bt_next).performClick();
        settle();
        // A null dialog after Next shows the fragment was dismissed.
        assertNull(legal.getDialog());

        root.findViewById(R.id.tvRateUs).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brarinix.auditionupdates", rate.getDataString());

        root.findViewById(R.id.tvRefreEarn).performClick();
        // The share intent comes wrapped in a chooser, so the real ACTION_SEND intent is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text must contain the referral code user() stores, "AU" followed by the first six
        // characters of the uid.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("AU" + uid.substring(0, 6)));
    }

    private MainActivity startSignedIn() throws Exception {
        if (uid == null) uid = TestSupport.signIn(PHONE).getUid();
        // The document is written before the activity starts, so the activity's load finds the
        // user already registered.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user(uid));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** The user document RegisterActivity writes. */
    static Map<String, Object> user(String uid) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Asha");
        user.put("phone", PHONE);
        user.put("ageGroup", "16-30 Years");
        user.put("gender", "Male");
        // The referral code is "AU" plus the uid's first six characters; a uid shorter than six
        // would throw here.
        user.put("myreferalCode", "AU" + uid.substring(0, 6));
        user.put("walletBalance", 0);
        return user;
    }

    private void notification(String id, String title, String sendTo) {
        Map<String, Object> n = new HashMap<>();
        n.put("title", title);
        n.put("content", "text");
        n.put("sendTo", sendTo);
        n.put("addedAt", new Date());
        FirebaseFirestore.getInstance().collection("notifications").document(id).set(n);
    }

    private void tab(MainActivity activity, int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        settle();
    }

    /** TestSupport.idle() one frame at a time: with the Choreographer paused, a pending layout holds
     * back every later message until a frame runs. */
    static void settle() throws InterruptedException {
        // Ten steps of 17 ms simulated time each run about ten frames; the 30 ms real sleep gives
        // background threads time to post their results to the main looper between frames.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            Thread.sleep(30);
        }
    }

    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 100; i++) {
            T v = value.call();
            // Both null and Boolean.FALSE count as not yet met, so one helper serves both boolean
            // and value-returning conditions.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            settle();
        }
        // Reached after 100 tries, which is up to 1000 frames of simulated time and about 30 s of
        // real sleeping.
        throw new AssertionError("condition not met");
    }

    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
