/*
 * RxJava success callback that hands a ForgotResponse to the login view, looking the view up
 * through the presenter each time a response arrives.
 */
package app.login.listeners;

import com.ixtavel.user.data.network.model.ForgotResponse;
import com.ixtavel.user.ui.activity.login.LoginIView;
import com.ixtavel.user.ui.activity.login.loginPresenter;

import io.reactivex.functions.Consumer;

public final class ForgotSuccessConsumer implements Consumer<ForgotResponse> {
    private final loginPresenter presenter;

    public ForgotSuccessConsumer(final loginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast requires the presenter's current view to implement LoginIView.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull ForgotResponse forgotResponse) {
        ((LoginIView) presenter.getMvpView()).onSuccess(forgotResponse);
    }
}
