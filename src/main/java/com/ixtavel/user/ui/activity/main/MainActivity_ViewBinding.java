/*
 * Binds MainActivity's view fields and click handling to a layout. The constructor looks up each
 * required view under a root view, stores it in the activity's field and, for nine clickable
 * views, installs a listener that forwards to target.onViewClicked. References to those nine views
 * are kept in this object so that unbind can later null every activity field and remove every
 * listener. The constructor needs the activity's content already inflated, and unbind may be
 * called only once per instance.
 */
package com.ixtavel.user.ui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of these bindings through a
 * single unbind call when the views go away.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which also marks this binding as spent, so a
   * second unbind fails.
   */
  private MainActivity target;

  /**
   * This and the following view fields hold the clickable views only so unbind can clear their
   * listeners; each is assigned once in the constructor.
   */
  private View menuView;

  private View gpsView;

  private View sourceLayoutView;

  private View destinationLayoutView;

  private View llPickHomeAddView;

  private View llPickWorkAddView;

  private View menuAppView;

  /**
   * knowMoreView and hideBannersView have no matching field in the activity; these references
   * exist solely so their listeners can be removed.
   */
  private View knowMoreView;

  private View hideBannersView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so a view with any of these ids anywhere in
    // the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted description names the field in that message. A layout change
    // therefore fails at bind time rather than later with a null.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Reused holder for each clickable view. Such a view is needed both for the typed field and
    // for the listener, so it is looked up once untyped and then cast.
    View view;
    // The description names both the field and onViewClicked because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this one handler, which receives the clicked view so it
        // can tell them apart. The listener captures target, which is why unbind must detach it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps, "field 'gps' and method 'onViewClicked'");
    target.gps = Utils.castView(view, R.id.gps, "field 'gps'", ImageView.class);
    gpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.source_layout, "field 'sourceLayout' and method 'onViewClicked'");
    target.sourceLayout = Utils.castView(view, R.id.source_layout, "field 'sourceLayout'", LinearLayout.class);
    sourceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_layout, "field 'destinationLayout' and method 'onViewClicked'");
    target.destinationLayout = Utils.castView(view, R.id.destination_layout, "field 'destinationLayout'", LinearLayout.class);
    destinationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sourceTxt through pickLocationLayout are bound as plain fields with no listener.
    target.sourceTxt = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceTxt'", TextView.class);
    target.destinationTxt = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destinationTxt'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    target.pickLocationLayout = Utils.findRequiredViewAsType(source, R.id.pick_location_layout, "field 'pickLocationLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.llPickHomeAdd, "field 'llPickHomeAdd' and method 'onViewClicked'");
    target.llPickHomeAdd = Utils.castView(view, R.id.llPickHomeAdd, "field 'llPickHomeAdd'", LinearLayout.class);
    llPickHomeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPickWorkAdd, "field 'llPickWorkAdd' and method 'onViewClicked'");
    target.llPickWorkAdd = Utils.castView(view, R.id.llPickWorkAdd, "field 'llPickWorkAdd'", LinearLayout.class);
    llPickWorkAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_app, "field 'menuApp' and method 'onViewClicked'");
    target.menuApp = Utils.castView(view, R.id.menu_app, "field 'menuApp'", ImageView.class);
    menuAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From toolbar to lnrNoInternet every view is only stored in its field. None of them gets a
    // listener here, including the navigation cards.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.navHome = Utils.findRequiredViewAsType(source, R.id.nav_home, "field 'navHome'", CardView.class);
    target.navPayment = Utils.findRequiredViewAsType(source, R.id.nav_payment, "field 'navPayment'", CardView.class);
    target.navInbox = Utils.findRequiredViewAsType(source, R.id.nav_inbox, "field 'navInbox'", CardView.class);
    target.navYourTrips = Utils.findRequiredViewAsType(source, R.id.nav_your_trips, "field 'navYourTrips'", CardView.class);
    target.navCoupon = Utils.findRequiredViewAsType(source, R.id.nav_coupon, "field 'navCoupon'", CardView.class);
    target.navSettings = Utils.findRequiredViewAsType(source, R.id.nav_settings, "field 'navSettings'", CardView.class);
    target.navHelp = Utils.findRequiredViewAsType(source, R.id.nav_help, "field 'navHelp'", CardView.class);
    target.navShare = Utils.findRequiredViewAsType(source, R.id.nav_share, "field 'navShare'", CardView.class);
    target.navGoToDriver = Utils.findRequiredViewAsType(source, R.id.nav_gotodriverapp, "field 'navGoToDriver'", CardView.class);
    target.rdDaily = Utils.findRequiredViewAsType(source, R.id.rdDaily, "field 'rdDaily'", RadioButton.class);
    target.rdRentals = Utils.findRequiredViewAsType(source, R.id.rdRentals, "field 'rdRentals'", RadioButton.class);
    target.rdOutstation = Utils.findRequiredViewAsType(source, R.id.rdOutstation, "field 'rdOutstation'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.layoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'layoutCountdown'", LinearLayout.class);
    target.relativeLayoutBanners = Utils.findRequiredViewAsType(source, R.id.relative_layout_banners, "field 'relativeLayoutBanners'", RelativeLayout.class);
    // BannerPager is resolved from this package, and the lookup checks that the view with this id
    // really is one.
    target.viewpagerBanner = Utils.findRequiredViewAsType(source, R.id.view_pager_banner, "field 'viewpagerBanner'", BannerPager.class);
    target.bannersArrow = Utils.findRequiredViewAsType(source, R.id.imageview_banners_arrow, "field 'bannersArrow'", ImageView.class);
    target.textview_new_banners = Utils.findRequiredViewAsType(source, R.id.textview_new_banners, "field 'textview_new_banners'", TextView.class);
    target.daysTextview = Utils.findRequiredViewAsType(source, R.id.days_textview, "field 'daysTextview'", TextView.class);
    target.hoursTextview = Utils.findRequiredViewAsType(source, R.id.hours_textview, "field 'hoursTextview'", TextView.class);
    target.minutesTextview = Utils.findRequiredViewAsType(source, R.id.minutes_textview, "field 'minutesTextview'", TextView.class);
    target.launchTextview = Utils.findRequiredViewAsType(source, R.id.launch_textview, "field 'launchTextview'", TextView.class);
    target.currentVersionTextview = Utils.findRequiredViewAsType(source, R.id.current_version_textview, "field 'currentVersionTextview'", TextView.class);
    target.inboxNumberFrame = Utils.findRequiredViewAsType(source, R.id.inbox_number_frame, "field 'inboxNumberFrame'", FrameLayout.class);
    target.inboxNumber = Utils.findRequiredViewAsType(source, R.id.inbox_number, "field 'inboxNumber'", TextView.class);
    target.inboxNumberSandwichFrame = Utils.findRequiredViewAsType(source, R.id.inbox_number_sandwich_frame, "field 'inboxNumberSandwichFrame'", FrameLayout.class);
    target.inboxNumberSandwich = Utils.findRequiredViewAsType(source, R.id.inbox_number_sandwich, "field 'inboxNumberSandwich'", TextView.class);
    target.lnrNoInternet = Utils.findRequiredViewAsType(source, R.id.lnrNoInternet, "field 'lnrNoInternet'", LinearLayout.class);
    // Only the listener is bound for this view, so the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.knowmore_button, "method 'onViewClicked'");
    knowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same listener-only binding as the previous view; it is the last of the nine views routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.relative_layout_hidebanners, "method 'onViewClicked'");
    hideBannersView = view;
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
    // The target is read into a local and the field is nulled before clearing, so a second call
    // fails fast with IllegalStateException instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to views that are going
    // away. Code in the activity must not use these fields after unbind.
    target.container = null;
    target.menu = null;
    target.gps = null;
    target.sourceLayout = null;
    target.destinationLayout = null;
    target.sourceTxt = null;
    target.destinationTxt = null;
    target.drawerLayout = null;
    target.topLayout = null;
    target.pickLocationLayout = null;
    target.llPickHomeAdd = null;
    target.llPickWorkAdd = null;
    target.menuApp = null;
    target.toolbar = null;
    target.navView = null;
    target.navHome = null;
    target.navPayment = null;
    target.navInbox = null;
    target.navYourTrips = null;
    target.navCoupon = null;
    target.navSettings = null;
    target.navHelp = null;
    target.navShare = null;
    target.navGoToDriver = null;
    target.rdDaily = null;
    target.rdRentals = null;
    target.rdOutstation = null;
    target.toggle = null;
    target.layoutCountdown = null;
    target.relativeLayoutBanners = null;
    target.viewpagerBanner = null;
    target.bannersArrow = null;
    target.textview_new_banners = null;
    target.daysTextview = null;
    target.hoursTextview = null;
    target.minutesTextview = null;
    target.launchTextview = null;
    target.currentVersionTextview = null;
    target.inboxNumberFrame = null;
    target.inboxNumber = null;
    target.inboxNumberSandwichFrame = null;
    target.inboxNumberSandwich = null;
    target.lnrNoInternet = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous
    // listeners. Nulling the field afterwards lets this object release the view too.
    menuView.setOnClickListener(null);
    menuView = null;
    gpsView.setOnClickListener(null);
    gpsView = null;
    sourceLayoutView.setOnClickListener(null);
    sourceLayoutView = null;
    destinationLayoutView.setOnClickListener(null);
    destinationLayoutView = null;
    llPickHomeAddView.setOnClickListener(null);
    llPickHomeAddView = null;
    llPickWorkAddView.setOnClickListener(null);
    llPickWorkAddView = null;
    menuAppView.setOnClickListener(null);
    menuAppView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
    hideBannersView.setOnClickListener(null);
    hideBannersView = null;
  }
}
