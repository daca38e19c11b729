/*
 * RxJava consumer that forwards a Throwable to the onError method of the wallet history
 * presenter's view, cast to WalletHistoryIView.
 */
package app.ui.wallet.callbacks;

import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryIView;
import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryPresenter;

import io.reactivex.functions.Consumer;

public final class WalletErrorConsumer implements Consumer {
    public final WalletHistoryPresenter presenter;

    /**
     * The view comes from the presenter on every call, so errors reach whichever view the
     * presenter holds at that time.
     */
    @Override
    public final void accept(Object obj) {
        ((WalletHistoryIView) presenter.getMvpView()).onError((Throwable) obj);
    }

    public WalletErrorConsumer(WalletHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
