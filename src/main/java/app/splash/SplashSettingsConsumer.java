/*
 * Delivers a DataMultipleSettings result to the splash view's onSuccess; any other item type
 * throws ClassCastException in accept.
 */
package app.splash;

import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.ui.activity.splash.SplashIView;
import com.ixtavel.user.ui.activity.splash.SplashPresenter;

import io.reactivex.functions.Consumer;

public final class SplashSettingsConsumer implements Consumer {

    public final SplashPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((SplashIView) presenter.getMvpView()).onSuccess((DataMultipleSettings) o);
    }

    public SplashSettingsConsumer(SplashPresenter p) {
        this.presenter = p;
    }
}
