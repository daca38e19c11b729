/*
 * RxJava success callback that forwards a DataRoulette result to the presenter's view through
 * onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterRouletteSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterRouletteSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast to DataRoulette selects that onSuccess overload, and an item of another type throws
   * ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((DataRoulette) obj);
  }
}
