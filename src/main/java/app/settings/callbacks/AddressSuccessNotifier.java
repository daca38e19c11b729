/*
 * Rx success callback with the same effect as the address consumer beside it: it passes the Object
 * response to the settings view's onSuccessAddress.
 */
package app.settings.callbacks;

import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class AddressSuccessNotifier implements Consumer<Object> {
    public final SettingsPresenter presenter;

    public AddressSuccessNotifier(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(Object it) {
        ((SettingsIView) this.presenter.getMvpView()).onSuccessAddress(it);
    }
}
