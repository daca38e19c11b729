/*
 * RxJava error callback for the forgot-password flow. Each Throwable from the stream is passed to
 * onError on the view the presenter holds at that moment.
 */
package app.ui.forgotpassword.listeners;

import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordIView;
import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordPresenter;

import io.reactivex.functions.Consumer;

public final class ForgotPasswordErrorConsumer implements Consumer {
    public final ForgotPasswordPresenter presenter;

    public ForgotPasswordErrorConsumer(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ForgotPasswordIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
