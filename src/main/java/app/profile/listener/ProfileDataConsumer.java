/*
 * RxJava success handler that passes the emitted item uncast to the profile view's onSuccess.
 * Because the static type is Object, Java picks the overload that accepts Object.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class ProfileDataConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public ProfileDataConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onSuccess(obj);
    }
}
