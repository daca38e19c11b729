/*
 * Rx error callback for a ride-booking request that reports a failed request to the booking view,
 * which it reaches through the presenter.
 */
package app.bookride.callbacks;

import com.ixtavel.user.ui.fragment.book_ride.BookRideIView;
import com.ixtavel.user.ui.fragment.book_ride.BookRidePresenter;

import io.reactivex.functions.Consumer;

public final class BookRideErrorConsumer implements Consumer<Throwable> {
    public final BookRidePresenter presenter;

    public BookRideErrorConsumer(BookRidePresenter bookRidePresenter) {
        this.presenter = bookRidePresenter;
    }

    /**
     * Hides the loading indicator before passing the error to onError, so the view does not keep
     * showing progress after a failure.
     */
    public final void accept(Throwable th) {
        ((BookRideIView) this.presenter.getMvpView()).hideLoading();
        ((BookRideIView) this.presenter.getMvpView()).onError(th);
    }
}
