/*
 * Passes a failure emitted by an RxJava stream to the rating view. The value is cast to Throwable
 * and handed to onError on the presenter's current view.
 */
package app.rating.listeners;

import com.ixtavel.user.ui.fragment.rating.RatingIView;
import com.ixtavel.user.ui.fragment.rating.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class RatingFailureConsumer implements Consumer {
    public final RatingPresenter presenter;

    public RatingFailureConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        ((RatingIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
