/*
 * Hides loading on the social view, then casts the result to MyOTP and passes it to onSuccess.
 */
package app.social.login;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.ui.activity.social.SocialIView;
import com.ixtavel.user.ui.activity.social.SocialPresenter;

import io.reactivex.functions.Consumer;

public final class SocialOtpConsumer implements Consumer {

    public final SocialPresenter presenter;

    @Override
    public final void accept(Object o) {
        // The BasePresenter type is enough here because only getMvpView is called on it; the view
        // is fetched again for each of the two calls.
        BasePresenter p = this.presenter;
        ((SocialIView) p.getMvpView()).hideLoading();
        ((SocialIView) p.getMvpView()).onSuccess((MyOTP) o);
    }

    public SocialOtpConsumer(SocialPresenter p) {
        this.presenter = p;
    }
}
