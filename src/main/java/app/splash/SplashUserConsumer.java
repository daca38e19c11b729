/*
 * Casts the emitted item to DataUser and hands it to onSuccess on the splash view currently held
 * by the presenter.
 */
package app.splash;

import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.ui.activity.splash.SplashIView;
import com.ixtavel.user.ui.activity.splash.SplashPresenter;

import io.reactivex.functions.Consumer;

public final class SplashUserConsumer implements Consumer {

    public final SplashPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((SplashIView) presenter.getMvpView()).onSuccess((DataUser) o);
    }

    public SplashUserConsumer(SplashPresenter p) {
        this.presenter = p;
    }
}
