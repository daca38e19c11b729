/*
 * Error callback that routes each Throwable from a wallet request to the onError handler of the
 * wallet presenter's view.
 */
package app.wallet.callbacks;

import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class WalletRequestErrorConsumer implements Consumer<Throwable> {
    final public WalletPresenter presenter;

    public WalletRequestErrorConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Throwable throwable) {
        presenter.getMvpView().onError(throwable);
    }
}
