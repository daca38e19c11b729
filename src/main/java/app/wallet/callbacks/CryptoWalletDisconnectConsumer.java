package app.wallet.callbacks;

import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.activity.wallet.CryptoWalletPresenter;

import io.reactivex.functions.Consumer;

/**
 * On a successful disconnect, hands the returned Teltetro data to the view's disconnect handler.
 */
final public class CryptoWalletDisconnectConsumer implements Consumer<TeltetroData> {
    final public CryptoWalletPresenter presenter;

    public CryptoWalletDisconnectConsumer(CryptoWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TeltetroData teltetroData) {
        presenter.getMvpView().onSuccessDisconnect(teltetroData);
    }
}
