// Stand-in for the billing service (Razorpay checkout), not the real SDK: only the members the app calls.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Takes the key, the logo and the order options as the app gives them, and answers unpaid: open()
 * reports onPaymentError to the activity when it is a PaymentResultListener. No payment is ever made.
 */
public class Checkout {

    private static final int UNPAID = 0;
    private static final String UNPAID_MESSAGE = "Payment service not available; nothing was charged";

    private String keyId;
    private int image;

    public Checkout() {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            ((PaymentResultListener) activity).onPaymentError(UNPAID, UNPAID_MESSAGE);
        }
    }
}
