package app.crypto.callbacks;

import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceIView;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalancePresenter;

import io.reactivex.functions.Consumer;

/**
 * Rx success callback for TeltetroData; it uses the same view onSuccess name as the DataDATAtoCop
 * consumer.
 */
public final class CryptoTeltetroSuccessConsumer implements Consumer<TeltetroData> {
    public final CryptoBalancePresenter presenter;

    public CryptoTeltetroSuccessConsumer(CryptoBalancePresenter cryptoBalancePresenter) {
        this.presenter = cryptoBalancePresenter;
    }

    public final void accept(TeltetroData response) {
        ((CryptoBalanceIView) this.presenter.getMvpView()).onSuccess(response);
    }
}
