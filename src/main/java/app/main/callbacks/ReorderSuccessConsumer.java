/*
 * RxJava success callback that passes a reorder result to the main view's onSuccessReorder.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class ReorderSuccessConsumer implements Consumer<Object> {
    private final MainPresenter presenter;

    public ReorderSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view is fetched from the presenter and cast to MainIView on each call.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull Object _object) {
        ((MainIView) presenter.getMvpView()).onSuccessReorder(_object);
    }
}
