/*
 * Rx success callback for a DataFavourite2 response on the settings screen: the response goes to
 * the view's general onSuccess, while address responses use onSuccessAddress.
 */
package app.settings.callbacks;

import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.ui.activity.setting.SettingsIView;
import com.ixtavel.user.ui.activity.setting.SettingsPresenter;

import io.reactivex.functions.Consumer;

public final class FavouriteSuccessConsumer implements Consumer<DataFavourite2> {
    public final SettingsPresenter presenter;

    public FavouriteSuccessConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    public final void accept(DataFavourite2 it) {
        ((SettingsIView) this.presenter.getMvpView()).onSuccess(it);
    }
}
