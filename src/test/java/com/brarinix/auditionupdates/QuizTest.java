/*
 * Drives the quiz under Robolectric against the store reached through FirebaseFirestore, seeding a
 * wallet, levels and questions, then clicking through LevelsActivity into QuizActivity. setUp
 * signs in a user whose uid keys the wallet document and fills level user lists. The helpers build
 * maps from key/value pairs, lay a RecyclerView out so a row's holder exists, and read a document
 * back at once. One test plays a level to its end and checks the payout and the completed label.
 * The other checks which levels are closed for this user and how a level without questions ends.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.LevelsActivity;
import com.brarinix.auditionupdates.adapter.LevelsAdapter;
import com.brarinix.auditionupdates.activities.QuizActivity;
import com.brarinix.auditionupdates.models.QuizLevelpojo;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Set in setUp from the signed-in user; the tests use it as the wallet document id and as the
     * entry that marks a level completed.
     */
    private String uid;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        uid = TestSupport.signIn("+919812345678").getUid();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Builds a map from alternating keys and values: keys must be Strings, an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps its later value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static View row(Activity activity, int rv, int position) {
        RecyclerView list = activity.findViewById(rv);
        // A RecyclerView only creates holders for laid-out children, so measuring and laying it
        // out in a 1000 by 2000 box is what makes findViewHolderForAdapterPosition return
        // non-null; a position outside that box still yields null and the itemView access throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private DocumentSnapshot doc(String collection, String id) {
        // getResult does not wait, so this relies on the get task already being complete when it
        // returns; an unfinished task would throw IllegalStateException.
        return db.collection(collection).document(id).get().getResult();
    }

    @Test
    public void levelPlayedWithWrongAndRightAnswerPaysRightAnswersAndCompletes() {
        // Starting balance 10; only the right answer's reward is added, so 10 + 30 = 40 is
        // expected after the level.
        db.collection("users").document(uid).set(map("walletBalance", 10L));
        db.collection("quizlevel").document("L1").set(map("levelNo", 1L, "totalQuiz", 2L));
        db.collection("quiz").document("q1").set(map("levelId", "L1", "quiz", "Who directed Sholay?",
                "quizOptions", Arrays.asList("Ramesh Sippy", "Yash Chopra"), "answer", "Ramesh Sippy", "reward", 20L));
        db.collection("quiz").document("q2").set(map("levelId", "L1", "quiz", "Year of Mughal-e-Azam?",
                "quizOptions", Arrays.asList("1955", "1960"), "answer", "1960", "reward", 30L));
        // q3 belongs to L2, so its reward of 500 must not be paid here; a balance of 540 would
        // mean it leaked into L1.
        db.collection("quiz").document("q3").set(map("levelId", "L2", "quiz", "Other level",
                "quizOptions", Collections.singletonList("x"), "answer", "x", "reward", 500L));

        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        TestSupport.idle();
        TextView tvLevel = row(levels, R.id.rvLevels, 0).findViewById(R.id.tvLevel);
        assertEquals("Level : 1", tvLevel.getText().toString());
        tvLevel.performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());

        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        TestSupport.idle();
        TextView tvQuiz = quiz.findViewById(R.id.tvQuiz);
        assertEquals("Who directed Sholay?", tvQuiz.getText().toString());
        // Position 1 of the first question's options is the wrong answer; the screen still moves
        // on to the second question and pays nothing for the first.
        row(quiz, R.id.rvOptions, 1).performClick(); // wrong: Yash Chopra
        assertEquals("Year of Mughal-e-Azam?", tvQuiz.getText().toString());
        // Position 1 is the right answer of the second and last L1 question, so this click ends
        // the level.
        row(quiz, R.id.rvOptions, 1).performClick(); // right: 1960
        TestSupport.idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You won ₹ 30", ((TextView) dialog.findViewById(R.id.tvAmount)).getText().toString());
        // Completing adds the player to the level's users list, which is what the levels screen
        // reads to mark a level completed.
        assertEquals(Collections.singletonList(uid), doc("quizlevel", "L1").get("users"));
        assertEquals(40L, ((Number) doc("users", uid).get("walletBalance")).longValue());
        // Confirming the win dialog finishes the quiz; the levels screen, still alive underneath,
        // is then checked for the completed label on its first row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(quiz.isFinishing());
        tvLevel = row(levels, R.id.rvLevels, 0).findViewById(R.id.tvLevel);
        assertEquals("Level : 1 Completed", tvLevel.getText().toString());
    }

    @Test
    public void onlyLevelsThisUserCompletedAreClosed() {
        // Level A lists this user among others and B lists only another user, so closing depends
        // on this user's uid being in the list, not on the list being non-empty.
        db.collection("quizlevel").document("A").set(map("levelNo", 1L, "totalQuiz", 3L,
                "users", Arrays.asList("someoneElse", uid)));
        db.collection("quizlevel").document("B").set(map("levelNo", 2L, "totalQuiz", 3L,
                "users", Collections.singletonList("someoneElse")));

        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        TestSupport.idle();
        TextView done = row(levels, R.id.rvLevels, 0).findViewById(R.id.tvLevel);
        assertEquals("Level : 1 Completed", done.getText().toString());
        done.performClick();
        // A completed level starts no activity when clicked.
        assertNull(shadowOf(levels).getNextStartedActivity());
        // The completed level's holder, reused for the open level, loses the green tint and white text.
        RecyclerView list = levels.findViewById(R.id.rvLevels);
        ((LevelsAdapter) list.getAdapter()).onBindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertNull(done.getBackgroundTintList());
        assertEquals(levels.getResources().getColor(R.color.black), done.getCurrentTextColor());

        TextView open = row(levels, R.id.rvLevels, 1).findViewById(R.id.tvLevel);
        assertEquals("Level : 2", open.getText().toString());
        open.performClick();
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        // The level reaches QuizActivity as a Serializable extra whose id is the document id B.
        assertEquals("B", ((QuizLevelpojo) intent.getSerializableExtra("level")).getId());

        // Level B has no questions yet: the quiz screen says so and closes, completing nothing.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        TestSupport.idle();
        assertEquals("No quiz in this level yet", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
        // B's users list is unchanged, so a level with no questions does not add the player.
        assertEquals(Collections.singletonList("someoneElse"), doc("quizlevel", "B").get("users"));
    }
}
