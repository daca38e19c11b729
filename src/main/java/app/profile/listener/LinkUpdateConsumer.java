/*
 * RxJava success handler for the profile screen. It casts the emitted item to DataLink and passes
 * it to the view's onSuccess; any other type fails with ClassCastException.
 */
package app.profile.listener;

import com.ixtavel.user.data.network.model.DataLink;
import com.ixtavel.user.ui.activity.profile.ProfileIView;
import com.ixtavel.user.ui.activity.profile.ProfilePresenter;

import io.reactivex.functions.Consumer;

public final class LinkUpdateConsumer implements Consumer {
    public final ProfilePresenter presenter;

    public LinkUpdateConsumer(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ProfileIView) this.presenter.getMvpView()).onSuccess((DataLink) obj);
    }
}
