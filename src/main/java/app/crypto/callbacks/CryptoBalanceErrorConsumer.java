/*
 * Rx error callback for the crypto balance screen: it casts the presenter's current MVP view to
 * the balance view and passes the throwable straight to onError.
 */
package app.crypto.callbacks;

import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceIView;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalancePresenter;

import io.reactivex.functions.Consumer;

public final class CryptoBalanceErrorConsumer implements Consumer<Throwable> {
    public final CryptoBalancePresenter presenter;

    public CryptoBalanceErrorConsumer(CryptoBalancePresenter cryptoBalancePresenter) {
        this.presenter = cryptoBalancePresenter;
    }

    public final void accept(Throwable it) {
        ((CryptoBalanceIView) this.presenter.getMvpView()).onError(it);
    }
}
