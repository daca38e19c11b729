/*
 * RxJava success callback that hands the item as it is to the presenter's view through onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * No cast is made: the static type Object decides the overload, so the view's Object-taking
   * onSuccess is always called.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess(obj);
  }
}
