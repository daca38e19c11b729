/*
 * RxJava error handler for the profile presenter. It fetches the current view, casts the emitted
 * item to Throwable and forwards it to onError; loading is not hidden here.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileLoadErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileLoadErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
