/*
 * RxJava success callback that passes a DataCouponUsageList to the presenter's view through
 * onSuccessCoupons.
 */
package app.main.callbacks;

import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterCouponsSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterCouponsSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The view is fetched from the presenter at each call, and the item is cast; a value of any
   * other type throws ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccessCoupons((DataCouponUsageList) obj);
  }
}
