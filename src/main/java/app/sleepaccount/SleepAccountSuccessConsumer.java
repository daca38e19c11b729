/*
 * Forwards the sleep account request's result to the presenter's view, cast to SleepAccountIView,
 * through onSuccess; the item is passed on as an Object without a cast.
 */
package app.sleepaccount;

import com.ixtavel.user.ui.activity.sleep_account.SleepAccountIView;
import com.ixtavel.user.ui.activity.sleep_account.SleepAccountPresenter;

import io.reactivex.functions.Consumer;

public final class SleepAccountSuccessConsumer implements Consumer<Object> {

    public final SleepAccountPresenter presenter;

    public SleepAccountSuccessConsumer(SleepAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object object) {
        ((SleepAccountIView) presenter.getMvpView()).onSuccess(object);
    }

}
