/*
 * Links ReferralActivity's bound fields to views found by id under a root view and fails if any of
 * them is missing. Back button clicks go through a debouncing listener to onViewClicked. unbind
 * clears the fields and that listener, and it may be called only once.
 */
package com.ixtavel.user.ui.activity.referral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.tabs.TabLayout;

public class ReferralActivity_ViewBinding implements Unbinder {
  private ReferralActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131361985;

  @UiThread
  public ReferralActivity_ViewBinding(ReferralActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralActivity_ViewBinding(final ReferralActivity target, View source) {
    this.target = target;

    View view;
    target.referralTabs = Utils.findRequiredViewAsType(source, R.id.referral_tabs, "field 'referralTabs'", TabLayout.class);
    target.referralRecyclerView = Utils.findRequiredViewAsType(source, R.id.referral_recyclerview, "field 'referralRecyclerView'", RecyclerView.class);
    target.noReferralsTextview = Utils.findRequiredViewAsType(source, R.id.no_referrals_textview, "field 'noReferralsTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
    view2131361985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferralActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralTabs = null;
    target.referralRecyclerView = null;
    target.noReferralsTextview = null;

    view2131361985.setOnClickListener(null);
    view2131361985 = null;
  }
}
