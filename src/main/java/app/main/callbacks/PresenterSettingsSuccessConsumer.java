/*
 * Success consumer that passes a DataSettings result to onSuccess of the view the presenter
 * currently returns.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataSettings;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterSettingsSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterSettingsSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The raw Object is cast to DataSettings, and any other type reaching here throws
   * ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((DataSettings) obj);
  }
}
