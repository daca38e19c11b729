/*
 * Delivers a payment response to the payment screen. Each item the RxJava stream emits is cast to
 * DataPayment and passed to onSuccess on the presenter's current view.
 */
package app.payment.listeners;

import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripIView;
import com.ixtavel.user.ui.fragment.payment.PaymentDuringTripPresenter;

import io.reactivex.functions.Consumer;

public final class PaymentDataConsumer implements Consumer {
    public final PaymentDuringTripPresenter presenter;

    public PaymentDataConsumer(PaymentDuringTripPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any item that is not a DataPayment fails the cast here with a ClassCastException.
     */
    @Override
    public void accept(Object data) {
        ((PaymentDuringTripIView) presenter.getMvpView()).onSuccess((DataPayment) data);
    }
}
