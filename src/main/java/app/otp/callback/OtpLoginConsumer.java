/*
 * Rx success handler that passes a DataLogin response to the OTP view's onSuccess through the held
 * presenter.
 */
package app.otp.callback;

import com.ixtavel.user.data.network.model.DataLogin;
import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpLoginConsumer implements Consumer<DataLogin> {

    public final OTPPresenter presenter;

    public OtpLoginConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call fetches the view from the presenter, so the login result reaches whichever view is
     * attached then.
     */
    @Override
    public final void accept(final DataLogin data) {
        ((OTPIView) presenter.getMvpView()).onSuccess(data);
    }
}
