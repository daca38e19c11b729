/*
 * Casts the emitted item to Throwable and reports it through the splash view's onError, with no
 * handling beyond that call.
 */
package app.splash;

import com.ixtavel.user.ui.activity.splash.SplashIView;
import com.ixtavel.user.ui.activity.splash.SplashPresenter;

import io.reactivex.functions.Consumer;

public final class SplashRetryErrorConsumer implements Consumer {

    public final SplashPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((SplashIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public SplashRetryErrorConsumer(SplashPresenter p) {
        this.presenter = p;
    }
}
