/*
 * Forwards a Throwable from the stream to onError on the splash view the presenter holds when
 * accept runs.
 */
package app.splash;

import com.ixtavel.user.ui.activity.splash.SplashIView;
import com.ixtavel.user.ui.activity.splash.SplashPresenter;

import io.reactivex.functions.Consumer;

public final class SplashErrorConsumer implements Consumer {

    public final SplashPresenter presenter;

    @Override
    public final void accept(Object o) {
        ((SplashIView) presenter.getMvpView()).onError((Throwable) o);
    }

    public SplashErrorConsumer(SplashPresenter p) {
        this.presenter = p;
    }
}
