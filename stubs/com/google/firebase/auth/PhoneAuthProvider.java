// Stand-in for com.google.firebase.auth.PhoneAuthProvider: verifies any non-empty number at once (no code is sent).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private PhoneAuthProvider() {
    }

    /** Posts onVerificationCompleted (onVerificationFailed for an empty number) on the main looper. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.phoneNumber == null || options.phoneNumber.isEmpty())
                options.callbacks.onVerificationFailed(new FirebaseException("Invalid phone number"));
            else
                options.callbacks.onVerificationCompleted(new PhoneAuthCredential(options.phoneNumber));
        });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
