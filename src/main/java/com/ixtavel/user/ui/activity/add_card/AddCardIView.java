package com.ixtavel.user.ui.activity.add_card;

import com.ixtavel.user.base.MvpView;

/**
 * <h1>AddCardIView</h1>
 * <p>
 * View callbacks for the add card screen
 */

public interface AddCardIView extends MvpView {
	@Override
	void onError(Throwable th);

	/**
	 * The add card screen hides its loading indicator and closes when this is called.
	 */
	void onSuccess(Object obj);
}
