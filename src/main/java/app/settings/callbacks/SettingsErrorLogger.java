/*
 * Rx error callback for settings requests: it writes no log itself and only passes the throwable
 * to the settings view's onError through the presenter's current view.
 */
package app.settings.callbacks;

import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class SettingsErrorLogger implements Consumer<Throwable> {
    public final SettingsPresenter presenter;

    public SettingsErrorLogger(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(Throwable it) {
        ((SettingsIView) this.presenter.getMvpView()).onError(it);
    }
}
