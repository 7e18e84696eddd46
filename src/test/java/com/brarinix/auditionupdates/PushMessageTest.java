/*
 * Builds MyFirebaseMessagingService, stores a "16-30 Years"/"Female" profile in "userData", then
 * passes data messages to onMessageReceived. It reads the result back from the posted
 * notifications in the shadow NotificationManager and from Room tables queried with raw SQL.
 * Together the tests cover audition storage and filtering, state/institute/audition add, update
 * and delete, per-user chat, routing of signed-out messages to LoginActivity, independent tap
 * intents, and token handling by both messaging services. The last test also checks that no
 * connection asks the default ProxySelector.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.auth.LoginActivity;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.notificationservice.MyFirebaseInstanceIDService;
import com.brarinix.auditionupdates.notificationservice.MyFirebaseMessagingService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages and new tokens, through the two messaging services. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Created fresh for each test by setUp; push and profile go through this instance.
     */
    private MyFirebaseMessagingService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        TestSupport.reset();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each audition test matches against this profile: age "16-30 Years", gender "Female".
        profile("16-30 Years", "Female");
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    private void profile(String age, String gender) {
        // commit writes synchronously, so the profile is stored before the first message is
        // handled.
        service.getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("age", age).putString("gender", gender).commit();
    }

    /** Delivers a data message as the host builds it; returns the notification it posted, or null. */
    private Notification push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read in key/value pairs; an odd count would throw on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2)
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        // Clearing earlier notifications first means index 0 is the one this message posted.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("/topics/userABC").setData(data).build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(0);
    }

    private static String audition(String id, String age, String gender) {
        // The JSON is built by concatenation with catId fixed at "c1", which the first test reads
        // back as categoryId.
        return "{\"id\":\"" + id + "\",\"catId\":\"c1\",\"age_group\":\"" + age + "\",\"gender\":\"" + gender
                + "\",\"positions\":\"Lead\"}";
    }

    private String column(String sql, String id) {
        // try-with-resources closes the cursor; the query binds a single id and returns the first
        // column of the first row, or null when no row matches.
        try (android.database.Cursor c = AppDatabase.getInstance(service.getApplication()).getOpenHelper()
                .getReadableDatabase().query(sql, new Object[]{id})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String opened(Notification n) {
        // The class name of the activity that tapping the notification would start.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void auditionMessageIsStoredAndNotified() throws Exception {
        TestSupport.signIn("+919876543210");
        Notification n = push("type", "AUDITION", "title", "New audition", "message", "Lead role",
                "audition", audition("a1", "16-30 Years", "Female"));
        assertEquals("New audition", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Lead role", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), opened(n));
        // Room writes finish asynchronously, so the stored row is awaited rather than read at
        // once.
        TestSupport.await(() -> "c1".equals(column("select categoryId from auditions where id = ?", "a1")));
    }

    @Test
    public void eachTypeWritesItsRoomTable() throws Exception {
        TestSupport.signIn("+919876543210");
        String state = "{\"stateId\":\"s1\",\"name\":\"Goa\",\"countryId\":101}";
        // State messages post no notification; add, update through a changed name, and delete are
        // each awaited in the state table.
        assertEquals(null, push("type", "STATE_ADD", "state", state));
        TestSupport.await(() -> "Goa".equals(column("select name from state where stateId = ?", "s1")));
        assertEquals(null, push("type", "STATE_UPDATE", "state", state.replace("Goa", "Kerala")));
        TestSupport.await(() -> "Kerala".equals(column("select name from state where stateId = ?", "s1")));
        assertEquals(null, push("type", "STATE_DELETE", "state", state));
        TestSupport.await(() -> column("select name from state where stateId = ?", "s1") == null);

        String institute = "{\"id\":\"i1\",\"category\":\"c1\",\"name\":\"Drama School\"}";
        // The institute add carries a title, but only its row is checked, not whether a
        // notification was posted.
        push("type", "INSTITUTE_ADD", "institute", institute, "title", "Top institute");
        TestSupport.await(() -> "Drama School".equals(column("select name from topinstitutes where id = ?", "i1")));
        assertEquals(null, push("type", "INSTITUTE_DELETE", "institute", institute));
        TestSupport.await(() -> column("select name from topinstitutes where id = ?", "i1") == null);

        push("type", "AUDITION", "audition", audition("a2", "16-30 Years", "Female"));
        TestSupport.await(() -> column("select id from auditions where id = ?", "a2") != null);
        // Deleting the audition posts nothing and must remove the row written just above.
        assertEquals(null, push("type", "AUDITION_DELETE", "audition", audition("a2", "16-30 Years", "Female")));
        TestSupport.await(() -> column("select id from auditions where id = ?", "a2") == null);
    }

    @Test
    public void chatIsShownOnlyToItsUser() throws Exception {
        // While signed out no chat is shown; once signed in, only a chat whose userid equals the
        // current uid is posted.
        assertEquals(null, push("type", "CHAT", "userid", "someone", "title", "New Chat"));
        String uid = TestSupport.signIn("+919876543210").getUid();
        assertEquals(null, push("type", "CHAT", "userid", "someone-else", "title", "New Chat"));
        assertEquals(MainActivity.class.getName(), opened(push("type", "CHAT", "userid", uid, "title", "New Chat")));
    }

    @Test
    public void auditionsAreFilteredByAgeAndGender() throws Exception {
        TestSupport.signIn("+919876543210");
        // A mismatch on either age or gender suppresses the notification; "All Age Group" and "Any
        // Gender" act as wildcards, as b3 to b6 show, with b3 still refused because its gender is
        // Male.
        assertEquals(null, push("type", "AUDITION", "audition", audition("b1", "30-45 Years", "Female")));
        assertEquals(null, push("type", "AUDITION", "audition", audition("b2", "16-30 Years", "Male")));
        assertEquals(null, push("type", "AUDITION", "audition", audition("b3", "All Age Group", "Male")));
        assertTrue(push("type", "AUDITION", "audition", audition("b4", "16-30 Years", "Any Gender")) != null);
        assertTrue(push("type", "AUDITION", "audition", audition("b5", "All Age Group", "Female")) != null);
        assertTrue(push("type", "AUDITION", "audition", audition("b6", "All Age Group", "Any Gender")) != null);
    }

    @Test
    public void signedOutMessagesOpenLogin() {
        // Signed out, an audition posts nothing, while a message without a type is shown and opens
        // LoginActivity.
        assertEquals(null, push("type", "AUDITION", "audition", audition("c1", "16-30 Years", "Female")));
        Notification n = push("title", "Welcome", "message", "New auditions every day");
        assertEquals("Welcome", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(LoginActivity.class.getName(), opened(n));
    }

    @Test
    public void tappingOneNotificationLeavesTheOtherOpenable() throws Exception {
        // push cancels the first notification before posting the second, but both PendingIntents
        // are kept and fired.
        Notification first = push("title", "One"), second = push("title", "Two");
        first.contentIntent.send();
        // send throws CanceledException if the first send cancelled the second intent or consumed
        // it, so reaching the assertion shows the two stay independent.
        second.contentIntent.send();
        assertEquals(LoginActivity.class.getName(), opened(second));
    }

    @Test
    public void newTokenIsSavedAndTopicSubscriptionAsked() throws Exception {
        // Each URI any connection asks the default ProxySelector about is recorded here; the test
        // expects none.
        List<URI> reached = Collections.synchronizedList(new ArrayList<>());
        // The earlier selector is restored in finally, so other tests see the usual network setup.
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                reached.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            // What the host does at process start: the manifest's init provider sets up Firebase.
            FirebaseApp.clearInstancesForTest();
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
            assertEquals(1, FirebaseApp.getApps(service).size());

            // The messaging service keeps its token under "deviceID" in "deviceId"; the
            // instance-id service below keeps its token under "tokenId" in "TokenID".
            service.onNewToken("token-1");
            assertEquals("token-1", service.getSharedPreferences("deviceId", Context.MODE_PRIVATE).getString("deviceID", null));
            MyFirebaseInstanceIDService idService = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
            idService.onNewToken("token-2");
            assertEquals("token-2", idService.getSharedPreferences("TokenID", Context.MODE_PRIVATE).getString("tokenId", null));
            // firebase-messaging queues the subscription; its token fetch fails here without
            // Play services, and nothing is sent over the network.
            TestSupport.await(() -> idService.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                    .getString("topic_operation_queue", "").contains("S!userABC"));
            // Lets any remaining queued work run before checking that no connection was attempted.
            TestSupport.idle();
            assertEquals(Collections.emptyList(), reached);
        } finally {
            ProxySelector.setDefault(previous);
        }
    }
}
