/*
 * RxJava error callback that forwards any Throwable to the login view's onError.
 */
package app.login.listeners;

import com.ixtavel.user.ui.activity.login.LoginIView;
import com.ixtavel.user.ui.activity.login.loginPresenter;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer implements Consumer<Throwable> {
    private final loginPresenter presenter;

    public LoginErrorConsumer(final loginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched from the presenter at call time and cast to LoginIView, not stored.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((LoginIView) presenter.getMvpView()).onError(throwable);
    }
}
