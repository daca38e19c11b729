/*
 * RxJava consumer that delivers a loaded list to the onSuccess method of the wallet history
 * presenter's view, cast to WalletHistoryIView.
 */
package app.ui.wallet.callbacks;

import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryIView;
import com.ixtavel.user.ui.fragment.wallet_history.WalletHistoryPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WalletListConsumer implements Consumer {
    public final WalletHistoryPresenter presenter;

    /**
     * The value must be a List or the cast throws; the view is fetched from the presenter on each
     * call.
     */
    @Override
    public final void accept(Object obj) {
        ((WalletHistoryIView) presenter.getMvpView()).onSuccess((List) obj);
    }

    public WalletListConsumer(WalletHistoryPresenter presenter) {
        this.presenter = presenter;
    }
}
