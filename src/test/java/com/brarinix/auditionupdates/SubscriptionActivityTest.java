/*
 * Tests SubscriptionActivity's purchase path against the store. A seeded plan document shows as a
 * discounted card. Its pay dialog either sends a short balance to WalletActivity or pays from the
 * wallet. A paid plan writes the user's subscription, a purchase record and a wallet debit, and
 * queues PremiumBackup. Wallet sign-in, top-up and balance reads come from WalletActivityTest. The
 * second test checks that the pay button blocks a repeat tap and that a second plan is refused
 * while one is held.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brarinix.auditionupdates.activities.SubscriptionActivity;
import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.models.SubscriptionPojo;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.worker.PremiumBackup;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    /**
     * Seeds one plan with id gold and opens the plans screen, waiting for its single card so
     * callers can click it at once; the controller is returned so a test can drive the activity's
     * lifecycle later.
     */
    private ActivityController<SubscriptionActivity> openPlans() throws Exception {
        Map<String, Object> plan = new HashMap<>();
        plan.put("title", "Gold");
        plan.put("discription", "Every premium category");
        // 499 with 20 percent off is 399.2, shown and charged as 399.
        plan.put("amount", 499);
        plan.put("offPercent", 20);
        // Validity is stored as the String 30 and appears on the card as 30 Days.
        plan.put("validity", "30");
        FirebaseFirestore.getInstance().collection(Utils.SUBSCRIPTION_COLLECTION).document("gold").set(plan);
        ActivityController<SubscriptionActivity> plans = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        RecyclerView slider = plans.get().findViewById(R.id.card_slider);
        TestSupport.await(() -> slider.getChildCount() == 1);
        return plans;
    }

    /** Opens the pay dialog of the first card and returns its Pay/Add button once the user's
     * balance is shown. */
    private TextView buy(SubscriptionActivity activity) throws Exception {
        RecyclerView slider = activity.findViewById(R.id.card_slider);
        slider.getChildAt(0).findViewById(R.id.btBuyPlan).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView balance = dialog.findViewById(R.id.tvWalletBalance);
        // Waits for the balance text before returning; callers that expect Pay wait again, since
        // the label can still change after the balance appears.
        TestSupport.await(() -> balance.getText().length() > 0);
        return dialog.findViewById(R.id.tvPay);
    }

    @Test
    public void planShownDiscountedShortBalanceTopsUpThenBuys() throws Exception {
        WalletActivityTest.signInUser();
        ActivityController<SubscriptionActivity> plans = openPlans();
        SubscriptionActivity activity = plans.get();
        View card = ((RecyclerView) activity.findViewById(R.id.card_slider)).getChildAt(0);
        assertEquals("Gold", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("20% off", ((TextView) card.findViewById(R.id.tvTag)).getText().toString());
        assertEquals("₹399 for 30 Days", ((TextView) card.findViewById(R.id.tvPrice)).getText().toString());

        // No balance: the dialog asks for the missing 399 and opens the wallet with it.
        TextView pay = buy(activity);
        // A balance of 0 against the price 399 leaves 399 to add.
        assertEquals("Add ₹ 399", pay.getText().toString());
        pay.performClick();
        Intent wallet = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // The shortfall goes as a String extra, and autoExit is set so the wallet closes after the
        // top-up, which the next assertion checks through isFinishing.
        assertEquals("399", wallet.getStringExtra("amount"));
        assertTrue(wallet.getBooleanExtra("autoExit", false));

        assertTrue(WalletActivityTest.topUp(wallet, null).isFinishing());
        // Back on the plans screen, which syncs the plans again without a crash on a worker thread.
        Throwable[] crash = new Throwable[1];
        // Crashes on other threads during the restart are captured instead of ending the run; the
        // old handler is put back before the assertion so a failure cannot leave the capture
        // installed for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        // A full pause-to-resume cycle stands for returning to the plans screen from the wallet.
        plans.pause().stop().restart().start().resume();
        TestSupport.idle();
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertNull(crash[0]);
        TestSupport.await(() -> pay.getText().toString().equals("Pay"));

        pay.performClick();
        TestSupport.idle();
        assertEquals("Payment Success", ShadowToast.getTextOfLatestToast());
        // The top-up added exactly 399, so paying leaves 0.
        assertEquals(0, WalletActivityTest.storedBalance());
        Map<String, Object> user = WalletActivityTest.userDocument();
        Map<?, ?> subscription = (Map<?, ?>) user.get("userSubscription");
        assertEquals("gold", subscription.get("planId"));
        assertEquals(399L, ((Number) subscription.get("amount")).longValue());
        Map<String, Object> purchase = FirebaseFirestore.getInstance().collection(Utils.PURCHASES_SUBSCRIPTION)
                .document((String) subscription.get("id")).get().getResult().getData();
        assertEquals(subscription.get("transactionId"), purchase.get("transactionId"));
        Map<String, Object> debit = FirebaseFirestore.getInstance().collection(Utils.TRANSACTIONS_COLLECTION)
                .document((String) subscription.get("transactionId")).get().getResult().getData();
        assertEquals("WALLET", debit.get("payBy"));
        assertEquals(399L, ((Number) debit.get("amount")).longValue());
        List<WorkInfo> premium = WorkManager.getInstance(TestSupport.app())
                .getWorkInfosByTag(PremiumBackup.class.getName()).get();
        // Exactly one PremiumBackup job is queued under its class-name tag after the purchase.
        assertEquals(1, premium.size());
    }

    @Test
    public void secondPlanIsRefusedWhileOneIsHeld() throws Exception {
        WalletActivityTest.signInUser();
        SubscriptionActivity activity = openPlans().get();
        // 800 in the wallet; one 399 purchase leaves 401.
        WalletActivityTest.topUp(new Intent(), "800");
        TextView pay = buy(activity);
        TestSupport.await(() -> pay.getText().toString().equals("Pay"));
        pay.performClick();
        assertFalse(pay.isEnabled()); // no second debit from a second tap
        TestSupport.idle();
        assertEquals(401, WalletActivityTest.storedBalance());

        TextView again = buy(activity);
        TestSupport.await(() -> again.getText().toString().equals("Pay"));
        again.performClick();
        TestSupport.idle();
        // A second purchase, though the balance covers it, is refused by a toast and leaves the
        // balance untouched.
        assertEquals("You already have a plan", ShadowToast.getTextOfLatestToast());
        assertEquals(401, WalletActivityTest.storedBalance());
    }
}
