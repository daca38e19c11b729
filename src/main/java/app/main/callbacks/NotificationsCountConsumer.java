/*
 * RxJava success callback that hands a DataNotificationsCount to the main view's onSuccess,
 * looking the view up through the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataNotificationsCount;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class NotificationsCountConsumer implements Consumer<DataNotificationsCount> {
    private final MainPresenter presenter;

    public NotificationsCountConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast requires the presenter's current view to implement MainIView.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataNotificationsCount data) {
        ((MainIView) presenter.getMvpView()).onSuccess(data);
    }
}
