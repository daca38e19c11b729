/*
 * Error callback for a reactive subscription that passes each Throwable to the wallet presenter's
 * view onError handler.
 */
package app.wallet.callbacks;

import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class WalletErrorConsumer implements Consumer<Throwable> {
    final public WalletPresenter presenter;

    public WalletErrorConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Throwable error) {
        presenter.getMvpView().onError(error);
    }
}
