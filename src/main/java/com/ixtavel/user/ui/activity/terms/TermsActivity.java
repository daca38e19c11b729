/*
 * Shows a terms document or, when the boolean "for_privacy" intent extra is true, a privacy
 * document in a WebView, with a back button that closes the screen. onCreate reads the flag before
 * initWebview runs, because initWebview uses it to pick both the URL and the title.
 */
package com.ixtavel.user.ui.activity.terms;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.data.network.APIClient;

public class TermsActivity extends AppCompatActivity {
    @BindView(R.id.terms_title)
    public TextView termsTitle;
    @BindView(R.id.terms_webview)
    public WebView termsWebview;

    /**
     * Defaults to false, so a launch with no extras loads the terms page and keeps the layout's
     * own title.
     */
    private boolean forPrivacy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Must follow setContentView, so the bound fields exist before initWebview uses them.
        ButterKnife.bind(this);
        if(getIntent().getExtras() != null)
            forPrivacy = getIntent().getBooleanExtra("for_privacy", false);
        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        termsWebview.getSettings().setJavaScriptEnabled(true);
        termsWebview.getSettings().setDomStorageEnabled(true);
        termsWebview.getSettings().setUseWideViewPort(true);

        String mUrl = APIClient.url("https://rentals.example/mat/doc/terms-arrendatario");

        // The terms address is built first and replaced here, so only one URL is ever passed to
        // loadUrl.
        if(forPrivacy)
            mUrl = APIClient.url("https://rentals.example/mat/doc/privacy");

        termsWebview.loadUrl(mUrl);

        // Only the privacy case changes the title; the terms case keeps the layout text.
        if(forPrivacy)
            termsTitle.setText(getString(R.string.privacy_cond));
    }

    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.back_button)
            finish();
    }
}
