/*
 * Robolectric tests for the audition list screen of one category. Audition documents are written
 * to Firestore, and the BackupManager worker is run through WorkManager until the Room "auditions"
 * table holds all of them. Only then is AuditionActivity built with a category extra. The tests
 * check which rows the RecyclerView keeps for the stored age and gender, how messages and images
 * render, that a store edit redraws a row, and that a category with nothing to show displays the
 * empty view. Each test starts with TestSupport.reset and ends with TestSupport.tearDown.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.activities.AuditionActivity;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AuditionActivityTest {
    /**
     * The category id that every seeded audition carries as catId and that the first activity is
     * opened with; the empty-view case uses a different id.
     */
    static final String AU = "HWK3vfcAPYyFLzx7bIVn";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Fields the screen reads from an audition document. The state, date, time and catName values
     * are fixed, and time becomes addedAt as a Date in epoch milliseconds. The list relies on
     * addedAt for its order, so 2000 for "new" places it above 1000 for "old".
     */
    static Map<String, Object> audition(String catId, String age, String gender, String positions, String message, long time) {
        Map<String, Object> m = new HashMap<>();
        m.put("catId", catId);
        m.put("catName", "Auditions");
        m.put("age_group", age);
        m.put("gender", gender);
        m.put("state", "s1");
        m.put("positions", positions);
        m.put("date", "01-08-2026");
        m.put("time", "10:00");
        m.put("message", message);
        m.put("addedAt", new Date(time));
        return m;
    }

    static void put(String collection, String id, Map<String, Object> fields) {
        // set replaces the whole document with that id, so writing an existing id again is how an
        // edit is simulated. The returned task is not waited on here.
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields);
    }

    /** Runs the sync worker as the app enqueues it and waits until the table holds rows rows. */
    static void runWorker(Class<? extends ListenableWorker> worker, String table, int rows) throws Exception {
        WorkManager.getInstance(TestSupport.app()).enqueue(OneTimeWorkRequest.from(worker));
        // The wait ends only when the count equals rows exactly. All five seeded documents reach
        // Room, including the ones the screen later filters out.
        TestSupport.await(() -> count(table) == rows);
    }

    static int count(String table) {
        // The table name is concatenated into the SQL, so only known table names may be passed.
        // count(*) always yields one row, so moveToFirst has a row to read.
        Cursor c = AppDatabase.getInstance(TestSupport.app()).getOpenHelper()
                .getReadableDatabase().query("select count(*) from " + table);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * The category travels as the "category" extra, which the activity reads for its id and its
     * title.
     */
    static Intent categoryIntent(Class<?> activity, String id, String title) {
        Category_Pojo category = new Category_Pojo();
        category.setId(id);
        category.setTitle(title);
        return new Intent(TestSupport.app(), activity).putExtra("category", category);
    }

    static String png() throws Exception {
        File file = new File(TestSupport.app().getCacheDir(), "audition.png");
        // A 40 by 30 RGB image is written with ImageIO to the app cache, and its absolute path
        // serves as imageUrl so the image is loaded from a local file.
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void listsTheCategoryAuditionsForTheUsersAgeAndGender() throws Exception {
        // The age and gender in userData decide which auditions show. commit writes synchronously,
        // so they are stored before the worker or the activity runs.
        TestSupport.app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("age", "16-30 Years").putString("gender", "Female").commit();
        TestSupport.signIn("+919876543210");
        // Of the five documents, only "old" and "new" match this user's age and gender and have
        // non-empty positions. "male" differs in gender, "age" differs in age group, and "nopos"
        // has no positions, so two rows are expected.
        put("auditions", "old", audition(AU, "16-30 Years", "Female", "Dancer", "Dancers call", 1000));
        Map<String, Object> newest = audition(AU, "16-30 Years", "Female", "Lead", "*Lead role*\nMumbai", 2000);
        newest.put("imageUrl", png());
        put("auditions", "new", newest);
        put("auditions", "male", audition(AU, "16-30 Years", "Male", "Hero", "For men", 3000));
        put("auditions", "age", audition(AU, "30-45 Years", "Female", "Mother", "Other age", 4000));
        put("auditions", "nopos", audition(AU, "16-30 Years", "Female", "", "No positions", 5000));
        runWorker(BackupManager.class, "auditions", 5);

        AuditionActivity activity = Robolectric.buildActivity(AuditionActivity.class,
                categoryIntent(AuditionActivity.class, AU, "Auditions")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_auditions);
        TestSupport.await(() -> rv.getChildCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Auditions", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_emptyView).getVisibility());

        // Newest first; *bold* and the line break rendered.
        TextView msg = rv.getChildAt(0).findViewById(R.id.tv_msg);
        // The asterisks are dropped and the line break is kept, so the text is 9 characters ("Lead
        // role"), a newline, then "Mumbai". The bold span is looked up over characters 0 to 9.
        assertEquals("Lead role\nMumbai", msg.getText().toString());
        StyleSpan[] bold = ((Spanned) msg.getText()).getSpans(0, 9, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Dancers call", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString());
        // The older audition has no imageUrl, so its image block is hidden.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.rl_image).getVisibility());
        // Edited in the store under the same id: the row is redrawn.
        put("auditions", "old", audition(AU, "16-30 Years", "Female", "Dancer", "Dancers call, Pune", 1000));
        // The redraw shows that the screen keeps following changes after the first load, not only
        // the data present when it opened.
        TestSupport.await(() -> ((TextView) rv.getChildAt(1).findViewById(R.id.tv_msg)).getText().toString().equals("Dancers call, Pune"));

        // Tapping the image opens the full photo, centred, loaded by Glide.
        rv.getChildAt(0).findViewById(R.id.gif_loading).performClick();
        // Robolectric records the most recent PopupWindow shown, which is how the image viewer is
        // found.
        PopupWindow popup = shadowOf(TestSupport.app()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The loading view is hidden once the image has arrived, so this wait comes before the
        // drawable checks.
        TestSupport.await(() -> content.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertNotNull(((ImageView) content.findViewById(R.id.image)).getDrawable());
        assertTrue(((View) content.findViewById(R.id.image).getParent()).getBackground() instanceof BitmapDrawable);

        // A category with nothing for this user shows the empty view.
        AuditionActivity empty = Robolectric.buildActivity(AuditionActivity.class,
                categoryIntent(AuditionActivity.class, "9Gnh7RGKbcXOFSJoYj51", "Jobs")).setup().get();
        // No seeded audition has this catId, so the list stays empty and the empty view becomes
        // visible.
        TestSupport.await(() -> empty.findViewById(R.id.tv_emptyView).getVisibility() == View.VISIBLE);
    }
}
