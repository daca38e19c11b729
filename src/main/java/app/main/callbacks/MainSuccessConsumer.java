/*
 * RxJava success callback that passes any result object to the main view's onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class MainSuccessConsumer implements Consumer<Object> {
    private final MainPresenter presenter;

    public MainSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Java picks the onSuccess overload by static type, so the Object overload is the one called.
     */
    @Override
    public final void accept(Object object) {
        ((MainIView) presenter.getMvpView()).onSuccess(object);
    }
}
