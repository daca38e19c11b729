/*
 * RxJava success callback that passes a Gson JsonElement result to the presenter's view through
 * onSuccess.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainIView;
import com.ixtavel.user.ui.activity.main.MainPresenter;
import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

public final class PresenterJsonSuccessConsumer implements Consumer {
  public final MainPresenter presenter;

  public PresenterJsonSuccessConsumer(MainPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The cast to JsonElement picks the matching onSuccess overload; an item of another type throws
   * ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((MainIView) presenter.getMvpView()).onSuccess((JsonElement) obj);
  }
}
