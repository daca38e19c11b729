/*
 * Lets the user enter a promo code, submits it through AddCouponPresenter and shows whether the
 * code was accepted. Each text change re-runs validateFields to enable or disable the apply
 * button. The apply button, or a referral code passed in the intent, triggers addCoupon, and the
 * results arrive through onSuccess(DataCoupon) or onError. On success the coupon details go into
 * RIDE_REQUEST and SharedHelper, and CouponRedirectRunnable runs 500 ms later. On an HTTP error,
 * the error body decides between marking the code wrong and showing a generic toast. initView
 * binds the views and attaches the presenter, so it must run before any callback.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.coupon.CouponRedirectRunnable;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Coupon;
import com.ixtavel.user.data.network.model.DataCoupon;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.ui.activity.terms.TermsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class AddCouponActivity extends BaseActivity implements AddCouponIView {
    @BindView(R.id.coupon_edit_text)
    public EditText couponEditText;

    @BindView(R.id.coupon_layout)
    public LinearLayout couponLayout;

    @BindView(R.id.couponbox_relativelayout)
    public RelativeLayout couponboxRelativeLayout;

    @BindView(R.id.wrong_code_linearlayout)
    public LinearLayout couponWrongLinearlayout;
    @BindView(R.id.apply_button)
    public AppCompatButton applyButton;

    @BindView(R.id.correct_code_linearlayout)
    public LinearLayout correctCodeLinearLayout;

    private AddCouponPresenter<AddCouponActivity> presenter = new AddCouponPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_coupon;
    }

    /**
     * function to set apply button enable or disable
     */
    public static void refreshApplyButton(AddCouponActivity activity) {
        activity.setStartServiceButtonEnable();
    }

    private void setStartServiceButtonEnable() {
        // A valid code gets the active rounded background and an enabled button; otherwise it gets
        // the disabled drawable and a disabled button, so look and enabled state change together.
        if (validateFields(false)) {
            applyButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.new_rounded_button, null));
            applyButton.setEnabled(true);
        } else {
            applyButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded_disabled, null));
            applyButton.setEnabled(false);
        }
    }

    /**
     * Returns true when the code may be submitted. CommonValidation.Validation returning true
     * marks the text as invalid, so its result is inverted. With showErrors set, a failure also
     * shows a toast, but the only caller here passes false.
     */
    private boolean validateFields(boolean showErrors) {
        boolean couponCode = CommonValidation.Validation(couponEditText.getText().toString());

        if (couponCode) {
            if (showErrors) {
                Toast.makeText(this, getString(R.string.please_check_your_data_write_correctly), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        Bundle bundle = getIntent().getExtras();

        // A referral code passed under redeem_referral_coupon is filled in and submitted at once,
        // with loading shown. The text watcher is registered afterwards, so this prefill does not
        // call refreshApplyButton.
        if (bundle != null && bundle.getString("redeem_referral_coupon") != null) {
            String redeem_coupon = bundle.getString("redeem_referral_coupon");
            couponEditText.setText(redeem_coupon);
            showLoading();
            presenter.addCoupon(redeem_coupon, true);
        }

        TextWatcher startServiceButtonWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshApplyButton(AddCouponActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        couponEditText.addTextChangedListener(startServiceButtonWatcher);
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard tied to the coupon field before the activity is torn down.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(couponEditText.getWindowToken(), 0);
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object user) {
        // Empty
    }

    @Override
    public void onSuccess(DataCoupon data) {
        // Success shows the correct-code row, hides the wrong-code row, restyles the field in blue
        // and hides the keyboard before storing the coupon.
        hideLoading();

        correctCodeLinearLayout.setVisibility(View.VISIBLE);
        couponWrongLinearlayout.setVisibility(View.GONE);

        couponEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.border_rounded_softbluestroke));
        couponEditText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.new_blue, null));

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(couponEditText.getWindowToken(), 0);

        couponEditText.setTag(1);

        // The coupon's own id is stored as coupon_usage_id. The nested promocode's id goes both
        // into RIDE_REQUEST as promo_code and into SharedHelper as coupon_id, next to got_coupon,
        // the promo name, the discount and its type.
        Coupon coupon = data.getDataCouponContents().getCoupon();
        Promocode promocode = coupon.getPromocode();

        RIDE_REQUEST.put("promo_code", promocode.getId());
        SharedHelper.putKey(this, "got_coupon", true);
        SharedHelper.putKey(this, "coupon_usage_id", coupon.getId());
        SharedHelper.putKey(this, "coupon_id", promocode.getId());
        SharedHelper.putKey(this, "promo_code_name", promocode.getPromoCode());
        SharedHelper.putKey(this, "discount", promocode.getDiscount());
        SharedHelper.putKey(this, "discount_type", promocode.getDiscountType());

        // After 500 ms, a main-thread Handler runs CouponRedirectRunnable with this activity, so
        // the success state stays visible until then.
        new Handler(Looper.getMainLooper()).postDelayed(new CouponRedirectRunnable(this), 500);
    }

    @Override
    public void onError(Throwable e) {
        // Every error hides loading, shows the apply button again and hides the keyboard. Only an
        // HttpException gets the reporting and error-body handling below, and every error is
        // logged at the end.
        hideLoading();
        applyButton.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(couponEditText.getWindowToken(), 0);
        if (e instanceof HttpException) {

            // For HTTP failures, a Crashlytics screen key is set, the failing request's URL is
            // added as a custom key, and the exception is recorded.
            FirebaseCrashlytics fc = TextBuilderUtils.setCrashKey("screen","AddCouponActivity");


            HttpException error = (HttpException) e;
            fc.setCustomKey("url",error.response().raw().request().url().url().toString());

            FirebaseCrashlytics.getInstance().recordException(e);



            Response<?> errorResponse = ((HttpException) e).response();

            try {
                // The error body is read as JSON. A "message" field marks the code as wrong in the
                // UI; otherwise a generic toast is shown. Parse failures are logged and get the
                // same generic toast.
                String erroroObj = errorResponse.errorBody().string();
                JSONObject errorObject = new JSONObject(erroroObj);
                if (errorObject.has("message")) {
                    errorObject.optString("message");

                    // The field turns red with the filled red border and the wrong-code row
                    // appears; the correct-code row is left as it was.
                    couponEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.border_rounded_lightredfilledstroke));
                    couponEditText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));

                    couponWrongLinearlayout.setVisibility(View.VISIBLE);
                }else Toast.makeText(activity(),R.string.something_went_wrong,Toast.LENGTH_SHORT).show();


            } catch (Exception e1) {
                Toast.makeText(activity(),R.string.something_went_wrong,Toast.LENGTH_SHORT).show();
                Log.e("Error", String.valueOf(e1.getMessage()));
            }
        }
        Log.e("Vale", e.toString());
    }


    @OnClick({R.id.apply_button, R.id.coupon_layout,R.id.terms,R.id.terms_layout,R.id.back_button})
    public void onViewClicked(View view) {
        // All five bound views route here. Apply shows loading and then submits the current text
        // with openCoupon true. terms and terms_layout share one branch that opens TermsActivity.
        switch (view.getId()) {
            case R.id.apply_button:
                showLoading();
                presenter.addCoupon(couponEditText.getText().toString(), true);
                break;
            case R.id.coupon_layout:
                Intent couponIntent = new Intent(this, CouponActivity.class);
                startActivity(couponIntent);
                break;
            case R.id.terms:
            case R.id.terms_layout:
                Intent termsIntent = new Intent(this, TermsActivity.class);
                startActivity(termsIntent);
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }
}
