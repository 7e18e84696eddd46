/*
 * Shows the signed-in user's wallet balance and tops it up through Razorpay's checkout. The Add
 * button checks the entered amount, stores it in the amount field and starts the payment. The
 * result comes back to this activity through PaymentResultListener, so amount is the state shared
 * between the button and the callbacks. On success the balance is raised and a transaction record
 * is written, and only after that write succeeds is the field cleared and, with autoExit, the
 * screen closed.
 */
package com.brarinix.auditionupdates.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.databinding.WalletFragmentBinding;
import com.brarinix.auditionupdates.enums.PaymentOption;
import com.brarinix.auditionupdates.enums.PaymentStatus;
import com.brarinix.auditionupdates.interfaces.TransactionResponse;
import com.brarinix.auditionupdates.models.TransactionForModel;
import com.brarinix.auditionupdates.models.TransactionModel;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Payments;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.razorpay.PaymentResultListener;

/**
 * Shows the wallet balance and adds money through the payment sheet. "amount" fills the amount
 * field; with "autoExit" the screen closes once the money is added.
 */
public class WalletActivity extends AppCompatActivity implements PaymentResultListener {
    private TextView tvBalance;
    private EditText etAmount;
    /**
     * Set when a payment starts and read in onPaymentSuccess. The credited and recorded sum both
     * come from here, so it must hold the value entered before checkout.
     */
    private long amount;
    private boolean autoExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletFragmentBinding binding = WalletFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvBalance = findViewById(R.id.tvBalance);
        etAmount = findViewById(R.id.etAmount);
        // Both extras are optional: autoExit defaults to false, and a missing amount leaves the
        // field empty.
        autoExit = getIntent().getBooleanExtra("autoExit", false);
        if (getIntent().getStringExtra("amount") != null)
            etAmount.setText(getIntent().getStringExtra("amount"));

        new ViewModelProvider(this).get(HomeViewModel.class).getUser().observe(this, new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo userPojo) {
                // Null means no user data yet, and the previous balance text stays.
                if (userPojo == null)
                    return;
                tvBalance.setText("₹ " + userPojo.getWalletBalance());
            }
        });

        findViewById(R.id.btAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etAmount.getText().toString().trim();
                // Empty input and amounts of zero or less are refused. For example, "0" or "-5"
                // set the error and start no payment.
                if (TextUtils.isEmpty(text) || Long.parseLong(text) <= 0) {
                    etAmount.setError("Enter amount");
                    return;
                }
                amount = Long.parseLong(text);
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // Passes the signed-in Firebase user's name, phone and email to the payment sheet.
                Payments.startPayment(WalletActivity.this, user.getDisplayName(), user.getPhoneNumber(), user.getEmail(), null);
            }
        });
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // The balance is added first and does not wait for the history write below.
        Payments.addBalance(amount);
        // Records a successful Razorpay top-up for the current uid, with the payment id, the
        // amount and a wallet label.
        Payments.generatehistory(new TransactionModel(
                FirebaseAuth.getInstance().getUid(),
                razorpayPaymentID,
                null,
                PaymentOption.RAZORPAY.name(),
                PaymentStatus.SUCCESS.name(),
                amount,
                false,
                false,
                new TransactionForModel("Added to wallet", "Wallet", null)), new TransactionResponse() {
            @Override
            public void onSuccess() {
                Toast.makeText(WalletActivity.this, "₹ " + amount + " added to wallet", Toast.LENGTH_SHORT).show();
                etAmount.setText("");
                if (autoExit)
                    finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(WalletActivity.this, "Payment Fail" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Only shows a toast: nothing is credited or recorded, and amount keeps its value until
        // the next Add.
        Toast.makeText(WalletActivity.this, "Payment failed: " + response, Toast.LENGTH_SHORT).show();
    }
}
