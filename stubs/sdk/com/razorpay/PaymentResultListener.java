// Stand-in for Razorpay's com.razorpay.PaymentResultListener: the activity told how a Checkout
// payment ended.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
