package app.crypto.callbacks;

import android.view.View;

import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceFragment;

public final class CryptoPagerClickListener implements View.OnClickListener {
    public final CryptoBalanceFragment.CryptoPagerAdapter adapter;

    public CryptoPagerClickListener(CryptoBalanceFragment.CryptoPagerAdapter cryptoPagerAdapter) {
        this.adapter = cryptoPagerAdapter;
    }

    /**
     * Opens the bottom sheet through the static showBottomSheet, passing the adapter's fragment.
     */
    public final void onClick(View view) {
        CryptoBalanceFragment.showBottomSheet(this.adapter.getFragment());
    }
}
