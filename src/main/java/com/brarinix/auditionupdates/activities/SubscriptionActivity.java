/*
 * Shows the subscription plans and lets the signed-in user buy one from their wallet balance.
 * While the activity is started, a Firestore snapshot listener on the subscriptions collection
 * copies each added, modified or removed plan into the local database on a single-thread executor.
 * The card slider is filled from the view model's subscription LiveData. Tapping a card opens a
 * confirmation dialog that observes the user's record and offers either Pay or a top-up for the
 * shortfall. Pay debits the wallet in Firestore first, and only after that succeeds builds the
 * transaction and subscription records, hands them to Payments and queues the PremiumBackup
 * worker.
 */
package com.brarinix.auditionupdates.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.brarinix.auditionupdates.R;
import com.brarinix.auditionupdates.adapter.SubscriptionAdapter;
import com.brarinix.auditionupdates.database.AppDatabase;
import com.brarinix.auditionupdates.databinding.ActivitySubscriptionBinding;
import com.brarinix.auditionupdates.databinding.PayconfirmationlayoutBinding;
import com.brarinix.auditionupdates.enums.PaymentOption;
import com.brarinix.auditionupdates.enums.PaymentStatus;
import com.brarinix.auditionupdates.interfaces.ItemClickListener;
import com.brarinix.auditionupdates.interfaces.TransactionResponse;
import com.brarinix.auditionupdates.models.SubscriptionPojo;
import com.brarinix.auditionupdates.models.TransactionForModel;
import com.brarinix.auditionupdates.models.TransactionModel;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.models.UserSubscription;
import com.brarinix.auditionupdates.utils.Payments;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;
import com.brarinix.auditionupdates.viewmodels.SubscriptionViewModel;
import com.brarinix.auditionupdates.worker.PremiumBackup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;
import org.imaginativeworld.oopsnointernet.dialogs.signal.DialogPropertiesSignal;
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal;

public class SubscriptionActivity extends AppCompatActivity {
    /**
     * View binding created in onCreate; every view reference goes through it, so it must be set
     * before init runs.
     */
    ActivitySubscriptionBinding binding;

