/*
 * Sends an error emitted by an RxJava stream to the payment screen. It casts the value to
 * Throwable and passes it to onError on the presenter's view.
 */
package app.payment.listeners;

import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripIView;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripPresenter;

import io.reactivex.functions.Consumer;

public final class PaymentErrorListener implements Consumer {
    public final PaymentDuringTripPresenter presenter;

    public PaymentErrorListener(PaymentDuringTripPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched at the moment the error arrives, not when the listener is created.
     */
    @Override
    public void accept(Object throwable) {
        ((PaymentDuringTripIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
