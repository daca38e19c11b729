/*
 * Callback contract through which an implementer removes the second referral fragment.
 */
package com.ixtavel.user.ui.activity.main;

public interface Referral2FragmentListener {
    void removeReferral2Frament();
}
