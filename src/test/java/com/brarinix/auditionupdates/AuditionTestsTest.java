/*
 * Robolectric tests for the user's submitted audition tests. They cover the instructions sheet
 * that leads to them, the list in TestAuditionActivity fed from the "userauditiontest" collection
 * through the Room table myaudition, and the per-test chat screen ChatingFragment, which is
 * started and built as an activity. Each test resets shared state, starts the FCM stub so admin
 * notifications can be read back, and signs in to get the uid that owns the seeded tests. putTest
 * writes the documents. row and rated force a layout pass before searching, because RecyclerView
 * children exist only after layout.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.TestAuditionActivity;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.fragments.ChatingFragment;
import com.brarinix.auditionupdates.fragments.InstructionsFragment;
import com.brarinix.auditionupdates.models.AuditionTestPojo;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.fcmstub.FcmStubServer;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My audition tests, audition chat, upload instructions. */
@RunWith(RobolectricTestRunner.class)
public class AuditionTestsTest {
    /**
     * The stub collects the FCM posts it receives. The list is cleared in setUp so that a test
     * sees only its own notifications.
     */
    private FcmStubServer fcm;
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        fcm = FcmStubServer.start();
        fcm.received().clear();
        uid = TestSupport.signIn("+919876543210").getUid();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @SafeVarargs
    private static void putTest(String id, String userId, boolean result, double rating, boolean chatOn,
                                Map<String, Object>... chats) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("userId", userId);
        doc.put("userName", "Asha");
        doc.put("discription", "Monologue " + id);
        doc.put("result", result);
        doc.put("rating", rating);
        doc.put("chatOn", chatOn);
        doc.put("chats", Arrays.asList(chats));
        FirebaseFirestore.getInstance().collection("userauditiontest").document(id).set(doc);
    }

    private static Map<String, Object> chat(String userId, String message) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("userId", userId);
        chat.put("message", message);
        chat.put("time", "10:00:AM");
        return chat;
    }

    /** The list's row showing this description, after a layout pass; null if none. */
    private static View row(RecyclerView list, String description) {
        // Without this measure and layout pass, the RecyclerView would have no bound children to
        // search. The 1080 by 1920 box fits the few rows used here.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Only rows currently attached are searched. null means the row is not bound yet, which
        // lets await keep polling.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tvDiscription);
            if (description.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** False until the row is laid out with its rating shown. */
    private static boolean rated(RecyclerView list, String description) {
        View row = row(list, description);
        return row != null && row.findViewById(R.id.tvRating).getVisibility() == View.VISIBLE;
    }

    /**
     * The id is passed as a bind argument. The first column of the first row is returned, or null
     * when no row matches, which is what the deletion wait relies on. The cursor is closed by
     * try-with-resources.
     */
    private String roomColumn(String sql, String id) {
        try (android.database.Cursor c = AppDatabase.getInstance(TestSupport.app()).getOpenHelper()
                .getReadableDatabase().query(sql, new Object[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void instructionsNextOpensMyAuditionTests() {
        // A bare AppCompatActivity hosts the sheet, so it is shown without the app's own screens
        // around it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InstructionsFragment sheet = new InstructionsFragment(new Category_Pojo());
        sheet.show(host.getSupportFragmentManager(), "instructions");
        TestSupport.idle();
        assertEquals(host.getString(R.string.instructions_text),
                ((TextView) sheet.requireView().findViewById(R.id.tvInstructionText)).getText().toString());
        // Next must both dismiss the sheet and start TestAuditionActivity from the host activity.
        sheet.requireView().findViewById(R.id.bt_next).performClick();
        TestSupport.idle();
        assertFalse(sheet.isAdded());
        assertEquals(TestAuditionActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTestsAreSyncedListedAndOpenTheirChat() throws Exception {
        // t1 has a result, rating 4 and one chat. t2 is in review with the chat on. t3 belongs to
        // another user and must not be listed, so the adapter holds 2 items.
        putTest("t1", uid, true, 4, false, chat("admin", "Well done"));
        putTest("t2", uid, false, 0, true);
        putTest("t3", "someone-else", false, 0, true);
        TestAuditionActivity activity = Robolectric.buildActivity(TestAuditionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_testAuditions);

        // await returns the looked-up row once it is non-null, and that row is used for the later
        // checks and the click.
        View rated = TestSupport.await(() -> row(list, "Monologue t1"));
        assertEquals(View.VISIBLE, rated.findViewById(R.id.tvRating).getVisibility());
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.tvRating)).getRating(), 0f);
        assertEquals(View.GONE, rated.findViewById(R.id.tvInReview).getVisibility());
        assertEquals(View.VISIBLE, TestSupport.await(() -> row(list, "Monologue t2")).findViewById(R.id.tvInReview).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // With items present, the empty view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_emptyView).getVisibility());

        rated.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatingFragment.class.getName(), open.getComponent().getClassName());
        // The row hands its AuditionTestPojo to the chat screen as the "data" extra, identified by
        // the document id.
        assertEquals("t1", ((AuditionTestPojo) open.getSerializableExtra("data")).getId());

        // A test with a result and chat off: the chat shows, closed.
        ChatingFragment chatScreen = Robolectric.buildActivity(ChatingFragment.class, open).setup().get();
        TestSupport.idle();
        RecyclerView chats = chatScreen.findViewById(R.id.rvChat);
        chats.measure(1080, 1920);
        chats.layout(0, 0, 1080, 1920);
        assertEquals("Well done", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_msg)).getText().toString());
        // Because t1 has a result and chatOn false, the closed-chat label is shown and the message
        // footer is hidden.
        assertEquals(View.VISIBLE, chatScreen.findViewById(R.id.tvChatClose).getVisibility());
        assertEquals(View.GONE, chatScreen.findViewById(R.id.clFooter).getVisibility());
    }

    @Test
    public void chatSendsMessagesAndNotifiesAdmin() throws Exception {
        putTest("t2", uid, false, 0, true); // in review, chat open, no messages yet (an empty list)
        AuditionTestPojo pojo = new AuditionTestPojo();
        pojo.setId("t2");
        ChatingFragment chatScreen = Robolectric.buildActivity(ChatingFragment.class,
                new Intent(TestSupport.app(), ChatingFragment.class).putExtra("data", pojo)).setup().get();
        TestSupport.idle();
        assertEquals(View.VISIBLE, chatScreen.findViewById(R.id.clFooter).getVisibility());
        TextView input = chatScreen.findViewById(R.id.etMsg);

        // A message of spaces only counts as empty and is refused with a toast, and nothing is
        // sent.
        input.setText("   ");
        chatScreen.findViewById(R.id.ivSend).performClick();
        assertEquals("You can't send empty message", ShadowToast.getTextOfLatestToast());

        input.setText("When is the result?");
        chatScreen.findViewById(R.id.ivSend).performClick();
        TestSupport.idle();
        // A successful send empties the input box.
        assertEquals("", input.getText().toString());
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("userauditiontest").document("t2").get()
                .addOnSuccessListener(value -> doc[0] = value);
        TestSupport.idle();
        List<?> sent = (List<?>) doc[0].get("chats");
        assertEquals(1, sent.size());
        assertEquals("When is the result?", ((Map<?, ?>) sent.get(0)).get("message"));
        // The stored chat carries the signed-in uid as its sender.
        assertEquals(uid, ((Map<?, ?>) sent.get(0)).get("userId"));
        RecyclerView chats = chatScreen.findViewById(R.id.rvChat);
        assertEquals(1, chats.getAdapter().getItemCount());
        // The test is deleted while its chat is open: the screen stays as it was.
        FirebaseFirestore.getInstance().collection("userauditiontest").document("t2").delete();
        TestSupport.idle();
        assertEquals(1, chats.getAdapter().getItemCount());

        // The JSON the stub received must address the admin topic, with "New Chat" as the data
        // title.
        JSONObject notice = new JSONObject(TestSupport.await(() -> fcm.received().isEmpty() ? null : fcm.received().get(0)));
        assertEquals("/topics/admin", notice.getString("to"));
        assertEquals("New Chat", notice.getJSONObject("data").getString("title"));
    }

    @Test
    public void aLaterLaunchShowsTheStoreAsItIsNow() throws Exception {
        // Left in Room by an earlier run: t1 was in review then; it has been rated since.
        AuditionTestPojo earlier = new AuditionTestPojo();
        earlier.setId("t1");
        earlier.setUserId(uid);
        earlier.setDiscription("Monologue t1");
        // Room by default rejects database access on the main thread, which is the test thread
        // under Robolectric. The insert therefore runs on its own thread, and join waits until the
        // stale row is written.
        Thread write = new Thread(() -> AppDatabase.getInstance(TestSupport.app()).appDao().myAuditionInsert(earlier));
        write.start();
        write.join();
        putTest("t1", uid, true, 5, false);
        TestAuditionActivity activity = Robolectric.buildActivity(TestAuditionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_testAuditions);
        // The stale in-review row must be replaced by the rated version from the store, not shown
        // as it was.
        TestSupport.await(() -> rated(list, "Monologue t1"));
    }

    @Test
    public void storeChangesReachTheListAndEmptyShows() throws Exception {
        putTest("t1", uid, false, 0, true);
        TestAuditionActivity activity = Robolectric.buildActivity(TestAuditionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_testAuditions);
        TestSupport.await(() -> row(list, "Monologue t1"));

        putTest("t1", uid, true, 3, false);
        // Room stores the boolean result as an integer, so it reads back as "1" once the store
        // change has synced.
        TestSupport.await(() -> "1".equals(roomColumn("select result from myaudition where id = ?", "t1")));
        TestSupport.await(() -> rated(list, "Monologue t1"));
        // update changes only userId. Once the test no longer belongs to this user, it must leave
        // both Room and the list.
        FirebaseFirestore.getInstance().collection("userauditiontest").document("t1").update("userId", "moved");
        TestSupport.await(() -> roomColumn("select id from myaudition where id = ?", "t1") == null);
        TestSupport.await(() -> activity.findViewById(R.id.tv_emptyView).getVisibility() == View.VISIBLE);
        assertTrue(list.getAdapter().getItemCount() == 0);
    }
}
