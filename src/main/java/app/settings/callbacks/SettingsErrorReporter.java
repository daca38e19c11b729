/*
 * Rx error callback for settings requests, matching the other settings error callbacks: the
 * throwable goes to the settings view's onError through the presenter.
 */
package app.settings.callbacks;

import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class SettingsErrorReporter implements Consumer<Throwable> {
    public final SettingsPresenter presenter;

    public SettingsErrorReporter(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(Throwable it) {
        ((SettingsIView) this.presenter.getMvpView()).onError(it);
    }
}
