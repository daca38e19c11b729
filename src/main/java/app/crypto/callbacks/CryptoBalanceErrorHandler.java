/*
 * Rx error callback for the crypto balance screen with the same effect as the error consumer
 * beside it: the throwable reaches the balance view's onError.
 */
package app.crypto.callbacks;

import com.ixtavel.user.ui.fragment.crypto.CryptoBalanceIView;
import com.ixtavel.user.ui.fragment.crypto.CryptoBalancePresenter;

import io.reactivex.functions.Consumer;

public final class CryptoBalanceErrorHandler implements Consumer<Throwable> {
    public final CryptoBalancePresenter presenter;

    public CryptoBalanceErrorHandler(CryptoBalancePresenter cryptoBalancePresenter) {
        this.presenter = cryptoBalancePresenter;
    }

    public final void accept(Throwable th) {
        // The local variable only renames the argument, and no step runs between receiving the
        // error and delivering it.
        Throwable error = th;
        ((CryptoBalanceIView) this.presenter.getMvpView()).onError(error);
    }
}
