/*
 * Rx error handler that forwards a throwable to the OTP view's onError through the presenter it
 * was built with.
 */
package app.otp.callback;

import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpErrorConsumer implements Consumer<Throwable> {

    public final OTPPresenter presenter;

    public OtpErrorConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter supplies its current view at error time, not a view captured earlier.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OTPIView) presenter.getMvpView()).onError(throwable);
    }
}
