/*
 * Sends an RxJava error to the rating screen by casting the emitted value to Throwable. It passes
 * it to onError on the view that the rating presenter currently holds.
 */
package app.rating.listeners;

import com.ixtavel.user.ui.fragment.rating.RatingIView;
import com.ixtavel.user.ui.fragment.rating.RatingPresenter;

import io.reactivex.functions.Consumer;

public final class RatingErrorConsumer implements Consumer {
    public final RatingPresenter presenter;

    public RatingErrorConsumer(RatingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        ((RatingIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
