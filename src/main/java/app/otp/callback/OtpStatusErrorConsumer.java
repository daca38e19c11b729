/*
 * Rx error handler that hands a throwable to the OTP view's onError via the presenter it holds.
 */
package app.otp.callback;

import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpStatusErrorConsumer implements Consumer<Throwable> {
    public final OTPPresenter presenter;

    public OtpStatusErrorConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fetches the view from the presenter on each call, so the error reaches whichever view is
     * attached at that moment.
     */
    @Override
    public final void accept(final Throwable throwable) {
        ((OTPIView) presenter.getMvpView()).onError(throwable);
    }
}
