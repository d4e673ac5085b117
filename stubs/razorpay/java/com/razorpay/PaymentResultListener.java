// Stand-in for the billing service (Razorpay checkout), not the real SDK: only the members the app calls.
package com.razorpay;

/**
 * Implemented by the screen that opens a Checkout; exactly one method reports the outcome.
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
