/*
 * Checks wallet top-ups. A paid top-up raises the shown and stored balance and records a RAZORPAY
 * transaction. An empty amount is refused, and a failed payment changes nothing. The static
 * helpers are also used by other tests: they sign in a user with a zero balance and sync it into
 * Room, drive a top-up through WalletActivity by calling its payment success callback directly,
 * and read the user document and transactions back from the store.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.worker.BackupManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /** A signed-in user whose document is written as RegisterActivity writes it (balance 0),
     * synced into Room by BackupManager as MainActivity starts it. */
    static void signInUser() throws Exception {
        // Gives the account the display name "Asha", matching the name in the user document below.
        TestSupport.signIn("+919876543210").updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Asha").build());
        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION).document(FirebaseAuth.getInstance().getUid())
                .set(new UserPojo("Asha", "asha@example.com", "Female", "+919876543210", Utils.AGE_1630, "", null, false, 0));
        // Runs the sync so that Room holds this user before any wallet screen opens.
        WorkManager.getInstance(TestSupport.app()).enqueue(new OneTimeWorkRequest.Builder(BackupManager.class).build());
        TestSupport.idle();
    }

    /** Adds money the way a person does: WalletActivity, Add, and the payment SDK answering paid. */
    static WalletActivity topUp(Intent intent, String amount) {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        if (amount != null)
            ((EditText) activity.findViewById(R.id.etAmount)).setText(amount);
        activity.findViewById(R.id.btAdd).performClick();
        TestSupport.idle();
        // Calls the success callback directly with a fixed payment id, which the tests later
        // expect as the transaction id.
        activity.onPaymentSuccess("pay_test1");
        TestSupport.idle();
        return activity;
    }

    static Map<String, Object> userDocument() {
        return FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getUid()).get().getResult().getData();
    }

    static long storedBalance() {
        // longValue accepts the number whether the store returns it as a Long or a Double.
        return ((Number) userDocument().get("walletBalance")).longValue();
    }

    static QuerySnapshot transactions() {
        // The one-element array lets the listener hand its snapshot out; if no snapshot arrives
        // during the single idle, the result is null.
        QuerySnapshot[] result = new QuerySnapshot[1];
        ListenerRegistration registration = FirebaseFirestore.getInstance()
                .collection(Utils.TRANSACTIONS_COLLECTION).addSnapshotListener((value, error) -> result[0] = value);
        TestSupport.idle();
        registration.remove();
        return result[0];
    }

    @Test
    public void paidTopUpRaisesTheShownBalanceAndRecordsIt() throws Exception {
        signInUser();
        WalletActivity activity = topUp(new Intent(), "150");
        TextView balance = activity.findViewById(R.id.tvBalance);
        // A balance of 0 plus 150 is expected to show as "₹ 150".
        TestSupport.await(() -> balance.getText().toString().equals("₹ 150"));
        assertEquals(150, storedBalance());
        assertEquals("₹ 150 added to wallet", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A fresh store holds only this payment, so it is at index 0.
        DocumentSnapshot payment = transactions().getDocuments().get(0);
        assertEquals("RAZORPAY", payment.get("payBy"));
        assertEquals("SUCCESS", payment.get("paymentstatus"));
        assertEquals("pay_test1", payment.get("transationId"));
        assertEquals(150L, ((Number) payment.get("amount")).longValue());
        assertNotNull(payment.get("orderedAt"));
    }

    @Test
    public void unpaidAnswerIsShownAndEmptyAmountRefused() throws Exception {
        signInUser();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        EditText amount = activity.findViewById(R.id.etAmount);
        activity.findViewById(R.id.btAdd).performClick();
        TestSupport.idle();
        assertEquals("Enter amount", amount.getError().toString());
        // A refused empty amount shows only as a field error, never as a toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        amount.setText("200");
        activity.findViewById(R.id.btAdd).performClick();
        TestSupport.idle();
        // A failed payment leaves the stored balance at 0, writes no transaction and keeps the
        // shown balance at ₹ 0.
        assertEquals("Payment failed: Payment service not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedBalance());
        assertEquals(0, transactions().size());
        assertEquals("₹ 0", ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString());
    }
}
