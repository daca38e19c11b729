/*
 * Shows a privacy page in a web view. initView binds the views before using webView, because that
 * field stays null until ButterKnife fills it.
 */
package com.ixtavel.user.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.APIClient;

public class PrivacyActivity extends BaseActivity {
	@BindView(R.id.web_view)
	public WebView webView;

	@Override
	public void initView() {
		ButterKnife.bind(this);
		// Loads whatever address APIClient.url returns for the privacy path.
		webView.loadUrl(APIClient.url("https://node.service.example/privacy"));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_privacy;
	}
}
