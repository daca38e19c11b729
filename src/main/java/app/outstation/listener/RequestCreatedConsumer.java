/*
 * RxJava success handler for a new outstation request. It hides loading, then shows a short
 * confirmation toast using the presenter's activity as context. Finally it forwards the emitted
 * object, uncast, to the view's onSuccessRequest.
 */
package app.outstation.listener;

import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;

import io.reactivex.functions.Consumer;

public final class RequestCreatedConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public RequestCreatedConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((OutstationBookingIView) this.presenter.getMvpView()).hideLoading();
        Toast.makeText(this.presenter.activity(), R.string.new_outstation_request_created, Toast.LENGTH_SHORT).show();
        ((OutstationBookingIView) this.presenter.getMvpView()).onSuccessRequest(obj);
    }
}
