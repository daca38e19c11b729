/*
 * The coupon and fare shown here come from SharedHelper keys that the two success callbacks write
 * or delete; showCoupon redraws from those keys each time. Apply sends the trimmed code and remove
 * sends the stored usage id, each after showing the loader that every callback hides. On success
 * the promo id is also put into or taken out of BaseActivity.RIDE_REQUEST, and
 * CouponPopBackStackRunnable runs half a second later. A refused code shows the wrong-code banner,
 * which the text watcher hides again on the next edit.
 */
package com.ixtavel.user.ui.fragment.service;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.service.listeners.CouponPopBackStackRunnable;
import app.util.TextBuilderUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Coupon;
import com.ixtavel.user.data.network.model.DataCoupon;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.data.network.model.Promocode;

import org.json.JSONObject;

import java.util.Locale;

import retrofit2.HttpException;

/**
 * Coupon step of the ride request: shows the coupon the rider holds and the fare of the selected
 * service with it, lets the rider add a promo code or remove the held coupon, and goes back to the
 * service screen once the change is stored.
 */
public class CouponFragment extends BaseFragment implements CouponfIView {

    /**
     * The service selected on the ride request screen, handed over before this fragment is shown.
     */
    public static DataServiceObj SERVICE = new DataServiceObj();

    private CouponfPresenter<CouponFragment> presenter = new CouponfPresenter<>();

    private EditText couponEditText;
    private Button applyButton;
    private LinearLayout wrongCodeLayout;
    private LinearLayout currentCouponLayout;
    private TextView currentCouponText;
    private TextView estimatedFare;

