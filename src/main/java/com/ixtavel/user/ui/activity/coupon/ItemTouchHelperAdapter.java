package com.ixtavel.user.ui.activity.coupon;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What SimpleItemTouchHelperCallback tells the list's adapter while a row is dragged.
 */
public interface ItemTouchHelperAdapter {
    /**
     * The dragged row moved from one position to another; true when the adapter moved it.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The dragged row's holder and the position it now has.
     */
    void onItemMoved(RecyclerView.ViewHolder viewHolder, int position);

    /**
     * The row at this position was swiped away.
     */
    void onItemDismiss(int position);

    /**
     * The user let go of the dragged row.
     */
    void finishDrag();
}
