/*
 * RxJava success callback that passes the DataAuth result to the login view's onSuccess, fetched
 * from the presenter on each call.
 */
package app.login.listeners;

import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.ui.activity.login.LoginIView;
import com.ixtavel.user.ui.activity.login.loginPresenter;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer<DataAuth> {
    private final loginPresenter presenter;

    public LoginSuccessConsumer(final loginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast to LoginIView requires the presenter's current view to implement that interface.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataAuth dataAuth) {
        ((LoginIView) presenter.getMvpView()).onSuccess(dataAuth);
    }
}
