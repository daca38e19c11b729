/*
 * Opens a fixed web address in whatever app handles ACTION_VIEW, launching through the fragment.
 */
package app.main.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.ui.activity.main.BannerOpinionFragment;

public final class OpinionLinkClickListener implements View.OnClickListener {

    private final BannerOpinionFragment fragment;

    public OpinionLinkClickListener(final BannerOpinionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://bit.ly/37H7diA"));
        // Fragment.startActivity needs the fragment attached to an activity when the click
        // happens.
        fragment.startActivity(browserIntent);
    }
}
