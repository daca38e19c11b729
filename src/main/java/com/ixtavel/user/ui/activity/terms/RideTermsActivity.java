/*
 * Shows the rental contract in a web view. If BaseActivity.DATUM holds a ride when this screen is
 * created, the page for that ride's id and the stored access token is loaded; otherwise a generic
 * contract page is loaded. PastTripDetailActivity sets that static field just before opening this
 * screen, so the two screens share state through it. The back button only finishes the activity.
 */
package com.ixtavel.user.ui.activity.terms;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.APIClient;

public class RideTermsActivity extends AppCompatActivity {
    @BindView(R.id.terms_webview)
    public WebView termsWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.ride_terms_title2));
        // Binding needs the content view set first, and it must come before initWebview, which
        // uses termsWebview.
        ButterKnife.bind(this);
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        termsWebview.getSettings().setJavaScriptEnabled(true);
        termsWebview.getSettings().setDomStorageEnabled(true);
        termsWebview.getSettings().setUseWideViewPort(true);

        String mUrl;
        // Read only once at creation, so a later change to the static field does not reload the
        // page.
        Datum datum = BaseActivity.DATUM;

        // The contract page for a specific ride needs the ride id and the user's access token
        if(datum != null)
            mUrl = String.format("%smat/contrato-arrendamiento/%s/%s", APIClient.url("https://rentals.example/"), Integer.toString(datum.getId().intValue()), SharedHelper.getKey(this,"new_access_token", ""));
        else
            mUrl = String.format("%smat/contrato-arrendamiento-generico", APIClient.url("https://rentals.example/"));

        termsWebview.loadUrl(mUrl);
    }

    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.back_button)
            finish();
    }
}
