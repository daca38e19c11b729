/*
 * Click handler that copies the fragment's wallet address to the system clipboard and confirms the
 * copy with a short toast.
 */
package app.crypto.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceFragment;

public final class CryptoCopyAddressListener implements View.OnClickListener {
    public final CryptoBalanceFragment fragment;

    public CryptoCopyAddressListener(CryptoBalanceFragment cryptoBalanceFragment) {
        this.fragment = cryptoBalanceFragment;
    }

    public final void onClick(View view) {
        CryptoBalanceFragment balanceFragment = this.fragment;
        // The fragment must be attached, because getActivity supplies the clipboard service, which
        // is then cast to ClipboardManager.
        Object systemService = balanceFragment.getActivity().getSystemService("clipboard");
        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText(balanceFragment.getString(R.string.ether_address_copied), balanceFragment.walletAddress));
        // The ether_address_copied string serves both as the clip's label and as the toast text.
        Toast.makeText(balanceFragment.getActivity(), balanceFragment.getString(R.string.ether_address_copied), Toast.LENGTH_SHORT).show();
    }
}
