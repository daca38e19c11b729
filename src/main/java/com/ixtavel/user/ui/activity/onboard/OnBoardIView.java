/*
 * Defines the callbacks that receive the onboarding presenter's results. onSuccess is overloaded
 * per response model, so the argument's static type picks which handler runs, and failures go to
 * onError.
 */
package com.ixtavel.user.ui.activity.onboard;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.DataAuthPre;
import com.ixtavel.user.data.network.model.DataAuthSocial;
import com.ixtavel.user.data.network.model.DataMultipleSettings;

public interface OnBoardIView extends MvpView {

  @Override
  void onError(Throwable e);

  void onSuccess(DataAuth dataAuth);

  void onSuccess(DataAuthPre dataAuthPre);

  void onSuccess(DataAuthSocial dataAuthSocial);

  void onSuccess(DataMultipleSettings dataMultipleSettings);

}
