/*
 * RxJava error handler for the profile presenter. The emitted item is cast to Throwable and passed
 * to the view's onError; a non-Throwable fails with ClassCastException.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileRequestErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileRequestErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
