/*
 * Forwards an error from the sleep account request to the presenter's view, cast to
 * SleepAccountIView, through onError.
 */
package app.sleepaccount;

import com.ixtavel.user.ui.activity.sleep_account.SleepAccountIView;
import com.ixtavel.user.ui.activity.sleep_account.SleepAccountPresenter;

import io.reactivex.functions.Consumer;

/**
 * Typed as Consumer<Throwable>, so the item needs no cast here.
 */
public final class SleepAccountErrorConsumer implements Consumer<Throwable> {

    public final SleepAccountPresenter presenter;

    public SleepAccountErrorConsumer(SleepAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        ((SleepAccountIView) presenter.getMvpView()).onError(throwable);
    }

}
