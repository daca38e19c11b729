/*
 * Broadcasts the app filter action with pause_status_check false on dialog dismissal, so receivers
 * in the app can resume status checking.
 */
package app.searching.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

public final class SearchingDismissSecondListener implements DialogInterface.OnDismissListener {

	public final SearchingFragment fragment;

	public SearchingDismissSecondListener(SearchingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
		intent.putExtra("pause_status_check", false);
		// The broadcast is dropped when the fragment has lost its activity.
		if (fragment.activity() != null) {
			fragment.activity().sendBroadcast(intent);
		}
	}
}
