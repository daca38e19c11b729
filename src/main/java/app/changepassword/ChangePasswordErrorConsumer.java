/*
 * Forwards a failure to the change-password view: accept casts the item to Throwable and calls
 * onError on whichever view the presenter holds at that moment.
 */
package app.changepassword;

import com.ixtavel.user.ui.activity.change_password.ChangePasswordIView;
import com.ixtavel.user.ui.activity.change_password.ChangePasswordPresenter;

import io.reactivex.functions.Consumer;

public final class ChangePasswordErrorConsumer implements Consumer {

    public final ChangePasswordPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((ChangePasswordIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public ChangePasswordErrorConsumer(ChangePasswordPresenter p) {
        this.presenter = p;
    }
}
