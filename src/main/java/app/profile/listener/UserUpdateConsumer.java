/*
 * RxJava success handler for the profile screen. The cast to DataUser selects the view's DataUser
 * overload of onSuccess, and any other emitted type fails with ClassCastException.
 */
package app.profile.listener;

import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class UserUpdateConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public UserUpdateConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onSuccess((DataUser) obj);
    }
}
