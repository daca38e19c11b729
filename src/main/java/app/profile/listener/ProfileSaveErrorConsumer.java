/*
 * RxJava error handler for the profile presenter. It routes the emitted item, cast to Throwable,
 * to the current view's onError and hides no loading indicator.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileSaveErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileSaveErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
