/*
 * Clears the social view's loading state and then reports the item, cast to Throwable, through
 * onError; if that cast fails, loading has already been hidden.
 */
package app.social.login;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.ui.activity.social.SocialIView;
import com.ixtavel.user.ui.activity.social.SocialPresenter;

import io.reactivex.functions.Consumer;

public final class SocialFailureConsumer implements Consumer {

    public final SocialPresenter presenter;

    @Override
    public final void accept(Object o) {
        BasePresenter p = this.presenter;
        ((SocialIView) p.getMvpView()).hideLoading();
        ((SocialIView) p.getMvpView()).onError((Throwable) o);
    }

    public SocialFailureConsumer(SocialPresenter p) {
        this.presenter = p;
    }
}
