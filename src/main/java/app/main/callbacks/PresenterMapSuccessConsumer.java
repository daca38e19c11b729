/*
 * RxJava success callback that passes a list result to the presenter's view, together with the
 * parameter map captured at construction.
 */
package app.main.callbacks;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public final class PresenterMapSuccessConsumer implements Consumer {
  public final MainPresenter presenter;
  /**
   * Request parameters are stored here when the consumer is built and passed back, unchanged, with
   * the result list.
   */
  public final HashMap params;

  public PresenterMapSuccessConsumer(MainPresenter presenter, HashMap params) {
    this.presenter = presenter;
    this.params = params;
  }

  /**
   * The item is cast to a raw List, so the element types are not checked here; an item that is not
   * a List throws.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((List) obj, params);
  }
}
