/*
 * Rx error callback for settings requests: it casts the presenter's current view to the settings
 * view and hands the throwable to onError.
 */
package app.settings.callbacks;

import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class SettingsErrorHandler implements Consumer<Throwable> {
    public final SettingsPresenter presenter;

    public SettingsErrorHandler(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(Throwable it) {
        ((SettingsIView) this.presenter.getMvpView()).onError(it);
    }
}
