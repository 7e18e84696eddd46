// Stand-in for com.razorpay.Checkout: there is no payment service here, so every payment answers unpaid.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** Posts onPaymentError(2, ...) on the main looper when the activity is a PaymentResultListener. */
    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener)
            new Handler(Looper.getMainLooper()).post(() ->
                    ((PaymentResultListener) activity).onPaymentError(2, "Payment service not available"));
    }
}
