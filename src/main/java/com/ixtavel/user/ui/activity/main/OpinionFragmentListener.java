/*
 * Callback contract through which an implementer removes the opinion fragment.
 */
package com.ixtavel.user.ui.activity.main;

public interface OpinionFragmentListener {
    void removeOpinionFragment();
}
