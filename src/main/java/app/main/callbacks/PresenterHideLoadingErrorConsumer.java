/*
 * RxJava error callback that ends the view's loading state and then reports the Throwable to the
 * same view's onError.
 */
package app.main.callbacks;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterHideLoadingErrorConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterHideLoadingErrorConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The order matters: hideLoading runs first, so the loading state is cleared before the error
   * handler reacts.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).hideLoading();
    ((MainIView) presenter.getMvpView()).onError((Throwable) obj);
  }
}
