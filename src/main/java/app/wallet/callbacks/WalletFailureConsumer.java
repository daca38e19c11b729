/*
 * Sends each failure from a subscription to onError of the wallet presenter's currently attached
 * view.
 */
package app.wallet.callbacks;

import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class WalletFailureConsumer implements Consumer<Throwable> {
    final public WalletPresenter presenter;

    public WalletFailureConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Throwable throwable) {
        presenter.getMvpView().onError(throwable);
    }
}
