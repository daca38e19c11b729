package com.ixtavel.user.roulette;

import android.graphics.Bitmap;

/**
 * One sector of the LuckyWheelView. The wheel draws iconBitmap when it is set, otherwise the
 * drawable resource icon, and secondaryText over either.
 */
public class LuckyItem {

    /**
     * Fill colour of the sector (a colour value, not a resource id).
     */
    public int color;
    /**
     * Drawable resource id; 0 means none.
     */
    public int icon;
    public Bitmap iconBitmap;
    public String secondaryText;
}
