/*
 * Ends a successful registration call: the loading indicator is hidden before the RegisterResponse
 * reaches onSuccess, so whatever onSuccess shows or starts is not covered by the loader. Each step
 * fetches the view from the presenter again and casts it to RegisterIView.
 */
package app.ui.register;

import com.ixtavel.user.data.network.model.RegisterResponse;
import com.ixtavel.user.ui.activity.register.RegisterIView;
import com.ixtavel.user.ui.activity.register.RegisterPresenter;

import io.reactivex.functions.Consumer;

public final class RegisterSuccessConsumer implements Consumer<RegisterResponse> {

    public final RegisterPresenter presenter;

    public RegisterSuccessConsumer(RegisterPresenter
    presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(RegisterResponse registerResponse) {
        ((RegisterIView) presenter.getMvpView()).hideLoading();
        ((RegisterIView) presenter.getMvpView()).onSuccess(registerResponse);
    }
}
