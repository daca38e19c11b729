/*
 * RxJava success callback for the forgot-password flow. The emitted item goes to the view's
 * onSuccess uncast, so the view decides how to read it.
 */
package app.ui.forgotpassword.listeners;

import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordIView;
import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordPresenter;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordSuccessConsumer implements Consumer {
    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordSuccessConsumer(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ForgotPasswordIView) this.presenter.getMvpView()).onSuccess(obj);
    }
}
