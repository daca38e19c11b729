package com.ixtavel.user.data.network.model;

import androidx.annotation.DrawableRes;

/**
 * One page of the wallet walkthrough carousel. Not a network answer: the screen builds the pages
 * from resources and reads the fields directly, so they are public and fixed at construction.
 */
public class Walkthrough {

    /**
     * Drawable resource of the page picture.
     */
    @DrawableRes
    public final int drawable;
    public final String title;
    public final String description;

    public Walkthrough(@DrawableRes int drawable, String title, String description) {
        this.drawable = drawable;
        this.title = title;
        this.description = description;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
