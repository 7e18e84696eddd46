/*
 * Robolectric test of AdvanceSearchActivity from start to finish. It seeds states and auditions
 * through AuditionActivityTest.put and runs BackupManager so they reach the local database. It
 * then opens the screen and checks the state drop-down, the error for a missing state, the
 * filtered result list and the redraw after a stored audition is edited. TestSupport resets shared
 * state before each test and tears it down after. state() and inState() build the document maps
 * used as seeds.
 */
package com.brarinix.auditionupdates;

import static com.brarinix.auditionupdates.AuditionActivityTest.AU;
import static com.brarinix.auditionupdates.AuditionActivityTest.audition;
import static com.brarinix.auditionupdates.AuditionActivityTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.AdvanceSearchActivity;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The activity runs on the JVM under Robolectric. The fixed screen-size qualifier sets the layout
 * and so how many result rows exist as RecyclerView children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AdvanceSearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * countryId is passed as a long, matching StatePojo's long field.
     */
    static Map<String, Object> state(String name, long countryId) {
        Map<String, Object> m = new HashMap<>();
        m.put("name", name);
        m.put("countryId", countryId);
        return m;
    }

    /**
     * Changes and returns the same map, so it can wrap an audition(...) call inline.
     */
    static Map<String, Object> inState(Map<String, Object> audition, String stateId) {
        audition.put("state", stateId);
        return audition;
    }

    /** Opens the state drop-down and taps the entry at position. */
    static void pickState(AutoCompleteTextView actState, int position) {
        actState.performClick();
        TestSupport.idle();
        // The drop-down opens as a ListPopupWindow. Robolectric's shadow returns the latest one,
        // and clicking its child at position stands in for a user tap.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        TestSupport.idle();
    }

    @Test
    public void searchListsTheStatesAuditionsForTheAgeGroup() throws Exception {
        // commit() writes synchronously, so these age and gender values are in place before the
        // activity starts.
        TestSupport.app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("age", "0-16 Years").putString("gender", "Male").commit();
        TestSupport.signIn("+919876543210");
        // Two states have countryId 101 and one has 231. The drop-down later holds exactly 2
        // entries, so Texas is left out.
        put("state", "pb", state("Punjab", 101));
        put("state", "dl", state("Delhi", 101));
        put("state", "tx", state("Texas", 231));
        // Punjab has a, b and d, but only a and b are 16-30 Years, so the search should return
        // exactly those two. c has the right age group but is in Delhi; d is in Punjab but is
        // 30-45.
        put("auditions", "a", inState(audition(AU, "16-30 Years", "Male", "Lead", "Punjab lead", 1000), "pb"));
        put("auditions", "b", inState(audition(AU, "16-30 Years", "Male", "Side", "Punjab side", 2000), "pb"));
        put("auditions", "c", inState(audition(AU, "16-30 Years", "Male", "Lead", "Delhi lead", 3000), "dl"));
        put("auditions", "d", inState(audition(AU, "30-45 Years", "Male", "Father", "Punjab father", 4000), "pb"));
        // Copies the seeded documents into the local database before the screen opens. The await
        // then waits for all 3 states to arrive there.
        AuditionActivityTest.runWorker(BackupManager.class, "auditions", 4);
        TestSupport.await(() -> AuditionActivityTest.count("state") == 3);

        AdvanceSearchActivity activity = Robolectric.buildActivity(AdvanceSearchActivity.class,
                AuditionActivityTest.categoryIntent(AdvanceSearchActivity.class, "search", "Search Audition")).setup().get();
        AutoCompleteTextView actState = activity.findViewById(R.id.actState);
        // Two entries, Delhi and Punjab. Punjab is picked at position 1 below, so Delhi sits at 0.
        TestSupport.await(() -> actState.getAdapter() != null && actState.getAdapter().getCount() == 2);

        // Search with no state chosen: refused.
        activity.findViewById(R.id.btSearch).performClick();
        TextInputLayout tlState = activity.findViewById(R.id.tlState);
        // Searching with no state chosen leaves the error on the state field and lists nothing.
        assertEquals("Select State", tlState.getError().toString());

        pickState(actState, 1);
        assertEquals("Punjab", actState.getText().toString());
        // Choosing a state clears the earlier error.
        assertNull(tlState.getError());
        ((Spinner) activity.findViewById(R.id.spAgegroups)).setSelection(1);
        TestSupport.idle();
        activity.findViewById(R.id.btSearch).performClick();

        RecyclerView rv = activity.findViewById(R.id.rv_scripts);
        // Waits until the rows are laid out, not only until the adapter is filled.
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The title joins the state name and the age group with " | ".
        assertEquals("Punjab | 16-30 Years", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String first = ((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString();
        String second = ((TextView) rv.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString();
        // Compared as sets because the order of the rows is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("Punjab lead", "Punjab side")), new HashSet<>(Arrays.asList(first, second)));

        // Edited in the store under the same id: the row is redrawn.
        put("auditions", "a", inState(audition(AU, "16-30 Years", "Male", "Lead", "Punjab lead, Amritsar", 1000), "pb"));
        // Putting id a again with new text must update the shown row without another search.
        // Either row may hold it, hence the contains check.
        TestSupport.await(() -> Arrays.asList(((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString(),
                ((TextView) rv.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString()).contains("Punjab lead, Amritsar"));
    }
}
