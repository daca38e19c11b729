/*
 * Success callback that hands each Wallet to the presenter's view through onSuccess; the view is
 * cast to WalletIView every time and must implement it.
 */
package app.wallet.callbacks;

import com.ixtavel.user.data.network.model.Wallet;
import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class WalletSuccessConsumer implements Consumer<Wallet> {
    final public WalletPresenter presenter;

    public WalletSuccessConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Wallet wallet) {
        ((com.ixtavel.user.ui.activity.wallet.WalletIView) presenter.getMvpView()).onSuccess(wallet);
    }
}
