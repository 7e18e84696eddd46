/*
 * Covers two routes to a category's script list. In the first, GenderAgeFragment refuses to go on
 * until a gender is chosen, then opens ScriptsActivity with age and gender extras. In the second,
 * MainActivity starts for a user who already holds a plan. Both tests seed audition documents with
 * AuditionActivityTest's helpers and wait for ScriptsActivity to list the two that match Female
 * and 16-30 Years. The fixed screen qualifier gives every activity the same size in each run.
 */
package com.brarinix.auditionupdates;

import static com.brarinix.auditionupdates.AuditionActivityTest.audition;
import static com.brarinix.auditionupdates.AuditionActivityTest.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.activities.ScriptsActivity;
import com.brarinix.auditionupdates.fragments.GenderAgeFragment;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.worker.PremiumBackup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ScriptsActivityTest {
    /**
     * One category id shared by the seeded auditions, the category handed to the sheet and the
     * category intent.
     */
    static final String MONOLOGUE = "QrB0deoYvplkAUG6MS6i";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void genderAndAgeChosenOpenThatCategorysScripts() throws Exception {
        TestSupport.signIn("+919876543210");
        // Only a and b match the age group and gender chosen later; c differs in age group and d
        // in gender, so exactly two rows are expected.
        put("auditions", "a", audition(MONOLOGUE, "16-30 Years", "Female", "Monologue", "Script A", 1000));
        put("auditions", "b", audition(MONOLOGUE, "16-30 Years", "Female", "Monologue", "Script B", 2000));
        put("auditions", "c", audition(MONOLOGUE, "0-16 Years", "Female", "Monologue", "Child script", 3000));
        put("auditions", "d", audition(MONOLOGUE, "16-30 Years", "Male", "Monologue", "Male script", 4000));
        // PremiumBackup is run directly here; the second test gets its scripts from a MainActivity
        // start instead.
        AuditionActivityTest.runWorker(PremiumBackup.class, "auditions", 4);

        Category_Pojo category = new Category_Pojo();
        category.setId(MONOLOGUE);
        category.setTitle("Monologue Script");
        category.setPaid(true);
        // A bare AppCompatActivity hosts the sheet, so any activity the sheet starts is recorded
        // on this host.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GenderAgeFragment sheet = new GenderAgeFragment(category);
        sheet.show(host.getSupportFragmentManager(), null);
        TestSupport.idle();

        // No gender chosen yet: refused.
        sheet.getView().findViewById(R.id.bt_next).performClick();
        assertEquals("Select Gender", ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        sheet.getView().findViewById(R.id.rb_female).performClick();
        ((Spinner) sheet.getView().findViewById(R.id.spAgegroups)).setSelection(1);
        // Spinner index 1 is the group sent as the age extra 16-30 Years.
        TestSupport.idle();
        sheet.getView().findViewById(R.id.bt_next).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ScriptsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("16-30 Years", intent.getStringExtra("age"));
        assertEquals("Female", intent.getStringExtra("gender"));

        ScriptsActivity scripts = Robolectric.buildActivity(ScriptsActivity.class, intent).setup().get();
        RecyclerView rv = scripts.findViewById(R.id.rv_scripts);
        // The rows arrive asynchronously, so the test waits for two children before checking the
        // adapter count and the order.
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The title is the category's, carried from the sheet into ScriptsActivity.
        assertEquals("Monologue Script", ((TextView) scripts.findViewById(R.id.title)).getText().toString());
        // Script B, seeded with the larger final value 2000, is listed above Script A with 1000.
        assertEquals("Script B", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("Script A", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());
    }

    /** A plan bought on an earlier day; a later start syncs the premium scripts again. */
    @Test
    public void aStartWithAPlanSyncsThePremiumScripts() throws Exception {
        String uid = TestSupport.signIn(MainActivityTest.PHONE).getUid();
        // The plan is stored in the user document before MainActivity starts, so the sync comes
        // from the stored user rather than from a purchase in this run.
        Map<String, Object> user = MainActivityTest.user(uid);
        Map<String, Object> plan = new HashMap<>();
        plan.put("planId", "gold");
        user.put("userSubscription", plan);
        put("users", uid, user);
        put("auditions", "a", audition(MONOLOGUE, "16-30 Years", "Female", "Monologue", "Script A", 1000));
        put("auditions", "b", audition(MONOLOGUE, "16-30 Years", "Female", "Monologue", "Script B", 2000));
        ShadowChoreographer.setPaused(true); // Home's scroll hint animates forever
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityTest.settle();

        Intent intent = AuditionActivityTest.categoryIntent(ScriptsActivity.class, MONOLOGUE, "Monologue Script")
                .putExtra("age", "16-30 Years").putExtra("gender", "Female");
        RecyclerView rv = Robolectric.buildActivity(ScriptsActivity.class, intent).setup().get().findViewById(R.id.rv_scripts);
        // No worker is run directly in this test, so the two rows can only come from what the
        // MainActivity start set off.
        MainActivityTest.await(() -> rv.getChildCount() == 2);
    }
}
