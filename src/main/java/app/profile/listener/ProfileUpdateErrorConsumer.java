/*
 * RxJava error handler for the profile presenter. It forwards the emitted item, cast to Throwable,
 * to the view's onError, looking the view up through getMvpView on each call.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileUpdateErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileUpdateErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
