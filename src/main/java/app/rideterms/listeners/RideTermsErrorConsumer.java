/*
 * Ends a failed ride terms request: the presenter's view first hides its loading indicator, then
 * receives the item as a Throwable through onError.
 */
package app.rideterms.listeners;

import com.ixtavel.user.ui.fragment.ride_terms.RideTermsIView;
import com.ixtavel.user.ui.fragment.ride_terms.RideTermsPresenter;

import io.reactivex.functions.Consumer;

public final class RideTermsErrorConsumer implements Consumer {
    public final RideTermsPresenter presenter;

    public RideTermsErrorConsumer(RideTermsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Because hideLoading runs first, the indicator is already gone even if onError throws.
     */
    @Override
    public void accept(Object throwable) {
        ((RideTermsIView) presenter.getMvpView()).hideLoading();
        ((RideTermsIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
