/*
 * Shows a loaded bitmap in the searching fragment's avatar view when the load completes.
 */
package app.searching.listeners;

import android.graphics.Bitmap;

import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.ui.fragment.searching.SearchingFragment;

public final class SearchingAvatarListener implements Bitmaps.BitmapCompletion {

	public final SearchingFragment fragment;

	public SearchingAvatarListener(SearchingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void completion(Bitmap bitmap) {
		// A null bitmap leaves the current avatar image unchanged.
		if (bitmap != null) {
			this.fragment.avatarImageview.setImageBitmap(bitmap);
		}
	}
}
