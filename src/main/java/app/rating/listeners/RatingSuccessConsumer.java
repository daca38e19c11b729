/*
 * Passes any value emitted by an RxJava stream to onSuccess on the rating view, with no cast. The
 * view must handle whatever type arrives.
 */
package app.rating.listeners;

import com.ixtavel.user.ui.fragment.rating.RatingIView;
import com.ixtavel.user.ui.fragment.rating.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class RatingSuccessConsumer implements Consumer {
    public final RatingPresenter presenter;

    public RatingSuccessConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        ((RatingIView) presenter.getMvpView()).onSuccess(value);
    }
}
