/*
 * Robolectric tests for DonationActivity. The screen lists donors from the donations collection,
 * and its suggestion rows fill the amount field. In the test environment the donate button ends in
 * a payment-failed toast, so success is simulated by calling onPaymentSuccess directly. That call
 * must add the signed-in user to the top of the donor list and record a RAZORPAY transaction.
 * WalletActivityTest supplies the sign-in and transaction-reading helpers.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.activities.DonationActivity;
import com.brarinix.auditionupdates.models.DonationPojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Reads a text view inside an attached row, so the row must already be laid out.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void suggestedAmountDonatedAndListedAmongDonors() throws Exception {
        WalletActivityTest.signInUser();
        DonationPojo earlier = new DonationPojo();
        earlier.setUserName("Ravi");
        earlier.setAmount(101);
        // add stores the earlier donation under a generated id.
        FirebaseFirestore.getInstance().collection(Utils.DONATIONS_COLLECTION).add(earlier);
        DonationActivity activity = Robolectric.buildActivity(DonationActivity.class).setup().get();
        RecyclerView donors = activity.findViewById(R.id.rvDonors);
        TestSupport.await(() -> donors.getChildCount() == 1);
        assertEquals("Ravi", rowText(donors, 0, R.id.tv_userName));
        // Donor amounts show a space after the rupee sign, while suggestion rows do not.
        assertEquals("₹ 101", rowText(donors, 0, R.id.tvAmt));

        RecyclerView suggestions = activity.findViewById(R.id.rvSuggestions);
        // The third suggestion, at index 2, is 251. Clicking it puts the bare number into the
        // amount field.
        assertEquals("₹251", rowText(suggestions, 2, R.id.tvAmount));
        suggestions.getChildAt(2).performClick();
        assertEquals("251", ((EditText) activity.findViewById(R.id.etAmount)).getText().toString());
        activity.findViewById(R.id.btDonate).performClick();
        TestSupport.idle();
        assertEquals("Payment failed: Payment service not available", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves the donor list unchanged.
        assertEquals(1, donors.getChildCount());

        // The callback is called with a payment id, as if the payment had succeeded.
        activity.onPaymentSuccess("pay_don1");
        TestSupport.await(() -> donors.getChildCount() == 2);
        // The new donation comes first, under the signed-in user's name.
        assertEquals("Asha", rowText(donors, 0, R.id.tv_userName));
        assertEquals("₹ 251", rowText(donors, 0, R.id.tvAmt));
        assertEquals("Thank you for your donation", ShadowToast.getTextOfLatestToast());
        // The first transaction document must record the payment id, the amount 251 and the type
        // "Donation".
        DocumentSnapshot payment = WalletActivityTest.transactions().getDocuments().get(0);
        assertEquals("RAZORPAY", payment.get("payBy"));
        assertEquals("pay_don1", payment.get("transationId"));
        assertEquals(251L, ((Number) payment.get("amount")).longValue());
        assertEquals("Donation", ((Map<?, ?>) payment.get("transactionForModel")).get("type"));
    }

    @Test
    public void emptyAmountIsRefusedBeforeAnyPayment() throws Exception {
        WalletActivityTest.signInUser();
        DonationActivity activity = Robolectric.buildActivity(DonationActivity.class).setup().get();
        activity.findViewById(R.id.btDonate).performClick();
        TestSupport.idle();
        // An empty amount is refused on the field itself, and no toast appears, so no payment was
        // attempted.
        assertEquals("Enter amount", ((EditText) activity.findViewById(R.id.etAmount)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
