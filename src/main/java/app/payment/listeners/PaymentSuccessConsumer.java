/*
 * Passes any value emitted by an RxJava stream to onSuccess on the payment view that the presenter
 * holds.
 */
package app.payment.listeners;

import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripIView;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripPresenter;

import io.reactivex.functions.Consumer;

public final class PaymentSuccessConsumer implements Consumer {
    public final PaymentDuringTripPresenter presenter;

    public PaymentSuccessConsumer(PaymentDuringTripPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike PaymentDataConsumer, this does no cast: the raw Object goes straight to the view, so
     * the view must handle its type.
     */
    @Override
    public void accept(Object value) {
        ((PaymentDuringTripIView) presenter.getMvpView()).onSuccess(value);
    }
}
