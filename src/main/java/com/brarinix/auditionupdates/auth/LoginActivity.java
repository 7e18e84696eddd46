/*
 * Signs the user in with a phone number through Firebase phone authentication, then routes on
 * whether a Firestore profile exists. The click handler checks and normalises the number, and
 * verify starts the check with a 60-second timeout. A completed verification feeds signIn, which
 * signs in and then reads the user's profile document. The progress dialog is shown in verify and
 * dismissed on each failure and after the profile read, and one shared failureListener covers both
 * the sign-in and the read.
 */
package com.brarinix.auditionupdates.auth;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brarinix.auditionupdates.activities.MainActivity;
import com.brarinix.auditionupdates.databinding.ActivityLoginBinding;
import com.brarinix.auditionupdates.utils.Utils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.TimeUnit;

/**
 * Phone sign-in. A known user (users/{uid} exists) goes to MainActivity, a new one to
 * RegisterActivity with the "phone" extra.
 */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    FirebaseAuth mAuth;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mAuth = FirebaseAuth.getInstance();
        progressDialog = Utils.progressDialog(this);

        binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString().trim();
                // Counts digits only, so spaces and dashes are ignored. For example, "12345 67890"
                // passes with 10 digits, while "12345" fails with 5.
                if (phone.replaceAll("[^0-9]", "").length() < 10) {
                    binding.tlPhone.setError("Enter a valid mobile number");
                    return;
                }
                binding.tlPhone.setError(null);
                // A number starting with + is used as entered, and any other gets the +91 prefix.
                // For example, 1234567890 becomes +911234567890.
                verify(phone.startsWith("+") ? phone : "+91" + phone);
            }
        });
    }

    /**
     * The dialog is shown before verification starts, so each outcome path has to dismiss it.
     */
    private void verify(String phone) {
        progressDialog.show();
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                        signIn(credential, phone);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }).build());
    }

    private void signIn(PhoneAuthCredential credential, String phone) {
        // Errors from both the sign-in and the profile read go to failureListener.
        mAuth.signInWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                FirebaseFirestore.getInstance().collection(Utils.USERS_COLLECTION)
                        .document(authResult.getUser().getUid()).get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot snapshot) {
                                progressDialog.dismiss();
                                // A returning user opens MainActivity in a new task with the back
                                // stack cleared, while a new user gets RegisterActivity on top.
                                if (snapshot.exists())
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                else
                                    startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("phone", phone));
                                // Finishes in both branches so Back does not return to the login
                                // form.
                                finish();
                            }
                        }).addOnFailureListener(failureListener);
            }
        }).addOnFailureListener(failureListener);
    }

    /**
     * A field so both async steps can share it. It dismisses the dialog before showing the error
     * message.
     */
    private final OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            progressDialog.dismiss();
            Toast.makeText(LoginActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };
}
