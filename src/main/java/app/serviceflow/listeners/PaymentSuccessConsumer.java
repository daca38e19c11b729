/*
 * RxJava consumer that casts each emitted item to DataPayment and hands it to the presenter's view
 * through onSuccess.
 */
package app.serviceflow.listeners;

import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowIView;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowPresenter;

import io.reactivex.functions.Consumer;

public final class PaymentSuccessConsumer implements Consumer {
    public final ServiceFlowPresenter presenter;

    public PaymentSuccessConsumer(ServiceFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        DataPayment payment = (DataPayment) t;
        // The view is fetched at emission time and cast to ServiceFlowIView; a non-DataPayment
        // item fails the earlier cast before the view is reached.
        ServiceFlowIView view = (ServiceFlowIView) presenter.getMvpView();
        view.onSuccess(payment);
    }
}
