/*
 * Sends a failure from an RxJava stream to the payment screen. It casts the emitted value to
 * Throwable and calls onError on the view the presenter holds.
 */
package app.payment.listeners;

import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripIView;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripPresenter;

import io.reactivex.functions.Consumer;

public final class PaymentErrorConsumer implements Consumer {
    public final PaymentDuringTripPresenter presenter;

    public PaymentErrorConsumer(PaymentDuringTripPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is looked up through the presenter at call time, so the error reaches whichever
     * view is attached when it arrives.
     */
    @Override
    public void accept(Object throwable) {
        ((PaymentDuringTripIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
