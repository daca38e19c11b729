/*
 * RxJava success callback that hands a DataUpload result to the main view's onSuccess, fetching
 * the view through the presenter.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataUpload;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class UploadSuccessConsumer implements Consumer<DataUpload> {
    private final MainPresenter presenter;

    public UploadSuccessConsumer(final MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter's current view must implement MainIView, or the cast fails.
     */
    @Override
    public final void accept(@io.reactivex.annotations.NonNull DataUpload dataUpload) {
        ((MainIView) presenter.getMvpView()).onSuccess(dataUpload);
    }
}
