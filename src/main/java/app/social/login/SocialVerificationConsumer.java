/*
 * Hides loading on the social view, then casts the result to Status and passes it to
 * onVerificationSuccess; the view is fetched from the presenter separately for each call.
 */
package app.social.login;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.model.Status;
import com.ixtavel.user.ui.activity.social.SocialIView;
import com.ixtavel.user.ui.activity.social.SocialPresenter;

import io.reactivex.functions.Consumer;

public final class SocialVerificationConsumer implements Consumer {

    public final SocialPresenter presenter;

    @Override
    public final void accept(Object o) {
        BasePresenter p = this.presenter;
        ((SocialIView) p.getMvpView()).hideLoading();
        ((SocialIView) p.getMvpView()).onVerificationSuccess((Status) o);
    }

    public SocialVerificationConsumer(SocialPresenter p) {
        this.presenter = p;
    }
}
