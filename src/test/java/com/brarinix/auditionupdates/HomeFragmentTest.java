/*
 * Robolectric tests for HomeFragment inside MainActivity. The first test covers the free, paid and
 * top-rated category sections with See All and View Less, the ad slots, the one-time popup ad, the
 * update card, the shortcut buttons and the reward callback. The second covers where each kind of
 * category leads, depending on whether the user has a plan. Categories and ads are seeded in
 * Firestore before start builds the activity. restore rebuilds the activity from saved state to
 * mimic a rotation. Frame callbacks are paused in setUp, and waiting is done through
 * MainActivityTest's settle and await.
 */
package com.brarinix.auditionupdates;

import static com.brarinix.auditionupdates.MainActivityTest.await;
import static com.brarinix.auditionupdates.MainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.AdvanceSearchActivity;
import com.brarinix.auditionupdates.activities.AuditionActivity;
import com.brarinix.auditionupdates.activities.DonationActivity;
import com.brarinix.auditionupdates.activities.LevelsActivity;
import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.activities.SubscriptionActivity;
import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.fragments.GenderAgeFragment;
import com.brarinix.auditionupdates.fragments.HomeFragment;
import com.brarinix.auditionupdates.fragments.InstructionsFragment;
import com.brarinix.auditionupdates.fragments.PopupAdsFragment;
import com.brarinix.auditionupdates.fragments.StateFilterFragment;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private String uid;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Frame callbacks no longer run on their own, so view animations such as the
        // scroll-indicator bounce advance only when the looper is driven.
        ShadowChoreographer.setPaused(true);
        uid = TestSupport.signIn(MainActivityTest.PHONE).getUid();
        // The user document must exist before MainActivity starts, because the screen reads the
        // user from the store.
        db.collection("users").document(uid).set(MainActivityTest.user(uid));
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /** The sections, See All / View Less, ads, popup once, update card, shortcuts, reward. */
    @Test
    public void homeShowsSectionsAdsAndShortcuts() throws Exception {
        // Of the nine free categories, even numbers are related to "Male" and odd ones to "16-30
        // Years". The list expects nine for this user, so "o1" ("0-16 Years") is left out.
        // Collapsed, it shows 7 categories plus "See All" at index 7, which is 8 rows. Expanded,
        // it shows all 9 plus "View Less" at index 9, which is 10 rows.
        for (int i = 1; i <= 9; i++) category("f" + i, "Free " + i, false, false, i % 2 == 0 ? "Male" : "16-30 Years");
        category("o1", "Other age", false, false, "0-16 Years");
        category("p1", "Casting Calls", true, false, "Male");
        // A top-rated category with relatedTo "none" is still shown.
        category("t1", "Acting Schools", false, true, "none");
        // An ad's position picks its slot: the slider, the sponsor list or the popup.
        ad("a1", "Manual Ads", "https://example.org/slide");
        ad("a2", "SponserLink", "https://example.org/sponsor");
        ad("a3", "Popup Ad", "https://example.org/popup");
        Map<String, Object> version = new HashMap<>();
        version.put("code", 18);
        // With this version document, the update card is visible.
        db.collection("version").document("Version").set(version);
        start();
        View home = home().getView();

        RecyclerView free = home.findViewById(R.id.rv_category);
        await(() -> free.getChildCount() == 8);
        assertEquals("See All", title(free, 7));
        click(free, "See All");
        await(() -> free.getChildCount() == 10);
        assertEquals("View Less", title(free, 9));
        click(free, "View Less");
        await(() -> free.getChildCount() == 8);
        RecyclerView paid = home.findViewById(R.id.rv_paidcategory);
        RecyclerView top = home.findViewById(R.id.rv_TopInstituteCategory);
        await(() -> paid.getChildCount() == 1 && top.getChildCount() == 1);
        assertEquals("Casting Calls", title(paid, 0));
        assertEquals("Acting Schools", title(top, 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvUpdate).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.card_slider)).getAdapter().getItemCount());

        RecyclerView sponsors = home.findViewById(R.id.rv_sponsers);
        await(() -> sponsors.getChildCount() == 1);
        sponsors.getChildAt(0).performClick();
        assertEquals("https://example.org/sponsor", shadowOf(activity).getNextStartedActivity().getDataString());
        // A sponsor click opens its link and increments that ad's totalClick to 1.
        assertEquals(1L, db.collection("manualads").document("a2").get().getResult().get("totalClick"));

        // Turned while the popup shows: the screen is rebuilt. The popup ad shows once; its close
        // counts no click and is remembered.
        await(() -> popup(home()));
        restore();
        PopupAdsFragment popup = await(() -> popup(home()));
        settle();
        // After the rebuild, only one child fragment exists, so the popup was not added a second
        // time.
        assertEquals(1, home().getChildFragmentManager().getFragments().size());
        popup.getView().findViewById(R.id.btClose).performClick();
        settle();
        // Closing the popup records no click on the popup ad.
        assertNull(db.collection("manualads").document("a3").get().getResult().get("totalClick"));
        View indicator = home().getView().findViewById(R.id.scrollIndicatorDown);
        tab(1);
        // After switching tabs, the indicator's translation is recorded and 1.5 seconds are idled.
        // An unchanged value shows that the bounce stopped.
        float y = indicator.getTranslationY();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(y, indicator.getTranslationY(), 0f); // the bounce stopped with its view
        tab(0);
        // On return, the fragment and its list may still be rebuilding, so home and its view are
        // null-checked inside the wait.
        await(() -> home() != null && home().getView() != null
                && ((RecyclerView) home().getView().findViewById(R.id.rv_category)).getChildCount() == 8);
        // The popup that was closed earlier does not return.
        assertNull(popup(home()));

        home = home().getView();
        home.findViewById(R.id.tvDownload).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brarinix.auditionupdates",
                shadowOf(activity).getNextStartedActivity().getDataString());
        home.findViewById(R.id.tvlater).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.cvUpdate).getVisibility());
        home.findViewById(R.id.tv_topup).performClick();
        assertEquals(WalletActivity.class.getName(), next());
        home.findViewById(R.id.llDonation).performClick();
        assertEquals(DonationActivity.class.getName(), next());
        home.findViewById(R.id.ll_quiz).performClick();
        assertEquals(LevelsActivity.class.getName(), next());

        // The reward callback adds 5 to walletBalance.
        home().onUserEarnedReward(new RewardItem() {
        });
        assertEquals(5L, db.collection("users").document(uid).get().getResult().get("walletBalance"));
    }

    /** Each branch of the category listener; paid categories need a plan. */
    @Test
    public void categoryRouting() throws Exception {
        category("f1", "Free One", false, false, "Male");
        category("t1", "Acting Schools", false, true, "none");
        category("p1", "Casting Calls", true, false, "Male");
        category("p2", "Monologue Script", true, false, "Male");
        category("p3", "Search Audition", true, false, "Male");
        category("p4", "Upload Audition", true, false, "Male");
        start();
        View home = home().getView();
        RecyclerView free = home.findViewById(R.id.rv_category);
        RecyclerView paid = home.findViewById(R.id.rv_paidcategory);
        RecyclerView top = home.findViewById(R.id.rv_TopInstituteCategory);
        await(() -> free.getChildCount() == 1 && paid.getChildCount() == 4 && top.getChildCount() == 1);

        // A top-rated category opens StateFilterFragment as a child sheet instead of starting an
        // activity.
        click(top, "Acting Schools");
        assertTrue(shownIn(home()) instanceof StateFilterFragment);
        click(free, "Free One");
        assertEquals(AuditionActivity.class.getName(), next());

        // Without a plan, a paid category shows the toast and sends the user to
        // SubscriptionActivity.
        click(paid, "Casting Calls");
        assertEquals("Purchase a plan to access premium features", ShadowToast.getTextOfLatestToast());
        assertEquals(SubscriptionActivity.class.getName(), next());

        // The plan bought (SubscriptionActivity writes userSubscription) reaches Room and opens them.
        Map<String, Object> plan = new HashMap<>();
        plan.put("planId", "gold");
        db.collection("users").document(uid).update("userSubscription", plan);
        settle();
        // The plan reaches Room asynchronously, so the click is repeated until it starts
        // AuditionActivity. getNextStartedActivity consumes the SubscriptionActivity intents from
        // earlier attempts.
        await(() -> {
            click(paid, "Casting Calls");
            Intent intent = shadowOf(activity).getNextStartedActivity();
            return intent != null && intent.getComponent().getClassName().equals(AuditionActivity.class.getName());
        });
        click(paid, "Search Audition");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdvanceSearchActivity.class.getName(), search.getComponent().getClassName());
        // Search Audition passes its category to AdvanceSearchActivity as the "category" extra.
        assertEquals("Search Audition", ((Category_Pojo) search.getSerializableExtra("category")).getTitle());
        click(paid, "Monologue Script");
        assertTrue(shownIn(home()) instanceof GenderAgeFragment);
        click(paid, "Upload Audition");
        InstructionsFragment instructions = (InstructionsFragment) shownIn(home());
        // Upload Audition opens InstructionsFragment, which cannot be dismissed by cancel.
        assertFalse(instructions.isCancelable());
        // Turned with the sheets open: the screen is rebuilt.
        restore();
        assertNotNull(home());
    }

    private void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** The phone is turned or the process restored: a new MainActivity is built from the saved state. */
    private void restore() throws Exception {
        Bundle state = new Bundle();
        // The old activity goes through pause, stop, save and destroy, and the new one is set up
        // from the saved Bundle, as when the screen is rotated.
        controller.pause().stop().saveInstanceState(state).destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
        settle();
    }

    private HomeFragment home() {
        // Returns null when the container holds something other than HomeFragment.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private void tab(int position) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        settle();
    }

    private static PopupAdsFragment popup(HomeFragment home) {
        // Returns null when no popup ad is among the child fragments.
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (f instanceof PopupAdsFragment) return (PopupAdsFragment) f;
        return null;
    }

    /**
     * Settles first so a just-requested sheet is added. It returns the last child fragment, which
     * is the most recently added one, and fails when there is none.
     */
    private static Fragment shownIn(HomeFragment home) throws Exception {
        settle();
        List<Fragment> fragments = home.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Fails with a NullPointerException when no activity was started since the last read.
     */
    private String next() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Clicks the first row whose title matches and settles. It throws AssertionError when no
     * attached row has that title.
     */
    private static void click(RecyclerView list, String title) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.equals(title(list, i))) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        throw new AssertionError("no " + title);
    }

    private void category(String id, String title, boolean paid, boolean topRated, String relatedTo) {
        Map<String, Object> c = new HashMap<>();
        c.put("title", title);
        c.put("paid", paid);
        c.put("topRated", topRated);
        c.put("relatedTo", relatedTo);
        // addedAt is set to the current time, so categories seeded in the same test share nearly
        // the same time.
        c.put("addedAt", new Date());
        db.collection("category").document(id).set(c);
    }

    private void ad(String id, String position, String link) {
        Map<String, Object> a = new HashMap<>();
        // The position string doubles as the title.
        a.put("title", position);
        a.put("position", position);
        a.put("link", link);
        a.put("addedAt", new Date());
        db.collection("manualads").document(id).set(a);
    }
}
