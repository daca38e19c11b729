/*
 * RxJava success callback that hands an AddressResponse to the presenter's current view through
 * its onSuccess overload.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterAddressSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterAddressSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Raw Consumer: the item arrives as an Object and is cast, so any other type reaching this
   * throws ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((AddressResponse) obj);
  }
}
