/*
 * Consumer that passes any emitted item, uncast, to the presenter's view through onSuccess.
 */
package app.serviceflow.listeners;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowIView;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterSuccessConsumer implements Consumer {
    public final ServiceFlowPresenter presenter;

    public PresenterSuccessConsumer(ServiceFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        ServiceFlowIView view = (ServiceFlowIView) presenter.getMvpView();
        // Because t is typed Object, overload resolution picks an onSuccess that accepts Object
        // rather than a typed variant.
        view.onSuccess(t);
    }
}
