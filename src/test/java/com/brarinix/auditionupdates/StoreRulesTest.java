/*
 * Exercises the store reached through FirebaseFirestore directly, with no activity involved. It
 * covers snapshot listeners on a filtered, ordered and limited query, and the write rules for
 * merge, full set, update, increment, arrayUnion, serverTimestamp and add. It also covers how
 * model classes map to and from documents. Writes are issued without waiting and reads take
 * getResult at once, so every check relies on tasks being complete when they return. Listener
 * output is collected in lists and checked after an idle.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.ChatsPojo;
import com.brarinix.auditionupdates.models.UserPojo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The store rules BackupManager, PremiumBackup and the wallet/chat writes rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Alternating String keys and values; nesting calls builds nested maps such as the plan field.
     */
    private static Map<String, Object> doc(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /**
     * getResult does not block; an unfinished task would throw IllegalStateException rather than
     * wait.
     */
    private static DocumentSnapshot read(CollectionReference c, String id) {
        Task<DocumentSnapshot> task = c.document(id).get();
        return task.getResult();
    }

    @Test
    public void listenersFollowFiltersOrderAndLimitWindows() {
        CollectionReference auditions = db.collection("auditions");
        auditions.document("a").set(doc("catId", "x", "addedAt", new Date(1000)));
        auditions.document("b").set(doc("catId", "x", "addedAt", new Date(3000)));
        auditions.document("c").set(doc("catId", "x", "addedAt", new Date(2000)));
        auditions.document("d").set(doc("catId", "x"));
        auditions.document("e").set(doc("catId", "y", "addedAt", new Date(9000)));
        List<String> events = new ArrayList<>();
        List<String> window = new ArrayList<>();
        // Matching catId x and ordering by addedAt newest first gives b 3000, c 2000, a 1000;
        // limit 2 keeps b and c.
        ListenerRegistration registration = auditions.whereEqualTo("catId", "x")
                .orderBy("addedAt", Query.Direction.DESCENDING).limit(2)
                .addSnapshotListener((value, error) -> {
                    // events keeps growing across snapshots until cleared, while window is rebuilt
                    // from each snapshot and so holds only the latest result.
                    for (DocumentChange dc : value.getDocumentChanges())
                        events.add(dc.getType() + ":" + dc.getDocument().getId());
                    window.clear();
                    for (QueryDocumentSnapshot s : value) window.add(s.getId());
                });
        TestSupport.idle();
        // No addedAt: left out by orderBy; other catId: filtered; newest two only.
        assertEquals("[ADDED:b, ADDED:c]", events.toString());
        assertEquals("[b, c]", window.toString());

        events.clear();
        // f at 4000 becomes newest, leaving f and b in the window; b's title change is a
        // modification; e moving into catId x at 9000 leaves e and f, so b drops out.
        auditions.document("f").set(doc("catId", "x", "addedAt", new Date(4000)));
        auditions.document("b").update("title", "changed");
        auditions.document("e").update("catId", "x");
        TestSupport.idle();
        // A newer document pushes the oldest out of the window as REMOVED, though it still exists.
        assertEquals("[REMOVED:c, ADDED:f, MODIFIED:b, REMOVED:b, ADDED:e]", events.toString());
        assertEquals("[e, f]", window.toString());
        // Leaving the window is not deletion: c still exists.
        assertTrue(read(auditions, "c").exists());

        events.clear();
        // After remove, even a write that would top the window delivers no event.
        registration.remove();
        auditions.document("g").set(doc("catId", "x", "addedAt", new Date(9999)));
        TestSupport.idle();
        assertEquals("[]", events.toString());
    }

    @Test
    public void writesMergeIncrementAndUnion() {
        CollectionReference users = db.collection("users");
        users.document("u").set(doc("name", "Asha", "walletBalance", 10L, "plan", doc("id", "p1", "days", 30L)));
        // Merge keeps name and walletBalance and merges the nested plan key by key: id p1 survives
        // while days becomes 60.
        users.document("u").set(doc("email", "a@example.com", "plan", doc("days", 60L)), SetOptions.merge());
        // A negative increment subtracts: 10 - 4 = 6.
        users.document("u").update("walletBalance", FieldValue.increment(-4));
        Map<String, Object> data = read(users, "u").getData();
        assertEquals("Asha", data.get("name"));
        assertEquals("a@example.com", data.get("email"));
        assertEquals(6L, data.get("walletBalance"));
        assertEquals(doc("id", "p1", "days", 60L), data.get("plan"));
        // set without merge replaces the whole document.
        users.document("u").set(doc("name", "Ravi"));
        assertEquals(doc("name", "Ravi"), read(users, "u").getData());
        // update needs an existing document; increment starts a missing field from 0.
        assertFalse(users.document("nobody").update("walletBalance", FieldValue.increment(5)).isSuccessful());
        // walletBalance was dropped by the full set, so increment starts from 0 and stores 5.
        users.document("u").update("walletBalance", FieldValue.increment(5));
        assertEquals(5L, read(users, "u").get("walletBalance"));

        ChatsPojo hello = new ChatsPojo();
        hello.setUserId("u");
        hello.setMessage("hello");
        CollectionReference tests = db.collection("userauditiontest");
        tests.document("t").set(doc("chats", Collections.emptyList()));
        // The second union adds an equal element, so the array keeps one entry; the model is
        // stored as a map and read back by its message key.
        tests.document("t").update("chats", FieldValue.arrayUnion(hello));
        tests.document("t").update("chats", FieldValue.arrayUnion(hello));
        List<?> chats = (List<?>) read(tests, "t").get("chats");
        assertEquals(1, chats.size());
        assertEquals("hello", ((Map<?, ?>) chats.get(0)).get("message"));
        tests.document("t").update("addedAt", FieldValue.serverTimestamp());
        assertTrue(read(tests, "t").get("addedAt") instanceof Date);

        // add generates a 20-character id; the collection name is used exactly as spelled.
        String id = db.collection("quries").add(doc("subject", "help")).getResult().getId();
        assertEquals(20, id.length());
        assertEquals("help", read(db.collection("quries"), id).get("subject"));
    }

    @Test
    public void mapperNamesPropertiesFromAccessors() {
        Category_Pojo category = new Category_Pojo();
        // This id is never written, since getId is excluded.
        category.setId("ignored");
        category.setTitle("Acting");
        category.setNew(true);
        category.setPaid(true);
        UserPojo user = new UserPojo("Asha", "a@example.com", "Female", "+91", "16-30 Years", "", "AU1", true, 7);
        CollectionReference c = db.collection("things");
        c.document("cat").set(category);
        c.document("user").set(user);

        Map<String, Object> data = read(c, "cat").getData();
        // isNew() -> "new", isPaid() -> "paid"; @Exclude getId() is not stored; @ServerTimestamp fills null addedAt.
        assertEquals(true, data.get("new"));
        assertEquals(true, data.get("paid"));
        // Neither the accessor's is prefix nor the excluded id becomes a key.
        assertFalse(data.containsKey("isNew") || data.containsKey("id"));
        assertTrue(data.get("addedAt") instanceof Date);
        assertTrue(read(c, "user").getData().containsKey("refered"));

        Category_Pojo back = read(c, "cat").toObject(Category_Pojo.class);
        assertTrue(back.isNew() && back.isPaid());
        assertEquals("Acting", back.getTitle());
        // Reading back through the model yields the server-filled timestamp.
        assertEquals(data.get("addedAt"), back.getAddedAt());
        UserPojo userBack = read(c, "user").toObject(UserPojo.class);
        assertTrue(userBack.isRefered());
        assertEquals(7, userBack.getWalletBalance());
        // toObject on a missing document returns null instead of an empty model.
        assertEquals(null, read(c, "missing").toObject(UserPojo.class));
    }
}
