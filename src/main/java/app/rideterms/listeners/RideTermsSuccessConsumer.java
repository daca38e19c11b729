/*
 * Ends a successful ride terms request: the view hides its loading indicator, a short toast
 * confirms the new request, and the view's onSuccess receives the raw item.
 */
package app.rideterms.listeners;

import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.fragment.ride_terms.RideTermsIView;
import com.ixtavel.user.ui.fragment.ride_terms.RideTermsPresenter;

import io.reactivex.functions.Consumer;

public final class RideTermsSuccessConsumer implements Consumer {
    public final RideTermsPresenter presenter;

    public RideTermsSuccessConsumer(RideTermsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        ((RideTermsIView) presenter.getMvpView()).hideLoading();
        // The toast takes its context from presenter.activity() and appears before onSuccess runs.
        Toast.makeText(presenter.activity(), R.string.new_request_created, Toast.LENGTH_SHORT).show();
        ((RideTermsIView) presenter.getMvpView()).onSuccess(value);
    }
}
