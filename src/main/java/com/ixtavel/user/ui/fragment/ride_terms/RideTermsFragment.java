package com.ixtavel.user.ui.fragment.ride_terms;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.network.APIClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.HttpException;

/**
 * The ride terms (the generic rental contract) shown before a ride is requested. Accepting them
 * sends the request held in BaseActivity.RIDE_REQUEST; back returns to the previous step.
 */
public class RideTermsFragment extends BaseFragment implements RideTermsIView {

    public WebView termsWebview;
    private RideTermsPresenter<RideTermsFragment> presenter = new RideTermsPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ride_terms;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View initView(View view) {
        presenter.attachView(this);
        termsWebview = view.findViewById(R.id.terms_webview);
        termsWebview.getSettings().setJavaScriptEnabled(true);
        termsWebview.getSettings().setDomStorageEnabled(true);
        // No ride exists yet, so the generic contract is shown, as RideTermsActivity does without
        // a ride.
        termsWebview.loadUrl(String.format("%smat/contrato-arrendamiento-generico", APIClient.url("https://rentals.example/")));

        view.findViewById(R.id.back_button).setOnClickListener(v -> {
            if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
        });
        view.findViewById(R.id.accept_button).setOnClickListener(v -> presenter.rideNow(BaseActivity.RIDE_REQUEST));
        return view;
    }

    @Override
    public void onSuccess(Object object) {
        // Any broadcast without a pause resumes the status polling, which moves MainActivity on
        // to the search for a driver.
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        if (activity() != null) {
            activity().sendBroadcast(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "RideTermsFragment");
            crashlytics.setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            crashlytics.recordException(e);
        }
        Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
