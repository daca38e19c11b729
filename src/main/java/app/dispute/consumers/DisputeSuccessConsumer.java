/*
 * Forwards an RxJava result to the dispute screen by passing it to the onSuccess method of the
 * presenter's view.
 */
package app.dispute.consumers;

import com.ixtavel.user.ui.fragment.dispute.DisputeIView;
import com.ixtavel.user.ui.fragment.dispute.DisputePresenter;

public final class DisputeSuccessConsumer implements io.reactivex.functions.Consumer {
    public final DisputePresenter presenter;

    public DisputeSuccessConsumer(DisputePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The item is passed on without a cast, so the view's onSuccess receives it as it arrived.
     */
    @Override
    public final void accept(Object it) {
        ((DisputeIView) presenter.getMvpView()).onSuccess(it);
    }
}
