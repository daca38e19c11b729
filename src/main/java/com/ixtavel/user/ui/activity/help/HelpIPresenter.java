/*
 * Presenter contract for the help screen, exposing a single help request.
 */
package com.ixtavel.user.ui.activity.help;

import com.ixtavel.user.base.MvpPresenter;

public interface HelpIPresenter<V extends HelpIView> extends MvpPresenter<V> {
  void help();
}
