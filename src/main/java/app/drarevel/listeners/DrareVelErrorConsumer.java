package app.drarevel.listeners;

import com.ixtavel.user.ui.fragment.ride_terms.DrareVelIView;
import com.ixtavel.user.ui.fragment.ride_terms.DrareVelPresenter;

import io.reactivex.functions.Consumer;

/**
 * Hides the loader before reporting the error, so the spinner never stays up over the error.
 */
public final class DrareVelErrorConsumer implements Consumer {
    public final DrareVelPresenter presenter;

    public DrareVelErrorConsumer(DrareVelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object throwable) {
        ((DrareVelIView) presenter.getMvpView()).hideLoading();
        ((DrareVelIView) presenter.getMvpView()).onError((Throwable) throwable);
    }
}
