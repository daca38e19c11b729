/*
 * Rx error handler that routes a throwable to the OTP view's onError, reaching the view through
 * the presenter.
 */
package app.otp.callback;

import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpRequestErrorConsumer implements Consumer<Throwable> {

    public final OTPPresenter presenter;

    public OtpRequestErrorConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is read from the presenter when the error arrives rather than when this consumer is
     * constructed.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OTPIView) presenter.getMvpView()).onError(throwable);
    }

}
