/*
 * RxJava success callback that forwards a raw List to the main view's onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MainListSuccessConsumer implements Consumer<List> {
    private final MainPresenter presenter;

    public MainListSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The list is passed through untyped; the view is fetched from the presenter and cast to
     * MainIView on each call.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull List mainData) {
        ((MainIView) presenter.getMvpView()).onSuccess(mainData);
    }
}
