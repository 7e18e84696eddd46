/*
 * Checks the one-time purchase of a paid category from start to finish. A signed-in user with an
 * empty wallet taps the price and is sent to the wallet screen for the missing amount. After
 * topping up, the user pays from the wallet. The sheet is shown on a bare host activity, and the
 * results are read back from the store as the user's balance and the WALLET entry among the
 * transactions.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.fragments.SubscriptionFragment;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
    @Before
    public void setUp() {
        // Each test starts with an empty store, no signed-in user and a fresh database, so
        // balances and transactions from other tests cannot leak in.
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        TestSupport.tearDown();
    }

    @Test
    public void oneTimeBuyAsksForMissingMoneyThenPaysFromWallet() throws Exception {
        // Leaves the user with a balance of 0, which is why the dialog later asks for the full
        // price.
        WalletActivityTest.signInUser();
        Category_Pojo category = new Category_Pojo();
        category.setId("mono");
        category.setTitle("Monologue Script");
        category.setPaid(true);
        category.setCost(100);
        // A plain host activity is enough, because the sheet only needs its support fragment
        // manager to be shown.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubscriptionFragment sheet = SubscriptionFragment.newInstance(category);
        sheet.show(host.getSupportFragmentManager(), "buy");
        TestSupport.idle();
        TextView price = sheet.getView().findViewById(R.id.tvPrice);
        // A paid category costing 100 is expected to show its price with the "Every Time" suffix.
        assertEquals("100 Every Time", price.getText().toString());

        price.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView balance = dialog.findViewById(R.id.tvWalletBalance);
        // The balance is filled in only after an asynchronous read, and the pay button's label
        // depends on it, so wait for it first.
        TestSupport.await(() -> balance.getText().length() > 0);
        TextView pay = dialog.findViewById(R.id.tvPay);
        // With a balance of 0 and a cost of 100, the shortfall is 100 - 0 = 100, which is shown as
        // the amount to add.
        assertEquals("Add ₹ 100", pay.getText().toString());
        pay.performClick();
        // The wallet screen must be started from the host with the shortfall passed as a string
        // extra.
        Intent wallet = shadowOf(host).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("100", wallet.getStringExtra("amount"));

        // Topping up 250 on a balance of 0 gives 250, which covers the cost of 100, so the button
        // is expected to turn into "Pay".
        WalletActivityTest.topUp(wallet, "250");
        TestSupport.await(() -> pay.getText().toString().equals("Pay"));
        pay.performClick();
        TestSupport.idle();
        assertEquals("Payment Success", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // 250 - 100 = 150 must remain in the stored user document.
        assertEquals(150, WalletActivityTest.storedBalance());
        Map<String, Object> debit = null;
        // The top-up is recorded as a transaction too, so pick the entry paid by WALLET; if there
        // is none, debit stays null and the next line fails.
        for (DocumentSnapshot t : WalletActivityTest.transactions().getDocuments())
            if ("WALLET".equals(t.get("payBy")))
                debit = t.getData();
        assertEquals(100L, ((Number) debit.get("amount")).longValue());
        // The debit must point back at the category's id "mono".
        assertEquals("mono", ((Map<?, ?>) debit.get("transactionForModel")).get("itemId"));
        assertNotNull(debit.get("orderedAt"));
    }
}
