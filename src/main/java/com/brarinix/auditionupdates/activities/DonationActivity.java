/*
 * Shows a live donor list and lets the signed-in user donate through a payment sheet. onCreate
 * listens to the donations collection sorted by amount, descending, and refills the donors adapter
 * on each change. It offers fixed suggested amounts that fill the amount field, and starts the
 * payment when Donate is pressed with a positive number. The amount is kept in a field because the
 * payment result arrives later in onPaymentSuccess, which stores a donation document and then
 * records a transaction with its id. onDestroy removes the Firestore listener.
 */
package com.brarinix.auditionupdates.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.DonationSuggestAmount;
import com.brarinix.auditionupdates.adapter.DonationsAdapter;
import com.brarinix.auditionupdates.enums.PaymentOption;
import com.brarinix.auditionupdates.enums.PaymentStatus;
import com.brarinix.auditionupdates.interfaces.TransactionResponse;
import com.brarinix.auditionupdates.models.DonationPojo;
import com.brarinix.auditionupdates.models.TransactionForModel;
import com.brarinix.auditionupdates.models.TransactionModel;
import com.brarinix.auditionupdates.utils.Payments;
import com.brarinix.auditionupdates.utils.Utils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the donors, biggest first, and takes a donation through the payment sheet. A suggested
 * amount fills the amount field.
 */
public class DonationActivity extends AppCompatActivity implements PaymentResultListener {
    private EditText etAmount;
    /**
     * Set only when Donate passes validation and read in onPaymentSuccess, so it holds the amount
     * of the latest payment started.
     */
    private long amount;
    /**
     * Kept so onDestroy can stop the snapshot listener, which otherwise would keep feeding the
     * adapter after the activity is gone.
     */
    private ListenerRegistration donorsRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);
        etAmount = findViewById(R.id.etAmount);

        DonationsAdapter donationsAdapter = new DonationsAdapter();
        ((RecyclerView) findViewById(R.id.rvDonors)).setAdapter(donationsAdapter);
        donorsRegistration = FirebaseFirestore.getInstance().collection(Utils.DONATIONS_COLLECTION)
                .orderBy("amount", Query.Direction.DESCENDING)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        // On an error the shown list stays as it is; value is read only when no
                        // error is reported.
                        if (error != null)
                            return;
                        List<DonationPojo> donors = new ArrayList<>();
                        // Documents come in the query's order, so the donors list stays biggest
                        // first.
                        for (DocumentSnapshot snapshot : value.getDocuments())
                            donors.add(snapshot.toObject(DonationPojo.class));
                        donationsAdapter.setDonationPojos(donors);
                    }
                });

        ((RecyclerView) findViewById(R.id.rvSuggestions)).setAdapter(new DonationSuggestAmount(
                Arrays.asList(51, 101, 251, 501, 1001), new DonationSuggestAmount.AmountListenr() {
            @Override
            public void onAmountSelect(Integer amount) {
                // Fills the field with the tapped number, so tapping 251 puts "251" in it; the
                // user still has to press Donate.
                etAmount.setText(String.valueOf(amount));
            }
        }));

        findViewById(R.id.btDonate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etAmount.getText().toString().trim();
                // Blank text or a value of zero or less sets an error and stops. For example, "0"
                // and "-5" are refused, and "101" goes on.
                if (TextUtils.isEmpty(text) || Long.parseLong(text) <= 0) {
                    etAmount.setError("Enter amount");
                    return;
                }
                amount = Long.parseLong(text);
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Passes the current user's name, phone and email to Payments.startPayment. The
                // outcome comes back through the PaymentResultListener methods this activity
                // implements.
                Payments.startPayment(DonationActivity.this, user.getDisplayName(), user.getPhoneNumber(), user.getEmail(), null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        donorsRegistration.remove();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        DonationPojo donation = new DonationPojo();
        donation.setUserName(user.getDisplayName());
        // The photo is optional; users without one leave the profile field unset.
        if (user.getPhotoUrl() != null)
            donation.setUserProfile(user.getPhotoUrl().toString());
        donation.setAmount(amount);
        FirebaseFirestore.getInstance().collection(Utils.DONATIONS_COLLECTION).add(donation)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        // The record ties the payment id and amount to the donation document,
                        // through TransactionForModel with the new document id.
                        Payments.generatehistory(new TransactionModel(
                                user.getUid(),
                                razorpayPaymentID,
                                null,
                                PaymentOption.RAZORPAY.name(),
                                PaymentStatus.SUCCESS.name(),
                                amount,
                                false,
                                false,
                                new TransactionForModel("Donation", "Donation", documentReference.getId())), new TransactionResponse() {
                            @Override
                            public void onSuccess() {
                                // The field is cleared only after the history write succeeds.
                                etAmount.setText("");
                                Toast.makeText(DonationActivity.this, "Thank you for your donation", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(String msg) {
                                Toast.makeText(DonationActivity.this, "Payment Fail" + msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Shows the text from the payment callback; nothing is stored and amount keeps its last
        // value.
        Toast.makeText(DonationActivity.this, "Payment failed: " + response, Toast.LENGTH_SHORT).show();
    }
}
