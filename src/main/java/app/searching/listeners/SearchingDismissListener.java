/*
 * Broadcasts the app's filter action with pause_status_check false whenever the attached dialog is
 * dismissed, so listening receivers stop pausing their status checks.
 */
package app.searching.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

public final class SearchingDismissListener implements DialogInterface.OnDismissListener {

	public final SearchingFragment fragment;

	public SearchingDismissListener(SearchingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
		intent.putExtra("pause_status_check", false);
		// A detached fragment has no activity to send from, so the broadcast is skipped.
		if (fragment.activity() != null) {
			fragment.activity().sendBroadcast(intent);
		}
	}
}
