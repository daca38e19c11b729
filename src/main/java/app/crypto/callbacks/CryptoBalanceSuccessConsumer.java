/*
 * Rx success callback for a DataDATAtoCop response: it casts the presenter's view to the crypto
 * balance view, and that view's onSuccess receives the model as emitted.
 */
package app.crypto.callbacks;

import com.ixtavel.user.data.network.model.DataDATAtoCop;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceIView;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalancePresenter;

import io.reactivex.functions.Consumer;

public final class CryptoBalanceSuccessConsumer implements Consumer<DataDATAtoCop> {
    public final CryptoBalancePresenter presenter;

    public CryptoBalanceSuccessConsumer(CryptoBalancePresenter cryptoBalancePresenter) {
        this.presenter = cryptoBalancePresenter;
    }

    public final void accept(DataDATAtoCop it) {
        ((CryptoBalanceIView) this.presenter.getMvpView()).onSuccess(it);
    }
}
