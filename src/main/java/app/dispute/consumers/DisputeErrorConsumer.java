/*
 * Forwards an RxJava error to the dispute screen by casting the emitted item to Throwable and
 * passing it to the presenter's view.
 */
package app.dispute.consumers;

import com.ixtavel.user.ui.fragment.dispute.DisputeIView;
import com.ixtavel.user.ui.fragment.dispute.DisputePresenter;

public final class DisputeErrorConsumer implements io.reactivex.functions.Consumer {
    public final DisputePresenter presenter;

    public DisputeErrorConsumer(DisputePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any item that is not a Throwable fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object it) {
        ((DisputeIView) presenter.getMvpView()).onError((Throwable) it);
    }
}
