// Stand-in for com.razorpay.PaymentResultListener: the paying activity's result callbacks.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
