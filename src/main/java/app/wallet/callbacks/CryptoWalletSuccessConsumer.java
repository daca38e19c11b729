package app.wallet.callbacks;

import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.activity.wallet.CryptoWalletPresenter;

import io.reactivex.functions.Consumer;

/**
 * Hands the returned Teltetro data to the view's general success handler, not the disconnect one.
 */
final public class CryptoWalletSuccessConsumer implements  Consumer<TeltetroData> {
    final public CryptoWalletPresenter presenter;

    public CryptoWalletSuccessConsumer(CryptoWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TeltetroData teltetroData) {
        presenter.getMvpView().onSuccess(teltetroData);
    }
}
