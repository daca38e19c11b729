/*
 * Rx success handler that passes a MyOTP response to the OTP view's onSuccess by way of the held
 * presenter.
 */
package app.otp.callback;

import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpConsumer implements Consumer<MyOTP> {

    public final OTPPresenter presenter;

    public OtpConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Looks the view up again each time rather than keeping a reference from construction.
     */
    @Override
    public final void accept(final MyOTP data) {
        ((OTPIView) presenter.getMvpView()).onSuccess(data);
    }
}
