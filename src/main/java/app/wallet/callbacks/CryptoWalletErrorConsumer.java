/*
 * Passes each Throwable from a subscription to the generic onError handler of the wallet
 * presenter's view, looking the view up anew on every call.
 */
package app.wallet.callbacks;

import com.ixtavel.user.ui.activity.wallet.CryptoWalletPresenter;

import io.reactivex.functions.Consumer;

final public class CryptoWalletErrorConsumer implements Consumer<Throwable> {
    final public CryptoWalletPresenter presenter;

    public CryptoWalletErrorConsumer(CryptoWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.getMvpView().onError(throwable);
    }
}
