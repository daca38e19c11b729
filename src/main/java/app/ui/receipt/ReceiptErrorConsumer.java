/*
 * Forwards a failed receipt request to the receipt screen: each Throwable is handed to onError of
 * the presenter's view, fetched at call time and cast to ReceiptIView.
 */
package app.ui.receipt;

import com.ixtavel.user.ui.activity.receipt.ReceiptIView;
import com.ixtavel.user.ui.activity.receipt.ReceiptPresenter;

import io.reactivex.functions.Consumer;

public final class ReceiptErrorConsumer implements Consumer<Throwable> {

    public final ReceiptPresenter presenter;

    public ReceiptErrorConsumer(ReceiptPresenter
    presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((ReceiptIView) presenter.getMvpView()).onError(throwable);
    }
}