    public CouponFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View root) {
        presenter.attachView(this);
        couponEditText = root.findViewById(R.id.coupon_edit_text);
        applyButton = root.findViewById(R.id.apply_button);
        wrongCodeLayout = root.findViewById(R.id.wrong_code_linearlayout);
        currentCouponLayout = root.findViewById(R.id.current_coupon_layout);
        currentCouponText = root.findViewById(R.id.current_coupon_text);
        estimatedFare = root.findViewById(R.id.estimated_fare);

        // Back runs the same runnable that the success callbacks post, but at once instead of
        // after a delay.
        root.findViewById(R.id.back_button).setOnClickListener(v -> new CouponPopBackStackRunnable(this).run());
        applyButton.setOnClickListener(v -> {
            showLoading();
            // Whitespace around the code is trimmed, and the second argument is true on every
            // apply.
            presenter.addCoupon(couponEditText.getText().toString().trim(), true);
        });
        root.findViewById(R.id.remove_coupon).setOnClickListener(v -> {
            // A value of -1 is taken to mean no stored usage id, in which case the press does
            // nothing.
            Integer usageId = SharedHelper.getIntKey(getContext(), "coupon_usage_id");
            if (usageId != -1) {
                showLoading();
                presenter.removeCoupon(usageId.toString());
            }
        });
        couponEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wrongCodeLayout.setVisibility(View.GONE);
                // Apply is enabled only when the text is not blank after trimming, so spaces alone
                // keep it disabled.
                applyButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Apply starts disabled until the watcher sees non-blank text.
        applyButton.setEnabled(false);
        showCoupon();
        return root;
    }

    /**
     * Shows the held coupon, if any, and the selected service's fare with its discount.
     */
    private void showCoupon() {
        // An empty or unknown discount type matches neither branch below, so the label is just the
        // code name and the fare is not reduced.
        boolean gotCoupon = SharedHelper.getBoolKey(getContext(), "got_coupon", false);
        String discountType = SharedHelper.getKey(getContext(), "discount_type", "");
        Integer discount = SharedHelper.getIntKey(getContext(), "discount");
        if (gotCoupon) {
            currentCouponLayout.setVisibility(View.VISIBLE);
            String label = SharedHelper.getKey(getContext(), "promo_code_name", "");
            if (discountType.equals("amount")) {
                // Locale.GERMAN groups thousands with dots, so a discount of 2000 shows as
                // -$2.000. A percent of 15 shows as -15%.
                label = label + " " + String.format(Locale.GERMAN, "-$%,d", discount);
            } else if (discountType.equals("percent")) {
                label = label + " " + String.format(Locale.ENGLISH, "-%,d%%", discount);
            }
            currentCouponText.setText(label);
        } else {
            currentCouponLayout.setVisibility(View.GONE);
        }
        if (SERVICE != null && SERVICE.getEstimated_fare() != null) {
            // The fare is rounded up to whole units first, so 12345.2 becomes 12346.
            int fare = (int) Math.ceil(SERVICE.getEstimated_fare());
            // Same rules as the service screen: an amount never goes below zero, a percent is
            // rounded to whole units.
            if (gotCoupon && discountType.equals("amount")) {
                // For example, 12346 minus an amount of 2000 gives 10346, while an amount of 20000
                // gives 0.
                fare = Math.max(fare - discount, 0);
            } else if (gotCoupon && discountType.equals("percent")) {
                // For example, with 12346 and 15 percent: 12346 × 15 / 100.0 = 1851.9, which
                // rounds to 1852, leaving 10494.
                fare = fare - (int) Math.round((fare * discount) / 100.0);
            }
            // Shown with dot grouping, for example $10.346.
            estimatedFare.setText(String.format(Locale.GERMAN, "$%,d", fare));
            estimatedFare.setVisibility(View.VISIBLE);
        } else {
            estimatedFare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(DataCoupon data) {
        hideLoading();
        Coupon coupon = data.getDataCouponContents().getCoupon();
        Promocode promocode = coupon.getPromocode();
        // Puts the promo id into the shared ride request map, so requests built from that map
        // carry the coupon.
        BaseActivity.RIDE_REQUEST.put("promo_code", promocode.getId());
        // These are the keys that showCoupon reads and onSuccess(Object) deletes. They must be
        // written before showCoupon runs below.
        SharedHelper.putKey(getContext(), "got_coupon", true);
        SharedHelper.putKey(getContext(), "coupon_usage_id", coupon.getId());
        SharedHelper.putKey(getContext(), "coupon_id", promocode.getId());
        SharedHelper.putKey(getContext(), "promo_code_name", promocode.getPromoCode());
        SharedHelper.putKey(getContext(), "discount", promocode.getDiscount());
        SharedHelper.putKey(getContext(), "discount_type", promocode.getDiscountType());
        // Clearing the field also fires the watcher, which disables apply and hides the wrong-code
        // banner.
        couponEditText.setText("");
        showCoupon();
        // The new fare stays visible for a moment before the service screen comes back.
        new Handler(Looper.getMainLooper()).postDelayed(new CouponPopBackStackRunnable(this), 500);
    }

    @Override
    public void onSuccess(Object object) {
        hideLoading();
        // Undoes every write made on the add path, so showCoupon then hides the coupon row and
        // shows the full fare.
        BaseActivity.RIDE_REQUEST.remove("promo_code");
        SharedHelper.deleteKey(getContext(), "got_coupon");
        SharedHelper.deleteKey(getContext(), "coupon_usage_id");
        SharedHelper.deleteKey(getContext(), "coupon_id");
        SharedHelper.deleteKey(getContext(), "promo_code_name");
        SharedHelper.deleteKey(getContext(), "discount");
        SharedHelper.deleteKey(getContext(), "discount_type");
        showCoupon();
        // The same half-second pause as after adding, so the full fare is seen before leaving.
        new Handler(Looper.getMainLooper()).postDelayed(new CouponPopBackStackRunnable(this), 500);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "CouponFragment");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
            // A "message" in the error body means the code was refused.
            try {
                // The error body is read as text and parsed. An empty, non-JSON or absent body
                // throws; the exception is logged and the generic toast follows.
                JSONObject errorObject = new JSONObject(((HttpException) e).response().errorBody().string());
                if (errorObject.has("message")) {
                    // A refusal shows this banner and returns early, so no toast appears.
                    wrongCodeLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } catch (Exception e1) {
                Log.e("CouponFragment", String.valueOf(e1.getMessage()));
            }
        }
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
