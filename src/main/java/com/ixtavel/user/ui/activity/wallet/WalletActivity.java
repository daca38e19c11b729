/*
 * Shows the user's wallet balance and tops it up. On start the presenter loads the profile, and
 * onSuccess(User) shows the balance with the saved currency prefix and caches the user id and
 * balance in preferences. Add, with a valid amount, opens PaymentActivity for request 12. A
 * returned card id is sent with the amount to presenter.addMoney, and onSuccess(Wallet) refreshes
 * the balance. initializePayment opens a Razorpay Checkout sheet, and its success id goes to
 * presenter.addRazorPayMoney.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.User;
import com.ixtavel.user.data.network.model.Wallet;
import com.ixtavel.user.ui.activity.payment.PaymentActivity;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity implements WalletIView,PaymentResultListener {

    @BindView(R.id.wallet_balance)
    public TextView walletBalance;

    @BindView(R.id.amount)
    public EditText amount;

    /**
     * Preset buttons: onViewClicked fills the amount box with 20000, 40000 or 60000 for them.
     */
    @BindView(R.id._20000)
    public Button _199;
    @BindView(R.id._40000)
    public Button _599;
    @BindView(R.id._60000)
    public Button _1099;
    @BindView(R.id.add_amount)
    public Button addAmount;

    /**
     * Created with the activity but given its view only in initView.
     */
    private WalletPresenter<WalletActivity> presenter = new WalletPresenter<>();

    /**
     * Up to nine integer digits, optionally followed by a point and one to four decimals. The
     * integer part may be empty only before decimals: "250" and ".5" match, while "5." and
     * "1.23456" do not, and neither does an empty string.
     */
    public String amountPattern = "^(\\d{0,9}\\.\\d{1,4}|\\d{1,9})$";


    private static final int CC_AVENUE_METHOD = 0x2b;
    public String email = "";
    public String mobile = "";

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Attaching comes before profile() so the presenter has a view to report to.
        presenter.attachView(this);
        MvpApplication.getInstance().getNumberFormat();
        presenter.profile();
    }

    /**
     * Opens the Checkout sheet on this activity. Because the activity implements
     * PaymentResultListener, the outcome arrives in onPaymentSuccess or onPaymentError. amount
     * goes into the options as given, with no scaling.
     */
    public void initializePayment(Integer amount){
        email = SharedHelper.getKey(this,"email");
        mobile = SharedHelper.getKey(this,"mobile");

        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Sample Rides");
            options.put("description", "Sample Rides");
            options.put("currency", "INR");
            options.put("amount", amount);

            JSONObject prefill = new JSONObject();
            // email and mobile must be non-null here, since equalsIgnoreCase is called on them.
            if(email.equalsIgnoreCase(""))
            {
                prefill.put("email", "");
            }
            else {
                prefill.put("email", email);
            }
            if(mobile.equalsIgnoreCase(""))
            {
                prefill.put("contact", "");
            }
            else {
                prefill.put("contact", mobile);
            }

            options.put("prefill", prefill);
            checkout.open(this, options);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 12 comes from the add click, and the chosen card comes back in the "card_id"
        // extra. The amount is sent as the raw text of the box, not the parsed number.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            HashMap<String, Object> request = new HashMap<>();
            String cardId = data.getStringExtra("card_id");
            request.put("amount", amount.getText().toString());
            request.put("payment_mode", "CARD");
            request.put("card_id", cardId);
            request.put("user_type","user");
            showLoading();
            presenter.addMoney(request);
        } else {
            hideLoading();
            Toast.makeText(this, "Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preloads Checkout resources ahead of any call to initializePayment.
        Checkout.preload(this);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.d("ERRROR", "onError: "+e);
        Toast.makeText(WalletActivity.this,"Failed",Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onPaymentError(int i, String s) {
        hideLoading();
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String s) {
        // s is the payment id Checkout returns. The loader stays until the presenter answers
        // through onSuccess(Wallet) or onError.
        showLoading();
        presenter.addRazorPayMoney(s);
    }

    @Override
    public void onSuccess(Wallet wallet) {
        Toast.makeText(this,wallet.getMessage(),Toast.LENGTH_SHORT).show();
        hideLoading();
        walletBalance.setText(SharedHelper.getKey(this, "currency") + wallet.getUser().getWalletBalance());
        SharedHelper.putKey(this, "user_id", wallet.getUser().getId());
        // wallet_amount is only rewritten when a balance is present, so a null balance keeps the
        // previously cached value.
        if (wallet.getUser().getWalletBalance() != null)
            SharedHelper.putKey(this, "wallet_amount", String.valueOf(wallet.getUser().getWalletBalance()));
    }

    @OnClick({R.id._20000, R.id._40000, R.id._60000, R.id.add_amount})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._20000:
                amount.setText("20000");
                break;
            case R.id._40000:
                amount.setText("40000");
                break;
            case R.id._60000:
                amount.setText("60000");
                break;
            case R.id.add_amount:
                // The check uses trimmed text. On a match, the loader shown here stays until
                // onActivityResult or the presenter's reply.
                if (amount.getText().toString().trim().matches(amountPattern)) {
                    showLoading();
                    double amounts = Double.parseDouble(amount.getText().toString().trim());
                    Intent payment = new Intent(WalletActivity.this, PaymentActivity.class);
                    payment.putExtra("hideCash", true);
                    startActivityForResult(payment, 12);
                } else {
                    Toast.makeText(activity(), getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(User user) {
        // Answers the profile request from initView. It shows and caches the same values as
        // onSuccess(Wallet), but with no toast and no loader to hide.
        walletBalance.setText(SharedHelper.getKey(this, "currency") + user.getWalletBalance());
        SharedHelper.putKey(this, "user_id", user.getId());
        if (user.getWalletBalance() != null)
        SharedHelper.putKey(this, "wallet_amount", String.valueOf(user.getWalletBalance()));
    }
}
