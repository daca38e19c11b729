/*
 * Passes any value emitted by an RxJava stream to onSuccess on the view of the rate_unused rating
 * presenter. The value is passed with no cast, so the view must handle its type.
 */
package app.ratingdialog.listeners;

import com.ixtavel.user.ui.fragment.rate_unused.RatingIView;
import com.ixtavel.user.ui.fragment.rate_unused.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class UnusedRatingSuccessConsumer implements Consumer {
    public final RatingPresenter presenter;

    public UnusedRatingSuccessConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        ((RatingIView) presenter.getMvpView()).onSuccess(value);
    }
}
