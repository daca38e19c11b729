/*
 * Leaves the coupon screen by popping the top entry of the host activity's fragment back stack.
 */
package app.service.listeners;

import androidx.fragment.app.Fragment;

import com.ixtavel.user.ui.fragment.service.CouponFragment;

public final class CouponPopBackStackRunnable implements Runnable {

	public final CouponFragment fragment;

	public CouponPopBackStackRunnable(CouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Without an attached activity there is no fragment manager, so the run does nothing.
		if (fragment.getActivity() != null) {
			fragment.getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
