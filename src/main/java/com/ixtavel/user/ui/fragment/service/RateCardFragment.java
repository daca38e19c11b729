/*
 * Shows the fare card held in the static SERVICE field. initView binds the views and fills in the
 * name, the seat count, the base fare and the fare per km, then loads the picture with Glide when
 * one is set. A null value leaves its text empty. Done pops the back stack, and HTTP errors are
 * passed to the crash report helpers under this screen's name.
 */
package com.ixtavel.user.ui.fragment.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextBuilderUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.network.model.RateCardResponse;

import java.util.Locale;

import retrofit2.HttpException;

/**
 * Rate card of one service: its picture, name, seats, base fare and fare per km. Done goes back to
 * the previous step.
 */
public class RateCardFragment extends BaseFragment {

    public ImageView image;
    public TextView name;
    public TextView capacity;
    public TextView baseFare;
    public TextView fareKm;
    public Button done;

    /**
     * The rate card to show, handed over before this fragment is shown.
     */
    public static RateCardResponse SERVICE = new RateCardResponse();

    public RateCardFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rate_card;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View root) {
        // Binding has to come first, because every line below writes to the view fields.
        ButterKnife.bind(this, root);
        // SERVICE is static and shared by every instance, so the value set last is the one shown.
        // When it is null, the views keep the layout's defaults.
        if (SERVICE != null) {
            name.setText(SERVICE.getName());
            capacity.setText(SERVICE.getCapacity() == null ? "" : String.valueOf(SERVICE.getCapacity()));
            // Locale.GERMAN groups thousands with a dot, so a fixed fare of 12500.4 is rounded to
            // 12500 and shown as "$12.500". The fare per km below is formatted the same way.
            baseFare.setText(SERVICE.getFixed() == null ? "" : String.format(Locale.GERMAN, "$%,d", Math.round(SERVICE.getFixed())));
            fareKm.setText(SERVICE.getPrice() == null ? "" : String.format(Locale.GERMAN, "$%,d", Math.round(SERVICE.getPrice())));
            if (SERVICE.getImage() != null) {
                Glide.with(activity()).load(SERVICE.getImage()).into(image);
            }
        }
        return root;
    }

    public void onViewClicked() {
        if (getActivity() != null) {
            // Without an attached activity there is no fragment manager to pop, so nothing
            // happens.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onError(Throwable error) {
        // Only HTTP failures are reported; any other error is ignored here.
        if (error instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "RateCardFragment");
            TextBuilderUtils.reportHttpError((HttpException) error, crashlytics, "url", error);
        }
    }
}
