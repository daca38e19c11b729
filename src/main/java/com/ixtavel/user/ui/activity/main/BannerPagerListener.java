/*
 * Declares one callback that receives a Fragment removed from the banner pages.
 */
package com.ixtavel.user.ui.activity.main;

import androidx.fragment.app.Fragment;

public interface BannerPagerListener {
    void fragmentRemoved(Fragment fragment);
}
