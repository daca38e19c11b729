/*
 * Ends a failed registration call on screen: the presenter's view is cast to RegisterIView, its
 * loading indicator is hidden first, and only then is the Throwable passed to onError.
 */
package app.ui.register;

import com.ixtavel.user.ui.activity.register.RegisterIView;
import com.ixtavel.user.ui.activity.register.RegisterPresenter;

import io.reactivex.functions.Consumer;

public final class RegisterErrorConsumer implements Consumer<Throwable> {

    public final RegisterPresenter presenter;

    public RegisterErrorConsumer(RegisterPresenter
    registerPresenter) {
        this.presenter = registerPresenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        ((RegisterIView) presenter.getMvpView()).hideLoading();
        ((RegisterIView) presenter.getMvpView()).onError(throwable);
    }
}
