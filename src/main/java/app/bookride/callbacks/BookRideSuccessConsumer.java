/*
 * Rx success callback for a ride-booking request: it ends the loading state, shows a short
 * confirmation toast and passes the response to the booking view.
 */
package app.bookride.callbacks;

import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.fragment.book_ride.BookRideIView;
import com.ixtavel.user.ui.fragment.book_ride.BookRidePresenter;

import io.reactivex.functions.Consumer;

public final class BookRideSuccessConsumer implements Consumer<Object> {
    public final BookRidePresenter presenter;

    public BookRideSuccessConsumer(BookRidePresenter bookRidePresenter) {
        this.presenter = bookRidePresenter;
    }

    public final void accept(Object obj) {
        ((BookRideIView) this.presenter.getMvpView()).hideLoading();
        // The presenter's activity is the toast's context, and the response object goes to
        // onSuccess as it was emitted.
        Toast.makeText(this.presenter.activity(), R.string.new_request_created, Toast.LENGTH_SHORT).show();
        ((BookRideIView) this.presenter.getMvpView()).onSuccess(obj);
    }
}
