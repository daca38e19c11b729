/*
 * Callback contract through which an implementer removes the first referral fragment.
 */
package com.ixtavel.user.ui.activity.main;

public interface Referral1FragmentListener {
    void removeReferral1Frament();
}
