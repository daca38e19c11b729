/*
 * Rx success handler that forwards a DataAuth response to the OTP view's onSuccess through the
 * presenter it holds.
 */
package app.otp.callback;

import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.ui.activity.otp.OTPIView;
import com.ixtavel.user.ui.activity.otp.OTPPresenter;

import io.reactivex.functions.Consumer;

public final class OtpAuthConsumer implements Consumer<DataAuth> {

    public final OTPPresenter presenter;

    public OtpAuthConsumer(final OTPPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is taken from the presenter on each call, so the response follows the currently
     * attached view.
     */
    @Override
    public final void accept(final DataAuth data) {
        ((OTPIView) presenter.getMvpView()).onSuccess(data);
    }
}
