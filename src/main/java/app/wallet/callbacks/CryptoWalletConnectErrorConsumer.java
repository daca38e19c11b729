package app.wallet.callbacks;

import com.ixtavel.user.ui.activity.wallet.CryptoWalletPresenter;

import io.reactivex.functions.Consumer;

/**
 * Routes errors to the Teltetro-connect error handler rather than the view's generic error handler.
 */
final public class CryptoWalletConnectErrorConsumer implements Consumer<Throwable> {
    final public CryptoWalletPresenter presenter;

    public CryptoWalletConnectErrorConsumer(CryptoWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        presenter.getMvpView().onErrorConnectTeltetro(throwable);
    }
}
