/*
 * View callbacks for the help screen: one for a loaded Help result, one for errors.
 */
package com.ixtavel.user.ui.activity.help;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.Help;

public interface HelpIView extends MvpView {
  void onSuccess(Help preferences);

  @Override
  void onError(Throwable e);
}
