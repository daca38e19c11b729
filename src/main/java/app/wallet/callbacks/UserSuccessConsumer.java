/*
 * Passes a successful User response to the wallet presenter's view through onSuccess; the view is
 * cast to WalletIView on each call, so it must implement that interface.
 */
package app.wallet.callbacks;

import com.ixtavel.user.data.network.model.User;
import com.ixtavel.user.ui.activity.wallet.WalletPresenter;

import io.reactivex.functions.Consumer;

final public class UserSuccessConsumer implements Consumer<User> {
    final public WalletPresenter presenter;

    public UserSuccessConsumer(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(User response) {
        ((com.ixtavel.user.ui.activity.wallet.WalletIView) presenter.getMvpView()).onSuccess(response);
    }
}
