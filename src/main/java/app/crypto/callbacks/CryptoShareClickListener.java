/*
 * Click handler that shares the fragment's wallet address as plain text through the system share
 * chooser.
 */
package app.crypto.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceFragment;

public final class CryptoShareClickListener implements View.OnClickListener {
    public final CryptoBalanceFragment fragment;

    public CryptoShareClickListener(CryptoBalanceFragment cryptoBalanceFragment) {
        this.fragment = cryptoBalanceFragment;
    }

    public final void onClick(View view) {
        CryptoBalanceFragment balanceFragment = this.fragment;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction("android.intent.action.SEND");
        sharingIntent.putExtra("android.intent.extra.TEXT", balanceFragment.walletAddress);
        sharingIntent.setType("text/plain");
        // Wrapping the SEND intent in a chooser with a null title lets the user pick the target
        // app each time; the fragment starts it, so the fragment must be attached.
        balanceFragment.startActivity(Intent.createChooser(sharingIntent, null));
    }
}
