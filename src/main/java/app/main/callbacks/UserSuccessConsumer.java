/*
 * RxJava success callback that passes the loaded DataUser to the main view's onSuccess overload
 * for that type.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class UserSuccessConsumer implements Consumer<DataUser> {
    private final MainPresenter presenter;

    public UserSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is resolved through the presenter when the user arrives, not at construction.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataUser dataUser) {
        ((MainIView) presenter.getMvpView()).onSuccess(dataUser);
    }
}
