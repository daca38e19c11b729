/*
 * Handles a failure for the social view in two steps: it hides loading first and then passes the
 * Throwable to onError, so loading is cleared before the error is reported.
 */
package app.social.login;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.ui.activity.social.SocialIView;
import com.ixtavel.user.ui.activity.social.SocialPresenter;

import io.reactivex.functions.Consumer;

public final class SocialErrorConsumer implements Consumer {

    public final SocialPresenter presenter;

    @Override
    public final void accept(Object o) {
        BasePresenter p = this.presenter;
        ((SocialIView) p.getMvpView()).hideLoading();
        ((SocialIView) p.getMvpView()).onError((Throwable) o);
    }

    public SocialErrorConsumer(SocialPresenter p) {
        this.presenter = p;
    }
}
