/*
 * RxJava error handler for the profile presenter. It casts the emitted item to Throwable and hands
 * it to the view's onError, without hiding any loading indicator.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileErrorConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
