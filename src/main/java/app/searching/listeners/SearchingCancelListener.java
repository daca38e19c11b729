/*
 * Cancels the searching fragment's cancel dialog when a view is clicked.
 */
package app.searching.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

/**
 * The cancel button only forwards to the fragment's cancelDialog.
 */
public final class SearchingCancelListener implements View.OnClickListener {

	public final SearchingFragment fragment;

	public SearchingCancelListener(SearchingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Calling cancel rather than dismiss also runs any cancel listener attached to that
		// dialog.
		this.fragment.cancelDialog.cancel();
	}
}
