/*
 * Forwards each touch on a coupon row to the adapter's onDragTouch together with that row's view
 * holder.
 */
package app.coupon;

import android.view.MotionEvent;
import android.view.View;

import com.ixtavel.user.ui.activity.coupon.CouponActivity;

public final class CouponTouchListener implements View.OnTouchListener {

    public final CouponActivity.CoupAdapter adapter;
    public final CouponActivity.CoupAdapter.CouponViewHolder holder;

    public CouponTouchListener(CouponActivity.CoupAdapter adapter, CouponActivity.CoupAdapter.CouponViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        adapter.onDragTouch(holder, v, event);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
