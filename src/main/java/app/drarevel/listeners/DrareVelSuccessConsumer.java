package app.drarevel.listeners;

import android.widget.Toast;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.fragment.ride_terms.DrareVelIView;
import com.ixtavel.user.ui.fragment.ride_terms.DrareVelPresenter;

import io.reactivex.functions.Consumer;

/**
 * Hides the loader, confirms the new request with a toast, then hands the value to the view.
 */
public final class DrareVelSuccessConsumer implements Consumer {
    public final DrareVelPresenter presenter;

    public DrareVelSuccessConsumer(DrareVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        ((DrareVelIView) presenter.getMvpView()).hideLoading();
        // The toast needs the presenter's activity, so it must not be null here.
        Toast.makeText(presenter.activity(), R.string.new_request_created, Toast.LENGTH_SHORT).show();
        ((DrareVelIView) presenter.getMvpView()).onSuccess(value);
    }
}
