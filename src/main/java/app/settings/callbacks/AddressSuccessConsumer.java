/*
 * Rx success callback for a settings address request: the response, typed as Object, goes to the
 * settings view's onSuccessAddress through the presenter's current view.
 */
package app.settings.callbacks;

import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class AddressSuccessConsumer implements Consumer<Object> {
    public final SettingsPresenter presenter;

    public AddressSuccessConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(Object it) {
        ((SettingsIView) this.presenter.getMvpView()).onSuccessAddress(it);
    }
}
