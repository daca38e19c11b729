// Stand-in for Razorpay's com.razorpay.Checkout: there is no payment gateway here, so a payment is
// never made. open() answers the activity (a PaymentResultListener) on the main looper with
// onPaymentError: INVALID_OPTIONS when the options carry no positive amount, otherwise
// NETWORK_ERROR saying that no payment gateway is available. It never answers paid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_OPTIONS = 3;

    private int imageResource;

    public Checkout() {
    }

    public final void setImage(int resource) {
        imageResource = resource;
    }

    /** Nothing to fetch: there is no gateway whose page could be loaded ahead. */
    public static void preload(Context context) {
    }

    public final void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            throw new IllegalArgumentException(activity + " must implement PaymentResultListener");
        }
        PaymentResultListener listener = (PaymentResultListener) activity;
        long amount = options == null ? 0 : options.optLong("amount", 0);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (amount <= 0) {
                listener.onPaymentError(INVALID_OPTIONS, "Invalid options: a positive amount is required");
            } else {
                listener.onPaymentError(NETWORK_ERROR, "No payment gateway is available");
            }
        });
    }
}
