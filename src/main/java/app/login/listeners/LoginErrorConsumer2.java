/*
 * RxJava error callback that passes each Throwable to the login view's onError.
 */
package app.login.listeners;

import com.ixtavel.user.ui.activity.login.LoginIView;
import com.ixtavel.user.ui.activity.login.loginPresenter;

import io.reactivex.functions.Consumer;

public final class LoginErrorConsumer2 implements Consumer<Throwable> {
    private final loginPresenter presenter;

    public LoginErrorConsumer2(final loginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Resolves the view through the presenter on every error, so it reaches whichever view is
     * attached then.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
        ((LoginIView) presenter.getMvpView()).onError(throwable);
    }
}
