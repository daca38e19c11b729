/*
 * Error consumer for RxJava streams that forwards the received Throwable to the service-flow
 * view's onError.
 */
package app.serviceflow.listeners;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowIView;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterErrorConsumerAlt implements Consumer {
    public final ServiceFlowPresenter presenter;

    public PresenterErrorConsumerAlt(ServiceFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        // The view returned by the presenter must implement ServiceFlowIView, or this cast throws.
        ServiceFlowIView view = (ServiceFlowIView) presenter.getMvpView();
        view.onError(throwable);
    }
}
