/*
 * Success callback that hands a DataMultipleSettings result to the presenter's current view
 * through its onSuccess overload.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterMultipleSettingsSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterMultipleSettingsSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The view is fetched from the presenter on each call; the cast throws ClassCastException if the
   * stream emits any other type.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((DataMultipleSettings) obj);
  }
}
