/*
 * Robolectric tests for the contact-admin form and for NotificationController. The first test
 * fills ContactAdminFragment field by field to check its error messages. It then submits, and
 * verifies the stored "quries" document and the admin notification captured by the FCM stub. The
 * second test calls the controller directly, first against the stub and then against a closed
 * loopback port, and checks that both the success and the failure callbacks arrive on the main
 * thread.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.brarinix.auditionupdates.fragments.ContactAdminFragment;
import com.brarinix.auditionupdates.notificationservice.NotificationController;
import com.brarinix.fcmstub.FcmStubServer;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Map;

/** Contact admin, and the admin notification it sends through NotificationController. */
@RunWith(RobolectricTestRunner.class)
public class ContactAdminTest {
    private FcmStubServer fcm;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        fcm = FcmStubServer.start();
        fcm.received().clear();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void queryIsSavedAdminNotifiedAndFieldsCleared() throws Exception {
        TestSupport.signIn("+919876543210");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found right after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ContactAdminFragment()).commitNow();
        TextInputEditText subject = host.findViewById(R.id.et_subject);
        TextInputEditText message = host.findViewById(R.id.et_msg);
        TextInputLayout subjectLayout = host.findViewById(R.id.tl_subject);
        TextInputLayout messageLayout = host.findViewById(R.id.tl_msg);

        // The fields are checked in order: with both empty, only the subject error is shown. The
        // message error appears only after a subject is entered.
        host.findViewById(R.id.bt_next).performClick();
        assertEquals("Enter Subject", subjectLayout.getError());
        subject.setText("Payment");
        // Typing into the subject clears its error.
        assertEquals(null, subjectLayout.getError());
        host.findViewById(R.id.bt_next).performClick();
        assertEquals("Enter Message", messageLayout.getError());
        message.setText("My plan is not active");
        host.findViewById(R.id.bt_next).performClick();
        TestSupport.idle();

        assertEquals("Submited", ShadowToast.getTextOfLatestToast());
        assertEquals("", subject.getText().toString());
        assertEquals("", message.getText().toString());
        QuerySnapshot[] queries = new QuerySnapshot[1];
        // The collection is read through a snapshot listener, and idle delivers the first snapshot
        // into the array.
        FirebaseFirestore.getInstance().collection("quries").addSnapshotListener((value, error) -> queries[0] = value);
        TestSupport.idle();
        assertEquals(1, queries[0].size());
        DocumentSnapshot query = queries[0].getDocuments().get(0);
        assertEquals("Payment", query.get("subject"));
        assertEquals("My plan is not active", query.get("message"));
        // The query carries the signed-in phone number inside its "user" map.
        assertEquals("+919876543210", ((Map<?, ?>) query.get("user")).get("phone"));
        assertNotNull(query.get("addedAt"));

        JSONObject sent = new JSONObject(TestSupport.await(() -> fcm.received().isEmpty() ? null : fcm.received().get(0)));
        assertEquals("/topics/admin", sent.getString("to"));
        // The notification reuses the subject as its title and the message as its body, sent to
        // the admin topic.
        assertEquals("Payment", sent.getJSONObject("data").getString("title"));
        assertEquals("My plan is not active", sent.getJSONObject("data").getString("message"));
    }

    @Test
    public void controllerReportsSentAndFailedOnTheMainThread() throws Exception {
        // Slot 0 holds the success message and slot 1 the failure message. An array is used
        // because the anonymous class can only capture effectively final locals.
        String[] outcome = new String[2];
        NotificationController.NotificationView view = new NotificationController.NotificationView() {
            @Override
            public void onNotificationSend(String msg) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                outcome[0] = msg;
            }

            @Override
            public void onNotificationFail(String msg) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                outcome[1] = msg;
            }
        };
        NotificationController controller = new NotificationController(TestSupport.app(), view);
        controller.sendNotification("New Chat", "hello", "/topics/admin");
        // The success callback receives the response body, and the stub answers with message_id 1.
        assertEquals(1, new JSONObject(TestSupport.await(() -> outcome[0])).getInt("message_id"));

        String endpoint = System.getProperty("fcm.api");
        int closedPort;
        // Port 0 makes the OS choose a free loopback port. The socket closes when the try block
        // ends, so nothing listens there and the connection fails.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The second send goes to the new address, so the test relies on the controller reading
        // fcm.api at each send.
        System.setProperty("fcm.api", "http://127.0.0.1:" + closedPort + "/fcm/send");
        try {
            controller.sendNotification("New Chat", "hello", "/topics/admin");
            assertNotNull(TestSupport.await(() -> outcome[1]));
        } finally {
            // The finally block restores the endpoint even when the wait fails, so later tests
            // reach the stub again.
            System.setProperty("fcm.api", endpoint);
        }
    }
}
