/*
 * RxJava consumer that casts each emitted item to DataResponse and delivers it to the presenter's
 * view through onSuccess.
 */
package app.serviceflow.listeners;

import com.ixtavel.user.data.network.model.DataResponse;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowIView;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowPresenter;

import io.reactivex.functions.Consumer;

public final class ResponseSuccessConsumer implements Consumer {
    public final ServiceFlowPresenter presenter;

    public ResponseSuccessConsumer(ServiceFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        // The static type DataResponse decides which onSuccess overload is called; any other item
        // type throws a ClassCastException here.
        DataResponse response = (DataResponse) t;
        ServiceFlowIView view = (ServiceFlowIView) presenter.getMvpView();
        view.onSuccess(response);
    }
}
