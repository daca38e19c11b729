/*
 * Passes the error from a presenter stream to MainIView.onError on the view the presenter
 * currently returns.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterErrorConsumer7 implements Consumer {
  public final MainPresenter presenter;

  public PresenterErrorConsumer7(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The raw Object is cast to Throwable, and the view is fetched at the moment the error comes in.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onError((Throwable) obj);
  }
}
