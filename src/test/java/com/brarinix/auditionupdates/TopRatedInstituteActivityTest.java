/*
 * Checks the top-rated institute search. A state filter sheet for a category lists the states
 * synced into Room and refuses a search with no state chosen. A search with a state starts the
 * institute list, which shows only that category's institutes for that state, newest first. A
 * second test runs the sync worker again after clearing the store and checks that it replaces rows
 * without crashing or duplicating them. Documents are written through helpers of other test
 * classes, and BackupManager copies them into Room before the screens read them.
 */
package com.brarinix.auditionupdates;

import static com.brarinix.auditionupdates.AdvanceSearchActivityTest.pickState;
import static com.brarinix.auditionupdates.AdvanceSearchActivityTest.state;
import static com.brarinix.auditionupdates.AuditionActivityTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.activities.TopRatedInstituteActivity;
import com.brarinix.auditionupdates.fragments.StateFilterFragment;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TopRatedInstituteActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Builds an institute document as a map; states holds comma-separated state ids such as
     * "dl,pb", and time becomes addedAt in milliseconds.
     */
    static Map<String, Object> institute(String category, String states, String name, long time) {
        Map<String, Object> m = new HashMap<>();
        m.put("category", category);
        m.put("sub_Category", states);
        m.put("name", name);
        m.put("discription", name + " teaches acting");
        m.put("addedAt", new Date(time));
        return m;
    }

    @Test
    public void chosenStateListsThatCategorysInstitutes() throws Exception {
        TestSupport.signIn("+919876543210");
        put("state", "pb", state("Punjab", 101));
        put("state", "dl", state("Delhi", 101));
        put("institutes", "i1", institute("acting", "pb", "Stage One", 1000));
        put("institutes", "i2", institute("acting", "dl,pb", "Film School", 2000));
        put("institutes", "i3", institute("acting", "dl", "Delhi Drama", 3000));
        put("institutes", "i4", institute("dance", "pb", "Dance Hall", 4000));
        // The four institutes written above must reach Room before the list screen can show them.
        AuditionActivityTest.runWorker(BackupManager.class, "topinstitutes", 4);
        // The sheet's state list is also read from Room, so wait for both states as well.
        TestSupport.await(() -> AuditionActivityTest.count("state") == 2);

        Category_Pojo category = new Category_Pojo();
        category.setId("acting");
        category.setTitle("Acting Institutes");
        category.setTopRated(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The category id "acting" covers i1 to i3; i4 is filed under "dance" and must be left
        // out.
        StateFilterFragment sheet = new StateFilterFragment(category);
        sheet.show(host.getSupportFragmentManager(), null);
        TestSupport.idle();
        AutoCompleteTextView actState = TestSupport.await(() -> {
            AutoCompleteTextView v = sheet.getView().findViewById(R.id.actState);
            // The adapter is filled asynchronously, so the field is used only once it holds both
            // states.
            return v.getAdapter() != null && v.getAdapter().getCount() == 2 ? v : null;
        });

        // Search with no state chosen: refused.
        sheet.getView().findViewById(R.id.btSearch).performClick();
        TextInputLayout tlState = sheet.getView().findViewById(R.id.tlState);
        assertEquals("Select State", tlState.getError().toString());
        // A refused search must not start any activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Option 1 is expected to be Punjab, whose id "pb" must arrive as the stateid extra.
        pickState(actState, 1);
        sheet.getView().findViewById(R.id.btSearch).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TopRatedInstituteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("pb", intent.getStringExtra("stateid"));

        TopRatedInstituteActivity activity = Robolectric.buildActivity(TopRatedInstituteActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_scripts);
        // i1 and i2 include pb, while i3 lists only dl and i4 belongs to another category, which
        // leaves 2 rows.
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Acting Institutes", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View newest = rv.getChildAt(0);
        // Newest first by addedAt: Film School (2000) comes before Stage One (1000).
        assertEquals("Film School", ((TextView) newest.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Film School teaches acting", ((TextView) newest.findViewById(R.id.tvDiscription)).getText().toString());
        // Film School lists "dl,pb", yet its row is expected to show only the name of the chosen
        // state.
        assertEquals("Punjab", ((TextView) newest.findViewById(R.id.tvState)).getText().toString());
        assertEquals("Stage One", ((TextView) rv.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theNextStartsSyncKeepsStatesAndInstitutes() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions thrown on background threads, where the sync runs and JUnit would
        // not see them.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            TestSupport.signIn("+919876543210");
            put("state", "pb", state("Punjab", 101));
            put("institutes", "i1", institute("acting", "pb", "Stage One", 1000));
            AuditionActivityTest.runWorker(BackupManager.class, "topinstitutes", 1);
            TestSupport.await(() -> AuditionActivityTest.count("state") == 1);
            // Next start: the old listeners are gone, the state was renamed meanwhile, and the new
            // sync's first snapshot adds every document again.
            FirebaseFirestore.getInstance().clearPersistence();
            // The same state id now has a new name, so the new sync must update the existing row
            // rather than fail to insert it.
            put("state", "pb", state("Punjab (PB)", 101));
            put("institutes", "i1", institute("acting", "pb", "Stage One", 1000));
            WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(BackupManager.class));
            // Stops as soon as a crash is recorded, so a failure reports the exception instead of
            // timing out.
            TestSupport.await(() -> !crashes.isEmpty() || AuditionActivityTest.count("state where name = 'Punjab (PB)'") == 1);
            assertEquals(new ArrayList<Throwable>(), crashes);
            // Still one row each, because the re-added documents replace the rows with the same
            // ids.
            assertEquals(1, AuditionActivityTest.count("state"));
            assertEquals(1, AuditionActivityTest.count("topinstitutes"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
