/*
 * Passes a Wallet response to the wallet presenter's view through onSuccess, casting the view to
 * WalletIView on each call, so the view must implement that interface.
 */
package app.wallet.callbacks;

import com.ixtavel.user.data.network.model.Wallet;
import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class WalletResponseConsumer implements Consumer<Wallet> {
    final public WalletPresenter presenter;

    public WalletResponseConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Wallet wallet) {
        ((com.ixtavel.user.ui.activity.wallet.WalletIView) presenter.getMvpView()).onSuccess(wallet);
    }
}
