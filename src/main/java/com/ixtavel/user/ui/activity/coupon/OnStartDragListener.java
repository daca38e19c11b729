package com.ixtavel.user.ui.activity.coupon;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by the screen that owns the ItemTouchHelper: a row's drag handle starts the drag,
 * and the adapter reports where the dragged coupon was dropped.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    /**
     * The coupon usage that was dragged and its final position in the list (0 = top).
     */
    void onFinishDrag(Integer draggedCouponId, Integer positionInList);
}
