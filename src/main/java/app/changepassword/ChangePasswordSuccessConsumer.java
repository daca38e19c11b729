/*
 * Passes a successful result, without a cast, to the change-password view's onSuccess, looking the
 * view up through the presenter each time accept runs.
 */
package app.changepassword;

import com.ixtavel.user.ui.activity.change_password.ChangePasswordIView;
import com.ixtavel.user.ui.activity.change_password.ChangePasswordPresenter;

import io.reactivex.functions.Consumer;

public final class ChangePasswordSuccessConsumer implements Consumer {

    public final ChangePasswordPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((ChangePasswordIView) presenter.getMvpView()).onSuccess(o);
    }

    public ChangePasswordSuccessConsumer(ChangePasswordPresenter p) {
        this.presenter = p;
    }
}
