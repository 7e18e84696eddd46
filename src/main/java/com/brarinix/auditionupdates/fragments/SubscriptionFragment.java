/*
 * Bottom sheet that sells one-time access to a category, paid from the user's in-app wallet.
 * Tapping the price opens a confirmation dialog driven by the current user from HomeViewModel.
 * With enough balance the button reads "Pay"; otherwise it offers to add the shortfall through
 * WalletActivity. Paying subtracts the cost from walletBalance in the user's Firestore document,
 * then records a history entry through Payments, whose TransactionResponse closes the dialog and
 * the sheet on success.
 */
package com.brarinix.auditionupdates.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.brarinix.auditionupdates.activities.WalletActivity;
import com.brarinix.auditionupdates.databinding.FragmentSubscriptionBinding;
import com.brarinix.auditionupdates.databinding.PayconfirmationlayoutBinding;
import com.brarinix.auditionupdates.enums.PaymentOption;
import com.brarinix.auditionupdates.enums.PaymentStatus;
import com.brarinix.auditionupdates.interfaces.TransactionResponse;
import com.brarinix.auditionupdates.models.Category_Pojo;
import com.brarinix.auditionupdates.models.TransactionForModel;
import com.brarinix.auditionupdates.models.TransactionModel;
import com.brarinix.auditionupdates.models.UserPojo;
import com.brarinix.auditionupdates.utils.Payments;
import com.brarinix.auditionupdates.utils.Utils;
import com.brarinix.auditionupdates.viewmodels.HomeViewModel;

import java.util.Random;

public class SubscriptionFragment extends BottomSheetDialogFragment {


    private FragmentSubscriptionBinding binding;
    private Category_Pojo category_pojo;
    private HomeViewModel homeViewModel;
    private FirebaseFirestore firebaseFirestore;
    private FirebaseUser firebaseUser;
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    public SubscriptionFragment() {
        // Required empty public constructor
    }


    /**
     * Puts the category in the arguments so onCreate can read it back, including after the
     * fragment is re-created.
     */
    public static SubscriptionFragment newInstance(Category_Pojo category_pojo) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", category_pojo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        firebaseFirestore = FirebaseFirestore.getInstance();
        // category_pojo stays null without arguments, and onCreateView dereferences it, so the
        // sheet needs the arguments set by newInstance.
        if (getArguments() != null) {
            category_pojo = (Category_Pojo) getArguments().getSerializable("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false);
        Glide.with(binding.ivIcon.getContext()).load(category_pojo.getImgUrl()).into(binding.ivIcon);
        binding.tvTitle.setText(category_pojo.getTitle());
        // The price label shows the cost followed by " Every Time" and serves as the button that
        // opens the confirmation dialog.
        binding.tvPrice.setText(category_pojo.getCost() + " Every Time");
        binding.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialoge();
            }
        });

        return binding.getRoot();
    }

    private void showDialoge() {
        // Builds a new dialog and binding on each call; alertDialog holds the latest one, which
        // the cancel button and transactionResponse dismiss.
        builder = new AlertDialog.Builder(getContext());
        PayconfirmationlayoutBinding payconfirmationlayoutBinding = PayconfirmationlayoutBinding.inflate(LayoutInflater.from(getContext()), null, false);
        builder.setView(payconfirmationlayoutBinding.getRoot());
        alertDialog = builder.create();
        alertDialog.show();
        // Tied to the view lifecycle, so it stops with the sheet's view. Every emitted user value
        // reruns this block, relabelling the button and rebinding both listeners against that
        // user's balance.
        homeViewModel.getUser().observe(getViewLifecycleOwner(), new Observer<UserPojo>() {
            @Override
            public void onChanged(UserPojo userPojo) {
                if (userPojo == null) return;
                // A cost equal to the balance counts as enough. Example: cost 500 with balance 320
                // gives "Add ₹ 180" and a red balance; balance 500 gives "Pay".
                if (category_pojo.getCost() > userPojo.getWalletBalance()) {
                    payconfirmationlayoutBinding.tvWalletBalance.setTextColor(Color.RED);
                    payconfirmationlayoutBinding.tvPay.setText("Add ₹ " + (category_pojo.getCost() - userPojo.getWalletBalance()));
                } else {
                    payconfirmationlayoutBinding.tvWalletBalance.setTextColor(Color.BLACK);
                    payconfirmationlayoutBinding.tvPay.setText("Pay");
                }
                payconfirmationlayoutBinding.tvWalletBalance.setText("₹ " + userPojo.getWalletBalance());
                payconfirmationlayoutBinding.tvTitle.setText(category_pojo.getTitle());
                payconfirmationlayoutBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                payconfirmationlayoutBinding.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's own label picks the action, so it must match the "Pay" text
                        // set above exactly after trimming.
                        if (payconfirmationlayoutBinding.tvPay.getText().toString().trim().equals("Pay")) {
                            subscribeOneTime(category_pojo.getCost());
                        } else {
                            // Sends the shortfall as a string extra, "180" in the example above,
                            // with autoExit set to true.
                            startActivity(new Intent(getContext(), WalletActivity.class).putExtra("amount", "" + (category_pojo.getCost() - userPojo.getWalletBalance())).putExtra("autoExit", true));
                        }
                    }
                });

            }
        });

    }

    private void subscribeOneTime(long amt) {
        // FieldValue.increment applies the subtraction atomically on the server, so concurrent
        // balance updates are not lost; the history entry is written only after this update
        // succeeds.
        firebaseFirestore.collection(Utils.USERS_COLLECTION).document(firebaseUser.getUid())
                .update("walletBalance", FieldValue.increment(-amt))
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        TransactionForModel model = new TransactionForModel("For Buy Subscription for " + category_pojo.getTitle(), "Subscription One time", category_pojo.getId());
                        // Records a freshly generated transaction id and the same amount that was
                        // subtracted.
                        Payments.generatehistory(new TransactionModel(
                                firebaseUser.getUid(),
                                generateRandomStringForTransactionId(), null,
                                PaymentOption.WALLET.name(),
                                PaymentStatus.SUCCESS.name(),
                                amt,
                                false,
                                false, model), transactionResponse);
                    }
                });
    }

    /**
     * Receives the result of Payments.generatehistory: success closes the confirmation dialog and
     * the sheet, while failure only shows a toast with the message appended.
     */
    TransactionResponse transactionResponse = new TransactionResponse() {
        @Override
        public void onSuccess() {
            alertDialog.dismiss();
            dismiss();
            Toast.makeText(getContext(), "Payment Success", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onFailure(String msg) {
            Toast.makeText(getContext(), "Payment Fail" + msg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Builds "AU_" plus 14 characters, each drawn uniformly from the 62 digits and letters, for 17
     * characters in all.
     */
    private String generateRandomStringForTransactionId() {
        String AlphaNumericString = "0123456789" + "qwertyuiopasdfghjklzxcvbnm" + "QWERTYUIOPLKJHGFDSAZXCVBNM";
        Random random = new Random();

        StringBuilder sb = new StringBuilder(14);
        sb.append("AU_");
        for (int i = 0; i < 14; i++) {
            int index = random.nextInt(AlphaNumericString.length());
            sb.append(AlphaNumericString.charAt(index));
        }
        return sb.toString();
    }
}
