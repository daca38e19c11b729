/*
 * Sends an RxJava error to the view of the rate_unused rating presenter. The emitted value is cast
 * to Throwable and passed to onError.
 */
package app.ratingdialog.listeners;

import com.ixtavel.user.ui.fragment.rate_unused.RatingIView;
import com.ixtavel.user.ui.fragment.rate_unused.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class UnusedRatingErrorConsumer implements Consumer {
    public final RatingPresenter presenter;

    public UnusedRatingErrorConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is read from the presenter at the moment the error arrives.
     */
    @Override
    public void accept(Object throwable) {
        ((RatingIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