    private SubscriptionAdapter adapter;
    private SubscriptionViewModel viewModel;
    private HomeViewModel homeViewModel;
    private AlertDialog.Builder builder;
    /**
     * Holds the confirmation dialog from the latest card tap; Cancel, the dismiss listener and
     * transactionResponse.onSuccess all act on whichever dialog this field points to at that
     * moment.
     */
    private AlertDialog alertDialog;
    /**
     * Set by getSubscriptions in onStart and removed in onStop, so the Firestore listener only
     * runs while the activity is started.
     */
    private ListenerRegistration subscriptionsRegistration;
    /** One thread for the list's database writes, in the order the changes come. */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean isFirst = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    /**
     * Sets the toolbar with a back arrow, gets both view models scoped to this activity, wires the
     * adapter to the plan LiveData and builds the two-colour heading.
     */
    private void init() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);


        adapter = new SubscriptionAdapter(this.itemClickListener);
        viewModel.getSubscriptions().observe(this, new Observer<List<SubscriptionPojo>>() {
            @Override
            public void onChanged(List<SubscriptionPojo> subscriptionPojos) {
                Log.d("salmdasldm", "onChanged: " + subscriptionPojos.size());
                // An empty list is ignored, so the slider keeps the plans it last showed instead
                // of being cleared.
                if (!subscriptionPojos.isEmpty())
                    adapter.setSubscriptionPojos(subscriptionPojos);
            }
        });

        // The heading is two spans appended in order: "Flexible" in the app's green, then " Plans"
        // in black; the leading space in the second string keeps the words apart.
        Spannable word = new SpannableString("Flexible");

        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvHeading.setText(word);

        Spannable wordtwo = new SpannableString(" Plans");

        wordtwo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, wordtwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvHeading.append(wordtwo);

        binding.cardSlider.setAdapter(adapter);
        binding.cardSlider.setSmallScaleFactor(0.9f);


    }

    /**
     * Only onClick acts; delete and onEdit have empty bodies, so those adapter events do nothing
     * on this screen.
     */
    ItemClickListener<SubscriptionPojo> itemClickListener = new ItemClickListener<SubscriptionPojo>() {
        @Override
        public void onClick(SubscriptionPojo subscriptionPojo, int pos) {

            showDialoge(subscriptionPojo);

        }

        @Override
        public void delete(SubscriptionPojo subscriptionPojo, int pos) {

        }

        @Override
        public void onEdit(SubscriptionPojo subscriptionPojo, int pos) {

        }
    };

    /**
     * Builds a fresh confirmation dialog for the tapped plan and keeps it in step with the user's
     * record through an observer that is removed again when the dialog is dismissed.
     */
    private void showDialoge(SubscriptionPojo subscriptionPojo) {

        // Price after discount, cut down to an int: a plan of 499 with 20 off gives 499 * 80 / 100
        // = 399.2, so 399. The balance check, the shortfall and the debit all use this value, not
        // the list price.
        int amount = (int) (subscriptionPojo.getAmount() * (100L - subscriptionPojo.getOffPercent()) / 100L);

        builder = new AlertDialog.Builder(this);
        PayconfirmationlayoutBinding payconfirmationlayoutBinding = PayconfirmationlayoutBinding.inflate(LayoutInflater.from(SubscriptionActivity.this), null, false);
        builder.setView(payconfirmationlayoutBinding.getRoot());
        alertDialog = builder.create();

        alertDialog.show();
        // Removes every observer of the user LiveData held by this activity, so the observer added
        // for this dialog doesn't outlive it and the next tap starts with none.
        alertDialog.setOnDismissListener(dialog -> homeViewModel.getUser().removeObservers(SubscriptionActivity.this));

        // Runs with the current value and again on each change, so a balance change while the
        // dialog is open recomputes the button and re-sets both click listeners with the fresh
        // userPojo.
        homeViewModel.getUser().observe(this, new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo userPojo) {


                // Until a non-null user arrives, the dialog shows no balance, title or working
                // buttons.
                if (userPojo == null)
                    return;


                // Shortfall case: with amount 399 and balance 250 the balance turns red and the
                // button reads "Add ₹ 149"; a balance equal to the amount counts as enough.
                if (amount > userPojo.getWalletBalance()) {
                    payconfirmationlayoutBinding.tvWalletBalance.setTextColor(Color.RED);

                    payconfirmationlayoutBinding.tvPay.setText("Add ₹ " + (amount - userPojo.getWalletBalance()));
                } else {
                    payconfirmationlayoutBinding.tvWalletBalance.setTextColor(Color.BLACK);
                    payconfirmationlayoutBinding.tvPay.setText("Pay");
                }

                payconfirmationlayoutBinding.tvWalletBalance.setText("₹ " + userPojo.getWalletBalance());

                payconfirmationlayoutBinding.tvTitle.setText(subscriptionPojo.getTitle());
                payconfirmationlayoutBinding.tvDiscription.setText(subscriptionPojo.getDiscription());

                payconfirmationlayoutBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                payconfirmationlayoutBinding.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The action is chosen from the button's text, so the exact "Pay" label
                        // set above is what selects the debit path.
                        if (payconfirmationlayoutBinding.tvPay.getText().toString().trim().equals("Pay")) {

                            // A user whose record already holds any subscription can't buy
                            // another; the dialog closes before anything is debited.
                            if (userPojo.getUserSubscription() != null) {
                                alertDialog.dismiss();
                                Toast.makeText(SubscriptionActivity.this, "You already have a plan", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // One debit per dialog: a second tap can't pay again.
                            payconfirmationlayoutBinding.tvPay.setEnabled(false);
                            subscribePlan(amount, subscriptionPojo);

                        } else {

                            // Passes the shortfall as the string extra "amount" along with
                            // "autoExit"; when the balance later changes, the observer above
                            // switches this button to Pay.
                            startActivity(new Intent(SubscriptionActivity.this, WalletActivity.class)
                                    .putExtra("amount", (amount - userPojo.getWalletBalance()) + "").putExtra("autoExit", true));
                        }

                    }
                });
            }
        });

    }

    /**
     * Returns "AU_" followed by 14 characters picked with java.util.Random from digits and upper-
     * and lower-case letters, 17 characters in all.
     */
    private String generateRandomStringForTransactionId() {

        final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM";

        final Random random = new Random();
        final StringBuilder sb = new StringBuilder(14);
        sb.append("AU_");
        for (int i = 0; i < 14; ++i)
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));

        return sb.toString();
    }

    /**
     * Callback handed to Payments.generatehistoryForPlan and used by the debit's failure path;
     * success closes the current dialog, while failure leaves it open and shows the message right
     * after "Payment Fail".
     */
    TransactionResponse transactionResponse = new TransactionResponse() {
        @Override
        public void onSuccess() {
            alertDialog.dismiss();
            Toast.makeText(SubscriptionActivity.this, "Payment Success", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(String msg) {
            Toast.makeText(SubscriptionActivity.this, "Payment Fail" + msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Debits the wallet with Firestore's atomic FieldValue.increment(-amt) on the current user's
     * document; only on success are the records built, so a failed debit writes nothing else and
     * reports through onFailure.
     */
    private void subscribePlan(long amt, SubscriptionPojo subscriptionPojo) {

        FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                .document(FirebaseAuth.getInstance().getUid())
                .update("walletBalance", FieldValue.increment(-amt)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {


                // Description, type label and plan id of what was bought; the plan id ties the
                // transaction to the plan.
                TransactionForModel transactionForModel = new TransactionForModel(
                        "For Buy Subscription for " + subscriptionPojo.getTitle(),
                        "Subscription ",
                        subscriptionPojo.getId()
                );

                // Recorded as a wallet payment already marked SUCCESS, since the debit has
                // completed by the time this listener runs.
                TransactionModel transactionModel = new TransactionModel(
                        FirebaseAuth.getInstance().getUid(),
                        generateRandomStringForTransactionId(),
                        null,
                        PaymentOption.WALLET.name(),
                        PaymentStatus.SUCCESS.name(),
                        amt,
                        false,
                        false,
                        transactionForModel
                );


                // The subscription carries the paid amount, the plan id, the user's id and display
                // name, and starts as not expired.
                UserSubscription userSubscription = new UserSubscription();
                userSubscription.setAmount(amt);
                userSubscription.setPlanId(subscriptionPojo.getId());
                userSubscription.setExpired(false);
                userSubscription.setUserId(FirebaseAuth.getInstance().getUid());
                userSubscription.setUserName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                // The profile photo is set only when the account has a non-empty photo URL;
                // otherwise that field stays unset.
                if (FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl() != null && !TextUtils.isEmpty(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString()))
                    userSubscription.setUserProfile(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString());

                // Validity holds a count of days and must parse as an int or parseInt throws here;
                // with "30" the expiry is today plus 30 days.
                userSubscription.setExpiryDate(getCalculatedDate(Integer.parseInt(subscriptionPojo.getValidity())));

                Payments.generatehistoryForPlan(transactionModel, transactionResponse, userSubscription);

                // The backup worker is queued right after the hand-off to Payments, without
                // waiting for its callback.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PremiumBackup.class).build();
                WorkManager.getInstance(SubscriptionActivity.this).enqueue(workRequest);

            }
        }).addOnFailureListener(e -> transactionResponse.onFailure(e.getMessage()));
    }

    /**
     * Adds the days to the current date in the default time zone and formats it as dd-MM-yyyy;
     * Calendar rolls past the year end, and a negative count gives a past date.
     */
    public String getCalculatedDate(int days) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
        cal.add(Calendar.DAY_OF_YEAR, days);
        return s.format(new Date(cal.getTimeInMillis()));
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow closes the screen; the event still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both run on every start: a new no-internet dialog is built and a new snapshot listener
        // registered.
        noInternet();
        getSubscriptions();

    }

    @Override
    protected void onStop() {
        super.onStop();
        subscriptionsRegistration.remove();
    }

    /**
     * On the first snapshot after registering, Firestore reports every existing plan as ADDED, so
     * each start writes the whole collection again; later snapshots carry only the changes.
     */
    private void getSubscriptions() {
        subscriptionsRegistration = FirebaseFirestore.getInstance().collection(Utils.SUBSCRIPTION_COLLECTION).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {

                // On a listener error the snapshot is skipped and the local database is left as it
                // was.
                if (error != null)
                    return;

                Log.d("workerresponse", "onEvent: Subscription");

                for (DocumentChange dc : value.getDocumentChanges()) {
                    switch (dc.getType()) {
                        case ADDED:
                            SubscriptionPojo subscriptionPojo = dc.getDocument().toObject(SubscriptionPojo.class);
                            // The Firestore document id is set as the plan's id so each local row
                            // matches its document.
                            subscriptionPojo.setId(dc.getDocument().getId());
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    AppDatabase.getInstance(SubscriptionActivity.this.getApplication()).appDao().subscriptionInsert(subscriptionPojo);
                                }
                            });

                            break;
                        case MODIFIED:
                            SubscriptionPojo modifiedSubscription = dc.getDocument().toObject(SubscriptionPojo.class);
                            modifiedSubscription.setId(dc.getDocument().getId());
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    AppDatabase.getInstance(SubscriptionActivity.this.getApplication()).appDao().updateSubscription(modifiedSubscription);
                                }
                            });
                            break;
                        case REMOVED:
                            // A removal also builds the full object from the document data; the
                            // delete receives it with its id set.
                            SubscriptionPojo removedSubscription = dc.getDocument().toObject(SubscriptionPojo.class);
                            removedSubscription.setId(dc.getDocument().getId());
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    AppDatabase.getInstance(SubscriptionActivity.this.getApplication()).appDao().deleteSubscription(removedSubscription);
                                }
                            });
                            break;
                    }
                }

            }
        });
    }

    /**
     * Builds a no-internet dialog tied to this activity's lifecycle that the user can't dismiss,
     * with Wi-Fi and mobile-data buttons when offline and an airplane-mode button when that mode
     * is on; the connection callback does nothing.
     */
    void noInternet() {
        final NoInternetDialogSignal.Builder noInternetDialogBuilder = new NoInternetDialogSignal.Builder(
                this,
                getLifecycle()
        );

        DialogPropertiesSignal properties = noInternetDialogBuilder.getDialogProperties();

        properties.setConnectionCallback(new ConnectionCallback() {
            @Override
            public void hasActiveConnection(boolean hasActiveConnection) {
            }
        });

        properties.setCancelable(false);
        properties.setNoInternetConnectionTitle("No Internet");
        properties.setNoInternetConnectionMessage("Check your Internet connection and try again");
        properties.setShowInternetOnButtons(true);
        properties.setPleaseTurnOnText("Please turn on");
        properties.setWifiOnButtonText("Wifi");
        properties.setMobileDataOnButtonText("Mobile data");

        properties.setOnAirplaneModeTitle("No Internet");
        properties.setOnAirplaneModeMessage("You have turned on the airplane mode.");
        properties.setPleaseTurnOffText("Please turn off");
        properties.setAirplaneModeOffButtonText("Airplane mode");
        properties.setShowAirplaneModeOffButtons(true);

        noInternetDialogBuilder.build();
    }
}
